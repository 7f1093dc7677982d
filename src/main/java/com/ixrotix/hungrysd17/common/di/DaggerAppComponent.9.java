package com.ixrotix.hungrysd17.common.di;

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
import com.ixrotix.hungrysd17.main.profile.ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.becomdriver.BecomeDriverFragment;
import com.ixrotix.hungrysd17.main.profile.becomdriver.BecomeDriverFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.becomepartner.BecomePartnerFragment;
import com.ixrotix.hungrysd17.main.profile.becomepartner.BecomePartnerFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.invitefriends.InviteFragment;
import com.ixrotix.hungrysd17.main.profile.invitefriends.InviteFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.invitefriends.presenter.InvitePresenter;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment;
import com.ixrotix.hungrysd17.main.profile.mybeans.presenter.MyBeansPresenter;
import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment;
import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.notification.NotificationFragment;
import com.ixrotix.hungrysd17.main.profile.notification.presenter.NotificationPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.presenter.PaymentPresenter;
import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment;
import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment;
import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.PushSwitchFragment;
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.PushSwitchFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.presenter.PushSwitchPresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.profile.ProfileDataSource;
import com.ixrotix.repo.recharge.RechargeSource;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the shared data-source and scheduler providers and one subcomponent
 * builder provider per activity. Nested subcomponents reach these through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every presenter factory below as the last constructor argument.
   */
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Every profile-level presenter shown here takes this source as its first argument.
   */
  private Provider<ProfileDataSource> provideProfileSourceProvider;

  /**
   * Only the MyBeans presenter reads this provider.
   */
  private Provider<RechargeSource> provideRechargeSourceProvider;

  private Provider<ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent.Builder>
      freeDeliveryActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent.Builder>
      vipMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent.Builder>
      dishDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent.Builder>
      shoppingCartActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder>
      checkoutActivitySubcomponentBuilderProvider;

  private Provider<
          ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent.Builder>
      checkoutMultipleActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;

  private Provider<
          ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent.Builder>
      forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AvatarNicknameActivityInjector$WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddressActivityInjector$AddressActivitySubcomponent.Builder>
      addressActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent.Builder>
      addPickupActivitySubcomponentBuilderProvider;

  private Provider<
          ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent.Builder>
      grouponAddPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetPickupActivityInjector$SetPickupActivitySubcomponent.Builder>
      setPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetDtdRegionActivityInjector$SetDtdRegionActivitySubcomponent.Builder>
      setDtdRegionActivitySubcomponentBuilderProvider;

  private Provider<
          ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent.Builder>
      requestNewPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipActivityInjector$VipActivitySubcomponent.Builder>
      vipActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder>
      grouponActivitySubcomponentBuilderProvider;

  private Provider<
          ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent.Builder>
      restaurantListActivitySubcomponentBuilderProvider;

  private Provider<
          ActivitiesModule_RestaurantDetailsActivityInjector$RestaurantDetailsActivitySubcomponent.Builder>
      restaurantDetailsActivitySubcomponentBuilderProvider;

  /**
   * Activity-level subcomponent. It is an inner class so it can read the root providers directly,
   * and it adds builders for the fragments hosted by the main activity.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_MainActivityInjector$MainActivitySubcomponent {
    private Provider<MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder>
        searchFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder>
        discoverFragmentSubcomponentBuilderProvider;

    private Provider<
            MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent.Builder>
        discoverListFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder>
        restaurantFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder>
        orderFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilderProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract$Presenter> providePresenterProvider;

    /**
     * Fragment-level subcomponent nested under the main activity. It can see the root providers,
     * the main activity providers and its own profile fragment builders.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent {
      private Provider<ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent.Builder>
          settingsFragmentSubcomponentBuilderProvider;

      private Provider<
              ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent.Builder>
          notificationFragmentSubcomponentBuilderProvider;

      private Provider<ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder>
          paymentFragmentSubcomponentBuilderProvider;

      private Provider<ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder>
          addCardFragmentSubcomponentBuilderProvider;

      private Provider<ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder>
          myBeansFragmentSubcomponentBuilderProvider;

      private Provider<
              ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent.Builder>
          couponListFragmentSubcomponentBuilderProvider;

      private Provider<ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent.Builder>
          inviteFragmentSubcomponentBuilderProvider;

      private Provider<
              ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent.Builder>
          becomeDriverFragmentSubcomponentBuilderProvider;

      private Provider<
              ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent.Builder>
          becomePartnerFragmentSubcomponentBuilderProvider;

      private Provider<ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent.Builder>
          changeFragmentSubcomponentBuilderProvider;

      /**
       * Creates a new InvitePresenter on every call, so each injection gets its own presenter. The
       * profile source and the scheduler come from whatever the root providers return.
       */
      private InvitePresenter invitePresenter() {
        return new InvitePresenter(
            DaggerAppComponent.this.provideProfileSourceProvider.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * Builds a new map on every call and shares nothing between calls. Callers that look classes
       * up often should keep the result.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfFactoryOf() {
        // Keys are the concrete classes that injection is requested for, and each value is the
        // builder provider for that class's subcomponent. The map holds all 21 activity entries
        // from the root, the 7 fragment entries from the main activity subcomponent and the 11
        // profile-level fragment entries: 21 + 7 + 11 = 39, which matches the size passed in.
        // Adding or removing an entry without changing 39 leaves the map correct but wrongly
        // presized. A class that is not listed here gets no injector from this level.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39)
            .put(
                MainActivity.class,
                (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
            .put(
                FreeDeliveryActivity.class,
                (Provider) DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider)
            .put(
                VipMenuActivity.class,
                (Provider) DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider)
            .put(
                DishDetailActivity.class,
                (Provider) DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider)
            .put(
                ShoppingCartActivity.class,
                (Provider) DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider)
            .put(
                CheckoutActivity.class,
                (Provider) DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider)
            .put(
                CheckoutMultipleActivity.class,
                (Provider) DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider)
            .put(
                LoginActivity.class,
                (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
            .put(
                RegisterActivity.class,
                (Provider) DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider)
            .put(
                ForgotPasswordActivity.class,
                (Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider)
            .put(
                WelcomeActivity.class,
                (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider)
            .put(
                AddressActivity.class,
                (Provider) DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider)
            .put(
                AddPickupActivity.class,
                (Provider) DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider)
            .put(
                GrouponAddPickupActivity.class,
                (Provider) DaggerAppComponent.this.grouponAddPickupActivitySubcomponentBuilderProvider)
            .put(
                SetPickupActivity.class,
                (Provider) DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider)
            .put(
                SetDtdRegionActivity.class,
                (Provider) DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider)
            .put(
                RequestNewPickupActivity.class,
                (Provider) DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider)
            .put(
                VipActivity.class,
                (Provider) DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider)
            .put(
                GrouponActivity.class,
                (Provider) DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider)
            .put(
                RestaurantListActivity.class,
                (Provider) DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider)
            .put(
                RestaurantDetailsActivity.class,
                (Provider) DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider)
            .put(
                HomeFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.homeFragmentSubcomponentBuilderProvider)
            .put(
                SearchFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.searchFragmentSubcomponentBuilderProvider)
            .put(
                DiscoverFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.discoverFragmentSubcomponentBuilderProvider)
            .put(
                DiscoverListFragment.class,
                (Provider)
                    MainActivitySubcomponentImpl.this.discoverListFragmentSubcomponentBuilderProvider)
            .put(
                RestaurantFragment.class,
                (Provider)
                    MainActivitySubcomponentImpl.this.restaurantFragmentSubcomponentBuilderProvider)
            .put(
                OrderFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.orderFragmentSubcomponentBuilderProvider)
            .put(
                ProfileFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.profileFragmentSubcomponentBuilderProvider)
            .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
            .put(
                NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilderProvider)
            .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentBuilderProvider)
            .put(
                AddCardFragment.class,
                (Provider) addCardFragmentSubcomponentBuilderProvider)
            .put(
                MyBeansFragment.class,
                (Provider) myBeansFragmentSubcomponentBuilderProvider)
            .put(
                CouponListFragment.class, (Provider) couponListFragmentSubcomponentBuilderProvider)
            .put(
                InviteFragment.class,
                (Provider) inviteFragmentSubcomponentBuilderProvider)
            .put(
                BecomeDriverFragment.class,
                (Provider) becomeDriverFragmentSubcomponentBuilderProvider)
            .put(
                BecomePartnerFragment.class,
                (Provider) becomePartnerFragmentSubcomponentBuilderProvider)
            .put(ChangeFragment.class, (Provider) changeFragmentSubcomponentBuilderProvider)
            .put(
                PushSwitchFragment.class,
                (Provider) pushSwitchFragmentSubcomponentBuilderProvider)
            .build();
      }

      /**
       * The constructor order is profile source, then recharge source, then scheduler. This is the
       * only presenter shown here that also needs the recharge source.
       */
      private MyBeansPresenter myBeansPresenter() {
        return new MyBeansPresenter(
            DaggerAppComponent.this.provideProfileSourceProvider.get(),
            DaggerAppComponent.this.provideRechargeSourceProvider.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * Creates a new presenter on every call; nothing is cached at this level.
       */
      private NotificationPresenter notificationPresenter() {
        return new NotificationPresenter(
            DaggerAppComponent.this.provideProfileSourceProvider.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * Creates a new presenter on every call; nothing is cached at this level.
       */
      private PaymentPresenter paymentPresenter() {
        return new PaymentPresenter(
            DaggerAppComponent.this.provideProfileSourceProvider.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * Creates a new presenter on every call, so injecting the same fragment twice replaces its
       * presenter with a different instance.
       */
      private PushSwitchPresenter pushSwitchPresenter() {
        return new PushSwitchPresenter(
            DaggerAppComponent.this.provideProfileSourceProvider.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * Injection for the profile fragment itself. The child fragment builders declared above are
       * used for fragments hosted inside it.
       */
      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      /**
       * Injects only the presenter member and holds no state of its own.
       */
      private final class PushSwitchFragmentSubcomponentImpl
          implements ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent {
        /**
         * The seeded fragment is accepted but not stored. The instance that actually gets injected
         * is the one passed to inject().
         */
        private PushSwitchFragmentSubcomponentImpl(PushSwitchFragment fragment) {}

        private PushSwitchFragment injectPushSwitchFragment(PushSwitchFragment instance) {
          // Each injection asks the enclosing profile subcomponent for a fresh presenter.
          PushSwitchFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.pushSwitchPresenter());
          return instance;
        }

        @Override
        public void inject(PushSwitchFragment arg0) {
          injectPushSwitchFragment(arg0);
        }
      }

      /**
       * The fragment must be seeded exactly once before build(); a second seedInstance call
       * replaces the stored fragment.
       */
      private final class PushSwitchFragmentSubcomponentBuilder
          extends ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent.Builder {
        /**
         * Stays null until seedInstance runs, and build() depends on that.
         */
        private PushSwitchFragment fragment;

        @Override
        public ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent build() {
          // Throws if seedInstance was never called, so build() cannot create a subcomponent
          // without a fragment.
          Preconditions.checkBuilderRequirement(fragment, PushSwitchFragment.class);
          return new PushSwitchFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(PushSwitchFragment instance) {
          // Rejects a null fragment at seeding time, so the failure shows at the caller rather
          // than later inside build().
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      /**
       * Injects only the presenter member and holds no state of its own.
       */
      private final class ChangeFragmentSubcomponentImpl
          implements ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent {
        /**
         * The argument is not kept; only the instance passed to inject() is modified.
         */
        private ChangeFragmentSubcomponentImpl(ChangeFragment arg0) {}

        private ChangeFragment injectChangeFragment(ChangeFragment instance) {
          // The presenter is supplied by the enclosing profile subcomponent at each injection.
          ChangeFragment_MembersInjector.injectSetPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createChangePresenter());
          return instance;
        }

        @Override
        public void inject(ChangeFragment arg0) {
          injectChangeFragment(arg0);
        }
      }

      /**
       * The fragment must be seeded before build(); a later seedInstance call replaces the stored
       * fragment.
       */
      private final class ChangeFragmentSubcomponentBuilder
          extends ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent.Builder {
        private ChangeFragment fragment;

        @Override
        public ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent build() {
          // Throws if no fragment was seeded before build().
          Preconditions.checkBuilderRequirement(fragment, ChangeFragment.class);
          return new ChangeFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(ChangeFragment instance) {
          // A null fragment fails here, before the builder stores it.
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      /**
       * Injects only the presenter member and holds no state of its own.
       */
      private final class BecomePartnerFragmentSubcomponentImpl
          implements ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent {
        /**
         * The argument is not kept; only the instance passed to inject() is modified.
         */
        private BecomePartnerFragmentSubcomponentImpl(BecomePartnerFragment arg0) {}

        private BecomePartnerFragment injectBecomePartnerFragment(BecomePartnerFragment instance) {
          // The presenter is supplied by the enclosing profile subcomponent at each injection.
          BecomePartnerFragment_MembersInjector.injectSetPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createBecomePartnerPresenter());
          return instance;
        }

        @Override
        public void inject(BecomePartnerFragment arg0) {
          injectBecomePartnerFragment(arg0);
        }
      }

      private final class BecomePartnerFragmentSubcomponentBuilder
          extends ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent.Builder {
        private BecomePartnerFragment fragment;

        @Override
        public ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent build() {
          // Throws if no fragment was seeded before build().
          Preconditions.checkBuilderRequirement(fragment, BecomePartnerFragment.class);
          return new BecomePartnerFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(BecomePartnerFragment instance) {
          // A null fragment fails here, before the builder stores it.
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      /**
       * Injects only the presenter member and holds no state of its own.
       */
      private final class BecomeDriverFragmentSubcomponentImpl
          implements ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent {
        /**
         * The argument is not kept; only the instance passed to inject() is modified.
         */
        private BecomeDriverFragmentSubcomponentImpl(BecomeDriverFragment arg0) {}

        private BecomeDriverFragment injectBecomeDriverFragment(BecomeDriverFragment instance) {
          // The presenter is supplied by the enclosing profile subcomponent at each injection.
          BecomeDriverFragment_MembersInjector.injectSetPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createBecomeDriverPresenter());
          return instance;
        }

        @Override
        public void inject(BecomeDriverFragment arg0) {
          injectBecomeDriverFragment(arg0);
        }
      }

      private final class BecomeDriverFragmentSubcomponentBuilder
          extends ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent.Builder {
        private BecomeDriverFragment fragment;

        @Override
        public ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent build() {
          // Throws if no fragment was seeded before build().
          Preconditions.checkBuilderRequirement(fragment, BecomeDriverFragment.class);
          return new BecomeDriverFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(BecomeDriverFragment instance) {
          // A null fragment fails here, before the builder stores it.
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      /**
       * Injects only the presenter member and holds no state of its own.
       */
      private final class InviteFragmentSubcomponentImpl
          implements ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent {
        /**
         * The argument is not kept; only the instance passed to inject() is modified.
         */
        private InviteFragmentSubcomponentImpl(InviteFragment arg0) {}

        private InviteFragment injectInviteFragment(InviteFragment instance) {
          // Every call builds a new InvitePresenter through invitePresenter().
          InviteFragment_MembersInjector.injectSetPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.invitePresenter());
          return instance;
        }

        @Override
        public void inject(InviteFragment arg0) {
          injectInviteFragment(arg0);
        }
      }

      private final class InviteFragmentSubcomponentBuilder
          extends ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent.Builder {
        private InviteFragment fragment;

        @Override
        public ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent build() {
          // Throws if no fragment was seeded before build().
          Preconditions.checkBuilderRequirement(fragment, InviteFragment.class);
          return new InviteFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(InviteFragment instance) {
          // A null fragment fails here, before the builder stores it.
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      /**
       * Unlike the other profile children shown, this one also injects the base fragment's
       * injector, so nested fragments can be injected from it.
       */
      private final class CouponListFragmentSubcomponentImpl
          implements ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent {
        /**
         * The argument is not kept; only the instance passed to inject() is modified.
         */
        private CouponListFragmentSubcomponentImpl(CouponListFragment arg0) {}

        /**
         * Sets two members, the fragment injector declared on the base fragment and the list
         * presenter, and returns the same instance it was given.
         */
        private CouponListFragment injectCouponListFragment(CouponListFragment instance) {
          // The base-class field is injected before the subclass presenter, following the
          // javax.inject rule that supertype members are injected before subtype members. Swapping
          // these two calls would break that order.
          BaseFragment_MembersInjector.injectFragmentInjector(
              instance, ProfileFragmentSubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
          CouponListFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createCouponListPresenter());
          return instance;
        }

        @Override
        public void inject(CouponListFragment arg0) {
          injectCouponListFragment(arg0);
        }
      }
    }
  }
}
