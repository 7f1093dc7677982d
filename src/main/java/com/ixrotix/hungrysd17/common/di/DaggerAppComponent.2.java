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
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.home.groupon.contract.GrouponContract$Presenter;
import com.ixrotix.hungrysd17.main.home.groupon.di.GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.groupon.di.GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.groupon.di.GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.groupon.fragment.GrouponListFragment;
import com.ixrotix.hungrysd17.main.home.groupon.fragment.GrouponListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.groupon.presenter.GrouponPresenter;
import com.ixrotix.hungrysd17.main.home.groupon.presenter.GrouponPresenter_Factory;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.presenter.AddCardPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.presenter.PaymentPresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.vip.VipPaymentConfirmFragment;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_AddCardFragmentInjector$AddCardFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_PaymentFragmentInjector$PaymentFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_VipPaymentConfirmFragmentInjector$VipPaymentConfirmFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.profile.vip.presenter.VipPayPresenter;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.search.SearchFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.memberVip.MemberVipSource;
import com.ixrotix.repo.profile.ProfileDataSource;
import com.ixrotix.repo.restaurant.RestaurantDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Generated Dagger component: activity subcomponent builders and implementations,
// with their fragment injectors, maps of injector factories and presenter wiring.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // Data-source providers are shared by every nested subcomponent below, which reads them through
  // the enclosing instance. get() is called at each injection, not when a subcomponent is built.
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private Provider<InitDataSource> initDataSourceProvider;
  private Provider<HomeDataSource> homeDataSourceProvider;
  private Provider<RestaurantDataSource> restaurantDataSourceProvider;
  private Provider<ProfileDataSource> profileDataSourceProvider;
  private Provider<MemberVipSource> memberVipSourceProvider;
  private Provider<GrouponDataSource> grouponDataSourceProvider;
  // The activity builder providers go into every activity subcomponent's injectorFactories map, so
  // each fragment injector can also resolve these 21 activity types.
  private Provider<ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent.Builder> freeDeliveryActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent.Builder> vipMenuActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent.Builder> dishDetailActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent.Builder> checkoutMultipleActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_AvatarNicknameActivityInjector$WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_AddressActivityInjector$AddressActivitySubcomponent.Builder> addressActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent.Builder> addPickupActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent.Builder> grouponAddPickupActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_SetPickupActivityInjector$SetPickupActivitySubcomponent.Builder> setPickupActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_SetDtdRegionActivityInjector$SetDtdRegionActivitySubcomponent.Builder> setDtdRegionActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent.Builder> requestNewPickupActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_VipActivityInjector$VipActivitySubcomponent.Builder> vipActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder> grouponActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent.Builder> restaurantListActivitySubcomponentBuilder;
  private Provider<ActivitiesModule_RestaurantDetailsActivityInjector$RestaurantDetailsActivitySubcomponent.Builder> restaurantDetailsActivitySubcomponentBuilder;

  // Holds the activity passed to seedInstance until build() turns it into a subcomponent. Each
  // instance is meant for a single activity.
  private final class RestaurantListActivitySubcomponentBuilder 
      extends ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent.Builder {
    private RestaurantListActivity restaurantListActivity;

    @Override
    public ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent build() {
      // Fails if seedInstance was never called, so build() cannot produce a subcomponent without
      // its activity.
      Preconditions.checkBuilderRequirement(restaurantListActivity, RestaurantListActivity.class);
      return new RestaurantListActivitySubcomponentImpl(restaurantListActivity);
    }

    @Override
    public void seedInstance(RestaurantListActivity activity) {
      // A null activity is rejected here, so the field is either unset or non-null.
      Preconditions.checkNotNull(activity);
      this.restaurantListActivity = (RestaurantListActivity) activity;
    }
  }

  private final class GrouponActivitySubcomponentBuilder 
      extends ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder {
    private GrouponActivity grouponActivity;

    @Override
    public ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(grouponActivity, GrouponActivity.class);
      return new GrouponActivitySubcomponentImpl(grouponActivity);
    }

    @Override
    public void seedInstance(GrouponActivity activity) {
      Preconditions.checkNotNull(activity);
      this.grouponActivity = (GrouponActivity) activity;
    }
  }

  // Per-activity subcomponent for GrouponActivity. It owns the fragment builders for fragments
  // hosted there and the presenter instance shared within this subcomponent.
  private final class GrouponActivitySubcomponentImpl implements ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent {
    private GrouponActivitySubcomponentImpl(GrouponActivity activity) {

      // All provider fields below must be set before inject() runs. Every assignment happens in
      // this call.
      initialize(activity);

    }

    private Provider<GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent.Builder> grouponListFragmentSubcomponentBuilder;

    private Provider<GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder> closeShopDialogFragmentSubcomponentBuilder;

    private Provider<GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilder;

    private Provider<GrouponPresenter> grouponPresenterProvider;

    private Provider<GrouponContract$Presenter> provideGrouponPresenterProvider;

    /**
     * Order matters for the presenter: the scoped provider on the last line wraps the factory
     * assigned just before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GrouponActivity activity) {
      this.grouponListFragmentSubcomponentBuilder = new Provider<GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent.Builder>() {
        @Override
        public GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent.Builder get() {
          // A fresh builder for every request, so each fragment seeds its own builder and gets its
          // own subcomponent.
          return new GrouponListFragmentSubcomponentBuilder();
        }
      };
      this.closeShopDialogFragmentSubcomponentBuilder = new Provider<GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder>() {
        @Override
        public GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder get() {
          return new GM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
        }
      };
      this.searchFragmentSubcomponentBuilder = new Provider<GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder>() {
        @Override
        public GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder get() {
          return new GM_SFI_SearchFragmentSubcomponentBuilder();
        }
      };
      // The factory alone builds a new GrouponPresenter on every get(), from the current
      // grouponDataSource and scheduler.
      this.grouponPresenterProvider = GrouponPresenter_Factory.create(grouponDataSourceProvider, baseSchedulerProvider);
      // DoubleCheck caches the first instance, so every get() on this subcomponent returns the
      // same presenter. The raw cast lets the GrouponPresenter provider stand in for the
      // GrouponContract$Presenter type.
      this.provideGrouponPresenterProvider = DoubleCheck.provider((Provider) grouponPresenterProvider);
    }

    @Override
    public void inject(GrouponActivity activity) {
      injectGrouponActivity(activity);
    }

    /**
     * Base-class fields are injected before the subclass's own field, and the presenter comes
     * last.
     */
    private GrouponActivity injectGrouponActivity(GrouponActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      // Each call builds a new dispatching injector over this subcomponent's map, so fragments in
      // this activity resolve only the three Groupon fragment types plus the activity entries.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      GrouponActivity_MembersInjector.injectPresenter(instance, provideGrouponPresenterProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // The second map, for string-keyed factories, is always empty here. Lookup goes by class
      // only.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // Sized for the 24 entries below: 21 activity builders from the outer component plus 3
      // fragment builders from this subcomponent.
      MapBuilder builder = MapBuilder.newMapBuilder(24);
      builder.put(MainActivity.class, mainActivitySubcomponentBuilder);
      builder.put(FreeDeliveryActivity.class, freeDeliveryActivitySubcomponentBuilder);
      builder.put(VipMenuActivity.class, vipMenuActivitySubcomponentBuilder);
      builder.put(DishDetailActivity.class, dishDetailActivitySubcomponentBuilder);
      builder.put(ShoppingCartActivity.class, shoppingCartActivitySubcomponentBuilder);
      builder.put(CheckoutActivity.class, checkoutActivitySubcomponentBuilder);
      builder.put(CheckoutMultipleActivity.class, checkoutMultipleActivitySubcomponentBuilder);
      builder.put(LoginActivity.class, loginActivitySubcomponentBuilder);
      builder.put(RegisterActivity.class, registerActivitySubcomponentBuilder);
      builder.put(ForgotPasswordActivity.class, forgotPasswordActivitySubcomponentBuilder);
      builder.put(WelcomeActivity.class, welcomeActivitySubcomponentBuilder);
      builder.put(AddressActivity.class, addressActivitySubcomponentBuilder);
      builder.put(AddPickupActivity.class, addPickupActivitySubcomponentBuilder);
      builder.put(GrouponAddPickupActivity.class, grouponAddPickupActivitySubcomponentBuilder);
      builder.put(SetPickupActivity.class, setPickupActivitySubcomponentBuilder);
      builder.put(SetDtdRegionActivity.class, setDtdRegionActivitySubcomponentBuilder);
      builder.put(RequestNewPickupActivity.class, requestNewPickupActivitySubcomponentBuilder);
      builder.put(VipActivity.class, vipActivitySubcomponentBuilder);
      builder.put(GrouponActivity.class, grouponActivitySubcomponentBuilder);
      builder.put(RestaurantListActivity.class, restaurantListActivitySubcomponentBuilder);
      builder.put(RestaurantDetailsActivity.class, restaurantDetailsActivitySubcomponentBuilder);
      // These three entries are the only fragment types this activity's injector can handle. A
      // fragment class missing from this map finds no factory when injected.
      builder.put(GrouponListFragment.class, grouponListFragmentSubcomponentBuilder);
      builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilder);
      builder.put(SearchFragment.class, searchFragmentSubcomponentBuilder);
      return builder.build();
    }
    /**
     * Builder for GrouponListFragment. It follows the same seed-then-build rule as the activity
     * builders.
     */
    private final class GrouponListFragmentSubcomponentBuilder 
        extends GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent.Builder {
      private GrouponListFragment grouponListFragment;

      @Override
      public GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent build() {
        // Throws if seedInstance did not run first.
        Preconditions.checkBuilderRequirement(grouponListFragment, GrouponListFragment.class);
        return new GrouponListFragmentSubcomponentImpl(grouponListFragment);
      }

      @Override
      public void seedInstance(GrouponListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.grouponListFragment = (GrouponListFragment) fragment;
      }
    }

    private final class GM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder 
        extends GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder {
      private CloseShopDialogFragment closeShopDialogFragment;

      @Override
      public GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(closeShopDialogFragment, CloseShopDialogFragment.class);
        return new GM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(closeShopDialogFragment);
      }

      @Override
      public void seedInstance(CloseShopDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.closeShopDialogFragment = (CloseShopDialogFragment) fragment;
      }
    }

    private final class GM_SFI_SearchFragmentSubcomponentBuilder 
        extends GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder {
      private SearchFragment searchFragment;

      @Override
      public GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
        return new GM_SFI_SearchFragmentSubcomponentImpl(searchFragment);
      }

      @Override
      public void seedInstance(SearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.searchFragment = (SearchFragment) fragment;
      }
    }

    /**
     * Keeps no per-fragment state. Every dependency is pulled from the enclosing providers at
     * inject time.
     */
    private final class GrouponListFragmentSubcomponentImpl implements GrouponModule_GrouponListFragmentInjector$GrouponListFragmentSubcomponent {
      private GrouponListFragmentSubcomponentImpl(GrouponListFragment fragment) {

      }

      @Override
      public void inject(GrouponListFragment fragment) {
        injectGrouponListFragment(fragment);
      }

      private GrouponListFragment injectGrouponListFragment(GrouponListFragment instance) {
        // The list fragment gets its own dispatching injector built from the same activity-level
        // map. Its child fragments therefore resolve against the same 24 entries.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        // Data source and scheduler come from the outer component. No instance is scoped to this
        // fragment.
        GrouponListFragment_MembersInjector.injectGrouponDataSource(instance, grouponDataSourceProvider.get());
        GrouponListFragment_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for the close-shop dialog when it is shown inside GrouponActivity.
     */
    private final class GM_CSDFI_CloseShopDialogFragmentSubcomponentImpl implements GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent {
      private GM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {

      }

      @Override
      public void inject(CloseShopDialogFragment fragment) {
        injectCloseShopDialogFragment(fragment);
      }

      private CloseShopDialogFragment injectCloseShopDialogFragment(CloseShopDialogFragment instance) {
        // This dialog gets only the init data source, with no fragment injector and no scheduler.
        CloseShopDialogFragment_MembersInjector.injectInitDataSource(instance, initDataSourceProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SearchFragment when hosted in GrouponActivity.
     */
    private final class GM_SFI_SearchFragmentSubcomponentImpl implements GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent {
      private GM_SFI_SearchFragmentSubcomponentImpl(SearchFragment fragment) {

      }

      @Override
      public void inject(SearchFragment fragment) {
        injectSearchFragment(fragment);
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        // Each injection gets a newly built SearchPresenter, unlike the DoubleCheck-cached Groupon
        // presenter.
        SearchFragment_MembersInjector.injectPresenter(instance, searchPresenter());
        return instance;
      }

      /**
       * Unscoped: every call creates a presenter from the current home data source, restaurant
       * data source and scheduler.
       */
      private SearchPresenter searchPresenter() {
        return new SearchPresenter(homeDataSourceProvider.get(), restaurantDataSourceProvider.get(), baseSchedulerProvider.get());
      }
    }
  }

  // Per-activity subcomponent for VipActivity. It owns the builders for the payment-confirm,
  // payment and add-card fragments hosted there.
  private final class VipActivitySubcomponentImpl implements ActivitiesModule_VipActivityInjector$VipActivitySubcomponent {
    private VipActivitySubcomponentImpl(VipActivity activity) {

      // The three fragment builder providers are set here and must exist before
      // injectorFactories() reads them.
      initialize(activity);

    }

    private Provider<VipModule_VipPaymentConfirmFragmentInjector$VipPaymentConfirmFragmentSubcomponent.Builder> vipPaymentConfirmFragmentSubcomponentBuilder;

    private Provider<VipModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilder;

    private Provider<VipModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder> addCardFragmentSubcomponentBuilder;

    /**
     * Each provider hands out a new builder per request, so every fragment instance gets its own
     * subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VipActivity activity) {
      this.vipPaymentConfirmFragmentSubcomponentBuilder = new Provider<VipModule_VipPaymentConfirmFragmentInjector$VipPaymentConfirmFragmentSubcomponent.Builder>() {
        @Override
        public VipModule_VipPaymentConfirmFragmentInjector$VipPaymentConfirmFragmentSubcomponent.Builder get() {
          return new VipPaymentConfirmFragmentSubcomponentBuilder();
        }
      };
      this.paymentFragmentSubcomponentBuilder = new Provider<VipModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder>() {
        @Override
        public VipModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder get() {
          return new VM_PFI_PaymentFragmentSubcomponentBuilder();
        }
      };
      this.addCardFragmentSubcomponentBuilder = new Provider<VipModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder>() {
        @Override
        public VipModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder get() {
          return new VM_ACFI_AddCardFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Base-class fields come first, then the VipActivity presenter, matching GrouponActivity's
     * order.
     */
    private VipActivity injectVipActivity(VipActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      // A new dispatching injector per call, limited to the three Vip fragment types plus the
      // activity entries.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      VipActivity_MembersInjector.injectPresenter(instance, vipPresenter());
      return instance;
    }

    /**
     * Unscoped: each call builds a new AddCardPresenter from the profile data source and
     * scheduler.
     */
    private AddCardPresenter addCardPresenter() {
      return new AddCardPresenter(profileDataSourceProvider.get(), baseSchedulerProvider.get());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // String-keyed factories are always empty here, so lookup goes by class only.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // Sized for the 24 entries below: 21 activity builders plus 3 Vip fragment builders.
      MapBuilder builder = MapBuilder.newMapBuilder(24);
      builder.put(MainActivity.class, mainActivitySubcomponentBuilder);
      builder.put(FreeDeliveryActivity.class, freeDeliveryActivitySubcomponentBuilder);
      builder.put(VipMenuActivity.class, vipMenuActivitySubcomponentBuilder);
      builder.put(DishDetailActivity.class, dishDetailActivitySubcomponentBuilder);
      builder.put(ShoppingCartActivity.class, shoppingCartActivitySubcomponentBuilder);
      builder.put(CheckoutActivity.class, checkoutActivitySubcomponentBuilder);
      builder.put(CheckoutMultipleActivity.class, checkoutMultipleActivitySubcomponentBuilder);
      builder.put(LoginActivity.class, loginActivitySubcomponentBuilder);
      builder.put(RegisterActivity.class, registerActivitySubcomponentBuilder);
      builder.put(ForgotPasswordActivity.class, forgotPasswordActivitySubcomponentBuilder);
      builder.put(WelcomeActivity.class, welcomeActivitySubcomponentBuilder);
      builder.put(AddressActivity.class, addressActivitySubcomponentBuilder);
      builder.put(AddPickupActivity.class, addPickupActivitySubcomponentBuilder);
      builder.put(GrouponAddPickupActivity.class, grouponAddPickupActivitySubcomponentBuilder);
      builder.put(SetPickupActivity.class, setPickupActivitySubcomponentBuilder);
      builder.put(SetDtdRegionActivity.class, setDtdRegionActivitySubcomponentBuilder);
      builder.put(RequestNewPickupActivity.class, requestNewPickupActivitySubcomponentBuilder);
      builder.put(VipActivity.class, vipActivitySubcomponentBuilder);
      builder.put(GrouponActivity.class, grouponActivitySubcomponentBuilder);
      builder.put(RestaurantListActivity.class, restaurantListActivitySubcomponentBuilder);
      builder.put(RestaurantDetailsActivity.class, restaurantDetailsActivitySubcomponentBuilder);
      // Only these three fragment types can be injected from within VipActivity. A fragment
      // registered only under GrouponActivity has no factory here.
      builder.put(VipPaymentConfirmFragment.class, vipPaymentConfirmFragmentSubcomponentBuilder);
      builder.put(PaymentFragment.class, paymentFragmentSubcomponentBuilder);
      builder.put(AddCardFragment.class, addCardFragmentSubcomponentBuilder);
      return builder.build();
    }

    /**
     * Unscoped: a new PaymentPresenter on every call.
     */
    private PaymentPresenter paymentPresenter() {
      return new PaymentPresenter(profileDataSourceProvider.get(), baseSchedulerProvider.get());
    }

    /**
     * Unscoped: a new VipPayPresenter on every call, built from the home and member-VIP sources
     * plus the scheduler.
     */
    private VipPayPresenter vipPayPresenter() {
      return new VipPayPresenter(homeDataSourceProvider.get(), memberVipSourceProvider.get(), baseSchedulerProvider.get());
    }
  }
}
