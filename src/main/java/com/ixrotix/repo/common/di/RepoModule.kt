/*
 * Builds each data repository the app's feature layers use, pairing a Retrofit-backed remote
 * source with an optional local source. Every network provider follows the same path: read the
 * server URL and app id from string resources, build an HTTP client with an ApiClientInterceptor,
 * create a Retrofit instance with a Gson converter and RxJava2 call adapter, and bind it to one
 * API interface. The module keeps no fields, so each call builds a fresh client, Retrofit instance
 * and repository, and nothing here reuses them between calls. The account repository must be built
 * first, because every other network provider takes it as an argument and hands it to its
 * interceptor.
 */
package com.ixrotix.repo.common.di

import android.content.Context

import com.ixrotix.basic.net.NetHttpClient
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.repo.R
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.AddressRepository
import com.ixrotix.repo.address.local.AddressLocalSource
import com.ixrotix.repo.address.remote.AddressApi
import com.ixrotix.repo.address.remote.AddressRemoteSource
import com.ixrotix.repo.common.api.ApiClientInterceptor
import com.ixrotix.repo.discover.DiscoverDataSource
import com.ixrotix.repo.discover.DiscoverRepository
import com.ixrotix.repo.discover.remote.DiscoverApi
import com.ixrotix.repo.discover.remote.DiscoverRemoteSource
import com.ixrotix.repo.global.GlobalRepository
import com.ixrotix.repo.groupon.GrouponDataRepository
import com.ixrotix.repo.groupon.GrouponDataSource
import com.ixrotix.repo.groupon.remote.GrouponApi
import com.ixrotix.repo.groupon.remote.GrouponRemoteSource
import com.ixrotix.repo.home.HomeDataRepository
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.remote.HomeApi
import com.ixrotix.repo.home.remote.HomeRemoteSource
import com.ixrotix.repo.initdata.InitDataRepository
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.initdata.local.InitDataLocalSource
import com.ixrotix.repo.initdata.remote.InitDataApi
import com.ixrotix.repo.initdata.remote.InitDataRemoteSource
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.AccountRepository
import com.ixrotix.repo.login.local.AccountLocalSource
import com.ixrotix.repo.login.remote.AccountApi
import com.ixrotix.repo.login.remote.AccountRemoteSource
import com.ixrotix.repo.memberVip.MemberVipRepository
import com.ixrotix.repo.memberVip.MemberVipSource
import com.ixrotix.repo.memberVip.remote.MemberVipApi
import com.ixrotix.repo.memberVip.remote.MemberVipRemoteSource
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.OrderRepository
import com.ixrotix.repo.order.remote.OrderApi
import com.ixrotix.repo.order.remote.OrderRemoteSource
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.ProfileRepository
import com.ixrotix.repo.profile.local.ProfileLocalSource
import com.ixrotix.repo.profile.remote.ProfileApi
import com.ixrotix.repo.profile.remote.ProfileRemoteSource
import com.ixrotix.repo.recharge.RechargeRepository
import com.ixrotix.repo.recharge.RechargeSource
import com.ixrotix.repo.recharge.remote.RechargeApi
import com.ixrotix.repo.recharge.remote.RechargeRemoteSource
import com.ixrotix.repo.restaurant.RestaurantDataRepository
import com.ixrotix.repo.restaurant.RestaurantDataSource
import com.ixrotix.repo.restaurant.remote.RestaurantApi
import com.ixrotix.repo.restaurant.remote.RestaurantRemoteSource
import com.ixrotix.repo.updateData.UpdateDataRepository
import com.ixrotix.repo.updateData.UpdateDataSource
import com.ixrotix.repo.updateData.remote.UpdateDataApi
import com.ixrotix.repo.updateData.remote.UpdateDataRemoteSource
import com.ixrotix.repo.util.DiskCacheUtils

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Stateless factory: calling a provider twice yields two independent repositories, each with its
 * own HTTP client and connection setup, so any sharing of instances has to be arranged by the
 * caller.
 */
class RepoModule{
    /**
     * Creates the account repository, which the other providers depend on, so it has to be called
     * before them; it persists to a disk cache under the name "account".
     */
    fun provideMemberRepository(context: Context): AccountDataSource {
        // Retrofit rejects a base URL that does not end in a slash; appending "/functions/"
        // supplies it, so the API interface paths resolve under the functions path of the
        // configured server.
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        // The interceptor gets null for the account source here, because the account repository is
        // the object being built and cannot be passed into its own client.
        val builder = NetHttpClient.createClientBuilder()
            .addInterceptor(ApiClientInterceptor(appId, context, null))
        // The Gson converter uses the shared default Gson from JsonUtils, so request and response
        // bodies follow the same serialization settings as the rest of the app; the RxJava2
        // adapter lets AccountApi methods return RxJava2 types.
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(AccountApi::class.java)
        val remoteSource = AccountRemoteSource(api)
        // The cache name "account" is also used by provideHomeDataRepository, which constructs its
        // own AccountLocalSource with the same name.
        val localSource = AccountLocalSource(DiskCacheUtils(context,"account"))
        // The repository receives both sources; how it chooses between them is decided inside
        // AccountRepository.
        return AccountRepository(remoteSource,localSource)
    }
    /**
     * Builds the init-data repository; unlike the account provider, its interceptor receives the
     * account repository, so requests made through InitDataApi can draw on account state.
     */
    fun provideInitDataRepository(context:Context,accountRepo:AccountDataSource):InitDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
            .addInterceptor(ApiClientInterceptor(appId, context, accountRepo))
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(InitDataApi::class.java)
        val remoteSource = InitDataRemoteSource(api)
        // Uses its own disk cache name, "init_data", kept separate from the "account" and
        // "address" caches.
        val localSource = InitDataLocalSource(DiskCacheUtils(context,"init_data"))
        return InitDataRepository(remoteSource,localSource)
    }

    /**
     * Builds the profile repository; it passes the account repository to both the interceptor and
     * the local source.
     */
    fun provideProfileRepository(context: Context, accountRepo: AccountDataSource): ProfileDataSource {
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
            .addInterceptor(ApiClientInterceptor(appId, context, accountRepo))
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ProfileApi::class.java)
        val remoteSource = ProfileRemoteSource(api)
        // The local side is backed by the account repository itself rather than by a
        // DiskCacheUtils cache, so profile data read locally comes through the account source.
        val localSource = ProfileLocalSource(accountRepo)
        return ProfileRepository(remoteSource,localSource)
    }
    /**
     * Builds the discover repository from a remote source alone; there is no local source, so
     * everything goes through DiscoverApi.
     */
    fun provideDiscoverRepository(context: Context, accountRepo: AccountDataSource): DiscoverDataSource {
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
            .addInterceptor(ApiClientInterceptor(appId, context, accountRepo))
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(DiscoverApi::class.java)
        val remoteSource = DiscoverRemoteSource(api)
        return DiscoverRepository(remoteSource)
    }
    /**
     * Builds the member VIP repository with the same client setup as the other remote-only
     * providers and no local cache.
     */
    fun provideMemberVipDataRepository(context: Context, accountRepo: AccountDataSource):MemberVipSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MemberVipApi::class.java)
        val remoteSource = MemberVipRemoteSource(api)
        return MemberVipRepository(remoteSource)
    }
    /**
     * Builds the home repository; unlike the other providers, it finishes the client here and
     * passes the built client to Retrofit, which gives the same result as calling build inside the
     * Retrofit chain.
     */
    fun provideHomeDataRepository(context: Context,accountRepo: AccountDataSource):HomeDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        // Here the value named builder already holds the built HTTP client, since build is called
        // at the end of this chain.
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId, context, accountRepo))
                .build()
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(HomeApi::class.java)
        val remoteSource = HomeRemoteSource(api)
        // Creates a second AccountLocalSource on the "account" cache name instead of taking one
        // from the account repository, so the home repository reads through its own instance.
        val localSource = AccountLocalSource(DiskCacheUtils(context, "account"))
        // The home repository pairs the home remote source with that account local source, not
        // with a home-specific cache.
        return HomeDataRepository(remoteSource,localSource)
    }
    /**
     * Builds the recharge repository as a remote-only source; requests go through RechargeApi with
     * the account-aware interceptor.
     */
    fun provideRechargeDataRepository(context: Context, accountRepo: AccountDataSource):RechargeSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RechargeApi::class.java)
        val remoteSource = RechargeRemoteSource(api)
        return RechargeRepository(remoteSource)
    }
    /**
     * Builds the update-data repository, remote-only, with the same base URL, app id and
     * interceptor as the other feature providers.
     */
    fun provideUpdateDataRepository(context: Context, accountRepo: AccountDataSource):UpdateDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UpdateDataApi::class.java)
        val remoteSource = UpdateDataRemoteSource(api)
        return UpdateDataRepository(remoteSource)
    }
    /**
     * Builds the groupon repository, remote-only; its client, converter and call adapter setup
     * match the other feature providers.
     */
    fun provideGrouponDataRepository(context:Context, accountRepo: AccountDataSource): GrouponDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(GrouponApi::class.java)
        val remoteSource = GrouponRemoteSource(api)
        return GrouponDataRepository(remoteSource)
    }
    /**
     * Builds the restaurant repository, remote-only, bound to RestaurantApi through a client whose
     * interceptor carries the account repository.
     */
    fun provideRestaurantDataRepository(context:Context, accountRepo:AccountDataSource):RestaurantDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RestaurantApi::class.java)
        val remoteSource = RestaurantRemoteSource(api)
        return RestaurantDataRepository(remoteSource)
    }

    /**
     * Builds the order repository, remote-only; like the others, it creates its own HTTP client
     * rather than reusing one from another provider.
     */
    fun provideOrderDataRepository(context:Context,accountRepo:AccountDataSource):OrderDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(OrderApi::class.java)
        val remoteSource = OrderRemoteSource(api)
        return OrderRepository(remoteSource)
    }
    /**
     * Builds the address repository, one of the providers that pairs its remote source with a
     * disk-backed local source.
     */
    fun provideAddressRepository(context:Context, accountRepo:AccountDataSource):AddressDataSource{
        val baseUrl = context.getString(R.string.parse_server_url) + "/functions/"
        val appId = context.getString(R.string.parse_app_id)
        val builder = NetHttpClient.createClientBuilder()
                .addInterceptor(ApiClientInterceptor(appId,context,accountRepo))
        val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getDefaultGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AddressApi::class.java)
        val remoteSource = AddressRemoteSource(api)
        // Uses the "address" cache name, separate from the account and init-data caches, so
        // address data is stored apart from them.
        val localSource = AddressLocalSource(DiskCacheUtils(context,"address"))
        return AddressRepository(remoteSource,localSource)
    }

    /**
     * Needs only the context: it builds no HTTP client and takes no account repository, so it can
     * be called at any point, including before provideMemberRepository.
     */
    fun provideGlobalRepository(context: Context):GlobalRepository{
        return GlobalRepository(context)
    }
}
