package com.ixrotix.hungrysd17.common.di;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutPresenter;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.dishdetails.contract.DishDetailContract$Presenter;
import com.ixrotix.hungrysd17.main.dishdetails.di.DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.dishdetails.presenter.DishDetailPresenter;
import com.ixrotix.hungrysd17.main.dishdetails.presenter.DishDetailPresenter_Factory;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract$Presenter;
import com.ixrotix.hungrysd17.main.home.vip.di.VipMenuModule_SearchFragmentInjector$SearchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.home.vip.presenter.VipMenuPresenter;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.shopping.contract.ShoppingCartContract$Presenter;
import com.ixrotix.hungrysd17.main.shopping.presenter.ShoppingCartPresenter;
import com.ixrotix.hungrysd17.main.shopping.presenter.ShoppingCartPresenter_Factory;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.order.OrderDataSource;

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
import com.ixrotix.hungrysd17.main.checkout.fragment.SelectCouponFragment_MembersInjector;

/**
 * Root of the object graph. Each activity and fragment below gets its own subcomponent, and that
 * subcomponent reads the shared data sources, scheduler and analytics from this class's fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    private Provider<BaseSchedulerProvider> baseSchedulerProvider;

    private Provider<InitDataSource> initDataSource;

    private Provider<HomeDataSource> homeDataSource;

    private Provider<OrderDataSource> orderDataSource;

    private Provider<FirebaseAnalytics> firebaseAnalytics;

    /**
     * One builder provider per activity class. These fill the class-keyed map that the dispatching
     * injector looks up, so an activity with no entry here cannot be injected through it.
     */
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

    private Provider<ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent.Builder>
            checkoutMultipleActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder>
            loginActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent.Builder>
            registerActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent.Builder>
            forgotPasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_AvatarNicknameActivityInjector$WelcomeActivitySubcomponent.Builder>
            welcomeActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_AddressActivityInjector$AddressActivitySubcomponent.Builder>
            addressActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent.Builder>
            addPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent.Builder>
            grouponAddPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_SetPickupActivityInjector$SetPickupActivitySubcomponent.Builder>
            setPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_SetDtdRegionActivityInjector$SetDtdRegionActivitySubcomponent.Builder>
            setDtdRegionActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent.Builder>
            requestNewPickupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_VipActivityInjector$VipActivitySubcomponent.Builder>
            vipActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder>
            grouponActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent.Builder>
            restaurantListActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesModule_RestaurantDetailsActivityInjector$RestaurantDetailsActivitySubcomponent.Builder>
            restaurantDetailsActivitySubcomponentBuilderProvider;

    private Provider<GrouponDataSource> grouponDataSource;

    /**
     * Lives for one CheckoutActivity. The fragment subcomponents are nested inside it so they can
     * reach its presenter getters through CheckoutActivitySubcomponentImpl.this.
     */
    private final class CheckoutActivitySubcomponentImpl
            implements ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent {
        private Provider<CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent.Builder>
                selectCouponFragmentSubcomponentBuilderProvider;

        private Provider<CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder>
                paymentFragmentSubcomponentBuilderProvider;

        private Provider<CheckoutPresenter> checkoutPresenterProvider;

        private final class PaySuccessFragmentSubcomponentImpl
                implements CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent {

            /**
             * Sets the presenter first, then analytics. Both come from outside this fragment
             * subcomponent: the presenter from the checkout activity scope, analytics from the
             * root.
             */
            private PaySuccessFragment injectPaySuccessFragment(PaySuccessFragment instance) {
                PaySuccessFragment_MembersInjector.injectPresenter(instance, getPaySuccessPresenter());
                PaySuccessFragment_MembersInjector.injectAnalytics(
                        instance, DaggerAppComponent.this.firebaseAnalytics.get());
                return instance;
            }

            @Override
            public void inject(PaySuccessFragment arg0) {
                injectPaySuccessFragment(arg0);
            }
        }

        /**
         * A builder holds one fragment. Use a new builder for each fragment, not a shared one.
         */
        private final class PaySuccessFragmentSubcomponentBuilder
                extends CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent.Builder {
            private PaySuccessFragment seedInstance;

            @Override
            public CheckoutModule_PaySuccessFragmentInjector$PaySuccessFragmentSubcomponent build() {
                // Throws if seedInstance was never called, so a subcomponent is never built
                // without its fragment.
                Preconditions.checkBuilderRequirement(seedInstance, PaySuccessFragment.class);
                return new PaySuccessFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(PaySuccessFragment arg0) {
                // Rejects null when it is passed in, so the failure points at the caller rather
                // than at a later build().
                Preconditions.checkNotNull(arg0);
                this.seedInstance = arg0;
            }
        }

        /**
         * Injects AddCardFragment when it is shown inside checkout. Its presenter comes from the
         * enclosing checkout subcomponent.
         */
        private final class CM_ACFI_AddCardFragmentSubcomponentImpl
                implements CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent {
            /**
             * The fragment is accepted but not kept. Injection works on the instance passed to
             * inject().
             */
            private CM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

            private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
                AddCardFragment_MembersInjector.injectPresenter(
                        instance, CheckoutActivitySubcomponentImpl.this.getAddCardPresenter());
                return instance;
            }

            @Override
            public void inject(AddCardFragment arg0) {
                injectAddCardFragment(arg0);
            }
        }

        /**
         * Same seed-then-build rules as the other builders: a null seed throws at once, and a
         * missing seed throws at build().
         */
        private final class CM_ACFI_AddCardFragmentSubcomponentBuilder
                extends CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder {
            private AddCardFragment seedInstance;

            @Override
            public CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AddCardFragment.class);
                return new CM_ACFI_AddCardFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(AddCardFragment arg0) {
                Preconditions.checkNotNull(arg0);
                this.seedInstance = arg0;
            }
        }

        /**
         * PaymentFragment gets only a presenter, taken from the enclosing checkout subcomponent.
         */
        private final class CM_PFI_PaymentFragmentSubcomponentImpl
                implements CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent {
            private CM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

            private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
                PaymentFragment_MembersInjector.injectPresenter(
                        instance, CheckoutActivitySubcomponentImpl.this.getPaymentPresenter());
                return instance;
            }

            @Override
            public void inject(PaymentFragment arg0) {
                injectPaymentFragment(arg0);
            }
        }

        private final class CM_PFI_PaymentFragmentSubcomponentBuilder
                extends CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder {
            private PaymentFragment seedInstance;

            @Override
            public CheckoutModule_PaymentFragmentInjector$PaymentFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
                return new CM_PFI_PaymentFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(PaymentFragment arg0) {
                Preconditions.checkNotNull(arg0);
                this.seedInstance = arg0;
            }
        }

        /**
         * SelectCouponFragment gets only a presenter, taken from the enclosing checkout
         * subcomponent.
         */
        private final class SelectCouponFragmentSubcomponentImpl
                implements CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent {
            private SelectCouponFragmentSubcomponentImpl(SelectCouponFragment fragment) {}

            private SelectCouponFragment injectSelectCouponFragment(SelectCouponFragment instance) {
                SelectCouponFragment_MembersInjector.injectPresenter(
                        instance, CheckoutActivitySubcomponentImpl.this.getSelectCouponPresenter());
                return instance;
            }

            @Override
            public void inject(SelectCouponFragment arg0) {
                injectSelectCouponFragment(arg0);
            }
        }

        private final class SelectCouponFragmentSubcomponentBuilder
                extends CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent.Builder {
            private SelectCouponFragment seedInstance;

            @Override
            public CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SelectCouponFragment.class);
                return new SelectCouponFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(SelectCouponFragment arg0) {
                Preconditions.checkNotNull(arg0);
                this.seedInstance = arg0;
            }
        }
    }

    /**
     * A new CheckoutActivity subcomponent comes from each build(), so presenters held by one
     * activity are never reused by another activity instance.
     */
    private final class CheckoutActivitySubcomponentBuilder
            extends ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder {
        private CheckoutActivity seedInstance;

        @Override
        public ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, CheckoutActivity.class);
            return new CheckoutActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(CheckoutActivity arg0) {
            Preconditions.checkNotNull(arg0);
            this.seedInstance = arg0;
        }
    }

    /**
     * One instance per ShoppingCartActivity. Its presenter is cached for the life of this
     * subcomponent.
     */
    private final class ShoppingCartActivitySubcomponentImpl
            implements ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent {
        private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

        private Provider<ShoppingCartContract$Presenter> presenterProvider;

        /**
         * Providers must be wired before inject() runs, so initialize() is called from the
         * constructor.
         */
        private ShoppingCartActivitySubcomponentImpl(ShoppingCartActivity activity) {
            initialize(activity);
        }

        /**
         * Called on every injection instead of being stored in a field. It draws on the root
         * component's injector factories and adds no entries of its own.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(
                    DaggerAppComponent.this.getActivityInjectorFactories(), Collections.emptyMap());
        }

        /**
         * The factory wraps the root's order data source and scheduler providers. Nothing is
         * fetched from them until the presenter is first requested.
         */
        private void initialize(ShoppingCartActivity activity) {
            shoppingCartPresenterProvider = ShoppingCartPresenter_Factory.create(
                    DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);
            // DoubleCheck caches the first presenter it creates. Every later get() on this
            // subcomponent returns that same instance, so the activity and anything else asking
            // for the contract share one presenter.
            presenterProvider = DoubleCheck.provider(shoppingCartPresenterProvider);
        }

        /**
         * Base-class members (groupon data source, scheduler, fragment injector) are set before
         * the activity's own presenter and analytics, which is supertype-first order.
         */
        private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
            BaseActivity_MembersInjector.injectGrouponDataSource(
                    instance, grouponDataSource.get());
            BaseActivity_MembersInjector.injectSchedulerProvider(
                    instance, baseSchedulerProvider.get());
            // The activity keeps this injector so fragments it hosts can be injected through it.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            ShoppingCartActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            ShoppingCartActivity_MembersInjector.injectAnalytics(instance, firebaseAnalytics.get());
            return instance;
        }

        @Override
        public void inject(ShoppingCartActivity arg0) {
            injectShoppingCartActivity(arg0);
        }
    }

    /**
     * Rejects a null seed at once; build() throws if no seed was ever given.
     */
    private final class ShoppingCartActivitySubcomponentBuilder
            extends
            ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent.Builder {
        private ShoppingCartActivity seedInstance;

        @Override
        public ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent
        build() {
            Preconditions.checkBuilderRequirement(seedInstance, ShoppingCartActivity.class);
            return new ShoppingCartActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ShoppingCartActivity arg0) {
            Preconditions.checkNotNull(arg0);
            this.seedInstance = arg0;
        }
    }

    /**
     * One instance per DishDetailActivity. Unlike the shopping cart, it also registers its own
     * fragment injector for CloseShopDialogFragment.
     */
    private final class DishDetailActivitySubcomponentImpl
            implements ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent {
        private Provider<DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder>
                closeShopDialogFragmentSubcomponentBuilderProvider;

        private Provider<DishDetailPresenter> dishDetailPresenterProvider;

        private Provider<DishDetailContract$Presenter> presenterProvider;

        private DishDetailActivitySubcomponentImpl(DishDetailActivity activity) {
            initialize(activity);
        }

        /**
         * Built from this subcomponent's map, so fragments hosted by DishDetailActivity can
         * resolve CloseShopDialogFragment as well as the activity entries.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(getInjectorFactories(), Collections.emptyMap());
        }

        /**
         * Copies all 21 root activity builders and adds this subcomponent's dialog fragment. A
         * class missing from this map cannot be dispatched.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            // Capacity 22 is the entry count below: 21 activity classes plus
            // CloseShopDialogFragment. Change it whenever an entry is added or removed.
            MapBuilder builder = MapBuilder.newMapBuilder(22);
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
            builder.put(FreeDeliveryActivity.class, DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider);
            builder.put(VipMenuActivity.class, DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
            builder.put(DishDetailActivity.class, DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
            builder.put(ShoppingCartActivity.class, DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider);
            builder.put(CheckoutActivity.class, DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider);
            builder.put(CheckoutMultipleActivity.class, DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider);
            builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
            builder.put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider);
            builder.put(ForgotPasswordActivity.class, DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider);
            builder.put(WelcomeActivity.class, DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider);
            builder.put(AddressActivity.class, DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider);
            builder.put(AddPickupActivity.class, DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider);
            builder.put(GrouponAddPickupActivity.class, DaggerAppComponent.this.grouponAddPickupActivitySubcomponentBuilderProvider);
            builder.put(SetPickupActivity.class, DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider);
            builder.put(SetDtdRegionActivity.class, DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider);
            builder.put(RequestNewPickupActivity.class, DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider);
            builder.put(VipActivity.class, DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider);
            builder.put(GrouponActivity.class, DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider);
            builder.put(RestaurantListActivity.class, DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider);
            builder.put(RestaurantDetailsActivity.class, DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider);
            // This entry is the only one that comes from this subcomponent rather than the root,
            // and it is what lets the dialog be injected from this activity.
            builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilderProvider);
            return builder.build();
        }

        /**
         * Runs from the constructor, so every provider is set before inject() can run. The dialog
         * builder provider must also exist before getInjectorFactories() reads it.
         */
        private void initialize(DishDetailActivity activity) {
            // A fresh builder comes from each get(). Without that, the seeded fragment of one
            // dialog could carry over to the next.
            closeShopDialogFragmentSubcomponentBuilderProvider =
                    new Provider<DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder get() {
                            return new DDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
                        }
                    };
            dishDetailPresenterProvider = DishDetailPresenter_Factory.create(
                    DaggerAppComponent.this.homeDataSource, DaggerAppComponent.this.baseSchedulerProvider);
            // Cached per subcomponent, so repeated requests within one DishDetailActivity share a
            // single presenter.
            presenterProvider = DoubleCheck.provider(dishDetailPresenterProvider);
        }

        /**
         * Members are set in supertype-first order: base activity fields, then the fragment
         * injector, then the detail presenter.
         */
        private DishDetailActivity injectDishDetailActivity(DishDetailActivity instance) {
            BaseActivity_MembersInjector.injectGrouponDataSource(
                    instance, grouponDataSource.get());
            BaseActivity_MembersInjector.injectSchedulerProvider(
                    instance, baseSchedulerProvider.get());
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            DishDetailActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(DishDetailActivity arg0) {
            injectDishDetailActivity(arg0);
        }

        /**
         * Injects CloseShopDialogFragment while it is hosted by DishDetailActivity. The fragment
         * argument is not stored.
         */
        private final class DDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl implements DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent {
            private DDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {}

            private CloseShopDialogFragment injectCloseShopDialogFragment(CloseShopDialogFragment instance) {
                // initDataSource is a root field. The dialog reads from the same source as the
                // rest of the app, not from a per-activity copy.
                CloseShopDialogFragment_MembersInjector.setInitDataSource(instance, initDataSource.get());
                return instance;
            }

            @Override
            public void inject(CloseShopDialogFragment arg0) {
                injectCloseShopDialogFragment(arg0);
            }
        }

        /**
         * Obtained only through the provider set in initialize(), which creates a new builder for
         * each fragment.
         */
        private final class DDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder extends DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent.Builder {
            private CloseShopDialogFragment seedInstance;

            @Override
            public DishDetailModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, CloseShopDialogFragment.class);
                return new DDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(CloseShopDialogFragment arg0) {
                Preconditions.checkNotNull(arg0);
                this.seedInstance = arg0;
            }
        }
    }

    /**
     * Each build() makes a separate DishDetailActivity subcomponent with its own cached presenter.
     */
    private final class DishDetailActivitySubcomponentBuilder
            extends
            ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent.Builder {
        private DishDetailActivity seedInstance;

        @Override
        public ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent
        build() {
            Preconditions.checkBuilderRequirement(seedInstance, DishDetailActivity.class);
            return new DishDetailActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(DishDetailActivity arg0) {
            Preconditions.checkNotNull(arg0);
            this.seedInstance = arg0;
        }
    }

    /**
     * One instance per VipMenuActivity. Its presenter is held the same way as the other activity
     * subcomponents.
     */
    private final class VipMenuActivitySubcomponentImpl
            implements ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent {
        private Provider<VipMenuModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder>
                searchFragmentSubcomponentBuilderProvider;

        private Provider<VipMenuPresenter> vipMenuPresenterProvider;

        private Provider<VipMenuContract$Presenter> presenterProvider;

        /**
         * initialize() must run here so the providers are in place before any injection.
         */
        private VipMenuActivitySubcomponentImpl(VipMenuActivity activity) {
            initialize(activity);
        }

        /**
         * Called on each injection. It uses this subcomponent's factory map, not the root's.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(getInjectorFactories(), Collections.emptyMap());
        }
    }
}
