package com.ixrotix.hungrysd17.common.di;

import androidx.fragment.app.Fragment;
import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.hungrysd17.account.welcome.WelcomeActivity;
import com.ixrotix.hungrysd17.account.welcome.WelcomeActivity_MembersInjector;
import com.ixrotix.hungrysd17.address.AddPickupActivity;
import com.ixrotix.hungrysd17.address.AddPickupActivity_MembersInjector;
import com.ixrotix.hungrysd17.address.AddressActivity;
import com.ixrotix.hungrysd17.address.AddressActivity_MembersInjector;
import com.ixrotix.hungrysd17.address.GrouponAddPickupActivity;
import com.ixrotix.hungrysd17.address.contract.AddPickUpSpotContract;
import com.ixrotix.hungrysd17.address.contract.AddressContract;
import com.ixrotix.hungrysd17.address.presenter.AddPickUpSpotPresenter;
import com.ixrotix.hungrysd17.address.presenter.AddPickUpSpotPresenter_Factory;
import com.ixrotix.hungrysd17.address.presenter.AddressPresenter;
import com.ixrotix.hungrysd17.address.presenter.AddressPresenter_Factory;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupActivity;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupActivity_MembersInjector;
import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupPresenter;
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity;
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity_MembersInjector;
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionPresenter;
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity;
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity_MembersInjector;
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupPresenter;
import com.ixrotix.hungrysd17.main.base.BaseActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.change.presenter.ChangePresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.profile.vip.VipPaymentConfirmFragment;
import com.ixrotix.hungrysd17.main.profile.vip.VipPaymentConfirmFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_AddCardFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_PaymentFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_VipPaymentConfirmFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.vip.presenter.VipPresenter;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.memberVip.MemberVipSource;
import com.ixrotix.repo.profile.ProfileDataSource;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * App-wide component. Each activity and fragment gets a subcomponent implementation plus a builder
 * that takes the instance to inject. All of them read the shared Provider fields below through the
 * enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared providers read by every subcomponent. Some are captured as Provider objects when a
   * subcomponent is constructed, and others are dereferenced with get() at injection time.
   */
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private Provider<AddressDataSource> addressDataSource;
  private Provider<InitDataSource> initDataSource;
  private Provider<ProfileDataSource> profileDataSource;
  private Provider<MemberVipSource> memberVipSource;
  private Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder>
      freeDeliveryActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder>
      vipMenuActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder>
      dishDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder>
      shoppingCartActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder>
      checkoutActivitySubcomponentBuilderProvider;
  private Provider<AccountDataSource> accountDataSource;
  private Provider<GrouponDataSource> grouponDataSource;

  /**
   * Subcomponent for VipActivity. Its nested fragment subcomponents build their presenters through
   * this enclosing subcomponent, so the payment, add-card and confirm fragments draw on the same
   * bindings as the activity.
   */
  private final class VipActivitySubcomponentImpl
      implements ActivitiesModule_VipActivityInjector.VipActivitySubcomponent {
    private Provider<VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent.Builder>
        vipPaymentConfirmFragmentSubcomponentBuilder;

    private Provider<VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder>
        paymentFragmentSubcomponentBuilder;

    private Provider<VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder>
        addCardFragmentSubcomponentBuilder;

    @Override
    public void inject(VipActivity activity) {
      injectMembers(activity);
    }

    /**
     * Builds a new presenter on every call, so each caller gets its own VipPresenter. The address,
     * membership and scheduler dependencies are fetched from their providers at that moment.
     */
    private VipPresenter vipPresenter() {
      return new VipPresenter(
          addressDataSource.get(), memberVipSource.get(), baseSchedulerProvider.get());
    }

    /**
     * Payment fragment subcomponent. The fragment handed to the constructor is not kept. The
     * instance that matters is the one later passed to inject().
     */
    private final class VM_PFI_PaymentFragmentSubcomponentImpl
        implements VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent {
      private VM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

      @Override
      public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
      }

      /**
       * The presenter comes from the enclosing VipActivitySubcomponentImpl, which requires this
       * class to stay an inner, non-static class.
       */
      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        PaymentFragment_MembersInjector.injectPresenter(
            instance, VipActivitySubcomponentImpl.this.paymentPresenter());
        return instance;
      }
    }

    /**
     * Add-card fragment subcomponent. Like the payment one, it resolves its presenter through the
     * enclosing activity subcomponent.
     */
    private final class VM_ACFI_AddCardFragmentSubcomponentImpl
        implements VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent {
      private VM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

      @Override
      public void inject(AddCardFragment fragment) {
        injectAddCardFragment(fragment);
      }

      private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
        AddCardFragment_MembersInjector.injectPresenter(
            instance, VipActivitySubcomponentImpl.this.addCardPresenter());
        return instance;
      }
    }

    /**
     * Builder for the VIP payment confirmation fragment. seedInstance() must be called with a
     * non-null fragment before build().
     */
    private final class VipPaymentConfirmFragmentSubcomponentBuilder
        extends VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent
            .Builder {
      private VipPaymentConfirmFragment seedInstance;

      @Override
      public VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent
          build() {
        // Throws IllegalStateException when seedInstance() was never called. A half-configured
        // builder fails here rather than producing a subcomponent with no seed.
        Preconditions.checkBuilderRequirement(seedInstance, VipPaymentConfirmFragment.class);
        return new VipPaymentConfirmFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(VipPaymentConfirmFragment fragment) {
        // A null fragment is rejected immediately with a NullPointerException, so build() only
        // ever sees a real instance.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class VipPaymentConfirmFragmentSubcomponentImpl
        implements VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent {
      private VipPaymentConfirmFragmentSubcomponentImpl(VipPaymentConfirmFragment fragment) {}

      @Override
      public void inject(VipPaymentConfirmFragment fragment) {
        injectVipPaymentConfirmFragment(fragment);
      }

      private VipPaymentConfirmFragment injectVipPaymentConfirmFragment(
          VipPaymentConfirmFragment instance) {
        // The confirm fragment's presenter also comes from the enclosing activity subcomponent.
        VipPaymentConfirmFragment_MembersInjector.injectPresenter(
            instance, VipActivitySubcomponentImpl.this.vipPayPresenter());
        return instance;
      }
    }

    private final class VM_PFI_PaymentFragmentSubcomponentBuilder
        extends VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder {
      private PaymentFragment seedInstance;

      @Override
      public VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
        return new VM_PFI_PaymentFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(PaymentFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class VM_ACFI_AddCardFragmentSubcomponentBuilder
        extends VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder {
      private AddCardFragment seedInstance;

      @Override
      public VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, AddCardFragment.class);
        return new VM_ACFI_AddCardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(AddCardFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the VIP activity subcomponent. It follows the same rules as the fragment builders:
   * a non-null seed is required, and build() fails if the seed was never set.
   */
  private final class VipActivitySubcomponentBuilder
      extends ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder {
    private VipActivity seedInstance;

    @Override
    public ActivitiesModule_VipActivityInjector.VipActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VipActivity.class);
      return new VipActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(VipActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for SetDtdRegionActivity. It injects the base-activity fields, the fragment
   * injector and a presenter, in that order.
   */
  private final class SetDtdRegionActivitySubcomponentImpl
      implements ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent {
    private SetDtdRegionActivitySubcomponentImpl(SetDtdRegionActivity activity) {
    }

    @Override
    public void inject(SetDtdRegionActivity activity) {
      injectSetDtdRegionActivity(activity);
    }

    /**
     * A new DispatchingAndroidInjector is built on every call. It is assembled from the
     * component's activityInjectorMap() with an empty second map, so no instance is shared between
     * activities.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Creates a new presenter per injection, since there is no memoizing provider here. Injecting
     * the same activity twice replaces its presenter with a different object.
     */
    private SetDtdRegionPresenter setDtdRegionPresenter() {
      return new SetDtdRegionPresenter(addressDataSource.get(), baseSchedulerProvider.get());
    }

    /**
     * Members are injected from the most general type to the most specific: BaseActivity fields
     * first, then BaseFragmentActivity's fragment injector, then the activity's own presenter.
     * Base-class state is therefore already in place when the subclass field is set.
     */
    private SetDtdRegionActivity injectSetDtdRegionActivity(SetDtdRegionActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      SetDtdRegionActivity_MembersInjector.injectPresenter(instance, setDtdRegionPresenter());
      return instance;
    }
  }

  private final class SetDtdRegionActivitySubcomponentBuilder
      extends ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent
          .Builder {
    private SetDtdRegionActivity seedInstance;

    @Override
    public ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetDtdRegionActivity.class);
      return new SetDtdRegionActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SetDtdRegionActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for SetPickupActivity. It has the same shape as the DTD region one, with a
   * SetPickupPresenter built fresh on each injection.
   */
  private final class SetPickupActivitySubcomponentImpl
      implements ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent {
    private SetPickupActivitySubcomponentImpl(SetPickupActivity activity) {
    }

    @Override
    public void inject(SetPickupActivity activity) {
      injectSetPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    private SetPickupPresenter setPickupPresenter() {
      return new SetPickupPresenter(addressDataSource.get(), baseSchedulerProvider.get());
    }

    private SetPickupActivity injectSetPickupActivity(SetPickupActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      SetPickupActivity_MembersInjector.injectPresenter(instance, setPickupPresenter());
      return instance;
    }
  }

  private final class SetPickupActivitySubcomponentBuilder
      extends ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder {
    private SetPickupActivity seedInstance;

    @Override
    public ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetPickupActivity.class);
      return new SetPickupActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SetPickupActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for GrouponAddPickupActivity. Only the inherited base-activity and
   * fragment-injector fields are set, and no presenter is injected for this activity.
   */
  private final class GrouponAddPickupActivitySubcomponentImpl
      implements ActivitiesModule_GrouponAddPickupSpotActivityInjector
          .GrouponAddPickupActivitySubcomponent {
    private GrouponAddPickupActivitySubcomponentImpl(GrouponAddPickupActivity activity) {
    }

    @Override
    public void inject(GrouponAddPickupActivity activity) {
      injectGrouponAddPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    private GrouponAddPickupActivity injectGrouponAddPickupActivity(
        GrouponAddPickupActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      return instance;
    }
  }

  private final class GrouponAddPickupActivitySubcomponentBuilder
      extends ActivitiesModule_GrouponAddPickupSpotActivityInjector
          .GrouponAddPickupActivitySubcomponent.Builder {
    private GrouponAddPickupActivity seedInstance;

    @Override
    public ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, GrouponAddPickupActivity.class);
      return new GrouponAddPickupActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(GrouponAddPickupActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for RequestNewPickupActivity. A new RequestNewPickupPresenter is built from the
   * address data source and scheduler on each injection.
   */
  private final class RequestNewPickupActivitySubcomponentImpl
      implements ActivitiesModule_RequestNewPickupActivityInjector
          .RequestNewPickupActivitySubcomponent {
    private RequestNewPickupActivitySubcomponentImpl(RequestNewPickupActivity activity) {
    }

    @Override
    public void inject(RequestNewPickupActivity activity) {
      injectRequestNewPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    private RequestNewPickupPresenter requestNewPickupPresenter() {
      return new RequestNewPickupPresenter(addressDataSource.get(), baseSchedulerProvider.get());
    }

    private RequestNewPickupActivity injectRequestNewPickupActivity(
        RequestNewPickupActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      RequestNewPickupActivity_MembersInjector.injectPresenter(
          instance, requestNewPickupPresenter());
      return instance;
    }
  }

  private final class RequestNewPickupActivitySubcomponentBuilder
      extends ActivitiesModule_RequestNewPickupActivityInjector
          .RequestNewPickupActivitySubcomponent.Builder {
    private RequestNewPickupActivity seedInstance;

    @Override
    public ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, RequestNewPickupActivity.class);
      return new RequestNewPickupActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RequestNewPickupActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for WelcomeActivity, bound through the AvatarNickname injector module. It
   * receives a ChangePresenter.
   */
  private final class WelcomeActivitySubcomponentImpl
      implements ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    /**
     * Needs three dependencies, profile, account and scheduler. A new presenter is built on every
     * call.
     */
    private ChangePresenter changePresenter() {
      return new ChangePresenter(
          profileDataSource.get(), accountDataSource.get(), baseSchedulerProvider.get());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      WelcomeActivity_MembersInjector.injectPresenter(instance, changePresenter());

      return instance;
    }
  }

  private final class WelcomeActivitySubcomponentBuilder
      extends ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder {
    private WelcomeActivity seedInstance;

    @Override
    public ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WelcomeActivity.class);
      return new WelcomeActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WelcomeActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for AddressActivity. Unlike the pickup subcomponents, its presenter is memoized
   * per subcomponent instance, so repeated get() calls on this subcomponent return one
   * AddressPresenter.
   */
  private final class AddressActivitySubcomponentImpl
      implements ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent {
    private Provider<AddressPresenter> addressPresenterProvider;

    private Provider<AddressContract.Presenter> addressContractPresenterProvider;

    private AddressActivitySubcomponentImpl(AddressActivity activity) {
      initialize(activity);
    }

    /**
     * Runs from the constructor, so the outer Provider fields are read at that moment and the
     * factory keeps those Provider objects. The actual data sources are only fetched when the
     * presenter is first requested. The outer providers must therefore be assigned before any
     * AddressActivity builder's build() is called.
     */
    private void initialize(final AddressActivity activity) {
      this.addressPresenterProvider =
          AddressPresenter_Factory.create(
              initDataSource, DaggerAppComponent.this.addressDataSource, baseSchedulerProvider);
      // The raw Provider cast lets a Provider of AddressPresenter stand in where a Provider of
      // AddressContract.Presenter is expected. Java generics are invariant, so that assignment
      // would not compile otherwise. The cast is unchecked, and its soundness relies on
      // AddressPresenter implementing that contract. DoubleCheck builds the presenter on the first
      // get() and returns the same object afterwards, with locking so concurrent first calls still
      // create only one.
      this.addressContractPresenterProvider =
          DoubleCheck.provider((Provider) addressPresenterProvider);
    }

    @Override
    public void inject(AddressActivity activity) {
      injectAddressActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      // Returns the memoized presenter. Re-injecting an activity through this same subcomponent
      // hands it the presenter created the first time.
      AddressActivity_MembersInjector.injectPresenter(
          instance, addressContractPresenterProvider.get());
      return instance;
    }
  }

  private final class AddressActivitySubcomponentBuilder
      extends ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder {
    private AddressActivity seedInstance;

    @Override
    public ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddressActivity.class);
      return new AddressActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AddressActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for AddPickupActivity. It memoizes its presenter per subcomponent in the same way
   * as AddressActivitySubcomponentImpl.
   */
  private final class AddPickupActivitySubcomponentImpl
      implements ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent {

    private Provider<AddPickUpSpotPresenter> addPickUpSpotPresenterProvider;

    private Provider<AddPickUpSpotContract.Presenter> addPickUpSpotContractPresenterProvider;

    private AddPickupActivitySubcomponentImpl(AddPickupActivity activity) {
      initialize(activity);
    }

    /**
     * Captures the outer addressDataSource and baseSchedulerProvider Provider objects at
     * construction time. The data sources themselves are fetched lazily when the presenter is
     * first built.
     */
    private void initialize(final AddPickupActivity activity) {
      this.addPickUpSpotPresenterProvider =
          AddPickUpSpotPresenter_Factory.create(
              DaggerAppComponent.this.addressDataSource, baseSchedulerProvider);
      // The raw cast bridges the invariant generic types, and DoubleCheck makes every get() on
      // this subcomponent return the first AddPickUpSpotPresenter built.
      this.addPickUpSpotContractPresenterProvider =
          DoubleCheck.provider((Provider) addPickUpSpotPresenterProvider);
    }

    @Override
    public void inject(AddPickupActivity activity) {
      injectAddPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.a(
          DaggerAppComponent.this.activityInjectorMap(), Collections.emptyMap());
    }

    private AddPickupActivity injectAddPickupActivity(AddPickupActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      // The memoized presenter is injected last, after the base-activity fields and the fragment
      // injector have been set.
      AddPickupActivity_MembersInjector.injectPresenter(instance, addPickUpSpotContractPresenterProvider.get());
      return instance;
    }
  }

  private final class AddPickupActivitySubcomponentBuilder
      extends ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent
          .Builder {
    private AddPickupActivity seedInstance;

    @Override
    public ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddPickupActivity.class);
      return new AddPickupActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AddPickupActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
