package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.hungrysd17.main.base.BaseFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.discover.discover.contract.DiscoverContract$Presenter;
import com.ixrotix.hungrysd17.main.discover.discover.presenter.DiscoverPresenter;
import com.ixrotix.hungrysd17.main.discover.discover.presenter.DiscoverPresenter_Factory;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.discover.list.contract.DiscoverListContract$Presenter;
import com.ixrotix.hungrysd17.main.discover.list.presenter.DiscoverListPresenter;
import com.ixrotix.hungrysd17.main.discover.list.presenter.DiscoverListPresenter_Factory;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_HomeFragmentInjector$HomeFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_OrderFragmentInjector$OrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_SearchFragmentInjector$SearchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment;
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.details.presenter.OrderDetailsPresenter;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.list.contract.OrderContract$Presenter;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.presenter.OrderPresenter;
import com.ixrotix.hungrysd17.main.order.list.presenter.OrderPresenter_Factory;
import com.ixrotix.hungrysd17.main.order.ratings.OrderRatingsFragment;
import com.ixrotix.hungrysd17.main.order.ratings.OrderRatingsFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.ratings.presenter.OrderRatingsPresenter;
import com.ixrotix.hungrysd17.main.order.tracking.TrackingOrderFragment;
import com.ixrotix.hungrysd17.main.order.tracking.TrackingOrderFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.tracking.TrackingOrderPresenter;
import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderFragment;
import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderPresenter;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.search.SearchFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter;
import com.ixrotix.repo.discover.DiscoverDataSource;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.order.OrderDataSource;
import com.ixrotix.repo.restaurant.RestaurantDataSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every nested subcomponent reads these providers through DaggerAppComponent.this,
 * so a subcomponent can only be built from a live instance of this class and keeps it reachable.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read each time a presenter is built. Whether repeated get() calls return
   * one shared object depends on how each provider was assigned, not on the callers below.
   */
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private Provider<HomeDataSource> homeDataSource;
  private Provider<RestaurantDataSource> restaurantDataSource;
  private Provider<DiscoverDataSource> discoverDataSource;
  private Provider<OrderDataSource> orderDataSource;
  private Provider<ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent.Builder> freeDeliveryActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent.Builder> vipMenuActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent.Builder> dishDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;
  private Provider<AccountDataSource> accountDataSource;

  /**
   * Activity-level subcomponent. Fragment subcomponents are inner classes, so they can use both
   * this activity scope and the root component.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_MainActivityInjector$MainActivitySubcomponent {
    private Provider<MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
    private Provider<MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilderProvider;
    private Provider<MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;
    private Provider<MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent.Builder> discoverListFragmentSubcomponentBuilderProvider;
    private Provider<MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder> restaurantFragmentSubcomponentBuilderProvider;
    private Provider<MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder> orderFragmentSubcomponentBuilderProvider;

    /**
     * Holds builder providers for the two dialog-fragment subcomponents nested under the home
     * fragment.
     */
    private final class HomeFragmentSubcomponentImpl
        implements MainModule_HomeFragmentInjector$HomeFragmentSubcomponent {
      private Provider<HomeModule_SelectCityDialogFragmentInjector$SelectCityDialogFragmentSubcomponent.Builder> selectCityDialogFragmentSubcomponentBuilderProvider;
      private Provider<HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent.Builder> selectAllCityDialogFragmentSubcomponentBuilderProvider;
    }

    /**
     * The builder contract is seedInstance first, then build. Seeding null fails at once with a
     * NullPointerException, so a seeded builder never holds null. Calling build without seeding
     * throws IllegalStateException.
     */
    private final class SearchFragmentSubcomponentBuilder
        extends MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder {
      private SearchFragment searchFragment;

      @java.lang.Override
      public MainModule_SearchFragmentInjector$SearchFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
        return new SearchFragmentSubcomponentImpl(searchFragment);
      }

      @java.lang.Override
      public void seedInstance(SearchFragment fragment) {
        this.searchFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Nothing is cached here. Each inject call builds a new SearchPresenter, so injecting the same
     * fragment twice replaces its presenter with a fresh object.
     */
    private final class SearchFragmentSubcomponentImpl
        implements MainModule_SearchFragmentInjector$SearchFragmentSubcomponent {
      private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      }

      /**
       * The arguments follow SearchPresenter's constructor order: home source, restaurant source,
       * scheduler. Reordering them only compiles if the types still line up.
       */
      private SearchPresenter getSearchPresenter() {
        return new SearchPresenter(DaggerAppComponent.this.homeDataSource.get(), DaggerAppComponent.this.restaurantDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      @java.lang.Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      /**
       * This returns the same instance it was given. Only the presenter field is set here; no
       * fragment injector is assigned for this fragment.
       */
      private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectPresenter(instance, getSearchPresenter());
        return instance;
      }
    }

    private final class DiscoverFragmentSubcomponentBuilder
        extends MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder {
      private DiscoverFragment discoverFragment;

      @java.lang.Override
      public MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(discoverFragment, DiscoverFragment.class);
        return new DiscoverFragmentSubcomponentImpl(discoverFragment);
      }

      @java.lang.Override
      public void seedInstance(DiscoverFragment fragment) {
        this.discoverFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * The presenter is scoped to this subcomponent instance. Every inject call on the same
     * instance shares one DiscoverPresenter.
     */
    private final class DiscoverFragmentSubcomponentImpl
        implements MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent {
      private Provider<DiscoverPresenter> discoverPresenterProvider;
      private Provider<DiscoverContract$Presenter> discoverPresenterProvider2;

      private DiscoverFragmentSubcomponentImpl(DiscoverFragment fragment) {
        initialize(fragment);
      }

      /**
       * The unchecked warning comes from the raw Provider cast in the DoubleCheck line below.
       */
      @SuppressWarnings("unchecked")
      private void initialize(DiscoverFragment fragment) {
        // The factory is handed providers, not values. The data source and scheduler are only
        // resolved when the presenter is first requested, not when this subcomponent is built.
        this.discoverPresenterProvider = DiscoverPresenter_Factory.create(DaggerAppComponent.this.discoverDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // DoubleCheck keeps the first presenter it creates and returns it on every later get().
        // The raw cast stores a Provider<DiscoverPresenter> as a
        // Provider<DiscoverContract$Presenter>, which holds only while DiscoverPresenter
        // implements that contract.
        this.discoverPresenterProvider2 = DoubleCheck.provider((Provider) discoverPresenterProvider);
      }

      @java.lang.Override
      public void inject(DiscoverFragment discoverFragment) {
        injectDiscoverFragment(discoverFragment);
      }

      /**
       * Both the fragment injector and the presenter are set before this returns. The injector
       * comes from the enclosing activity subcomponent, so child fragments of this fragment
       * resolve through that scope.
       */
      private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.fragmentInjector());
        DiscoverFragment_MembersInjector.injectPresenter(instance, discoverPresenterProvider2.get());
        return instance;
      }
    }

    private final class DiscoverListFragmentSubcomponentBuilder
        extends MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent.Builder {
      private DiscoverListFragment discoverListFragment;

      @java.lang.Override
      public MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(discoverListFragment, DiscoverListFragment.class);
        return new DiscoverListFragmentSubcomponentImpl(discoverListFragment);
      }

      @java.lang.Override
      public void seedInstance(DiscoverListFragment fragment) {
        this.discoverListFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same scoping as the discover fragment: one cached DiscoverListPresenter per subcomponent
     * instance, shared by repeated inject calls.
     */
    private final class DiscoverListFragmentSubcomponentImpl
        implements MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent {
      private Provider<DiscoverListPresenter> discoverListPresenterProvider;
      private Provider<DiscoverListContract$Presenter> discoverListPresenterProvider2;

      private DiscoverListFragmentSubcomponentImpl(DiscoverListFragment fragment) {
        initialize(fragment);
      }

      @SuppressWarnings("unchecked")
      private void initialize(DiscoverListFragment fragment) {
        // Dependencies are passed as providers, so nothing from the data source is resolved until
        // the first get().
        this.discoverListPresenterProvider = DiscoverListPresenter_Factory.create(DaggerAppComponent.this.discoverDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // The cached provider is what inject reads. Reading the uncached one instead would build a
        // new presenter per call.
        this.discoverListPresenterProvider2 = DoubleCheck.provider((Provider) discoverListPresenterProvider);
      }

      @java.lang.Override
      public void inject(DiscoverListFragment discoverListFragment) {
        injectDiscoverListFragment(discoverListFragment);
      }

      /**
       * The injector comes from the activity subcomponent, as for DiscoverFragment. The presenter
       * is the cached instance from this subcomponent.
       */
      private DiscoverListFragment injectDiscoverListFragment(DiscoverListFragment instance) {
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.fragmentInjector());
        DiscoverListFragment_MembersInjector.injectPresenter(instance, discoverListPresenterProvider2.get());
        return instance;
      }
    }

    private final class RestaurantFragmentSubcomponentBuilder
        extends MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder {
      private RestaurantFragment restaurantFragment;

      @java.lang.Override
      public MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(restaurantFragment, RestaurantFragment.class);
        return new RestaurantFragmentSubcomponentImpl(restaurantFragment);
      }

      @java.lang.Override
      public void seedInstance(RestaurantFragment fragment) {
        this.restaurantFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * The presenter is cached per subcomponent instance like the discover fragments. Only the
     * presenter is injected; no base fragment injector is assigned to this fragment.
     */
    private final class RestaurantFragmentSubcomponentImpl
        implements MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent {
      private Provider<com.ixrotix.hungrysd17.main.discover.restaurant.presenter.RestaurantPresenter> restaurantPresenterProvider;
      private Provider<com.ixrotix.hungrysd17.main.discover.restaurant.contract.RestaurantContract$Presenter> restaurantPresenterProvider2;

      private RestaurantFragmentSubcomponentImpl(RestaurantFragment fragment) {
        initialize(fragment);
      }

      @SuppressWarnings("unchecked")
      private void initialize(RestaurantFragment fragment) {
        // This uses the restaurant data source rather than the discover one. The scheduler
        // provider is the same app-wide one.
        this.restaurantPresenterProvider = com.ixrotix.hungrysd17.main.discover.restaurant.presenter.RestaurantPresenter_Factory.create(DaggerAppComponent.this.restaurantDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // The first presenter is kept and reused. The raw cast is valid only while
        // RestaurantPresenter implements RestaurantContract$Presenter.
        this.restaurantPresenterProvider2 = DoubleCheck.provider((Provider) restaurantPresenterProvider);
      }

      @java.lang.Override
      public void inject(RestaurantFragment restaurantFragment) {
        injectRestaurantFragment(restaurantFragment);
      }

      private RestaurantFragment injectRestaurantFragment(RestaurantFragment instance) {
        RestaurantFragment_MembersInjector.injectPresenter(instance, restaurantPresenterProvider2.get());
        return instance;
      }
    }

    private final class OrderFragmentSubcomponentBuilder
        extends MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder {
      private OrderFragment orderFragment;

      @java.lang.Override
      public MainModule_OrderFragmentInjector$OrderFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(orderFragment, OrderFragment.class);
        return new OrderFragmentSubcomponentImpl(orderFragment);
      }

      @java.lang.Override
      public void seedInstance(OrderFragment fragment) {
        this.orderFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * This subcomponent owns builder providers for four child order fragments and one cached
     * OrderPresenter. The child subcomponents are inner classes, so they can read these fields.
     */
    private final class OrderFragmentSubcomponentImpl
        implements MainModule_OrderFragmentInjector$OrderFragmentSubcomponent {
      private Provider<OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent.Builder> orderDetailsFragmentSubcomponentBuilderProvider;
      private Provider<OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent.Builder> trackingOrderFragmentSubcomponentBuilderProvider;
      private Provider<OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent.Builder> dtdTrackingOrderFragmentSubcomponentBuilderProvider;
      private Provider<OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent.Builder> orderRatingsFragmentSubcomponentBuilderProvider;
      private Provider<OrderPresenter> orderPresenterProvider;
      private Provider<OrderContract$Presenter> orderPresenterProvider2;

      /**
       * The unchecked warning comes from the raw Provider cast for the order presenter at the end
       * of this method.
       */
      @SuppressWarnings("unchecked")
      private void initialize(OrderFragment fragment) {
        // Each get() returns a new builder, so the fragment seeded into one builder is never seen
        // by another child fragment's injection.
        this.orderDetailsFragmentSubcomponentBuilderProvider = new Provider<OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent.Builder get() {
            return new OrderDetailsFragmentSubcomponentBuilder();
          }
        };
        this.trackingOrderFragmentSubcomponentBuilderProvider = new Provider<OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent.Builder get() {
            return new TrackingOrderFragmentSubcomponentBuilder();
          }
        };
        this.dtdTrackingOrderFragmentSubcomponentBuilderProvider = new Provider<OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent.Builder get() {
            return new DtdTrackingOrderFragmentSubcomponentBuilder();
          }
        };
        this.orderRatingsFragmentSubcomponentBuilderProvider = new Provider<OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent.Builder get() {
            return new OrderRatingsFragmentSubcomponentBuilder();
          }
        };
        // This takes the order data source and scheduler as providers, so nothing is resolved
        // until the presenter is first needed.
        this.orderPresenterProvider = OrderPresenter_Factory.create(DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // Every inject call on this subcomponent receives the same OrderPresenter once it has been
        // created.
        this.orderPresenterProvider2 = DoubleCheck.provider((Provider) orderPresenterProvider);
      }

      @java.lang.Override
      public void inject(OrderFragment orderFragment) {
        injectOrderFragment(orderFragment);
      }

      /**
       * The fragment injector is assigned before the presenter, matching the order used for the
       * discover fragments.
       */
      private OrderFragment injectOrderFragment(OrderFragment instance) {
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, fragmentInjector());
        OrderFragment_MembersInjector.injectPresenter(instance, orderPresenterProvider2.get());
        return instance;
      }

      private final class OrderDetailsFragmentSubcomponentBuilder
          extends OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent.Builder {
        private OrderDetailsFragment orderDetailsFragment;

        @java.lang.Override
        public OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(orderDetailsFragment, OrderDetailsFragment.class);
          return new OrderDetailsFragmentSubcomponentImpl(orderDetailsFragment);
        }

        @java.lang.Override
        public void seedInstance(OrderDetailsFragment fragment) {
          this.orderDetailsFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Nothing is cached. Each inject call builds a new OrderDetailsPresenter from the current
       * values of the root providers.
       */
      private final class OrderDetailsFragmentSubcomponentImpl
          implements OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent {
        private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {
        }

        private OrderDetailsPresenter getOrderDetailsPresenter() {
          // This needs three root dependencies in constructor order: account source, order source,
          // scheduler. It is the only order presenter here that takes the account source.
          return new OrderDetailsPresenter(DaggerAppComponent.this.accountDataSource.get(), DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        @java.lang.Override
        public void inject(OrderDetailsFragment orderDetailsFragment) {
          injectOrderDetailsFragment(orderDetailsFragment);
        }

        private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
          OrderDetailsFragment_MembersInjector.injectPresenter(instance, getOrderDetailsPresenter());
          return instance;
        }
      }

      /**
       * Same seed-then-build contract as the other builders. A null fragment is rejected in
       * seedInstance, and a missing one in build.
       */
      private final class TrackingOrderFragmentSubcomponentBuilder
          extends OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent.Builder {
        private TrackingOrderFragment trackingOrderFragment;

        @java.lang.Override
        public OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(trackingOrderFragment, TrackingOrderFragment.class);
          return new TrackingOrderFragmentSubcomponentImpl(trackingOrderFragment);
        }

        @java.lang.Override
        public void seedInstance(TrackingOrderFragment fragment) {
          this.trackingOrderFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Each inject call gets a new TrackingOrderPresenter; nothing is shared between repeated
       * injections.
       */
      private final class TrackingOrderFragmentSubcomponentImpl
          implements OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent {
        private TrackingOrderFragmentSubcomponentImpl(TrackingOrderFragment fragment) {
        }

        private TrackingOrderPresenter getTrackingOrderPresenter() {
          return new TrackingOrderPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        @java.lang.Override
        public void inject(TrackingOrderFragment trackingOrderFragment) {
          injectTrackingOrderFragment(trackingOrderFragment);
        }

        private TrackingOrderFragment injectTrackingOrderFragment(TrackingOrderFragment instance) {
          TrackingOrderFragment_MembersInjector.injectPresenter(instance, getTrackingOrderPresenter());
          return instance;
        }
      }

      /**
       * Same seed-then-build contract as the other builders, for the Dtd tracking fragment.
       */
      private final class DtdTrackingOrderFragmentSubcomponentBuilder
          extends OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent.Builder {
        private DtdTrackingOrderFragment dtdTrackingOrderFragment;

        @java.lang.Override
        public OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(dtdTrackingOrderFragment, DtdTrackingOrderFragment.class);
          return new DtdTrackingOrderFragmentSubcomponentImpl(dtdTrackingOrderFragment);
        }

        @java.lang.Override
        public void seedInstance(DtdTrackingOrderFragment fragment) {
          this.dtdTrackingOrderFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Built like TrackingOrderFragmentSubcomponentImpl, but with its own presenter type. Every
       * call makes a new DtdTrackingOrderPresenter from the order source and scheduler.
       */
      private final class DtdTrackingOrderFragmentSubcomponentImpl
          implements OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent {
        private DtdTrackingOrderFragmentSubcomponentImpl(DtdTrackingOrderFragment fragment) {
        }

        private DtdTrackingOrderPresenter getDtdTrackingOrderPresenter() {
          return new DtdTrackingOrderPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        @java.lang.Override
        public void inject(DtdTrackingOrderFragment dtdTrackingOrderFragment) {
          injectDtdTrackingOrderFragment(dtdTrackingOrderFragment);
        }

        private DtdTrackingOrderFragment injectDtdTrackingOrderFragment(
            DtdTrackingOrderFragment instance) {
          DtdTrackingOrderFragment_MembersInjector.injectPresenter(instance, getDtdTrackingOrderPresenter());
          return instance;
        }
      }

      /**
       * Same seed-then-build contract as the other builders. The builder is created fresh by the
       * provider in initialize for each request.
       */
      private final class OrderRatingsFragmentSubcomponentBuilder
          extends OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent.Builder {
        private OrderRatingsFragment orderRatingsFragment;

        @java.lang.Override
        public OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(orderRatingsFragment, OrderRatingsFragment.class);
          return new OrderRatingsFragmentSubcomponentImpl(orderRatingsFragment);
        }

        @java.lang.Override
        public void seedInstance(OrderRatingsFragment fragment) {
          this.orderRatingsFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Each inject call creates a new OrderRatingsPresenter from the order source and scheduler,
       * with no caching across calls.
       */
      private final class OrderRatingsFragmentSubcomponentImpl
          implements OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent {
        private OrderRatingsFragmentSubcomponentImpl(OrderRatingsFragment fragment) {
        }

        private OrderRatingsPresenter getOrderRatingsPresenter() {
          return new OrderRatingsPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        @java.lang.Override
        public void inject(OrderRatingsFragment orderRatingsFragment) {
          injectOrderRatingsFragment(orderRatingsFragment);
        }

        private OrderRatingsFragment injectOrderRatingsFragment(OrderRatingsFragment instance) {
          OrderRatingsFragment_MembersInjector.injectPresenter(instance, getOrderRatingsPresenter());
          return instance;
        }
      }
    }
  }
}
