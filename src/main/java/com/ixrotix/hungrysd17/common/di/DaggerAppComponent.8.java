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
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.home.HomeFragment;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.main.contract.MainContract$Presenter;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_HomeFragmentInjector$HomeFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_OrderFragmentInjector$OrderFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.di.MainModule_SearchFragmentInjector$SearchFragmentSubcomponent;
import com.ixrotix.hungrysd17.main.main.presenter.MainPresenter;
import com.ixrotix.hungrysd17.main.main.presenter.MainPresenter_Factory;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment;
import com.ixrotix.hungrysd17.main.profile.ProfileFragment;
import com.ixrotix.hungrysd17.main.profile.ProfileFragment_MembersInjector;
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
import com.ixrotix.hungrysd17.main.profile.becomdriver.presenter.BecomeDriverPresenter;
import com.ixrotix.hungrysd17.main.profile.becomepartner.presenter.BecomePartnerPresenter;
import com.ixrotix.hungrysd17.main.profile.mycoupons.presenter.CouponListPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.presenter.AddCardPresenter;
import com.ixrotix.hungrysd17.main.profile.settings.change.presenter.ChangePresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;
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

// Wires the app's activity and fragment subcomponents together.
public final class DaggerAppComponent implements AppComponent {

    /**
     * Shared by every subcomponent through DaggerAppComponent.this. Subcomponents that read it
     * during construction capture the value held at that moment.
     */
    private Provider<BaseSchedulerProvider> baseSchedulerProvider;

    private Provider<AddressDataSource> addressDataSource;

    private Provider<UpdateDataSource> updateDataSource;

    private Provider<ProfileDataSource> profileDataSource;

    /**
     * Each activity builder provider is registered once, under its activity class, in
     * buildFragmentInjectorMap. Adding an activity here also means adding its entry there and
     * raising the map size.
     */
    private Provider<ActivitiesModule_MainActivityInjector$MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent.Builder>
            freeDeliveryActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_VipMenuActivityInjector$VipMenuActivitySubcomponent.Builder>
            vipMenuActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent
            .Builder> dishDetailActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent
            .Builder> shoppingCartActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent.Builder>
            checkoutActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_CheckoutMultipleActivityInjector$CheckoutMultipleActivitySubcomponent
            .Builder> checkoutMultipleActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_LoginActivityInjector$LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent
            .Builder> registerActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_ForgotPassworldActivityInjector$ForgotPasswordActivitySubcomponent
            .Builder> forgotPasswordActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_AvatarNicknameActivityInjector$WelcomeActivitySubcomponent
            .Builder> welcomeActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_AddressActivityInjector$AddressActivitySubcomponent.Builder>
            addressActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent
            .Builder> addPickupActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent
            .Builder> grouponAddPickupActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_SetPickupActivityInjector$SetPickupActivitySubcomponent
            .Builder> setPickupActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_SetDtdRegionActivityInjector$SetDtdRegionActivitySubcomponent
            .Builder> setDtdRegionActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent
            .Builder> requestNewPickupActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_VipActivityInjector$VipActivitySubcomponent.Builder> vipActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent.Builder>
            grouponActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_RestaurantListActivityInjector$RestaurantListActivitySubcomponent
            .Builder> restaurantListActivitySubcomponentBuilder;

    private Provider<ActivitiesModule_RestaurantDetailsActivityInjector$RestaurantDetailsActivitySubcomponent
            .Builder> restaurantDetailsActivitySubcomponentBuilder;

    /**
     * MainActivitySubcomponentImpl passes this provider to MainPresenter_Factory during its own
     * initialize. It must be set before any main-activity subcomponent is constructed.
     */
    private Provider<AccountDataSource> accountDataSource;

    private Provider<GrouponDataSource> grouponDataSource;

    /**
     * Holds only the activity handed to it. A second call replaces the first one.
     */
    private final class FreeDeliveryActivitySubcomponentBuilder
            extends ActivitiesModule_FreeDeliveryActivityInjector$FreeDeliveryActivitySubcomponent
            .Builder {
        private FreeDeliveryActivity activity;

        /**
         * The argument is checked before it is stored, so the field is only ever set to the value
         * that passed the check.
         */
        @Override
        public void b(FreeDeliveryActivity activity) {
            Preconditions.a(activity);
            this.activity = activity;
        }
    }

    /**
     * One instance serves one MainActivity. It owns the builder providers for the fragments that
     * activity hosts, and it reads the activity builders and shared data sources from the
     * enclosing DaggerAppComponent through DaggerAppComponent.this.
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
                .Builder> discoverListFragmentSubcomponentBuilder;

        private Provider<MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder>
                restaurantFragmentSubcomponentBuilder;

        private Provider<MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder>
                orderFragmentSubcomponentBuilder;

        private Provider<MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder>
                profileFragmentSubcomponentBuilder;

        /**
         * Kept only as the input to mainContractPresenter. Injection reads the wrapped provider,
         * never this one directly.
         */
        private Provider<MainPresenter> mainPresenter;

        private Provider<MainContract$Presenter> mainContractPresenter;

        private MainActivitySubcomponentImpl(MainActivity mainActivity) {
            initialize(mainActivity);
        }

        /**
         * A new map and injector are built on every call, so nothing is cached between two
         * injections of the same activity.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory
                    .a(buildFragmentInjectorMap(), Collections.emptyMap());
        }

        // Injector factories for every activity plus the fragments hosted by the main activity.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        buildFragmentInjectorMap() {
            // 28 is the exact entry count: 21 activity entries plus 7 fragment entries. Adding or
            // removing a put means changing this number to match.
            MapBuilder mapBuilder =
                    MapBuilder.newMapBuilder(28);
            // Activity entries point at the enclosing component's providers, so every
            // MainActivitySubcomponentImpl shares them. The fragment entries below belong to this
            // instance only.
            mapBuilder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilder);
            mapBuilder.put(FreeDeliveryActivity.class, DaggerAppComponent.this
                    .freeDeliveryActivitySubcomponentBuilder);
            mapBuilder.put(VipMenuActivity.class, DaggerAppComponent.this.vipMenuActivitySubcomponentBuilder);
            mapBuilder
                    .put(DishDetailActivity.class, DaggerAppComponent.this.dishDetailActivitySubcomponentBuilder);
            mapBuilder.put(ShoppingCartActivity.class, DaggerAppComponent.this
                    .shoppingCartActivitySubcomponentBuilder);
            mapBuilder.put(CheckoutActivity.class, DaggerAppComponent.this
                    .checkoutActivitySubcomponentBuilder);
            mapBuilder.put(CheckoutMultipleActivity.class, DaggerAppComponent.this
                    .checkoutMultipleActivitySubcomponentBuilder);
            mapBuilder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilder);
            mapBuilder.put(RegisterActivity.class, DaggerAppComponent.this
                    .registerActivitySubcomponentBuilder);
            mapBuilder.put(ForgotPasswordActivity.class, DaggerAppComponent.this
                    .forgotPasswordActivitySubcomponentBuilder);
            mapBuilder.put(WelcomeActivity.class, DaggerAppComponent.this
                    .welcomeActivitySubcomponentBuilder);
            mapBuilder.put(AddressActivity.class, DaggerAppComponent.this
                    .addressActivitySubcomponentBuilder);
            mapBuilder.put(AddPickupActivity.class, DaggerAppComponent.this
                    .addPickupActivitySubcomponentBuilder);
            mapBuilder.put(GrouponAddPickupActivity.class, DaggerAppComponent.this
                    .grouponAddPickupActivitySubcomponentBuilder);
            mapBuilder.put(SetPickupActivity.class, DaggerAppComponent.this
                    .setPickupActivitySubcomponentBuilder);
            mapBuilder.put(SetDtdRegionActivity.class, DaggerAppComponent.this
                    .setDtdRegionActivitySubcomponentBuilder);
            mapBuilder.put(RequestNewPickupActivity.class, DaggerAppComponent.this
                    .requestNewPickupActivitySubcomponentBuilder);
            mapBuilder.put(VipActivity.class, DaggerAppComponent.this
                    .vipActivitySubcomponentBuilder);
            mapBuilder.put(GrouponActivity.class, DaggerAppComponent.this
                    .grouponActivitySubcomponentBuilder);
            mapBuilder.put(RestaurantListActivity.class, DaggerAppComponent.this
                    .restaurantListActivitySubcomponentBuilder);
            mapBuilder.put(RestaurantDetailsActivity.class, DaggerAppComponent.this
                    .restaurantDetailsActivitySubcomponentBuilder);
            // These fields are assigned only in initialize. The constructor runs it first, so they
            // are non-null whenever this map is built.
            mapBuilder.put(HomeFragment.class, homeFragmentSubcomponentBuilder);
            mapBuilder.put(SearchFragment.class, searchFragmentSubcomponentBuilder);
            mapBuilder.put(DiscoverFragment.class, discoverFragmentSubcomponentBuilder);
            mapBuilder.put(DiscoverListFragment.class, discoverListFragmentSubcomponentBuilder);
            mapBuilder.put(RestaurantFragment.class, restaurantFragmentSubcomponentBuilder);
            mapBuilder.put(OrderFragment.class, orderFragmentSubcomponentBuilder);
            mapBuilder.put(ProfileFragment.class, profileFragmentSubcomponentBuilder);
            return mapBuilder.build();
        }

        /**
         * The unchecked warning being suppressed comes from the raw Provider cast at the end of
         * this method.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MainActivity mainActivity) {

            // Each get() returns a new builder, so two fragment injections never share one builder
            // or its stored fragment.
            this.homeFragmentSubcomponentBuilder = new Provider<MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_HomeFragmentInjector$HomeFragmentSubcomponent.Builder get() {
                    return new HomeFragmentSubcomponentBuilder();
                }
            };
            this.searchFragmentSubcomponentBuilder = new Provider<MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_SearchFragmentInjector$SearchFragmentSubcomponent.Builder get() {
                    return new MM_SFI_SearchFragmentSubcomponentBuilder();
                }
            };
            this.discoverFragmentSubcomponentBuilder = new Provider<MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent.Builder get() {
                    return new DiscoverFragmentSubcomponentBuilder();
                }
            };
            this.discoverListFragmentSubcomponentBuilder = new Provider<MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_DiscoverListFragmentInjector$DiscoverListFragmentSubcomponent.Builder get() {
                    return new DiscoverListFragmentSubcomponentBuilder();
                }
            };
            this.restaurantFragmentSubcomponentBuilder = new Provider<MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent.Builder get() {
                    return new RestaurantFragmentSubcomponentBuilder();
                }
            };
            this.orderFragmentSubcomponentBuilder = new Provider<MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_OrderFragmentInjector$OrderFragmentSubcomponent.Builder get() {
                    return new OrderFragmentSubcomponentBuilder();
                }
            };
            this.profileFragmentSubcomponentBuilder = new Provider<MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder>() {
                @Override
                public MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent.Builder get() {
                    return new ProfileFragmentSubcomponentBuilder();
                }
            };
            // The outer providers are read once here, when this subcomponent is constructed. They
            // must already be assigned by then, and later reassigning an outer field does not
            // reach this factory.
            this.mainPresenter = MainPresenter_Factory
                    .create(DaggerAppComponent.this.accountDataSource, DaggerAppComponent.this.addressDataSource, DaggerAppComponent.this.baseSchedulerProvider);
            // The raw cast is unchecked and is the reason for the SuppressWarnings above. It holds
            // only while MainPresenter is a MainContract$Presenter. Otherwise the
            // ClassCastException surfaces at injection time, when the value from get() is passed
            // on, not here.
            this.mainContractPresenter = (Provider) DoubleCheck.a(mainPresenter);
        }

        /**
         * The outer providers are read at injection time, once per call. The fragment injector and
         * presenter come from this subcomponent.
         */
        private MainActivity injectMembers(MainActivity instance) {
            BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource
                    .get());
            BaseActivity_MembersInjector
                    .injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
            // Built fresh for this activity from buildFragmentInjectorMap. It covers both the
            // activity entries and this instance's seven fragment entries.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
            // The presenter goes through mainContractPresenter, the wrapped provider, rather than
            // mainPresenter.
            MainActivity_MembersInjector.injectPresenter(instance, mainContractPresenter.get());
            return instance;
        }

        /**
         * Returns nothing. The injected instance that injectMembers returns is the same object
         * that was passed in.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMembers(mainActivity);
        }

        /**
         * One instance serves one ProfileFragment. It holds builders for the screens nested under
         * the profile fragment, kept apart from the fragment builders of
         * MainActivitySubcomponentImpl. Its presenters read the outermost component's data sources
         * through DaggerAppComponent.this.
         */
        private final class ProfileFragmentSubcomponentImpl
                implements MainModule_ProfileFragmentInjector$ProfileFragmentSubcomponent {

            private Provider<ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent
                    .Builder> settingsFragmentSubcomponentBuilder;

            private Provider<ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent
                    .Builder> notificationFragmentSubcomponentBuilder;

            private Provider<ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent
                    .Builder> paymentFragmentBuilder;

            private Provider<ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent
                    .Builder> addCardFragmentBuilder;

            private Provider<ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent
                    .Builder> myBeansFragmentBuilder;

            private Provider<ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent
                    .Builder> couponListFragmentBuilder;

            private Provider<ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent.Builder>
                    inviteFragmentBuilder;

            private Provider<ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent
                    .Builder> becomeDriverFragmentBuilder;

            private Provider<ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent
                    .Builder>
                    becomePartnerFragmentSubcomponentBuilder;

            private Provider<ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent.Builder>
                    changeFragmentSubcomponentBuilder;

            private Provider<ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent
                    .Builder> pushSwitchFragmentSubcomponentBuilder;

            /**
             * Inside this class, initialize, injectMembers and getFragmentInjector resolve to this
             * class's own methods. They hide the same-named methods of
             * MainActivitySubcomponentImpl, so renaming one here would silently switch the call to
             * the outer version.
             */
            private ProfileFragmentSubcomponentImpl(ProfileFragment profileFragment) {
                initialize(profileFragment);
            }

            /**
             * Each call builds a new presenter from a fresh get() on the shared providers. Two
             * AddCard screens therefore do not share one presenter.
             */
            private AddCardPresenter createAddCardPresenter() {
                return new AddCardPresenter(DaggerAppComponent.this.profileDataSource
                        .get(), DaggerAppComponent.this.baseSchedulerProvider.get());
            }

            /**
             * A new presenter per call, built from the same profile data source and scheduler
             * providers as AddCardPresenter.
             */
            private BecomeDriverPresenter createBecomeDriverPresenter() {
                return new BecomeDriverPresenter(DaggerAppComponent.this.profileDataSource
                        .get(), DaggerAppComponent.this.baseSchedulerProvider.get());
            }

            /**
             * This fragment injector is built from injectorFactories, not from the main activity's
             * map. Fragments nested under the profile fragment resolve against this instance's
             * builders.
             */
            private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
                return DispatchingAndroidInjector_Factory
                        .a(injectorFactories(), Collections.emptyMap());
            }

            /**
             * All eleven builder fields are set here and only here. Each provider's get() creates
             * a new builder, so nested fragments never share builder state.
             */
            private void initialize(final ProfileFragment profileFragment) {
                this.settingsFragmentSubcomponentBuilder = new Provider<ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent.Builder get() {
                        return new SettingsFragmentSubcomponentBuilder();
                    }
                };
                this.notificationFragmentSubcomponentBuilder = new Provider<ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_NotificationFragmentInjector$NotificationFragmentSubcomponent.Builder get() {
                        return new NotificationFragmentSubcomponentBuilder();
                    }
                };
                this.paymentFragmentBuilder = new Provider<ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_PaymentFragmentInjector$PaymentFragmentSubcomponent.Builder get() {
                        return new PM_PFI_PaymentFragmentSubcomponentBuilder();
                    }
                };
                this.addCardFragmentBuilder = new Provider<ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_AddCardFragmentInjector$AddCardFragmentSubcomponent.Builder get() {
                        return new PM_ACFI_AddCardFragmentSubcomponentBuilder();
                    }
                };

                this.myBeansFragmentBuilder = new Provider<ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_MyBeansFragmentInjector$MyBeansFragmentSubcomponent.Builder
                    get() {
                        return new PM_MBFI_MyBeansFragmentSubcomponentBuilder();
                    }
                };
                this.couponListFragmentBuilder = new Provider<ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent
                    .Builder get() {
                        return new CouponListFragmentSubcomponentBuilder();
                    }
                };
                this.inviteFragmentBuilder = new Provider<ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent.Builder
                    get() {
                        return new InviteFragmentSubcomponentBuilder();
                    }
                };
                this.becomeDriverFragmentBuilder = new Provider<ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_BecomeDriverFragmentInjector$BecomeDriverFragmentSubcomponent
                    .Builder get() {
                        return new BecomeDriverFragmentSubcomponentBuilder();
                    }
                };
                this.becomePartnerFragmentSubcomponentBuilder = new Provider<ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent
                    .Builder get() {
                        return new BecomePartnerFragmentSubcomponentBuilder();
                    }
                };
                this.changeFragmentSubcomponentBuilder = new Provider<ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent.Builder
                    get() {
                        return new ChangeFragmentSubcomponentBuilder();
                    }
                };
                this.pushSwitchFragmentSubcomponentBuilder = new Provider<ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent.Builder>() {
                    @Override
                    public ProfileModule_PushSwitchFragmentInjector$PushSwitchFragmentSubcomponent
                    .Builder get() {
                        return new PushSwitchFragmentSubcomponentBuilder();
                    }
                };
            }

            /**
             * The fragment injector is set before the account data source. Both are computed at
             * injection time, and a new fragment injector is built on every call.
             */
            private ProfileFragment injectMembers(ProfileFragment instance) {
                BaseFragment_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
                ProfileFragment_MembersInjector.injectAccountDataSource(instance, DaggerAppComponent.this.accountDataSource
                        .get());
                return instance;
            }

            /**
             * A new presenter per call, with profile data source then scheduler, the same argument
             * order as the other profile presenters.
             */
            private BecomePartnerPresenter createBecomePartnerPresenter() {
                return new BecomePartnerPresenter(DaggerAppComponent.this.profileDataSource
                        .get(), DaggerAppComponent.this.baseSchedulerProvider.get());
            }

            /**
             * Takes three sources in the order profile, account, scheduler. Each is obtained fresh
             * on every call.
             */
            private ChangePresenter createChangePresenter() {
                return new ChangePresenter(DaggerAppComponent.this.profileDataSource.get(),
                        DaggerAppComponent.this.accountDataSource.get(),
                        DaggerAppComponent.this.baseSchedulerProvider.get());
            }

            /**
             * The update data source comes first, then profile, then scheduler. This is the only
             * presenter here that reads updateDataSource.
             */
            private CouponListPresenter createCouponListPresenter() {
                return new CouponListPresenter(DaggerAppComponent.this.updateDataSource.get(),
                        DaggerAppComponent.this.profileDataSource.get(),
                        DaggerAppComponent.this.baseSchedulerProvider.get());
            }

        }

    }

}
