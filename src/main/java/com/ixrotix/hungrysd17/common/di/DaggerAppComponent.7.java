package com.ixrotix.hungrysd17.common.di;

import androidx.fragment.app.Fragment;
import com.ixrotix.basic.util.BaseSchedulerProvider;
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
import com.ixrotix.hungrysd17.main.base.BaseFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryContract;
import com.ixrotix.hungrysd17.main.home.freedelivery.di.FreeDeliveryModule_CloseShopDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.di.FreeDeliveryModule_FreeDeliveryListFragmentInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.di.FreeDeliveryModule_SearchFragmentInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment;
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryFragmentPresenter;
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryPresenter;
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryPresenter_Factory;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract;
import com.ixrotix.hungrysd17.main.home.vip.di.VipMenuModule_SearchFragmentInjector;
import com.ixrotix.hungrysd17.main.home.vip.presenter.VipMenuPresenter;
import com.ixrotix.hungrysd17.main.home.vip.presenter.VipMenuPresenter_Factory;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.search.SearchFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.restaurant.RestaurantDataSource;
import com.ixrotix.repo.updateData.UpdateDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: it holds the app-wide providers and builds one subcomponent per activity, with
 * nested subcomponents for fragments. Every nested class reads these providers through
 * DaggerAppComponent.this, so there is a single set shared across all subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * App-wide sources are passed as providers, not instances, so each consumer resolves them only
     * when its own get() runs.
     */
    private Provider<BaseSchedulerProvider> schedulerProvider;
    private Provider<InitDataSource> initDataSourceProvider;
    private Provider<HomeDataSource> homeDataSourceProvider;
    private Provider<UpdateDataSource> updateDataSourceProvider;
    private Provider<RestaurantDataSource> restaurantDataSourceProvider;

    /**
     * One builder provider per activity class. Each is put into every activity's fragment injector
     * map, so these fields must be assigned before any buildFragmentInjectorFactoryMap call reads
     * them.
     */
    private Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_FreeDeliveryActivityInjector
            .FreeDeliveryActivitySubcomponent.Builder>
            freeDeliveryActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder>
            vipMenuActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_DishDetailActivityInjector
            .DishDetailActivitySubcomponent.Builder>
            dishDetailActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_ShoppingCartActivityInjector
            .ShoppingCartActivitySubcomponent.Builder>
            shoppingCartActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_CheckoutActivityInjector
            .CheckoutActivitySubcomponent.Builder>
            checkoutActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_CheckoutMultipleActivityInjector
            .CheckoutMultipleActivitySubcomponent.Builder>
            checkoutMultipleActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
            loginActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RegisterActivityInjector
            .RegisterActivitySubcomponent.Builder>
            registerActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_ForgotPassworldActivityInjector
            .ForgotPasswordActivitySubcomponent.Builder>
            forgotPasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_AvatarNicknameActivityInjector
            .WelcomeActivitySubcomponent.Builder>
            welcomeActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_AddressActivityInjector
            .AddressActivitySubcomponent.Builder>
            addressActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_AddPickupSpotActivityInjector
            .AddPickupActivitySubcomponent.Builder>
            addPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector
            .GrouponAddPickupActivitySubcomponent.Builder>
            grouponAddPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_SetPickupActivityInjector
            .SetPickupActivitySubcomponent.Builder>
            setPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_SetDtdRegionActivityInjector
            .SetDtdRegionActivitySubcomponent.Builder>
            setDtdRegionActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RequestNewPickupActivityInjector
            .RequestNewPickupActivitySubcomponent.Builder>
            requestNewPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder>
            vipActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_GrouponActivityInjector
            .GrouponActivitySubcomponent.Builder>
            grouponActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RestaurantListActivityInjector
            .RestaurantListActivitySubcomponent.Builder>
            restaurantListActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RestaurantDetailsActivityInjector
            .RestaurantDetailsActivitySubcomponent.Builder>
            restaurantDetailsActivitySubcomponentBuilderProvider;

    /**
     * Read in every inject method below, so it must be assigned before the first activity is
     * injected.
     */
    private Provider<GrouponDataSource> grouponDataSourceProvider;

    /**
     * Subcomponent for one VipMenuActivity. Its cached presenter lives as long as this object.
     */
    private final class VipMenuActivitySubcomponentImpl
            implements ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent {
        /**
         * Builder provider for SearchFragment inside VipMenuActivity. It is separate from the
         * FreeDelivery one, so a search fragment gets the subcomponent of whichever activity hosts
         * it.
         */
        private Provider<VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>
                searchFragmentSubcomponentBuilderProvider;
        /**
         * Unscoped factory; the DoubleCheck wrapper below caches its result.
         */
        private Provider<VipMenuPresenter> vipMenuPresenterProvider;
        private Provider<VipMenuContract.Presenter> vipMenuContractPresenter;

        // Activity injectors of the app plus the fragment injectors of this activity
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                buildFragmentInjectorFactoryMap() {
            // Presized to 22: the 21 activity entries plus SearchFragment. Change this number when
            // entries are added or removed.
            MapBuilder builder = MapBuilder.newMapBuilder(22);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
            builder.put(
                    FreeDeliveryActivity.class,
                    DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider);
            builder.put(
                    VipMenuActivity.class,
                    DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
            builder.put(
                    DishDetailActivity.class,
                    DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
            builder.put(
                    ShoppingCartActivity.class,
                    DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider);
            builder.put(
                    CheckoutActivity.class,
                    DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider);
            builder.put(
                    CheckoutMultipleActivity.class,
                    DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider);
            builder.put(
                    LoginActivity.class,
                    DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
            builder.put(
                    RegisterActivity.class,
                    DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider);
            builder.put(
                    ForgotPasswordActivity.class,
                    DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider);
            builder.put(
                    WelcomeActivity.class,
                    DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider);
            builder.put(
                    AddressActivity.class,
                    DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider);
            builder.put(
                    AddPickupActivity.class,
                    DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    GrouponAddPickupActivity.class,
                    DaggerAppComponent.this
                            .grouponAddPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    SetPickupActivity.class,
                    DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    SetDtdRegionActivity.class,
                    DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider);
            builder.put(
                    RequestNewPickupActivity.class,
                    DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    VipActivity.class,
                    DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider);
            builder.put(
                    GrouponActivity.class,
                    DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider);
            builder.put(
                    RestaurantListActivity.class,
                    DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider);
            builder.put(
                    RestaurantDetailsActivity.class,
                    DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider);
            // The only activity-local entry. With no other fragment classes listed here, only
            // SearchFragment and the activities can be resolved through this map.
            builder.put(SearchFragment.class, searchFragmentSubcomponentBuilderProvider);
            return builder.build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(VipMenuActivity activity) {
            // Hands out a fresh builder on every get(). Builders hold the seeded fragment, so
            // sharing one would mix instances.
            this.searchFragmentSubcomponentBuilderProvider =
                    new Provider<VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
                        @Override
                        public VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                            return new VMM_SFI_SearchFragmentSubcomponentBuilder();
                        }
                    };
            // The factory keeps the providers; the data sources are fetched when the presenter is
            // actually created.
            this.vipMenuPresenterProvider =
                    VipMenuPresenter_Factory.create(
                            DaggerAppComponent.this.homeDataSourceProvider,
                            DaggerAppComponent.this.schedulerProvider);
            // Raw cast: the presenter is exposed through its contract interface
            this.vipMenuContractPresenter = DoubleCheck.provider((Provider) vipMenuPresenterProvider);
        }

        /**
         * Base-class members are set first, then the VipMenuActivity presenter.
         */
        private VipMenuActivity injectVipMenuActivity(VipMenuActivity instance) {
            BaseActivity_MembersInjector.injectGrouponDataSource(
                    instance, DaggerAppComponent.this.grouponDataSourceProvider.get());
            BaseActivity_MembersInjector.injectSchedulerProvider(
                    instance, DaggerAppComponent.this.schedulerProvider.get());
            // The fragment injector built here is what lets SearchFragment inside this activity be
            // injected.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            // The same presenter is returned on every injection served by this subcomponent
            // instance.
            VipMenuActivity_MembersInjector.setPresenter(instance, vipMenuContractPresenter.get());
            return instance;
        }

        @Override
        public void inject(VipMenuActivity arg0) {
            injectVipMenuActivity(arg0);
        }

        /**
         * Per-fragment subcomponent. The seeded fragment is not kept; it is only needed for the
         * builder check.
         */
        private final class VMM_SFI_SearchFragmentSubcomponentImpl
                implements VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent {
            private VMM_SFI_SearchFragmentSubcomponentImpl(SearchFragment fragment) {
            }

            /**
             * Builds a new presenter on every call, so each SearchFragment injection gets its own
             * presenter, unlike the cached activity presenters.
             */
            private SearchPresenter createSearchPresenter() {
                return new SearchPresenter(
                        DaggerAppComponent.this.homeDataSourceProvider.get(),
                        DaggerAppComponent.this.restaurantDataSourceProvider.get(),
                        DaggerAppComponent.this.schedulerProvider.get());
            }

            private SearchFragment injectSearchFragment(SearchFragment instance) {
                SearchFragment_MembersInjector.injectPresenter(instance, createSearchPresenter());
                return instance;
            }

            @Override
            public void inject(SearchFragment arg0) {
                injectSearchFragment(arg0);
            }
        }

        /**
         * Must receive seedInstance before build(), or build() throws.
         */
        private final class VMM_SFI_SearchFragmentSubcomponentBuilder
                extends VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {
            private SearchFragment searchFragment;

            @Override
            public VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
                // Fails with an IllegalStateException naming SearchFragment if seedInstance was
                // never called.
                Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
                return new VMM_SFI_SearchFragmentSubcomponentImpl(searchFragment);
            }

            @Override
            public void seedInstance(SearchFragment fragment) {
                // A null fragment is rejected here with a NullPointerException, so build() never
                // sees null from this path.
                Preconditions.checkNotNull(fragment);
                searchFragment = (SearchFragment) fragment;
            }
        }
    }

    /**
     * Builder for the VipMenuActivity subcomponent, fed from
     * vipMenuActivitySubcomponentBuilderProvider.
     */
    private final class VipMenuActivitySubcomponentBuilder
            extends ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder {
        private VipMenuActivity activity;

        @Override
        public ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent build() {
            // Throws IllegalStateException when no activity was seeded.
            Preconditions.checkBuilderRequirement(activity, VipMenuActivity.class);
            return new VipMenuActivitySubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(VipMenuActivity instance) {
            Preconditions.checkNotNull(instance);
            activity = (VipMenuActivity) instance;
        }
    }

    /**
     * Subcomponent for one FreeDeliveryActivity. It supplies the list, search and close-shop
     * dialog fragments, and its presenter is cached for this object's lifetime.
     */
    private final class FreeDeliveryActivitySubcomponentImpl
            implements ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent {
        private Provider<FreeDeliveryModule_FreeDeliveryListFragmentInjector
                .FreeDeliveryListFragmentSubcomponent.Builder>
                freeDeliveryListFragmentSubcomponentBuilderProvider;
        private Provider<FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>
                searchFragmentSubcomponentBuilderProvider;
        private Provider<FreeDeliveryModule_CloseShopDialogFragmentInjector
                .CloseShopDialogFragmentSubcomponent.Builder>
                closeShopDialogFragmentSubcomponentBuilderProvider;
        private Provider<FreeDeliveryPresenter> freeDeliveryPresenterProvider;
        private Provider<FreeDeliveryContract.Presenter> freeDeliveryContractPresenter;

        /**
         * Initialisation runs in the constructor, so every provider field is set before the first
         * inject call.
         */
        private FreeDeliveryActivitySubcomponentImpl(FreeDeliveryActivity activity) {
            initialize(activity);
        }

        /**
         * Builds a new map on every call. The activity and each FreeDeliveryListFragment each get
         * their own injector over the same builder providers.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(
                    buildFragmentInjectorFactoryMap(), Collections.emptyMap());
        }

        // Activity injectors of the app plus the fragment injectors of this activity
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                buildFragmentInjectorFactoryMap() {
            // Presized to 24: the 21 activity entries plus the three fragments of this activity.
            // Keep this number in step with the puts.
            MapBuilder builder = MapBuilder.newMapBuilder(24);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
            builder.put(
                    FreeDeliveryActivity.class,
                    DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider);
            builder.put(
                    VipMenuActivity.class,
                    DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
            builder.put(
                    DishDetailActivity.class,
                    DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
            builder.put(
                    ShoppingCartActivity.class,
                    DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider);
            builder.put(
                    CheckoutActivity.class,
                    DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider);
            builder.put(
                    CheckoutMultipleActivity.class,
                    DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider);
            builder.put(
                    LoginActivity.class,
                    DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
            builder.put(
                    RegisterActivity.class,
                    DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider);
            builder.put(
                    ForgotPasswordActivity.class,
                    DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider);
            builder.put(
                    WelcomeActivity.class,
                    DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider);
            builder.put(
                    AddressActivity.class,
                    DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider);
            builder.put(
                    AddPickupActivity.class,
                    DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    GrouponAddPickupActivity.class,
                    DaggerAppComponent.this
                            .grouponAddPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    SetPickupActivity.class,
                    DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    SetDtdRegionActivity.class,
                    DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider);
            builder.put(
                    RequestNewPickupActivity.class,
                    DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider);
            builder.put(
                    VipActivity.class,
                    DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider);
            builder.put(
                    GrouponActivity.class,
                    DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider);
            builder.put(
                    RestaurantListActivity.class,
                    DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider);
            builder.put(
                    RestaurantDetailsActivity.class,
                    DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider);
            // Fragment entries are keyed by exact class. A subclass of one of these fragments
            // would not match its parent's entry.
            builder.put(FreeDeliveryListFragment.class, freeDeliveryListFragmentSubcomponentBuilderProvider);
            builder.put(SearchFragment.class, searchFragmentSubcomponentBuilderProvider);
            builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilderProvider);
            return builder.build();
        }

        @SuppressWarnings("unchecked")
        private void initialize(FreeDeliveryActivity activity) {
            // Each get() returns a new builder, so each fragment instance gets its own
            // subcomponent.
            this.freeDeliveryListFragmentSubcomponentBuilderProvider =
                    new Provider<FreeDeliveryModule_FreeDeliveryListFragmentInjector
                            .FreeDeliveryListFragmentSubcomponent.Builder>() {
                        @Override
                        public FreeDeliveryModule_FreeDeliveryListFragmentInjector
                                .FreeDeliveryListFragmentSubcomponent.Builder get() {
                            return new FreeDeliveryListFragmentSubcomponentBuilder();
                        }
                    };
            this.searchFragmentSubcomponentBuilderProvider =
                    new Provider<FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
                        @Override
                        public FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                            return new FDM_SFI_SearchFragmentSubcomponentBuilder();
                        }
                    };
            this.closeShopDialogFragmentSubcomponentBuilderProvider =
                    new Provider<FreeDeliveryModule_CloseShopDialogFragmentInjector
                            .CloseShopDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public FreeDeliveryModule_CloseShopDialogFragmentInjector
                                .CloseShopDialogFragmentSubcomponent.Builder get() {
                            return new FDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
                        }
                    };
            // The argument order must follow the FreeDeliveryPresenter constructor. All four
            // providers are resolved only when the presenter is first built.
            this.freeDeliveryPresenterProvider =
                    FreeDeliveryPresenter_Factory.create(
                            DaggerAppComponent.this.initDataSourceProvider,
                            DaggerAppComponent.this.homeDataSourceProvider,
                            DaggerAppComponent.this.updateDataSourceProvider,
                            DaggerAppComponent.this.schedulerProvider);
            // Raw cast: the presenter is exposed through its contract interface
            this.freeDeliveryContractPresenter =
                    DoubleCheck.provider((Provider) freeDeliveryPresenterProvider);
        }

        /**
         * Base-class members are set first, then the activity's own presenter.
         */
        private FreeDeliveryActivity injectFreeDeliveryActivity(FreeDeliveryActivity instance) {
            BaseActivity_MembersInjector.injectGrouponDataSource(
                    instance, DaggerAppComponent.this.grouponDataSourceProvider.get());
            BaseActivity_MembersInjector.injectSchedulerProvider(
                    instance, DaggerAppComponent.this.schedulerProvider.get());
            // This injector also covers fragments added by FreeDeliveryListFragment, because that
            // fragment receives an injector built from the same map.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                    instance, fragmentInjector());
            FreeDeliveryActivity_MembersInjector.injectPresenter(
                    instance, freeDeliveryContractPresenter.get());
            return instance;
        }

        @Override
        public void inject(FreeDeliveryActivity arg0) {
            injectFreeDeliveryActivity(arg0);
        }

        /**
         * Subcomponent for the close-shop dialog inside FreeDeliveryActivity. It injects only the
         * init data source.
         */
        private final class FDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl
                implements
                FreeDeliveryModule_CloseShopDialogFragmentInjector
                        .CloseShopDialogFragmentSubcomponent {
            private FDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(
                    CloseShopDialogFragment fragment) {
            }

            private CloseShopDialogFragment injectCloseShopDialogFragment(
                    CloseShopDialogFragment instance) {
                // Fetched on every injection. Whether this is a new instance depends on how
                // initDataSourceProvider is bound at the root.
                CloseShopDialogFragment_MembersInjector.setInitDataSource(
                        instance, DaggerAppComponent.this.initDataSourceProvider.get());
                return instance;
            }

            @Override
            public void inject(CloseShopDialogFragment arg0) {
                injectCloseShopDialogFragment(arg0);
            }
        }

        private final class FDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder
                extends FreeDeliveryModule_CloseShopDialogFragmentInjector
                        .CloseShopDialogFragmentSubcomponent.Builder {
            private CloseShopDialogFragment closeShopDialogFragment;

            @Override
            public FreeDeliveryModule_CloseShopDialogFragmentInjector
                    .CloseShopDialogFragmentSubcomponent
                    build() {
                Preconditions.checkBuilderRequirement(closeShopDialogFragment, CloseShopDialogFragment.class);
                return new FDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(closeShopDialogFragment);
            }

            @Override
            public void seedInstance(CloseShopDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                closeShopDialogFragment = (CloseShopDialogFragment) fragment;
            }
        }

        /**
         * Same wiring as the VipMenu search subcomponent. The two differ only in which activity
         * subcomponent encloses them.
         */
        private final class FDM_SFI_SearchFragmentSubcomponentImpl
                implements FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent {
            private FDM_SFI_SearchFragmentSubcomponentImpl(SearchFragment fragment) {
            }

            /**
             * A new SearchPresenter is built per injection; nothing caches it.
             */
            private SearchPresenter createSearchPresenter() {
                return new SearchPresenter(
                        DaggerAppComponent.this.homeDataSourceProvider.get(),
                        DaggerAppComponent.this.restaurantDataSourceProvider.get(),
                        DaggerAppComponent.this.schedulerProvider.get());
            }

            private SearchFragment injectSearchFragment(SearchFragment instance) {
                SearchFragment_MembersInjector.injectPresenter(instance, createSearchPresenter());
                return instance;
            }

            @Override
            public void inject(SearchFragment arg0) {
                injectSearchFragment(arg0);
            }
        }

        private final class FDM_SFI_SearchFragmentSubcomponentBuilder
                extends FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {
            private SearchFragment searchFragment;

            @Override
            public FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
                return new FDM_SFI_SearchFragmentSubcomponentImpl(searchFragment);
            }

            @Override
            public void seedInstance(SearchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.searchFragment = (SearchFragment) fragment;
            }
        }

        /**
         * Subcomponent for the free-delivery list fragment. It is the only fragment here that also
         * receives a fragment injector.
         */
        private final class FreeDeliveryListFragmentSubcomponentImpl
                implements FreeDeliveryModule_FreeDeliveryListFragmentInjector
                        .FreeDeliveryListFragmentSubcomponent {
            private FreeDeliveryListFragmentSubcomponentImpl(FreeDeliveryListFragment fragment) {
            }

            /**
             * A new presenter is built per injection, so a recreated fragment does not reuse the
             * previous presenter.
             */
            private FreeDeliveryFragmentPresenter createFreeDeliveryFragmentPresenter() {
                return new FreeDeliveryFragmentPresenter(
                        DaggerAppComponent.this.homeDataSourceProvider.get(),
                        DaggerAppComponent.this.schedulerProvider.get());
            }

            private FreeDeliveryListFragment injectFreeDeliveryListFragment(
                    FreeDeliveryListFragment instance) {
                // Uses the enclosing activity's map, so fragments nested in this one are resolved
                // against the same classes as the activity's direct fragments.
                BaseFragment_MembersInjector.injectFragmentInjector(
                        instance, FreeDeliveryActivitySubcomponentImpl.this.fragmentInjector());
                FreeDeliveryListFragment_MembersInjector.injectPresenter(
                        instance, createFreeDeliveryFragmentPresenter());
                return instance;
            }

            @Override
            public void inject(FreeDeliveryListFragment arg0) {
                injectFreeDeliveryListFragment(arg0);
            }
        }

        /**
         * Must be seeded before build(); seeding null throws right away.
         */
        private final class FreeDeliveryListFragmentSubcomponentBuilder
                extends FreeDeliveryModule_FreeDeliveryListFragmentInjector
                        .FreeDeliveryListFragmentSubcomponent.Builder {
            private FreeDeliveryListFragment freeDeliveryListFragment;

            @Override
            public FreeDeliveryModule_FreeDeliveryListFragmentInjector
                    .FreeDeliveryListFragmentSubcomponent
                    build() {
                Preconditions.checkBuilderRequirement(freeDeliveryListFragment, FreeDeliveryListFragment.class);
                return new FreeDeliveryListFragmentSubcomponentImpl(freeDeliveryListFragment);
            }

            @Override
            public void seedInstance(FreeDeliveryListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                freeDeliveryListFragment = (FreeDeliveryListFragment) fragment;
            }
        }
    }

    /**
     * Builder for the FreeDeliveryActivity subcomponent. build() accepts only a non-null seeded
     * activity.
     */
    private final class FreeDeliveryActivitySubcomponentBuilder
            extends ActivitiesModule_FreeDeliveryActivityInjector
                    .FreeDeliveryActivitySubcomponent.Builder {
        private FreeDeliveryActivity activity;

        @Override
        public ActivitiesModule_FreeDeliveryActivityInjector
                .FreeDeliveryActivitySubcomponent
                build() {
            // Throws IllegalStateException when no FreeDeliveryActivity was provided before
            // build().
            Preconditions.checkBuilderRequirement(activity, FreeDeliveryActivity.class);
            return new FreeDeliveryActivitySubcomponentImpl(activity);
        }
    }
}
