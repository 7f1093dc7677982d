package com.ixrotix.hungrysd17.common.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.basic.BaseApp_MembersInjector;
import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.hungrysd17.HungryApp;
import com.ixrotix.hungrysd17.HungryApp_MembersInjector;
import com.ixrotix.hungrysd17.account.forgotpassword.ForgotPasswordActivity;
import com.ixrotix.hungrysd17.account.login.LoginActivity;
import com.ixrotix.hungrysd17.account.register.RegisterActivity;
import com.ixrotix.hungrysd17.account.welcome.WelcomeActivity;
import com.ixrotix.hungrysd17.address.AddPickupActivity;
import com.ixrotix.hungrysd17.address.AddressActivity;
import com.ixrotix.hungrysd17.address.GrouponAddPickupActivity;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupActivity;
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity;
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity;
import com.ixrotix.hungrysd17.main.base.BaseActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantContract;
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantDetailsContract;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantDetailsPresenter;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantDetailsPresenter_Factory;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantPresenter;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantPresenter_Factory;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.common.di.RepoModule;
import com.ixrotix.repo.common.di.RepoModule_ProvideAddressRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideDiscoverRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideGlobalRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideGrouponDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideHomeDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideInitDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideMemberRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideMemberVipDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideOrderDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideProfileRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideRechargeDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideRestaurantDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideUpdateDataRepositoryFactory;
import com.ixrotix.repo.discover.DiscoverDataSource;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.memberVip.MemberVipSource;
import com.ixrotix.repo.order.OrderDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;
import com.ixrotix.repo.recharge.RechargeSource;
import com.ixrotix.repo.restaurant.RestaurantDataSource;
import com.ixrotix.repo.updateData.UpdateDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the app. App-wide objects are held as memoizing providers that are wired once
 * in initialize. Each listed activity gets its own subcomponent, built on demand from the builder
 * providers below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * There is one builder provider per injectable activity. Every such field must also be
   * registered in injectorFactoriesForMap, or that activity has no entry in the dispatch map.
   */
  private Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder> freeDeliveryActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder> vipMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder> dishDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder> checkoutMultipleActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder> addressActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder> addPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder> grouponAddPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder> setPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder> setDtdRegionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder> requestNewPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder> vipActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder> grouponActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder> restaurantListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder> restaurantDetailsActivitySubcomponentBuilderProvider;

  /**
   * Holds the Application handed in at build time. appContext is derived from it, and every
   * repository below is derived from appContext.
   */
  private Provider<Application> application;

  private Provider<Context> appContext;

  private Provider<GlobalRepository> globalRepository;

  private Provider<AccountDataSource> accountDataSource;

  private Provider<GrouponDataSource> grouponDataSource;

  private Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private Provider<AddressDataSource> addressDataSource;

  private Provider<InitDataSource> initDataSource;

  private Provider<HomeDataSource> homeDataSource;

  private Provider<UpdateDataSource> updateDataSource;

  private Provider<RestaurantDataSource> restaurantDataSource;

  private Provider<DiscoverDataSource> discoverDataSource;

  private Provider<OrderDataSource> orderDataSource;

  private Provider<ProfileDataSource> profileDataSource;

  private Provider<RechargeSource> rechargeSource;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<MemberVipSource> memberVipSource;

  /**
   * All providers are wired here in a single pass, so the component is usable as soon as
   * construction returns. No repository or presenter is created until its provider's get() is
   * first called.
   */
  private DaggerAppComponent(RepoModule repoModuleParam, AppModule appModuleParam,
      Application applicationParam) {
    initialize(repoModuleParam, appModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each activity class to the provider of its subcomponent builder.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesForMap() {
    // The size 21 matches the number of put calls below, so keep the two in step when an activity
    // is added or removed. The raw Provider casts are needed because Provider is invariant in its
    // type argument. A provider of a specific builder type cannot otherwise be passed where a
    // provider of AndroidInjector.Factory<?> is expected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(FreeDeliveryActivity.class, (Provider) freeDeliveryActivitySubcomponentBuilderProvider)
        .put(VipMenuActivity.class, (Provider) vipMenuActivitySubcomponentBuilderProvider)
        .put(DishDetailActivity.class, (Provider) dishDetailActivitySubcomponentBuilderProvider)
        .put(ShoppingCartActivity.class, (Provider) shoppingCartActivitySubcomponentBuilderProvider)
        .put(CheckoutActivity.class, (Provider) checkoutActivitySubcomponentBuilderProvider)
        .put(CheckoutMultipleActivity.class,
            (Provider) checkoutMultipleActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
        .put(ForgotPasswordActivity.class,
            (Provider) forgotPasswordActivitySubcomponentBuilderProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
        .put(AddressActivity.class, (Provider) addressActivitySubcomponentBuilderProvider)
        .put(AddPickupActivity.class, (Provider) addPickupActivitySubcomponentBuilderProvider)
        .put(GrouponAddPickupActivity.class,
            (Provider) grouponAddPickupActivitySubcomponentBuilderProvider)
        .put(SetPickupActivity.class, (Provider) setPickupActivitySubcomponentBuilderProvider)
        .put(SetDtdRegionActivity.class, (Provider) setDtdRegionActivitySubcomponentBuilderProvider)
        .put(RequestNewPickupActivity.class,
            (Provider) requestNewPickupActivitySubcomponentBuilderProvider)
        .put(VipActivity.class, (Provider) vipActivitySubcomponentBuilderProvider)
        .put(GrouponActivity.class, (Provider) grouponActivitySubcomponentBuilderProvider)
        .put(RestaurantListActivity.class,
            (Provider) restaurantListActivitySubcomponentBuilderProvider)
        .put(RestaurantDetailsActivity.class,
            (Provider) restaurantDetailsActivitySubcomponentBuilderProvider)
        .build();
  }

  // Creates the activity subcomponent builder providers and the app-wide scoped providers.
  @SuppressWarnings("unchecked")
  private void initialize(final RepoModule repoModuleParam, final AppModule appModuleParam,
      final Application applicationParam) {
    // Each get() returns a new builder rather than a shared one, because a builder stores the
    // activity passed to seedInstance. If one builder were shared, two activities being injected
    // could overwrite each other's seed.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.freeDeliveryActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder get(
          ) {
        return new FreeDeliveryActivitySubcomponentBuilder();
      }
    };
    this.vipMenuActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder get() {
        return new VipMenuActivitySubcomponentBuilder();
      }
    };
    this.dishDetailActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder get(
          ) {
        return new DishDetailActivitySubcomponentBuilder();
      }
    };
    this.shoppingCartActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder get(
          ) {
        return new ShoppingCartActivitySubcomponentBuilder();
      }
    };
    this.checkoutActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder get() {
        return new CheckoutActivitySubcomponentBuilder();
      }
    };
    this.checkoutMultipleActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder get(
          ) {
        return new CheckoutMultipleActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.registerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder get() {
        return new RegisterActivitySubcomponentBuilder();
      }
    };
    this.forgotPasswordActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder get(
          ) {
        return new ForgotPasswordActivitySubcomponentBuilder();
      }
    };
    this.welcomeActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder get(
          ) {
        return new WelcomeActivitySubcomponentBuilder();
      }
    };
    this.addressActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder get() {
        return new AddressActivitySubcomponentBuilder();
      }
    };
    this.addPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder get(
          ) {
        return new AddPickupActivitySubcomponentBuilder();
      }
    };
    this.grouponAddPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder get(
          ) {
        return new GrouponAddPickupActivitySubcomponentBuilder();
      }
    };
    this.setPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder get(
          ) {
        return new SetPickupActivitySubcomponentBuilder();
      }
    };
    this.setDtdRegionActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder get(
          ) {
        return new SetDtdRegionActivitySubcomponentBuilder();
      }
    };
    this.requestNewPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder get(
          ) {
        return new RequestNewPickupActivitySubcomponentBuilder();
      }
    };
    this.vipActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder get() {
        return new VipActivitySubcomponentBuilder();
      }
    };
    this.grouponActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder get() {
        return new GrouponActivitySubcomponentBuilder();
      }
    };
    this.restaurantListActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder get(
          ) {
        return new RestaurantListActivitySubcomponentBuilder();
      }
    };
    this.restaurantDetailsActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder get(
          ) {
        return new RestaurantDetailsActivitySubcomponentBuilder();
      }
    };
    // Order matters in the rest of this method because each create call captures the provider
    // fields as they are at that moment. A dependency must therefore be assigned before anything
    // that takes it. appContext has to come before every repository, and accountDataSource before
    // the data sources that receive it. Swapping them would hand a null provider to the factory.
    this.application = InstanceFactory.a(applicationParam);
    // DoubleCheck makes each of these a lazily created, thread-safe single instance for the
    // lifetime of this component. Every activity and presenter therefore sees the same repository
    // object.
    this.appContext = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam, application));
    this.globalRepository = DoubleCheck.provider(RepoModule_ProvideGlobalRepositoryFactory.create(repoModuleParam, appContext));
    this.accountDataSource = DoubleCheck.provider(RepoModule_ProvideMemberRepositoryFactory.create(repoModuleParam, appContext));
    this.grouponDataSource = DoubleCheck.provider(RepoModule_ProvideGrouponDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // The scheduler provider depends only on the module, so its position among the repositories
    // does not matter.
    this.baseSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerFactory.create(appModuleParam));
    this.addressDataSource = DoubleCheck.provider(RepoModule_ProvideAddressRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.initDataSource = DoubleCheck.provider(RepoModule_ProvideInitDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.homeDataSource = DoubleCheck.provider(RepoModule_ProvideHomeDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.updateDataSource = DoubleCheck.provider(RepoModule_ProvideUpdateDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.restaurantDataSource = DoubleCheck.provider(RepoModule_ProvideRestaurantDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.discoverDataSource = DoubleCheck.provider(RepoModule_ProvideDiscoverRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.orderDataSource = DoubleCheck.provider(RepoModule_ProvideOrderDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.profileDataSource = DoubleCheck.provider(RepoModule_ProvideProfileRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.rechargeSource = DoubleCheck.provider(RepoModule_ProvideRechargeDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.firebaseAnalytics = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam, appContext));
    this.memberVipSource = DoubleCheck.provider(RepoModule_ProvideMemberVipDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
  }

  @SuppressWarnings("unchecked")
  private HungryApp injectHungryApp(HungryApp instance) {
    // The dispatching injector is built from a fresh map on each call, and only this one instance
    // is handed to the app.
    BaseApp_MembersInjector.injectActivityInjector(instance, dispatchingActivityInjector());
    // Calling get() here creates the global repository, and the app context it needs, during
    // application injection rather than on first use elsewhere.
    HungryApp_MembersInjector.injectGlobalRepository(instance, globalRepository.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
    return DispatchingAndroidInjector_Factory.a(injectorFactoriesForMap(), (Map) Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(HungryApp app) {
    injectHungryApp(app);
  }

  /**
   * Per-activity scope for the restaurant details screen. A new instance exists for each injected
   * activity, so its presenter is not shared with other activity instances.
   */
  private final class RestaurantDetailsActivitySubcomponentImpl implements ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent {
    private Provider<RestaurantDetailsPresenter> presenterProvider;

    private Provider<RestaurantDetailsContract.Presenter> presenterProvider2;

    private RestaurantDetailsActivitySubcomponentImpl(RestaurantDetailsActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(injectorFactoriesForMap(), (Map) Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantDetailsActivity activity) {
      // The unscoped presenter factory draws on the outer component's single-instance providers.
      // Every presenter therefore shares the app-wide restaurant data source and scheduler.
      this.presenterProvider = RestaurantDetailsPresenter_Factory.create(restaurantDataSource, baseSchedulerProvider);
      // Wrapping the factory in DoubleCheck gives one presenter per subcomponent, which means one
      // per injected activity. The raw cast is needed because a Provider of
      // RestaurantDetailsPresenter is not a Provider of the contract type.
      this.presenterProvider2 = DoubleCheck.provider((Provider) presenterProvider);
    }

    private RestaurantDetailsActivity injectRestaurantDetailsActivity(
        RestaurantDetailsActivity instance) {
      // Supertype members are injected before the subclass's own presenter, so the base activity
      // fields are already set when the presenter field is written.
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      RestaurantDetailsActivity_MembersInjector.injectPresenter(instance, presenterProvider2.get());
      return instance;
    }

    @Override
    public void inject(RestaurantDetailsActivity activity) {
      injectRestaurantDetailsActivity(activity);
    }
  }

  /**
   * Builder for one restaurant details subcomponent. It must receive the activity through
   * seedInstance before build is called.
   */
  private final class RestaurantDetailsActivitySubcomponentBuilder extends ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder {
    private RestaurantDetailsActivity seedInstance;

    @Override
    public ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent build(
        ) {
      // This fails with an IllegalStateException when seedInstance was never called. Each build
      // call makes a separate subcomponent with its own presenter.
      Preconditions.checkBuilderRequirement(seedInstance, RestaurantDetailsActivity.class);
      return new RestaurantDetailsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RestaurantDetailsActivity instance) {
      // A null activity is rejected here with a NullPointerException, rather than surfacing later
      // in build.
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Same shape as the details subcomponent, for the restaurant list screen, with one list
   * presenter per injected activity.
   */
  private final class RestaurantListActivitySubcomponentImpl implements ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent {
    private Provider<RestaurantPresenter> presenterProvider;

    private Provider<RestaurantContract.Presenter> presenterProvider2;

    private RestaurantListActivitySubcomponentImpl(RestaurantListActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(injectorFactoriesForMap(), (Map) Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantListActivity activity) {
      // This uses the same single-instance restaurant data source and scheduler as the details
      // screen, so both screens read through one shared object.
      this.presenterProvider = RestaurantPresenter_Factory.create(restaurantDataSource, baseSchedulerProvider);
      this.presenterProvider2 = DoubleCheck.provider((Provider) presenterProvider);
    }

    private RestaurantListActivity injectRestaurantListActivity(RestaurantListActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The presenter is set last, after the base activity members, keeping the supertype-first
      // order of injection.
      RestaurantListActivity_MembersInjector.injectPresenter(instance, presenterProvider2.get());
      return instance;
    }

    @Override
    public void inject(RestaurantListActivity activity) {
      injectRestaurantListActivity(activity);
    }
  }
}
