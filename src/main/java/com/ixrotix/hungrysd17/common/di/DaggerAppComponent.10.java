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
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.home.HomeFragment;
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
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment;
import com.ixrotix.hungrysd17.main.order.list.contract.OrderContract$Presenter;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.order.list.presenter.OrderPresenter;
import com.ixrotix.hungrysd17.main.order.ratings.OrderRatingsFragment;
import com.ixrotix.hungrysd17.main.order.tracking.TrackingOrderFragment;
import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderFragment;
import com.ixrotix.hungrysd17.main.profile.ProfileFragment;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment;
import com.ixrotix.hungrysd17.main.profile.notification.NotificationFragment;
import com.ixrotix.hungrysd17.main.profile.notification.NotificationFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment;
import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers shared by every nested subcomponent, plus one
 * builder provider per injectable activity. The nested classes are inner (non-static) so they can
 * read these fields through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These three are read with get() at each fragment injection. The subcomponents do not keep
   * their own copy.
   */
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private Provider<ProfileDataSource> profileDataSource;
  private Provider<AccountDataSource> accountDataSource;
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

  /**
   * Subcomponent for MainActivity. Its fragment builder providers sit at this level, so the order
   * subcomponent's map can expose them next to the app-wide activity builders.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_MainActivityInjector$MainActivitySubcomponent {
    private Provider<MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilder;
    private Provider<MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder>
        searchFragmentSubcomponentBuilder;
    private Provider<MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder>
        discoverFragmentSubcomponentBuilder;
    private Provider<MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent
            .Builder>
        discoverListFragmentSubcomponentBuilder;
    private Provider<MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder>
        restaurantFragmentSubcomponentBuilder;
    private Provider<MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder>
        orderFragmentSubcomponentBuilder;
    private Provider<MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilder;
    private Provider<MainPresenter> mainPresenter;
    private Provider<MainContract$Presenter> provideActivityInjector;

    /**
     * Subcomponent for ProfileFragment. The settings, notification, payment, add-card, my-beans
     * and coupon-list fragments get their builders from here, and all but settings also get their
     * presenters from here.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent {
      private Provider<ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent.Builder>
          settingsFragmentSubcomponentBuilder;
      private Provider<
          ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent.Builder
              >
          notificationFragmentSubcomponentBuilder;
      private Provider<
          ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent.Builder
              >
          becomePartnerFragmentSubcomponentBuilder;
      private Provider<ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent.Builder>
          changeFragmentSubcomponentBuilder;
      private Provider<ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent
              .Builder>
          pushSwitchFragmentSubcomponentBuilder;

      /**
       * Settings injection needs only the app-wide data sources and scheduler provider, so this
       * subcomponent keeps no state of its own.
       */
      private final class SettingsFragmentSubcomponentImpl
          implements ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent {
        /**
         * The fragment is accepted only to match the builder's seed and is not stored. The
         * instance to fill is passed again to inject.
         */
        private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

        /**
         * Each call runs get() once on each of the three app-wide providers, so what the fragment
         * receives follows however those providers are scoped. The order of the calls only decides
         * which get() runs first, and none reads another's result.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
          SettingsFragment_MembersInjector.injectAccountDataSource(
              instance, DaggerAppComponent.this.accountDataSource.get());
          SettingsFragment_MembersInjector.injectProfileDataSource(
              instance, DaggerAppComponent.this.profileDataSource.get());
          SettingsFragment_MembersInjector.injectSchedulerProvider(
              instance, DaggerAppComponent.this.baseSchedulerProvider.get());
          return instance;
        }

        @Override
        public void inject(SettingsFragment fragment) {
          // The returned instance is dropped; injection works by setting members on the passed
          // fragment.
          injectSettingsFragment(fragment);
        }
      }

      /**
       * Same contract as every builder in this component: call seedInstance once with a non-null
       * fragment, then build.
       */
      private final class SettingsFragmentSubcomponentBuilder
          extends ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent.Builder {
        private SettingsFragment seedInstance;

        @Override
        public ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent build() {
          // Throws IllegalStateException if seedInstance was never called, so seedInstance must
          // come before build(). Each build() returns a new subcomponent over the same seeded
          // fragment.
          Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
          return new SettingsFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SettingsFragment instance) {
          // A null fragment is rejected here with NullPointerException. A later build() can then
          // fail only for a missing call, never for a null seed.
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class NotificationFragmentSubcomponentImpl
          implements ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent {
        private NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {}

        private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
          // The presenter is requested from the enclosing ProfileFragmentSubcomponentImpl on every
          // inject call, not from the app component.
          NotificationFragment_MembersInjector.injectNotificationPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.notificationPresenter());
          return instance;
        }

        @Override
        public void inject(NotificationFragment fragment) {
          injectNotificationFragment(fragment);
        }
      }

      private final class NotificationFragmentSubcomponentBuilder
          extends ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent.Builder {
        private NotificationFragment seedInstance;

        @Override
        public ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(seedInstance, NotificationFragment.class);
          return new NotificationFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(NotificationFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class PM_PFI_PaymentFragmentSubcomponentImpl
          implements ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent {
        private PM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

        private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
          // Requested from the enclosing profile subcomponent on each inject call, as with the
          // notification presenter.
          PaymentFragment_MembersInjector.injectPaymentPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.paymentPresenter());
          return instance;
        }

        @Override
        public void inject(PaymentFragment fragment) {
          injectPaymentFragment(fragment);
        }
      }

      private final class PM_PFI_PaymentFragmentSubcomponentBuilder
          extends ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder {
        private PaymentFragment seedInstance;

        @Override
        public ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
          return new PM_PFI_PaymentFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(PaymentFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class PM_ACFI_AddCardFragmentSubcomponentImpl
          implements ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent {
        private PM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

        private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
          // Requested from the enclosing profile subcomponent on each inject call, as with the
          // notification presenter.
          AddCardFragment_MembersInjector.injectAddCardPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createAddCardPresenter());
          return instance;
        }

        @Override
        public void inject(AddCardFragment fragment) {
          injectAddCardFragment(fragment);
        }
      }

      private final class PM_ACFI_AddCardFragmentSubcomponentBuilder
          extends ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder {
        private AddCardFragment seedInstance;

        @Override
        public ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(seedInstance, AddCardFragment.class);
          return new PM_ACFI_AddCardFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(AddCardFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class PM_MBFI_MyBeansFragmentSubcomponentImpl
          implements ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent {
        private PM_MBFI_MyBeansFragmentSubcomponentImpl(MyBeansFragment fragment) {}

        private MyBeansFragment injectMyBeansFragment(MyBeansFragment instance) {
          // Requested from the enclosing profile subcomponent on each inject call, as with the
          // notification presenter.
          MyBeansFragment_MembersInjector.injectMyBeansPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.myBeansPresenter());
          return instance;
        }

        @Override
        public void inject(MyBeansFragment fragment) {
          injectMyBeansFragment(fragment);
        }
      }

      private final class PM_MBFI_MyBeansFragmentSubcomponentBuilder
          extends ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder {
        private MyBeansFragment seedInstance;

        @Override
        public ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(seedInstance, MyBeansFragment.class);
          return new PM_MBFI_MyBeansFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(MyBeansFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class CouponListFragmentSubcomponentImpl
          implements ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent {
        @Override
        public void inject(CouponListFragment fragment) {
          injectCouponListFragment(fragment);
        }
      }

      private final class CouponListFragmentSubcomponentBuilder
          extends ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent.Builder {
        private CouponListFragment seedInstance;

        @Override
        public ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(seedInstance, CouponListFragment.class);
          return new CouponListFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(CouponListFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }
    }

    /**
     * Builder for the profile subcomponent. It sits in MainActivity's subcomponent because
     * ProfileFragment is mapped to MainActivity's fragment builders.
     */
    private final class ProfileFragmentSubcomponentBuilder
        extends MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder {
      private ProfileFragment seedInstance;

      @Override
      public MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
        return new ProfileFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for OrderFragment. It owns the builders for the four order-related fragments
     * and the order presenter providers.
     */
    private final class OrderFragmentSubcomponentImpl
        implements MainModule_OrderFragmentInjector$OrderFragmentSubcomponent {
      private Provider<OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent.Builder>
          orderDetailsFragmentSubcomponentBuilder;
      private Provider<OrderModule_TrackingOrderFragmentInjector$TrackingOrderFragmentSubcomponent.Builder>
          trackingOrderFragmentSubcomponentBuilder;
      private Provider<OrderModule_DtdTrackingOrderFragmentInjector$DtdTrackingOrderFragmentSubcomponent.Builder>
          dtdTrackingOrderFragmentSubcomponentBuilder;
      private Provider<OrderModule_OrderRatingsFragmentInjector$OrderRatingsFragmentSubcomponent.Builder>
          orderRatingsFragmentSubcomponentBuilder;
      private Provider<OrderPresenter> orderPresenter;
      private Provider<OrderContract$Presenter> injectorProvider;

      /**
       * All Provider fields of this class start out null, and injectorFactoryMap reads them. They
       * must hold their providers before dispatchingFragmentInjector is called, which is why
       * initialize runs first in the constructor.
       */
      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {
        initialize(fragment);
      }

      /**
       * Nothing is cached here. Every call rebuilds the class map from injectorFactoryMap(), and
       * the second argument is always an empty map.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.a(injectorFactoryMap(), Collections.emptyMap());
      }

      // Maps every injectable activity and fragment class to the provider of its subcomponent builder.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
        // The expected size 32 equals the entries put below: 21 activities, 7 fragments hosted by
        // MainActivity and 4 order fragments (21 + 7 + 4 = 32). Keep it in step when an entry is
        // added or removed.
        MapBuilder builder = MapBuilder.newMapBuilder(32);
        // The map stores providers rather than builders, so no subcomponent builder is created
        // until a lookup calls get() on its entry. Keys are classes, so each class belongs in the
        // map once.
        builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilder);
        builder.put(FreeDeliveryActivity.class, DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilder);
        builder.put(VipMenuActivity.class, DaggerAppComponent.this.vipMenuActivitySubcomponentBuilder);
        builder.put(DishDetailActivity.class, DaggerAppComponent.this.dishDetailActivitySubcomponentBuilder);
        builder.put(ShoppingCartActivity.class, DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilder);
        builder.put(CheckoutActivity.class, DaggerAppComponent.this.checkoutActivitySubcomponentBuilder);
        builder.put(CheckoutMultipleActivity.class,
            DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilder);
        builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilder);
        builder.put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentBuilder);
        builder.put(ForgotPasswordActivity.class,
            DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilder);
        builder.put(WelcomeActivity.class, DaggerAppComponent.this.welcomeActivitySubcomponentBuilder);
        builder.put(AddressActivity.class, DaggerAppComponent.this.addressActivitySubcomponentBuilder);
        builder.put(AddPickupActivity.class, DaggerAppComponent.this.addPickupActivitySubcomponentBuilder);
        builder.put(GrouponAddPickupActivity.class,
            DaggerAppComponent.this.grouponAddPickupActivitySubcomponentBuilder);
        builder.put(SetPickupActivity.class, DaggerAppComponent.this.setPickupActivitySubcomponentBuilder);
        builder.put(SetDtdRegionActivity.class, DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilder);
        builder.put(RequestNewPickupActivity.class,
            DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilder);
        builder.put(VipActivity.class, DaggerAppComponent.this.vipActivitySubcomponentBuilder);
        builder.put(GrouponActivity.class, DaggerAppComponent.this.grouponActivitySubcomponentBuilder);
        builder.put(RestaurantListActivity.class,
            DaggerAppComponent.this.restaurantListActivitySubcomponentBuilder);
        builder.put(RestaurantDetailsActivity.class,
            DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilder);
        builder.put(HomeFragment.class, MainActivitySubcomponentImpl.this.homeFragmentSubcomponentBuilder);
        builder.put(SearchFragment.class, MainActivitySubcomponentImpl.this.searchFragmentSubcomponentBuilder);
        builder.put(DiscoverFragment.class, MainActivitySubcomponentImpl.this.discoverFragmentSubcomponentBuilder);
        builder.put(DiscoverListFragment.class,
            MainActivitySubcomponentImpl.this.discoverListFragmentSubcomponentBuilder);
        builder.put(RestaurantFragment.class,
            MainActivitySubcomponentImpl.this.restaurantFragmentSubcomponentBuilder);
        builder.put(OrderFragment.class, MainActivitySubcomponentImpl.this.orderFragmentSubcomponentBuilder);
        builder.put(ProfileFragment.class, MainActivitySubcomponentImpl.this.profileFragmentSubcomponentBuilder);
        // Unqualified names from here on are this order subcomponent's own fields. The map
        // therefore spans three levels: app-wide activity builders, MainActivity's fragment
        // builders and the order fragment builders.
        builder.put(OrderDetailsFragment.class, orderDetailsFragmentSubcomponentBuilder);
        builder.put(TrackingOrderFragment.class, trackingOrderFragmentSubcomponentBuilder);
        builder.put(DtdTrackingOrderFragment.class, dtdTrackingOrderFragmentSubcomponentBuilder);
        builder.put(OrderRatingsFragment.class, orderRatingsFragmentSubcomponentBuilder);
        return builder.build();
      }
    }
  }
}
