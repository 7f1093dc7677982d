package com.ixrotix.hungrysd17.common.di;
import android.app.Application;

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
import com.ixrotix.hungrysd17.main.base.BaseFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.home.HomeFragment;
import com.ixrotix.hungrysd17.main.home.home.HomeFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract$Presenter;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectCityDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectCityDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.presenter.HomePresenter;
import com.ixrotix.hungrysd17.main.home.home.presenter.HomePresenter_Factory;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.main.contract.MainContract$Presenter;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_HomeFragmentInjector$HomeFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_OrderFragmentInjector$OrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_SearchFragmentInjector$SearchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.presenter.MainPresenter;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment;
import com.ixrotix.hungrysd17.main.profile.ProfileFragment;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.common.di.RepoModule;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;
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
 * Root component. It holds the app-wide providers that every activity, fragment and dialog
 * subcomponent below reads through DaggerAppComponent.this. It also holds one builder provider per
 * activity type for the injector map.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private Provider<AddressDataSource> addressDataSource;

  private Provider<InitDataSource> initDataSource;

  private Provider<HomeDataSource> homeDataSource;

  private Provider<UpdateDataSource> updateDataSource;

  private Provider<ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent.Builder>
      freeDeliveryActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent.Builder>
      vipMenuActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent.Builder>
      dishDetailActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent.Builder>
      shoppingCartActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder>
      checkoutActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent.Builder>
      checkoutMultipleActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent.Builder>
      forgotPasswordActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_AvatarNicknameActivityInjector$WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_AddressActivityInjector$AddressActivitySubcomponent.Builder>
      addressActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent.Builder>
      addPickupActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent.Builder>
      grouponAddPickupActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_SetPickupActivityInjector$SetPickupActivitySubcomponent.Builder>
      setPickupActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_SetDtdRegionActivityInjector$SetDtdRegionActivitySubcomponent.Builder>
      setDtdRegionActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent.Builder>
      requestNewPickupActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_VipActivityInjector$VipActivitySubcomponent.Builder>
      vipActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder>
      grouponActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent.Builder>
      restaurantListActivitySubcomponentBuilder;

  private Provider<ActivitiesModule_RestaurantDetailsActivityInjector$RestaurantDetailsActivitySubcomponent.Builder>
      restaurantDetailsActivitySubcomponentBuilder;

  private Provider<GlobalRepository> globalRepository;

  private Provider<AccountDataSource> accountDataSource;

  /**
   * Builder for the root component. Only the application is required; both modules fall back to
   * defaults.
   */
  private static final class Builder implements AppComponent.Builder {
    private RepoModule repoModule;

    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent.Builder setApplication(Application application) {
      // Delegates so that the null check in bindApplication also covers the interface method.
      bindApplication(application);
      return this;
    }

    public DaggerAppComponent.Builder bindApplication(Application application) {
      // A null application fails here with NullPointerException rather than later in build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // No setter in this builder assigns either module, so both come from their no-argument
      // constructors here.
      if (repoModule == null) {
        this.repoModule = new RepoModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application has no default. build() throws IllegalStateException if setApplication was
      // never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(repoModule, appModule, application);
    }
  }

  /**
   * Builds the subcomponent for one MainActivity. seedInstance must run with a non-null activity
   * before build(), otherwise build() throws IllegalStateException.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public ActivitiesModule_MainActivityInjector$MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainActivitySubcomponentImpl(mainActivity);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent per MainActivity instance. Its fragment builder providers are visible to the
   * nested subcomponents, which is how the HomeFragment injector map reaches them.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_MainActivityInjector$MainActivitySubcomponent {
    private Provider<MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilder;

    private Provider<MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder>
        searchFragmentSubcomponentBuilder;

    private Provider<MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder>
        discoverFragmentSubcomponentBuilder;

    private Provider<MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent.Builder>
        discoverListFragmentSubcomponentBuilder;

    private Provider<MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder>
        restaurantFragmentSubcomponentBuilder;

    private Provider<MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder>
        orderFragmentSubcomponentBuilder;

    private Provider<MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilder;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract$Presenter> mainContractPresenterProvider;

    /**
     * Same contract as the activity builder: seed a non-null fragment before build().
     */
    private final class HomeFragmentSubcomponentBuilder
        extends MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder {
      private HomeFragment homeFragment;

      @Override
      public MainModule_HomeFragmentInjector$HomeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(homeFragment, HomeFragment.class);
        return new HomeFragmentSubcomponentImpl(homeFragment);
      }

      @Override
      public void seedInstance(HomeFragment fragment) {
        this.homeFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent per HomeFragment instance. Everything created in initialize, including the
     * shared presenter, lives as long as this object does.
     */
    private final class HomeFragmentSubcomponentImpl
        implements MainModule_HomeFragmentInjector$HomeFragmentSubcomponent {
      private Provider<HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent.Builder>
          selectCityDialogFragmentSubcomponentBuilderProvider;

      private Provider<HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent.Builder>
          selectAllCityDialogFragmentSubcomponentBuilderProvider;

      private Provider<HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder>
          closeShopDialogFragmentSubcomponentBuilderProvider;

      private Provider<HomePresenter> homePresenterProvider;

      private Provider<HomeContract$Presenter> homeContractPresenterProvider;

      /**
       * initialize runs once per instance, so each HomeFragment gets a fresh set of providers and
       * its own presenter.
       */
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
        initialize(fragment);
      }

      /**
       * This map merges bindings from three levels: the 21 activity builders of the root
       * component, the 7 fragment builders of the enclosing MainActivity subcomponent and the 3
       * dialog builders of this subcomponent. That is 31 in all, the size passed to newMapBuilder,
       * so adding or removing an entry should keep that number in step. The raw Provider casts are
       * needed because a Provider of a concrete Builder type is not a Provider of
       * AndroidInjector.Factory<?> under Java's invariant generics.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder
            .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31)
            .put(
                MainActivity.class,
                (Provider) mainActivitySubcomponentBuilder)
            .put(
                FreeDeliveryActivity.class,
                (Provider) freeDeliveryActivitySubcomponentBuilder)
            .put(
                VipMenuActivity.class,
                (Provider) vipMenuActivitySubcomponentBuilder)
            .put(
                DishDetailActivity.class,
                (Provider) dishDetailActivitySubcomponentBuilder)
            .put(
                ShoppingCartActivity.class,
                (Provider) shoppingCartActivitySubcomponentBuilder)
            .put(
                CheckoutActivity.class,
                (Provider) checkoutActivitySubcomponentBuilder)
            .put(
                CheckoutMultipleActivity.class,
                (Provider) checkoutMultipleActivitySubcomponentBuilder)
            .put(
                LoginActivity.class,
                (Provider) loginActivitySubcomponentBuilder)
            .put(
                RegisterActivity.class,
                (Provider) registerActivitySubcomponentBuilder)
            .put(
                ForgotPasswordActivity.class,
                (Provider) forgotPasswordActivitySubcomponentBuilder)
            .put(
                WelcomeActivity.class,
                (Provider) welcomeActivitySubcomponentBuilder)
            .put(
                AddressActivity.class,
                (Provider) addressActivitySubcomponentBuilder)
            .put(
                AddPickupActivity.class,
                (Provider) addPickupActivitySubcomponentBuilder)
            .put(
                GrouponAddPickupActivity.class,
                (Provider) grouponAddPickupActivitySubcomponentBuilder)
            .put(
                SetPickupActivity.class,
                (Provider) setPickupActivitySubcomponentBuilder)
            .put(
                SetDtdRegionActivity.class,
                (Provider) setDtdRegionActivitySubcomponentBuilder)
            .put(
                RequestNewPickupActivity.class,
                (Provider) requestNewPickupActivitySubcomponentBuilder)
            .put(
                VipActivity.class,
                (Provider) vipActivitySubcomponentBuilder)
            .put(
                GrouponActivity.class,
                (Provider) grouponActivitySubcomponentBuilder)
            .put(
                RestaurantListActivity.class,
                (Provider) restaurantListActivitySubcomponentBuilder)
            .put(
                RestaurantDetailsActivity.class,
                (Provider) restaurantDetailsActivitySubcomponentBuilder)
            .put(
                HomeFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.homeFragmentSubcomponentBuilder)
            .put(
                SearchFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.searchFragmentSubcomponentBuilder)
            .put(
                DiscoverFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.discoverFragmentSubcomponentBuilder)
            .put(
                DiscoverListFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.discoverListFragmentSubcomponentBuilder)
            .put(
                RestaurantFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.restaurantFragmentSubcomponentBuilder)
            .put(
                OrderFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.orderFragmentSubcomponentBuilder)
            .put(
                ProfileFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.profileFragmentSubcomponentBuilder)
            .put(
                SelectCityDialogFragment.class,
                (Provider) selectCityDialogFragmentSubcomponentBuilderProvider)
            .put(
                SelectAllCityDialogFragment.class,
                (Provider) selectAllCityDialogFragmentSubcomponentBuilderProvider)
            .put(
                CloseShopDialogFragment.class,
                (Provider) closeShopDialogFragmentSubcomponentBuilderProvider)
            .build();
      }

      /**
       * A new map and a new dispatching injector are built on every call, so each injected
       * fragment gets its own injector instance. The second map is empty, so lookups go only
       * through the class-keyed map above. A fragment class absent from that map cannot be
       * injected through this injector.
       */
      private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.a(
            getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeFragment fragment) {
        // Each get() returns a new builder, so every dialog instance is seeded and injected
        // through its own subcomponent. No builder state carries over from one dialog to the next.
        this.selectCityDialogFragmentSubcomponentBuilderProvider =
            new Provider<
                HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent.Builder>() {
              @Override
              public HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent.Builder
                  get() {
                return new SelectCityDialogFragmentSubcomponentBuilder();
              }
            };
        this.selectAllCityDialogFragmentSubcomponentBuilderProvider =
            new Provider<
                HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent.Builder>() {
              @Override
              public HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent.Builder
                  get() {
                return new SelectAllCityDialogFragmentSubcomponentBuilder();
              }
            };
        this.closeShopDialogFragmentSubcomponentBuilderProvider =
            new Provider<
                HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder>() {
              @Override
              public HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder
                  get() {
                return new HM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
              }
            };
        // The seven root providers are captured here, in the order the factory's create method
        // takes them. The root component must have assigned them before any HomeFragment
        // subcomponent is built, because the factory keeps these references rather than reading
        // the fields later.
        this.homePresenterProvider =
            HomePresenter_Factory.create(
                DaggerAppComponent.this.accountDataSource,
                DaggerAppComponent.this.globalRepository,
                DaggerAppComponent.this.addressDataSource,
                DaggerAppComponent.this.initDataSource,
                DaggerAppComponent.this.homeDataSource,
                DaggerAppComponent.this.updateDataSource,
                DaggerAppComponent.this.baseSchedulerProvider);
        // Wrapping the unscoped factory in DoubleCheck makes get() build one HomePresenter per
        // HomeFragment subcomponent and return that same object on every later call. The fragment
        // and its SelectCity and SelectAllCity dialogs therefore share one presenter. Calling
        // homePresenterProvider.get() directly would create a separate presenter.
        this.homeContractPresenterProvider = DoubleCheck.provider(homePresenterProvider);
      }

      /**
       * The presenter comes from the DoubleCheck provider, so this fragment and any dialog
       * injected through this subcomponent hold the same object. The fragment injector is built
       * from the merged map, which lets this fragment's child dialogs be injected.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        HomeFragment_MembersInjector.setPresenter(
            instance, homeContractPresenterProvider.get());
        HomeFragment_MembersInjector.setGlobalRepository(
            instance, DaggerAppComponent.this.globalRepository.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      private final class SelectCityDialogFragmentSubcomponentBuilder
          extends HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent
              .Builder {
        private SelectCityDialogFragment selectCityDialogFragment;

        @Override
        public HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent
            build() {
          Preconditions.checkBuilderRequirement(
              selectCityDialogFragment, SelectCityDialogFragment.class);
          return new SelectCityDialogFragmentSubcomponentImpl(selectCityDialogFragment);
        }

        @Override
        public void seedInstance(SelectCityDialogFragment fragment) {
          this.selectCityDialogFragment = Preconditions.checkNotNull(fragment);
        }
      }

      private final class SelectCityDialogFragmentSubcomponentImpl
          implements HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent {
        /**
         * The seeded fragment is not kept. Injection needs only the presenter from the enclosing
         * HomeFragment subcomponent.
         */
        private SelectCityDialogFragmentSubcomponentImpl(SelectCityDialogFragment fragment) {}

        private SelectCityDialogFragment injectSelectCityDialogFragment(
            SelectCityDialogFragment instance) {
          // This is the same presenter instance the enclosing subcomponent gives its HomeFragment,
          // not a new one.
          SelectCityDialogFragment_MembersInjector.setPresenter(
              instance, HomeFragmentSubcomponentImpl.this.homeContractPresenterProvider.get());
          return instance;
        }

        @Override
        public void inject(SelectCityDialogFragment fragment) {
          injectSelectCityDialogFragment(fragment);
        }
      }

      private final class SelectAllCityDialogFragmentSubcomponentBuilder
          extends HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent
              .Builder {
        private SelectAllCityDialogFragment selectAllCityDialogFragment;

        @Override
        public HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent
            build() {
          Preconditions.checkBuilderRequirement(
              selectAllCityDialogFragment, SelectAllCityDialogFragment.class);
          return new SelectAllCityDialogFragmentSubcomponentImpl(selectAllCityDialogFragment);
        }

        @Override
        public void seedInstance(SelectAllCityDialogFragment fragment) {
          this.selectAllCityDialogFragment = Preconditions.checkNotNull(fragment);
        }
      }

      private final class SelectAllCityDialogFragmentSubcomponentImpl
          implements HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent {
        private SelectAllCityDialogFragmentSubcomponentImpl(SelectAllCityDialogFragment fragment) {}

        private SelectAllCityDialogFragment injectSelectAllCityDialogFragment(
            SelectAllCityDialogFragment instance) {
          // As with SelectCityDialogFragment, this reuses the HomeFragment's presenter through the
          // enclosing DoubleCheck provider.
          SelectAllCityDialogFragment_MembersInjector.setPresenter(
              instance, HomeFragmentSubcomponentImpl.this.homeContractPresenterProvider.get());
          return instance;
        }

        @Override
        public void inject(SelectAllCityDialogFragment fragment) {
          injectSelectAllCityDialogFragment(fragment);
        }
      }

      private final class HM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder
          extends HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent
              .Builder {
        private CloseShopDialogFragment closeShopDialogFragment;

        @Override
        public HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(
              closeShopDialogFragment, CloseShopDialogFragment.class);
          return new HM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(closeShopDialogFragment);
        }

        @Override
        public void seedInstance(CloseShopDialogFragment fragment) {
          this.closeShopDialogFragment = Preconditions.checkNotNull(fragment);
        }
      }

      private final class HM_CSDFI_CloseShopDialogFragmentSubcomponentImpl
          implements HomeModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent {
        private HM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {}

        private CloseShopDialogFragment injectCloseShopDialogFragment(
            CloseShopDialogFragment instance) {
          // This dialog receives only the root InitDataSource and no presenter from this
          // subcomponent.
          CloseShopDialogFragment_MembersInjector.setInitDataSource(
              instance, DaggerAppComponent.this.initDataSource.get());
          return instance;
        }

        @Override
        public void inject(CloseShopDialogFragment fragment) {
          injectCloseShopDialogFragment(fragment);
        }
      }
    }
  }
}
