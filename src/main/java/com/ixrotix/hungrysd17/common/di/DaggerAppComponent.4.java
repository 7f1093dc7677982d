package com.ixrotix.hungrysd17.common.di;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.hungrysd17.account.forgotpassword.ForgotPasswordActivity;
import com.ixrotix.hungrysd17.account.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.ixrotix.hungrysd17.account.forgotpassword.contract.ForgotPasswordContract$Presenter;
import com.ixrotix.hungrysd17.account.forgotpassword.presenter.ForgotPasswordPresenter;
import com.ixrotix.hungrysd17.account.forgotpassword.presenter.ForgotPasswordPresenter_Factory;
import com.ixrotix.hungrysd17.account.login.LoginActivity;
import com.ixrotix.hungrysd17.account.login.LoginActivity_MembersInjector;
import com.ixrotix.hungrysd17.account.login.contract.LoginContract$Presenter;
import com.ixrotix.hungrysd17.account.login.presenter.LoginPresenter;
import com.ixrotix.hungrysd17.account.login.presenter.LoginPresenter_Factory;
import com.ixrotix.hungrysd17.account.register.RegisterActivity;
import com.ixrotix.hungrysd17.account.register.RegisterActivity_MembersInjector;
import com.ixrotix.hungrysd17.account.register.contract.RegisterContract$Presenter;
import com.ixrotix.hungrysd17.account.register.presenter.RegisterPresenter;
import com.ixrotix.hungrysd17.account.register.presenter.RegisterPresenter_Factory;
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
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutMultipleContract$Presenter;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutMultiplePresenter;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutMultiplePresenter_Factory;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.mybeans.presenter.MyBeansPresenter;
import com.ixrotix.hungrysd17.main.profile.mycoupons.presenter.CouponListPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.presenter.AddCardPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.presenter.PaymentPresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.order.OrderDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;
import com.ixrotix.repo.recharge.RechargeSource;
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

import com.ixrotix.hungrysd17.main.checkout.fragment.SelectCouponFragment;

/**
 * Generated component for the application graph. It keeps one provider per shared data source and
 * one builder provider per activity. The per-activity subcomponents are inner classes, so they
 * read these fields through DaggerAppComponent.this. Those fields therefore have to be assigned
 * before any subcomponent is built.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Every presenter and every activity injection below reads this scheduler provider, so replacing
   * it changes threading for all screens at once.
   */
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private Provider<InitDataSource> initDataSourceProvider;

  private Provider<UpdateDataSource> updateDataSourceProvider;

  private Provider<OrderDataSource> orderDataSourceProvider;

  private Provider<ProfileDataSource> profileDataSourceProvider;

  private Provider<RechargeSource> rechargeSourceProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Each builder provider in this group is registered under its activity class in
   * buildFragmentInjectorMap. Adding an activity here without a map entry leaves it with no
   * injector to dispatch to.
   */
  private Provider<ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent.Builder> freeDeliveryActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent.Builder> vipMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent.Builder> dishDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent.Builder> checkoutMultipleActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AvatarNicknameActivityInjector$WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddressActivityInjector$AddressActivitySubcomponent.Builder> addressActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent.Builder> addPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent.Builder> grouponAddPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetPickupActivityInjector$SetPickupActivitySubcomponent.Builder> setPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetDtdRegionActivityInjector$SetDtdRegionActivitySubcomponent.Builder> setDtdRegionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent.Builder> requestNewPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipActivityInjector$VipActivitySubcomponent.Builder> vipActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder> grouponActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent.Builder> restaurantListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RestaurantDetailsActivityInjector$RestaurantDetailsActivitySubcomponent.Builder> restaurantDetailsActivitySubcomponentBuilderProvider;

  /**
   * Register injects the repository itself, while Login passes this provider into its presenter
   * factory.
   */
  private Provider<GlobalRepository> globalRepositoryProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  /**
   * Every injectActivity below hands a value from this provider to the base activity before
   * setting any screen-specific field.
   */
  private Provider<GrouponDataSource> grouponDataSourceProvider;

  /**
   * Subcomponent for one RegisterActivity. It is created from a builder that has already checked
   * the seed instance, so the activity passed in is not null.
   */
  private final class RegisterActivitySubcomponentImpl implements ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent {
    private Provider<RegisterPresenter> presenterProvider;

    private Provider<RegisterContract$Presenter> presenterContractProvider;

    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {

      initialize(activity);

    }

    /**
     * Builds a new dispatching injector on every call; the second map it passes is always empty.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * The component's provider objects are read here, once, when the subcomponent is built. If the
     * fields are reassigned later, that change does not reach this subcomponent.
     */
    private void initialize(final RegisterActivity activity) {
      this.presenterProvider = RegisterPresenter_Factory.create(DaggerAppComponent.this.accountDataSourceProvider, DaggerAppComponent.this.baseSchedulerProvider);

      // The activity receives its presenter through this wrapped provider, not through
      // presenterProvider directly.
      this.presenterContractProvider = DoubleCheck.a(this.presenterProvider);

    }

    /**
     * Base-class fields are set before the screen's own fields, and every get() runs at injection
     * time rather than at build time.
     */
    private RegisterActivity injectActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      RegisterActivity_MembersInjector.injectPresenter(instance, presenterContractProvider.get());
      RegisterActivity_MembersInjector.injectGlobalRepository(instance, DaggerAppComponent.this.globalRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Holds the activity until build(). seedInstance must be called first, or build() fails its
   * builder requirement check for RegisterActivity.
   */
  private final class RegisterActivitySubcomponentBuilder extends ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent build() {
      // Rejects a build where seedInstance was never given an activity, instead of creating a
      // subcomponent with nothing to inject.
      Preconditions.checkBuilderRequirement(seedInstance, RegisterActivity.class);
      return new RegisterActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RegisterActivity activity) {
      this.seedInstance = Preconditions.a(activity);
    }
  }

  /**
   * Same layout as the register subcomponent, except the presenter factory also takes the global
   * repository. The order of the three providers must match LoginPresenter_Factory.create.
   */
  private final class LoginActivitySubcomponentImpl implements ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent {
    private Provider<LoginPresenter> presenterProvider;

    private Provider<LoginContract$Presenter> presenterContractProvider;

    private LoginActivitySubcomponentImpl(LoginActivity activity) {

      initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    private void initialize(final LoginActivity activity) {
      // The argument order is global repository, account source, then scheduler; swapping two
      // providers of different types breaks compilation, not runtime.
      this.presenterProvider = LoginPresenter_Factory.create(DaggerAppComponent.this.globalRepositoryProvider, DaggerAppComponent.this.accountDataSourceProvider, DaggerAppComponent.this.baseSchedulerProvider);

      this.presenterContractProvider = DoubleCheck.a(this.presenterProvider);

    }

    private LoginActivity injectActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      LoginActivity_MembersInjector.injectPresenter(instance, presenterContractProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectActivity(activity);
    }
  }

  private final class LoginActivitySubcomponentBuilder extends ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.a(activity);
    }
  }

  /**
   * Subcomponent for CheckoutMultipleActivity. Unlike the account screens, it owns its own
   * fragment builders, so the payment-related fragments it hosts are injected through this
   * subcomponent.
   */
  private final class CheckoutMultipleActivitySubcomponentImpl implements ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent {
    private Provider<CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent.Builder> selectCouponFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder> addCardFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent.Builder> paySuccessFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder> myBeansFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutMultiplePresenter> checkoutMultiplePresenterProvider;

    private Provider<CheckoutMultipleContract$Presenter> presenterProvider;

    private CheckoutMultipleActivitySubcomponentImpl(CheckoutMultipleActivity activity) {

      initialize(activity);

    }

    /**
     * Each of these create methods builds a new presenter on every call. They pull the current
     * shared sources from the component, so no presenter instance is kept between fragments.
     */
    private AddCardPresenter createAddCardPresenter() {
      return new AddCardPresenter(DaggerAppComponent.this.profileDataSourceProvider.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private CouponListPresenter createCouponListPresenter() {
      return new CouponListPresenter(DaggerAppComponent.this.updateDataSourceProvider.get(), DaggerAppComponent.this.profileDataSourceProvider.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private MyBeansPresenter createMyBeansPresenter() {
      return new MyBeansPresenter(DaggerAppComponent.this.profileDataSourceProvider.get(), DaggerAppComponent.this.rechargeSourceProvider.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private PaymentPresenter createPaymentPresenter() {
      return new PaymentPresenter(DaggerAppComponent.this.profileDataSourceProvider.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private void initialize(final CheckoutMultipleActivity activity) {
      // Each get() returns a fresh builder, so two fragments of the same type never share a seed
      // instance.
      this.selectCouponFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent.Builder get() {
          return new SelectCouponFragmentSubcomponentBuilder();
        }
      };
      this.paymentFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder get() {
          return new CM_PFI_PaymentFragmentSubcomponentBuilder();
        }
      };
      this.addCardFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder get() {
          return new CM_ACFI_AddCardFragmentSubcomponentBuilder();
        }
      };
      this.paySuccessFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent.Builder get() {
          return new PaySuccessFragmentSubcomponentBuilder();
        }
      };
      this.myBeansFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder get() {
          return new CM_MBFI_MyBeansFragmentSubcomponentBuilder();
        }
      };
      // The argument order is init data, order source, then scheduler, to match
      // CheckoutMultiplePresenter_Factory.create.
      this.checkoutMultiplePresenterProvider = CheckoutMultiplePresenter_Factory.create(DaggerAppComponent.this.initDataSourceProvider, DaggerAppComponent.this.orderDataSourceProvider, DaggerAppComponent.this.baseSchedulerProvider);

      // The activity reads presenterProvider, so this wrapped provider decides which presenter
      // instance it receives.
      this.presenterProvider = DoubleCheck.a(this.checkoutMultiplePresenterProvider);

    }

    private CheckoutMultipleActivity injectActivity(CheckoutMultipleActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The presenter is set after the base-class fields and before analytics; each value is
      // fetched at injection time.
      CheckoutMultipleActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      CheckoutMultipleActivity_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * The map is rebuilt on every call, so each injection gets its own dispatching injector over
     * the same builder providers.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(buildFragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * Keys are classes and values are builder providers cast to the raw type. The size hint of 26
     * matches the put calls below: 21 activity entries plus 5 checkout fragment entries. Keep it
     * in step when an entry is added or removed.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildFragmentInjectorMap() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(26)
          .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
          .put(FreeDeliveryActivity.class, (Provider) DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider)
          .put(VipMenuActivity.class, (Provider) DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider)
          .put(DishDetailActivity.class, (Provider) DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider)
          .put(ShoppingCartActivity.class, (Provider) DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider)
          .put(CheckoutActivity.class, (Provider) DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider)
          .put(CheckoutMultipleActivity.class, (Provider) DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider)
          .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
          .put(RegisterActivity.class, (Provider) DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider)
          .put(ForgotPasswordActivity.class, (Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider)
          .put(WelcomeActivity.class, (Provider) DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider)
          .put(AddressActivity.class, (Provider) DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider)
          .put(AddPickupActivity.class, (Provider) DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider)
          .put(GrouponAddPickupActivity.class, (Provider) DaggerAppComponent.this.grouponAddPickupActivitySubcomponentBuilderProvider)
          .put(SetPickupActivity.class, (Provider) DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider)
          .put(SetDtdRegionActivity.class, (Provider) DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider)
          .put(RequestNewPickupActivity.class, (Provider) DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider)
          .put(VipActivity.class, (Provider) DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider)
          .put(GrouponActivity.class, (Provider) DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider)
          .put(RestaurantListActivity.class, (Provider) DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider)
          .put(RestaurantDetailsActivity.class, (Provider) DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider)
          .put(SelectCouponFragment.class, (Provider) selectCouponFragmentSubcomponentBuilderProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentBuilderProvider)
          .put(AddCardFragment.class, (Provider) addCardFragmentSubcomponentBuilderProvider)
          .put(PaySuccessFragment.class, (Provider) paySuccessFragmentSubcomponentBuilderProvider)
          .put(MyBeansFragment.class, (Provider) myBeansFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(CheckoutMultipleActivity activity) {
      injectActivity(activity);
    }

    /**
     * Builder for a MyBeansFragment hosted in the checkout flow. build() refuses to run before
     * seedInstance has been given a fragment.
     */
    private final class CM_MBFI_MyBeansFragmentSubcomponentBuilder extends CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder {
      private MyBeansFragment seedInstance;

      @Override
      public CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, MyBeansFragment.class);
        return new CM_MBFI_MyBeansFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(MyBeansFragment fragment) {
        this.seedInstance = Preconditions.a(fragment);
      }
    }

    /**
     * Holds no state. The fragment passed to the constructor is not stored, and injection works
     * only on the instance given to inject.
     */
    private final class CM_MBFI_MyBeansFragmentSubcomponentImpl implements CheckoutModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent {
      private CM_MBFI_MyBeansFragmentSubcomponentImpl(MyBeansFragment fragment) {

      }

      /**
       * Every injection builds a new MyBeansPresenter, so re-injecting the same fragment replaces
       * its presenter instead of reusing it.
       */
      private MyBeansFragment injectMyBeansFragment(MyBeansFragment instance) {
        MyBeansFragment_MembersInjector.injectPresenter(instance, createMyBeansPresenter());
        return instance;
      }

      @Override
      public void inject(MyBeansFragment fragment) {
        injectMyBeansFragment(fragment);
      }
    }
  }

  /**
   * Same shape as the register subcomponent: the presenter uses the account source and scheduler,
   * and the activity receives it through the wrapped provider.
   */
  private final class ForgotPasswordActivitySubcomponentImpl implements ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent {
    private Provider<ForgotPasswordPresenter> presenterProvider;

    private Provider<ForgotPasswordContract$Presenter> presenterContractProvider;

    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity activity) {

      initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(activityInjectorMap(), Collections.emptyMap());
    }

    private void initialize(final ForgotPasswordActivity activity) {
      // The argument order is account source, then scheduler, to match
      // ForgotPasswordPresenter_Factory.create.
      this.presenterProvider = ForgotPasswordPresenter_Factory.create(DaggerAppComponent.this.accountDataSourceProvider, DaggerAppComponent.this.baseSchedulerProvider);

      this.presenterContractProvider = DoubleCheck.a(this.presenterProvider);

    }

    private ForgotPasswordActivity injectActivity(ForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ForgotPasswordActivity_MembersInjector.injectPresenter(instance, presenterContractProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Builder for the forgot-password subcomponent. The activity given to seedInstance is the one
   * that build() hands to the new subcomponent.
   */
  private final class ForgotPasswordActivitySubcomponentBuilder extends ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent.Builder {
    private ForgotPasswordActivity seedInstance;

    @Override
    public ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordActivity.class);
      return new ForgotPasswordActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForgotPasswordActivity activity) {
      this.seedInstance = Preconditions.a(activity);
    }
  }
}
