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
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutContract;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_AddCardFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_MyBeansFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaySuccessFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaymentFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_SelectCouponFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutMultiplePresenter;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutPresenter;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutPresenter_Factory;
import com.ixrotix.hungrysd17.main.checkout.presenter.PaySuccessPresenter;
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
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.presenter.AddCardPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.payment.presenter.PaymentPresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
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
import com.ixrotix.hungrysd17.main.checkout.fragment.SelectCouponFragment_MembersInjector;

/**
 * Root object graph. Each field hands out one dependency type, or a builder for one screen's
 * subcomponent. Activities and fragments get their own subcomponent: a builder is seeded with the
 * instance, then build() returns an object whose inject() fills that instance's members.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<BaseSchedulerProvider> baseSchedulerProvider;
    private Provider<InitDataSource> initDataSource;
    private Provider<UpdateDataSource> updateDataSource;
    private Provider<OrderDataSource> orderDataSource;
    private Provider<ProfileDataSource> profileDataSource;
    private Provider<RechargeSource> rechargeSource;
    private Provider<FirebaseAnalytics> firebaseAnalytics;
    private Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder> freeDeliveryActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder> vipMenuActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder> dishDetailActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder> checkoutMultipleActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder> addressActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder> addPickupActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder> grouponAddPickupActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder> setPickupActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder> setDtdRegionActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder> requestNewPickupActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder> vipActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder> grouponActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder> restaurantListActivitySubcomponentBuilder;
    private Provider<ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder> restaurantDetailsActivitySubcomponentBuilder;
    private Provider<GrouponDataSource> grouponDataSource;

    /**
     * Seeding contract shared by every builder in this class: call seedInstance exactly once with
     * a non-null instance, then build(). Seeding again overwrites the stored instance.
     */
    private final class CheckoutMultipleActivitySubcomponentBuilder
            extends ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder {
        private CheckoutMultipleActivity activity;

        @Override
        public ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent build() {
            // Throws when seedInstance was never called, so a subcomponent is never built around a
            // null activity.
            Preconditions.checkBuilderRequirement(activity, CheckoutMultipleActivity.class);
            return new CheckoutMultipleActivitySubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(CheckoutMultipleActivity activity) {
            // A null argument fails here, at seeding, instead of later inside build().
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Holds the fragment builder providers used beneath a CheckoutMultipleActivity.
     */
    private final class CheckoutMultipleActivitySubcomponentImpl
            implements ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent {
        private Provider<CheckoutMultiplePresenter> checkoutMultiplePresenterProvider;
        private Provider<CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder> paymentBuilderProvider;
        private Provider<CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder> selectCouponBuilderProvider;

        private final class PaySuccessFragmentSubcomponentBuilder
                extends CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder {
            private PaySuccessFragment fragment;

            @Override
            public CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, PaySuccessFragment.class);
                return new PaySuccessFragmentSubcomponentImpl(fragment);
            }

            @Override
            public void seedInstance(PaySuccessFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class PaySuccessFragmentSubcomponentImpl
                implements CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent {
            /**
             * The seeded fragment is not stored. inject() works only on the instance passed to it.
             */
            private PaySuccessFragmentSubcomponentImpl(PaySuccessFragment fragment) {
            }

            /**
             * Builds a new presenter on every call, so two PaySuccessFragment instances never
             * share one. Only the data source and scheduler come from the root graph.
             */
            private PaySuccessPresenter createPaySuccessPresenter() {
                return new PaySuccessPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
            }

            @Override
            public void inject(PaySuccessFragment fragment) {
                injectPaySuccessFragment(fragment);
            }

            /**
             * The presenter is set before analytics. The same instance is returned so callers can
             * chain.
             */
            private PaySuccessFragment injectPaySuccessFragment(PaySuccessFragment instance) {
                PaySuccessFragment_MembersInjector.injectPresenter(instance, createPaySuccessPresenter());
                PaySuccessFragment_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalytics.get());
                return instance;
            }
        }

        /**
         * Same seeding rules as the other builders. This one produces the add-card fragment
         * subcomponent.
         */
        private final class CM_ACFI_AddCardFragmentSubcomponentBuilder
                extends CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder {
            private AddCardFragment fragment;

            @Override
            public CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, AddCardFragment.class);
                return new CM_ACFI_AddCardFragmentSubcomponentImpl(fragment);
            }

            @Override
            public void seedInstance(AddCardFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class CM_ACFI_AddCardFragmentSubcomponentImpl
                implements CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent {
            private CM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {
            }

            @Override
            public void inject(AddCardFragment fragment) {
                injectAddCardFragment(fragment);
            }

            /**
             * Only the presenter is injected here. Unlike PaySuccessFragment, no analytics field
             * is set.
             */
            private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
                AddCardFragment_MembersInjector.injectPresenter(instance, createAddCardPresenter());
                return instance;
            }
        }

        private final class CM_PFI_PaymentFragmentSubcomponentBuilder
                extends CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder {
            private PaymentFragment fragment;

            @Override
            public CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, PaymentFragment.class);
                return new CM_PFI_PaymentFragmentSubcomponentImpl(fragment);
            }

            @Override
            public void seedInstance(PaymentFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class CM_PFI_PaymentFragmentSubcomponentImpl
                implements CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent {
            private CM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {
            }

            @Override
            public void inject(PaymentFragment fragment) {
                injectPaymentFragment(fragment);
            }

            private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
                PaymentFragment_MembersInjector.injectPresenter(instance, createPaymentPresenter());
                return instance;
            }
        }

        private final class SelectCouponFragmentSubcomponentBuilder
                extends CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder {
            private SelectCouponFragment fragment;

            @Override
            public CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, SelectCouponFragment.class);
                return new SelectCouponFragmentSubcomponentImpl(fragment);
            }

            @Override
            public void seedInstance(SelectCouponFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class SelectCouponFragmentSubcomponentImpl
                implements CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent {
            private SelectCouponFragmentSubcomponentImpl(SelectCouponFragment fragment) {
            }

            @Override
            public void inject(SelectCouponFragment fragment) {
                injectSelectCouponFragment(fragment);
            }

            /**
             * The coupon list presenter needs both the update and profile data sources, so both
             * must be bound in the root graph before this fragment is injected.
             */
            private SelectCouponFragment injectSelectCouponFragment(SelectCouponFragment instance) {
                SelectCouponFragment_MembersInjector.injectPresenter(instance, createCouponListPresenter());
                return instance;
            }
        }
    }

    /**
     * One instance is made per CheckoutActivity injection. Its scoped presenter therefore lives as
     * long as this subcomponent, not as long as the app.
     */
    private final class CheckoutActivitySubcomponentImpl implements ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent {
        private Provider<CheckoutContract.Presenter> checkoutContractPresenterProvider;
        private Provider<CheckoutPresenter> checkoutPresenter;
        private Provider<CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder> addCardBuilderProvider;
        private Provider<CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder> paySuccessBuilderProvider;
        private Provider<CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder> myBeansBuilderProvider;
        private Provider<CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder> selectCouponBuilderProvider;
        private Provider<CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder> paymentBuilderProvider;

        /**
         * initialize() must finish before inject() is called, because injectCheckoutActivity reads
         * checkoutContractPresenterProvider, which stays null until then.
         */
        private CheckoutActivitySubcomponentImpl(CheckoutActivity activity) {
            initialize(activity);
        }

        /**
         * Like the other create methods below, this returns a new unscoped presenter on every
         * call. It reads the current root providers each time.
         */
        private AddCardPresenter createAddCardPresenter() {
            return new AddCardPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        private CouponListPresenter createCouponListPresenter() {
            return new CouponListPresenter(DaggerAppComponent.this.updateDataSource.get(), DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        /**
         * MyBeans is the only presenter here that also needs the recharge source. A missing
         * binding for it breaks only MyBeansFragment injection.
         */
        private MyBeansPresenter createMyBeansPresenter() {
            return new MyBeansPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.rechargeSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        private PaymentPresenter createPaymentPresenter() {
            return new PaymentPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        /**
         * Each builder provider returns a fresh builder on every get(), so no seeded fragment
         * carries over from one injection to the next.
         */
        private void initialize(final CheckoutActivity activity) {
            this.selectCouponBuilderProvider = new Provider<CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder>() {
                @Override
                public CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder get() {
                    return new SelectCouponFragmentSubcomponentBuilder();
                }
            };
            this.paymentBuilderProvider = new Provider<CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder>() {
                @Override
                public CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder get() {
                    return new CM_PFI_PaymentFragmentSubcomponentBuilder();
                }
            };
            this.addCardBuilderProvider = new Provider<CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder>() {
                @Override
                public CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder get() {
                    return new CM_ACFI_AddCardFragmentSubcomponentBuilder();
                }
            };
            this.paySuccessBuilderProvider = new Provider<CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder>() {
                @Override
                public CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder get() {
                    return new PaySuccessFragmentSubcomponentBuilder();
                }
            };
            this.myBeansBuilderProvider = new Provider<CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder>() {
                @Override
                public CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder get() {
                    return new CM_MBFI_MyBeansFragmentSubcomponentBuilder();
                }
            };
            // The factory receives providers, not values, so the root data sources are resolved
            // only when a presenter is actually created. It must exist before the caching wrapper
            // below, which takes it as its source.
            this.checkoutPresenter = CheckoutPresenter_Factory.create(DaggerAppComponent.this.initDataSource, DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);
            // Cached so every request within this subcomponent gets the same presenter
            this.checkoutContractPresenterProvider = DoubleCheck.provider((Provider) this.checkoutPresenter);
        }

        @Override
        public void inject(CheckoutActivity activity) {
            injectCheckoutActivity(activity);
        }

        /**
         * Base-class members are filled first, then the checkout-specific ones. Code in the base
         * classes that runs later can then rely on its own fields being set.
         */
        private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
            BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource.get());
            BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
            // A new dispatching injector, with a new factory map, is built for every activity
            // injected, so fragments always see this subcomponent's fragment builders.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, dispatchingInjector());
            // Every get() returns the same cached presenter, so reinjecting within this
            // subcomponent does not replace the presenter.
            CheckoutActivity_MembersInjector.injectPresenter(instance, checkoutContractPresenterProvider.get());
            CheckoutActivity_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalytics.get());
            return instance;
        }

        /**
         * The second map is empty, so only class-keyed factories exist. A fragment class absent
         * from injectorFactories() cannot be injected through this injector.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.a(injectorFactories(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            // The 26 is a sizing hint for the entries below: 21 activity builders from the root
            // graph plus 5 fragment builders local to this subcomponent. Update it when entries
            // are added or removed.
            MapBuilder builder = MapBuilder.newMapBuilder(26);
            // Activity entries point at root-level providers shared by every subcomponent. Each
            // Class key is expected only once in this map.
            builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilder);
            builder.put(FreeDeliveryActivity.class, DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilder);
            builder.put(VipMenuActivity.class, DaggerAppComponent.this.vipMenuActivitySubcomponentBuilder);
            builder.put(DishDetailActivity.class, DaggerAppComponent.this.dishDetailActivitySubcomponentBuilder);
            builder.put(ShoppingCartActivity.class, DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilder);
            builder.put(CheckoutActivity.class, DaggerAppComponent.this.checkoutActivitySubcomponentBuilder);
            builder.put(CheckoutMultipleActivity.class, DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilder);
            builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilder);
            builder.put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentBuilder);
            builder.put(ForgotPasswordActivity.class, DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilder);
            builder.put(WelcomeActivity.class, DaggerAppComponent.this.welcomeActivitySubcomponentBuilder);
            builder.put(AddressActivity.class, DaggerAppComponent.this.addressActivitySubcomponentBuilder);
            builder.put(AddPickupActivity.class, DaggerAppComponent.this.addPickupActivitySubcomponentBuilder);
            builder.put(GrouponAddPickupActivity.class, DaggerAppComponent.this.grouponAddPickupActivitySubcomponentBuilder);
            builder.put(SetPickupActivity.class, DaggerAppComponent.this.setPickupActivitySubcomponentBuilder);
            builder.put(SetDtdRegionActivity.class, DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilder);
            builder.put(RequestNewPickupActivity.class, DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilder);
            builder.put(VipActivity.class, DaggerAppComponent.this.vipActivitySubcomponentBuilder);
            builder.put(GrouponActivity.class, DaggerAppComponent.this.grouponActivitySubcomponentBuilder);
            builder.put(RestaurantListActivity.class, DaggerAppComponent.this.restaurantListActivitySubcomponentBuilder);
            builder.put(RestaurantDetailsActivity.class, DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilder);
            // The fragment entries use this subcomponent's own builder providers, so their
            // presenters are created by the create methods of this class.
            builder.put(SelectCouponFragment.class, selectCouponBuilderProvider);
            builder.put(PaymentFragment.class, paymentBuilderProvider);
            builder.put(AddCardFragment.class, addCardBuilderProvider);
            builder.put(PaySuccessFragment.class, paySuccessBuilderProvider);
            builder.put(MyBeansFragment.class, myBeansBuilderProvider);
            return builder.build();
        }

        private final class PaySuccessFragmentSubcomponentImpl
                implements CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent {
            private PaySuccessFragmentSubcomponentImpl(PaySuccessFragment fragment) {
            }

            private PaySuccessPresenter createPaySuccessPresenter() {
                return new PaySuccessPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
            }
        }

        /**
         * Same seeding rules as the other builders. build() fails if no MyBeansFragment was
         * seeded.
         */
        private final class CM_MBFI_MyBeansFragmentSubcomponentBuilder
                extends CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder {
            private MyBeansFragment fragment;

            @Override
            public CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment, MyBeansFragment.class);
                return new CM_MBFI_MyBeansFragmentSubcomponentImpl(fragment);
            }

            @Override
            public void seedInstance(MyBeansFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class CM_MBFI_MyBeansFragmentSubcomponentImpl
                implements CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent {
            private CM_MBFI_MyBeansFragmentSubcomponentImpl(MyBeansFragment fragment) {
            }

            @Override
            public void inject(MyBeansFragment fragment) {
                injectMyBeansFragment(fragment);
            }

            /**
             * A new MyBeansPresenter is made for each injection. Profile, recharge and scheduler
             * dependencies are all resolved at that moment.
             */
            private MyBeansFragment injectMyBeansFragment(MyBeansFragment instance) {
                MyBeansFragment_MembersInjector.injectPresenter(instance, createMyBeansPresenter());
                return instance;
            }
        }
    }
}
