/*
 * Builds the app's dependency graph: a root component holds app-wide singletons (context,
 * repositories, scheduler, analytics) and hands out one subcomponent per injected activity or
 * fragment. HungryApp is injected first and receives a dispatching activity injector whose map
 * ties each activity class to a provider of a fresh subcomponent builder. Injecting an activity
 * seeds that builder with the activity, builds a subcomponent and sets base fields, a fragment
 * injector and the screen presenter. Repositories are shared across the process, while presenters
 * are cached per subcomponent or built anew on each injection. Fragment subcomponents live inside
 * their host activity's subcomponent and read its builders.
 */
package com.ixrotix.hungrysd17.common.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.basic.BaseApp_MembersInjector;
import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.hungrysd17.HungryApp;
import com.ixrotix.hungrysd17.HungryApp_MembersInjector;
import com.ixrotix.hungrysd17.account.forgotpassword.ForgotPasswordActivity;
import com.ixrotix.hungrysd17.account.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.ixrotix.hungrysd17.account.forgotpassword.contract.ForgotPasswordContract;
import com.ixrotix.hungrysd17.account.forgotpassword.presenter.ForgotPasswordPresenter;
import com.ixrotix.hungrysd17.account.forgotpassword.presenter.ForgotPasswordPresenter_Factory;
import com.ixrotix.hungrysd17.account.login.LoginActivity;
import com.ixrotix.hungrysd17.account.login.LoginActivity_MembersInjector;
import com.ixrotix.hungrysd17.account.login.contract.LoginContract;
import com.ixrotix.hungrysd17.account.login.presenter.LoginPresenter;
import com.ixrotix.hungrysd17.account.login.presenter.LoginPresenter_Factory;
import com.ixrotix.hungrysd17.account.register.RegisterActivity;
import com.ixrotix.hungrysd17.account.register.RegisterActivity_MembersInjector;
import com.ixrotix.hungrysd17.account.register.contract.RegisterContract;
import com.ixrotix.hungrysd17.account.register.presenter.RegisterPresenter;
import com.ixrotix.hungrysd17.account.register.presenter.RegisterPresenter_Factory;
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
import com.ixrotix.hungrysd17.main.base.BaseFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;
import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutContract;
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutMultipleContract;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_AddCardFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_MyBeansFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaySuccessFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_PaymentFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.di.CheckoutModule_SelectCouponFragmentInjector;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment;
import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutMultiplePresenter;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutMultiplePresenter_Factory;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutPresenter;
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutPresenter_Factory;
import com.ixrotix.hungrysd17.main.checkout.presenter.PaySuccessPresenter;
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;
import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.discover.discover.contract.DiscoverContract;
import com.ixrotix.hungrysd17.main.discover.discover.presenter.DiscoverPresenter;
import com.ixrotix.hungrysd17.main.discover.discover.presenter.DiscoverPresenter_Factory;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment;
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.discover.list.contract.DiscoverListContract;
import com.ixrotix.hungrysd17.main.discover.list.presenter.DiscoverListPresenter;
import com.ixrotix.hungrysd17.main.discover.list.presenter.DiscoverListPresenter_Factory;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;
import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.dishdetails.contract.DishDetailContract;
import com.ixrotix.hungrysd17.main.dishdetails.di.DishDetailModule_CloseShopDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.dishdetails.presenter.DishDetailPresenter;
import com.ixrotix.hungrysd17.main.dishdetails.presenter.DishDetailPresenter_Factory;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryContract;
import com.ixrotix.hungrysd17.main.home.freedelivery.di.FreeDeliveryModule_CloseShopDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.di.FreeDeliveryModule_FreeDeliveryListFragmentInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.di.FreeDeliveryModule_SearchFragmentInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment;
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryFragmentPresenter;
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryPresenter;
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryPresenter_Factory;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.home.groupon.contract.GrouponContract;
import com.ixrotix.hungrysd17.main.home.groupon.di.GrouponModule_CloseShopDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.home.groupon.di.GrouponModule_GrouponListFragmentInjector;
import com.ixrotix.hungrysd17.main.home.groupon.di.GrouponModule_SearchFragmentInjector;
import com.ixrotix.hungrysd17.main.home.groupon.fragment.GrouponListFragment;
import com.ixrotix.hungrysd17.main.home.groupon.fragment.GrouponListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.groupon.presenter.GrouponPresenter;
import com.ixrotix.hungrysd17.main.home.groupon.presenter.GrouponPresenter_Factory;
import com.ixrotix.hungrysd17.main.home.home.HomeFragment;
import com.ixrotix.hungrysd17.main.home.home.HomeFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_CloseShopDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_SelectAllCityDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.home.home.di.HomeModule_SelectCityDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectCityDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.dialog.SelectCityDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.home.presenter.HomePresenter;
import com.ixrotix.hungrysd17.main.home.home.presenter.HomePresenter_Factory;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;
import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;
import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract;
import com.ixrotix.hungrysd17.main.home.vip.di.VipMenuModule_SearchFragmentInjector;
import com.ixrotix.hungrysd17.main.home.vip.presenter.VipMenuPresenter;
import com.ixrotix.hungrysd17.main.home.vip.presenter.VipMenuPresenter_Factory;
import com.ixrotix.hungrysd17.main.main.MainActivity;
import com.ixrotix.hungrysd17.main.main.MainActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.main.contract.MainContract;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverFragmentInjector;
import com.ixrotix.hungrysd17.main.main.di.MainModule_DiscoverListFragmentInjector;
import com.ixrotix.hungrysd17.main.main.di.MainModule_HomeFragmentInjector;
import com.ixrotix.hungrysd17.main.main.di.MainModule_OrderFragmentInjector;
import com.ixrotix.hungrysd17.main.main.di.MainModule_ProfileFragmentInjector;
import com.ixrotix.hungrysd17.main.main.di.MainModule_RestaurantFragmentInjector;
import com.ixrotix.hungrysd17.main.main.di.MainModule_SearchFragmentInjector;
import com.ixrotix.hungrysd17.main.main.presenter.MainPresenter;
import com.ixrotix.hungrysd17.main.main.presenter.MainPresenter_Factory;
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment;
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.details.presenter.OrderDetailsPresenter;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment;
import com.ixrotix.hungrysd17.main.order.list.OrderFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.order.list.contract.OrderContract;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_CloseShopDialogFragmentInjector;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_DtdTrackingOrderFragmentInjector;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_OrderDetailsFragmentInjector;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_OrderRatingsFragmentInjector;
import com.ixrotix.hungrysd17.main.order.list.di.OrderModule_TrackingOrderFragmentInjector;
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
import com.ixrotix.hungrysd17.main.profile.ProfileFragment;
import com.ixrotix.hungrysd17.main.profile.ProfileFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_AddCardFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_BecomeDriverFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_BecomePartnerFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_ChangeFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_CouponListFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_InviteFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_MyBeansFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_NotificationFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_PaymentFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_PushSwitchFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.ProfileModule_SettingsFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.becomdriver.BecomeDriverFragment;
import com.ixrotix.hungrysd17.main.profile.becomdriver.BecomeDriverFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.becomdriver.presenter.BecomeDriverPresenter;
import com.ixrotix.hungrysd17.main.profile.becomepartner.BecomePartnerFragment;
import com.ixrotix.hungrysd17.main.profile.becomepartner.BecomePartnerFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.becomepartner.presenter.BecomePartnerPresenter;
import com.ixrotix.hungrysd17.main.profile.invitefriends.InviteFragment;
import com.ixrotix.hungrysd17.main.profile.invitefriends.InviteFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.invitefriends.presenter.InvitePresenter;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment;
import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.mybeans.presenter.MyBeansPresenter;
import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment;
import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.mycoupons.presenter.CouponListPresenter;
import com.ixrotix.hungrysd17.main.profile.notification.NotificationFragment;
import com.ixrotix.hungrysd17.main.profile.notification.NotificationFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.notification.presenter.NotificationPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.addcard.presenter.AddCardPresenter;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.payment.payment.presenter.PaymentPresenter;
import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment;
import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment;
import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.change.presenter.ChangePresenter;
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.PushSwitchFragment;
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.PushSwitchFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.presenter.PushSwitchPresenter;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.vip.VipPaymentConfirmFragment;
import com.ixrotix.hungrysd17.main.profile.vip.VipPaymentConfirmFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_AddCardFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_PaymentFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.vip.di.VipModule_VipPaymentConfirmFragmentInjector;
import com.ixrotix.hungrysd17.main.profile.vip.presenter.VipPayPresenter;
import com.ixrotix.hungrysd17.main.profile.vip.presenter.VipPresenter;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;
import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantContract;
import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantDetailsContract;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantDetailsPresenter;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantDetailsPresenter_Factory;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantPresenter;
import com.ixrotix.hungrysd17.main.restaurant.presenter.RestaurantPresenter_Factory;
import com.ixrotix.hungrysd17.main.search.SearchFragment;
import com.ixrotix.hungrysd17.main.search.SearchFragment_MembersInjector;
import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity_MembersInjector;
import com.ixrotix.hungrysd17.main.shopping.contract.ShoppingCartContract;
import com.ixrotix.hungrysd17.main.shopping.presenter.ShoppingCartPresenter;
import com.ixrotix.hungrysd17.main.shopping.presenter.ShoppingCartPresenter_Factory;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.common.di.RepoModule;
import com.ixrotix.repo.common.di.RepoModule_ProvideAddressRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideDiscoverRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideGlobalRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideGrouponDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideHomeDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideInitDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideMemberRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideMemberVipDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideOrderDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideProfileRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideRechargeDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideRestaurantDataRepositoryFactory;
import com.ixrotix.repo.common.di.RepoModule_ProvideUpdateDataRepositoryFactory;
import com.ixrotix.repo.discover.DiscoverDataSource;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.groupon.GrouponDataSource;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.memberVip.MemberVipSource;
import com.ixrotix.repo.order.OrderDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;
import com.ixrotix.repo.recharge.RechargeSource;
import com.ixrotix.repo.restaurant.RestaurantDataSource;
import com.ixrotix.repo.updateData.UpdateDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import main.checkout.fragment.SelectCouponFragment;
import main.checkout.fragment.SelectCouponFragment_MembersInjector;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Each of the 21 activity builder providers declared from here down returns a new builder on
   * every get(). So each activity injection gets its own subcomponent, and presenters cached
   * inside a subcomponent are never shared between two activity instances. The same 21 fields are
   * read again by every activity and fragment map below. Adding an activity means adding a field
   * here, a provider in initialize and an entry in every one of those maps.
   */
  private Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder> freeDeliveryActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder> vipMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder> dishDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder> shoppingCartActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder> checkoutMultipleActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder> addressActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder> addPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder> grouponAddPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder> setPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder> setDtdRegionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder> requestNewPickupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder> vipActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder> grouponActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder> restaurantListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder> restaurantDetailsActivitySubcomponentBuilderProvider;

  /**
   * Holds the Application handed to the builder, and returns that same object on every get(). It
   * is the root input that every other app-wide provider is derived from, through appContext.
   */
  private Provider<Application> application;

  /**
   * Scoped with DoubleCheck, so the context is derived from the application once and then reused
   * by every repository factory and by the analytics factory.
   */
  private Provider<Context> appContext;

  /**
   * App-wide singleton with no dependency on the account source. It is read by HungryApp,
   * LoginPresenter, RegisterActivity, HomePresenter and HomeFragment, so all of them see one
   * shared instance.
   */
  private Provider<GlobalRepository> globalRepository;

  /**
   * Single account source. Most repository factories in initialize take this provider object as an
   * input, which is why it has to be assigned before them.
   */
  private Provider<AccountDataSource> accountDataSource;

  /**
   * Set into every activity that goes through BaseActivity_MembersInjector, and also used by
   * GrouponPresenter and GrouponListFragment. All of them get the same cached instance.
   */
  private Provider<GrouponDataSource> grouponDataSource;

  /**
   * Scheduler source passed to every presenter and to several fragments. It is built from
   * AppModule alone, with no repository or context input.
   */
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Shared by MainPresenter, HomePresenter, VipPresenter and the address and pickup presenters, so
   * they all read and write through one object.
   */
  private Provider<AddressDataSource> addressDataSource;

  /**
   * Used by every close-shop dialog, AddressPresenter, both checkout presenters,
   * FreeDeliveryPresenter and HomePresenter.
   */
  private Provider<InitDataSource> initDataSource;

  /**
   * Feeds SearchPresenter, DishDetailPresenter, VipMenuPresenter, VipPayPresenter, both
   * free-delivery presenters and HomePresenter.
   */
  private Provider<HomeDataSource> homeDataSource;

  /**
   * Read by CouponListPresenter, FreeDeliveryPresenter and HomePresenter.
   */
  private Provider<UpdateDataSource> updateDataSource;

  /**
   * Used by both RestaurantPresenter types, RestaurantDetailsPresenter and SearchPresenter.
   */
  private Provider<RestaurantDataSource> restaurantDataSource;

  /**
   * Used only by the discover presenters, DiscoverPresenter and DiscoverListPresenter.
   */
  private Provider<DiscoverDataSource> discoverDataSource;

  /**
   * Order source shared by the shopping cart, both checkout flows, the pay-success fragment and
   * every order-list, details, tracking and ratings presenter.
   */
  private Provider<OrderDataSource> orderDataSource;

  /**
   * Profile source behind the card, payment, coupon, beans, notification, push-switch, invite,
   * driver, partner and change presenters, and SettingsFragment.
   */
  private Provider<ProfileDataSource> profileDataSource;

  /**
   * Read only by the MyBeansPresenter instances that the checkout and profile subcomponents
   * create.
   */
  private Provider<RechargeSource> rechargeSource;

  /**
   * One analytics instance, set into ShoppingCartActivity, CheckoutActivity,
   * CheckoutMultipleActivity and PaySuccessFragment.
   */
  private Provider<FirebaseAnalytics> firebaseAnalytics;

  /**
   * Used by VipPresenter and VipPayPresenter, so the VIP screen and its payment-confirm fragment
   * share one source.
   */
  private Provider<MemberVipSource> memberVipSource;

  /**
   * Private, so Builder.build is the only way in. By the time it runs, the modules are non-null
   * and the application has passed its check. All wiring is delegated to initialize.
   */
  private DaggerAppComponent(RepoModule repoModuleParam, AppModule appModuleParam,
      Application applicationParam) {
    // After this call every provider field is assigned. Subcomponents may therefore read any root
    // field from their own initialize methods.
    initialize(repoModuleParam, appModuleParam, applicationParam);
  }

  /**
   * Callers must pass an Application through setApplication before build(). Otherwise build fails
   * on the builder requirement check.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each activity class to the provider of its subcomponent builder.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesForMap() {
    // The expected size of 21 equals the 21 entries below, one per activity builder field. The raw
    // (Provider) casts let each typed builder provider sit under the shared
    // AndroidInjector.Factory value type. A new map is built on every call. This map holds
    // activity keys only, so a fragment injector built from it has no fragment bindings.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(FreeDeliveryActivity.class, (Provider) freeDeliveryActivitySubcomponentBuilderProvider)
        .put(VipMenuActivity.class, (Provider) vipMenuActivitySubcomponentBuilderProvider)
        .put(DishDetailActivity.class, (Provider) dishDetailActivitySubcomponentBuilderProvider)
        .put(ShoppingCartActivity.class, (Provider) shoppingCartActivitySubcomponentBuilderProvider)
        .put(CheckoutActivity.class, (Provider) checkoutActivitySubcomponentBuilderProvider)
        .put(CheckoutMultipleActivity.class,
            (Provider) checkoutMultipleActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
        .put(ForgotPasswordActivity.class,
            (Provider) forgotPasswordActivitySubcomponentBuilderProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
        .put(AddressActivity.class, (Provider) addressActivitySubcomponentBuilderProvider)
        .put(AddPickupActivity.class, (Provider) addPickupActivitySubcomponentBuilderProvider)
        .put(GrouponAddPickupActivity.class,
            (Provider) grouponAddPickupActivitySubcomponentBuilderProvider)
        .put(SetPickupActivity.class, (Provider) setPickupActivitySubcomponentBuilderProvider)
        .put(SetDtdRegionActivity.class, (Provider) setDtdRegionActivitySubcomponentBuilderProvider)
        .put(RequestNewPickupActivity.class,
            (Provider) requestNewPickupActivitySubcomponentBuilderProvider)
        .put(VipActivity.class, (Provider) vipActivitySubcomponentBuilderProvider)
        .put(GrouponActivity.class, (Provider) grouponActivitySubcomponentBuilderProvider)
        .put(RestaurantListActivity.class,
            (Provider) restaurantListActivitySubcomponentBuilderProvider)
        .put(RestaurantDetailsActivity.class,
            (Provider) restaurantDetailsActivitySubcomponentBuilderProvider)
        .build();
  }

  // Creates the activity subcomponent builder providers and the app-wide scoped providers.
  @SuppressWarnings("unchecked")
  private void initialize(final RepoModule repoModuleParam, final AppModule appModuleParam,
      final Application applicationParam) {
    // The builder providers are stateless anonymous classes, and each get() returns a new builder.
    // They read no other field, so creating them first places no ordering demand on the scoped
    // providers further down.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.freeDeliveryActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder get(
          ) {
        return new FreeDeliveryActivitySubcomponentBuilder();
      }
    };
    this.vipMenuActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder get() {
        return new VipMenuActivitySubcomponentBuilder();
      }
    };
    this.dishDetailActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder get(
          ) {
        return new DishDetailActivitySubcomponentBuilder();
      }
    };
    this.shoppingCartActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder get(
          ) {
        return new ShoppingCartActivitySubcomponentBuilder();
      }
    };
    this.checkoutActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder get() {
        return new CheckoutActivitySubcomponentBuilder();
      }
    };
    this.checkoutMultipleActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder get(
          ) {
        return new CheckoutMultipleActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.registerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder get() {
        return new RegisterActivitySubcomponentBuilder();
      }
    };
    this.forgotPasswordActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder get(
          ) {
        return new ForgotPasswordActivitySubcomponentBuilder();
      }
    };
    this.welcomeActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder get(
          ) {
        return new WelcomeActivitySubcomponentBuilder();
      }
    };
    this.addressActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent.Builder get() {
        return new AddressActivitySubcomponentBuilder();
      }
    };
    this.addPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder get(
          ) {
        return new AddPickupActivitySubcomponentBuilder();
      }
    };
    this.grouponAddPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder get(
          ) {
        return new GrouponAddPickupActivitySubcomponentBuilder();
      }
    };
    this.setPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder get(
          ) {
        return new SetPickupActivitySubcomponentBuilder();
      }
    };
    this.setDtdRegionActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder get(
          ) {
        return new SetDtdRegionActivitySubcomponentBuilder();
      }
    };
    this.requestNewPickupActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder get(
          ) {
        return new RequestNewPickupActivitySubcomponentBuilder();
      }
    };
    this.vipActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder get() {
        return new VipActivitySubcomponentBuilder();
      }
    };
    this.grouponActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder get() {
        return new GrouponActivitySubcomponentBuilder();
      }
    };
    this.restaurantListActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder get(
          ) {
        return new RestaurantListActivitySubcomponentBuilder();
      }
    };
    this.restaurantDetailsActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder get(
          ) {
        return new RestaurantDetailsActivitySubcomponentBuilder();
      }
    };
    // The application is wrapped first because appContext's factory takes this provider object as
    // its input.
    this.application = InstanceFactory.create(applicationParam);
    // AppModule derives the context from the application. DoubleCheck ensures that derivation runs
    // at most once, even if two threads ask for the context at the same time.
    this.appContext = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam, application));
    // Needs only the context, so it can be created before accountDataSource.
    this.globalRepository = DoubleCheck.provider(RepoModule_ProvideGlobalRepositoryFactory.create(repoModuleParam, appContext));
    // Must come before the sources below. Each factory receives this field's current value when it
    // is created, so reordering would pass null into them and fail on first use.
    this.accountDataSource = DoubleCheck.provider(RepoModule_ProvideMemberRepositoryFactory.create(repoModuleParam, appContext));
    // Depends on both the context and the account source. The groupon source is therefore built
    // after both of them, on its first get().
    this.grouponDataSource = DoubleCheck.provider(RepoModule_ProvideGrouponDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // Built only from the module. Its place in the order is free, since no earlier provider
    // depends on it.
    this.baseSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerFactory.create(appModuleParam));
    // Like the other repository sources from here down, it takes the shared context and the shared
    // account source. One account object therefore backs all of them.
    this.addressDataSource = DoubleCheck.provider(RepoModule_ProvideAddressRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // The init source is later injected into every close-shop dialog, so those dialogs all see
    // this one instance.
    this.initDataSource = DoubleCheck.provider(RepoModule_ProvideInitDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.homeDataSource = DoubleCheck.provider(RepoModule_ProvideHomeDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.updateDataSource = DoubleCheck.provider(RepoModule_ProvideUpdateDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // Shared by the restaurant list, restaurant details, discover restaurant and search
    // presenters.
    this.restaurantDataSource = DoubleCheck.provider(RepoModule_ProvideRestaurantDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.discoverDataSource = DoubleCheck.provider(RepoModule_ProvideDiscoverRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // Order source for the cart, checkout, pay-success and order fragments. Every presenter built
    // from it receives this same instance.
    this.orderDataSource = DoubleCheck.provider(RepoModule_ProvideOrderDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // Profile source for the payment, card, beans, coupon and settings screens.
    this.profileDataSource = DoubleCheck.provider(RepoModule_ProvideProfileRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    this.rechargeSource = DoubleCheck.provider(RepoModule_ProvideRechargeDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
    // Analytics needs only the context, so it does not depend on the account source.
    this.firebaseAnalytics = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam, appContext));
    // Assigned last and read by no later provider in this method, so it can stay at the end.
    this.memberVipSource = DoubleCheck.provider(RepoModule_ProvideMemberVipDataRepositoryFactory.create(repoModuleParam, appContext, accountDataSource));
  }

  @SuppressWarnings("unchecked")
  private HungryApp injectHungryApp(HungryApp instance) {
    BaseApp_MembersInjector.injectActivityInjector(instance, dispatchingActivityInjector());
    HungryApp_MembersInjector.injectGlobalRepository(instance, globalRepository.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
    // The second map is empty, so lookups use only the class-keyed map of 21 activities. The raw
    // (Map) cast adapts the empty map's declared generic type.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoriesForMap(), (Map) Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(HungryApp app) {
    // This is the only injection method on the root component itself. Activities and fragments are
    // reached through the dispatching injector that it installs.
    injectHungryApp(app);
  }

  /**
   * One instance per injected RestaurantDetailsActivity, built by its builder once the activity
   * has been seeded. The presenter provider is cached per instance, not per app.
   */
  private final class RestaurantDetailsActivitySubcomponentImpl implements ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent {

    /**
     * This is an unscoped factory, so each get() on it would build a new presenter. It is used
     * only as the source for the cached presenterProvider2.
     */
    private Provider<RestaurantDetailsPresenter> presenterProvider;

    /**
     * The cached view of the same presenter, exposed through the contract interface that the
     * activity field expects.
     */
    private Provider<RestaurantDetailsContract.Presenter> presenterProvider2;

    private RestaurantDetailsActivitySubcomponentImpl(RestaurantDetailsActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // Built from the root's activity-only map. No fragment class has a binding here, so this
      // activity gets no fragment-level injection through it.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoriesForMap(), (Map) Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantDetailsActivity activity) {
      // The factory captures the root's scoped providers, so every presenter it builds gets the
      // shared restaurant source and scheduler.
      this.presenterProvider = RestaurantDetailsPresenter_Factory.create(restaurantDataSource, baseSchedulerProvider);
      // DoubleCheck keeps the first presenter built. The raw cast lets a provider of the concrete
      // presenter stand in for a provider of the contract type.
      this.presenterProvider2 = DoubleCheck.provider((Provider) presenterProvider);
    }

    private RestaurantDetailsActivity injectRestaurantDetailsActivity(
        RestaurantDetailsActivity instance) {
      // The shared groupon source and scheduler go in first, through the base-class injectors. The
      // fragment injector and presenter are set after them.
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // Reads the cached provider. If inject ran twice on this subcomponent, both calls would set
      // the same presenter object.
      RestaurantDetailsActivity_MembersInjector.injectPresenter(instance, presenterProvider2.get());
      return instance;
    }

    @Override
    public void inject(RestaurantDetailsActivity activity) {
      injectRestaurantDetailsActivity(activity);
    }
  }

  /**
   * Used once per activity. seedInstance must come before build(), because build throws if no
   * activity was seeded.
   */
  private final class RestaurantDetailsActivitySubcomponentBuilder extends ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent.Builder {

    private RestaurantDetailsActivity seedInstance;

    @Override
    public ActivitiesModule_RestaurantDetailsActivityInjector.RestaurantDetailsActivitySubcomponent build(
        ) {
      // Fails with an IllegalStateException naming RestaurantDetailsActivity when seedInstance was
      // never called.
      Preconditions.checkBuilderRequirement(seedInstance, RestaurantDetailsActivity.class);
      return new RestaurantDetailsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RestaurantDetailsActivity instance) {
      // A null activity fails here with a NullPointerException, before any field is changed.
      Preconditions.checkNotNull(instance);
      this.seedInstance = instance;
    }
  }

  /**
   * Mirrors the details subcomponent but uses the restaurant-list presenter. The
   * RestaurantPresenter here is the imported main.restaurant type, not the discover one.
   */
  private final class RestaurantListActivitySubcomponentImpl implements ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent {

    private Provider<RestaurantPresenter> presenterProvider;

    private Provider<RestaurantContract.Presenter> presenterProvider2;

    private RestaurantListActivitySubcomponentImpl(RestaurantListActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // Uses the root's activity-only map, so no fragment keys are bound for this activity.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoriesForMap(), (Map) Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RestaurantListActivity activity) {
      // Takes the same restaurant source and scheduler as the details presenter, but produces a
      // separate presenter type.
      this.presenterProvider = RestaurantPresenter_Factory.create(restaurantDataSource, baseSchedulerProvider);
      // Cached per subcomponent, so the first get() builds the presenter and later calls reuse it.
      this.presenterProvider2 = DoubleCheck.provider((Provider) presenterProvider);
    }

    private RestaurantListActivity injectRestaurantListActivity(RestaurantListActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The activity receives the cached contract presenter, after the base fields and the
      // fragment injector.
      RestaurantListActivity_MembersInjector.injectPresenter(instance, presenterProvider2.get());
      return instance;
    }

    @Override
    public void inject(RestaurantListActivity activity) {
      injectRestaurantListActivity(activity);
    }
  }

  private final class RestaurantListActivitySubcomponentBuilder 
      extends ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent.Builder {

    private RestaurantListActivity restaurantListActivity;

    @Override
    public ActivitiesModule_RestaurantListActivityInjector.RestaurantListActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(restaurantListActivity, RestaurantListActivity.class);
      return new RestaurantListActivitySubcomponentImpl(restaurantListActivity);
    }

    @Override
    public void seedInstance(RestaurantListActivity activity) {
      Preconditions.checkNotNull(activity);
      // The cast is to the parameter's own type and changes nothing. The check on the line above
      // is what rejects null.
      this.restaurantListActivity = (RestaurantListActivity) activity;
    }
  }

  /**
   * Holds the seeded GrouponActivity until build(). The provider in the root hands out a new
   * builder per request, so no seed is carried over between activities.
   */
  private final class GrouponActivitySubcomponentBuilder 
      extends ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent.Builder {

    private GrouponActivity grouponActivity;

    @Override
    public ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(grouponActivity, GrouponActivity.class);
      return new GrouponActivitySubcomponentImpl(grouponActivity);
    }

    @Override
    public void seedInstance(GrouponActivity activity) {
      Preconditions.checkNotNull(activity);
      this.grouponActivity = (GrouponActivity) activity;
    }
  }

  /**
   * Adds three fragment bindings (groupon list, close-shop dialog, search) on top of the 21
   * activity bindings. It also caches one GrouponPresenter per activity.
   */
  private final class GrouponActivitySubcomponentImpl implements ActivitiesModule_GrouponActivityInjector.GrouponActivitySubcomponent {

    /**
     * Each of the three fragment builder providers returns a new builder on every get(), giving
     * each fragment its own subcomponent.
     */
    private Provider<GrouponModule_GrouponListFragmentInjector.GrouponListFragmentSubcomponent.Builder> grouponListFragmentSubcomponentBuilder;

    private Provider<GrouponModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder> closeShopDialogFragmentSubcomponentBuilder;

    private Provider<GrouponModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilder;

    /**
     * Unscoped factory. Only the cached provider below is read during injection.
     */
    private Provider<GrouponPresenter> grouponPresenterProvider;

    private Provider<GrouponContract.Presenter> provideGrouponPresenterProvider;

    private GrouponActivitySubcomponentImpl(GrouponActivity activity) {

      initialize(activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GrouponActivity activity) {
      // These providers must be assigned before the first fragmentInjector() call, because
      // injectorFactories reads these fields when it builds the map.
      this.grouponListFragmentSubcomponentBuilder = new Provider<GrouponModule_GrouponListFragmentInjector.GrouponListFragmentSubcomponent.Builder>() {
        @Override
        public GrouponModule_GrouponListFragmentInjector.GrouponListFragmentSubcomponent.Builder get() {
          return new GrouponListFragmentSubcomponentBuilder();
        }
      };
      this.closeShopDialogFragmentSubcomponentBuilder = new Provider<GrouponModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>() {
        @Override
        public GrouponModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder get() {
          return new GM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
        }
      };
      this.searchFragmentSubcomponentBuilder = new Provider<GrouponModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
        @Override
        public GrouponModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
          return new GM_SFI_SearchFragmentSubcomponentBuilder();
        }
      };
      // The presenter is built from the shared groupon source and the scheduler.
      this.grouponPresenterProvider = GrouponPresenter_Factory.create(grouponDataSource, baseSchedulerProvider);
      // DoubleCheck caches the first instance, so every get() on this subcomponent returns the
      // same presenter. The raw cast lets the GrouponPresenter provider stand in for the
      // GrouponContract.Presenter type.
      this.provideGrouponPresenterProvider = DoubleCheck.provider((Provider) grouponPresenterProvider);
    }

    @Override
    public void inject(GrouponActivity activity) {
      injectGrouponActivity(activity);
    }

    private GrouponActivity injectGrouponActivity(GrouponActivity instance) {
      // The base-class fields are set before the fragment injector and the presenter.
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      // Each injection gets a new dispatching injector holding this subcomponent's 24 bindings.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      GrouponActivity_MembersInjector.injectPresenter(instance, provideGrouponPresenterProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // Uses a raw MapBuilder and an untyped empty map. The class-keyed map built below is the
      // only place lookups are resolved.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // The expected size is 24, which is 21 activity entries plus 3 fragment entries. It must
      // change whenever an entry is added or removed.
      MapBuilder builder = MapBuilder.newMapBuilder(24);
      builder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
      builder.put(FreeDeliveryActivity.class, freeDeliveryActivitySubcomponentBuilderProvider);
      builder.put(VipMenuActivity.class, vipMenuActivitySubcomponentBuilderProvider);
      builder.put(DishDetailActivity.class, dishDetailActivitySubcomponentBuilderProvider);
      builder.put(ShoppingCartActivity.class, shoppingCartActivitySubcomponentBuilderProvider);
      builder.put(CheckoutActivity.class, checkoutActivitySubcomponentBuilderProvider);
      builder.put(CheckoutMultipleActivity.class, checkoutMultipleActivitySubcomponentBuilderProvider);
      builder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
      builder.put(RegisterActivity.class, registerActivitySubcomponentBuilderProvider);
      builder.put(ForgotPasswordActivity.class, forgotPasswordActivitySubcomponentBuilderProvider);
      builder.put(WelcomeActivity.class, welcomeActivitySubcomponentBuilderProvider);
      builder.put(AddressActivity.class, addressActivitySubcomponentBuilderProvider);
      builder.put(AddPickupActivity.class, addPickupActivitySubcomponentBuilderProvider);
      builder.put(GrouponAddPickupActivity.class, grouponAddPickupActivitySubcomponentBuilderProvider);
      builder.put(SetPickupActivity.class, setPickupActivitySubcomponentBuilderProvider);
      builder.put(SetDtdRegionActivity.class, setDtdRegionActivitySubcomponentBuilderProvider);
      builder.put(RequestNewPickupActivity.class, requestNewPickupActivitySubcomponentBuilderProvider);
      builder.put(VipActivity.class, vipActivitySubcomponentBuilderProvider);
      builder.put(GrouponActivity.class, grouponActivitySubcomponentBuilderProvider);
      builder.put(RestaurantListActivity.class, restaurantListActivitySubcomponentBuilderProvider);
      builder.put(RestaurantDetailsActivity.class, restaurantDetailsActivitySubcomponentBuilderProvider);
      // These three fragment keys point at this subcomponent's builder providers. A groupon list,
      // close-shop or search fragment is therefore injected inside this activity's scope.
      builder.put(GrouponListFragment.class, grouponListFragmentSubcomponentBuilder);
      builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilder);
      builder.put(SearchFragment.class, searchFragmentSubcomponentBuilder);
      return builder.build();
    }

    /**
     * Builder for a list fragment subcomponent. It keeps the seeded fragment only until build().
     */
    private final class GrouponListFragmentSubcomponentBuilder 
        extends GrouponModule_GrouponListFragmentInjector.GrouponListFragmentSubcomponent.Builder {

      private GrouponListFragment grouponListFragment;

      @Override
      public GrouponModule_GrouponListFragmentInjector.GrouponListFragmentSubcomponent build() {
        // Throws if seedInstance was skipped, so a subcomponent is never built without its
        // fragment.
        Preconditions.checkBuilderRequirement(grouponListFragment, GrouponListFragment.class);
        return new GrouponListFragmentSubcomponentImpl(grouponListFragment);
      }

      @Override
      public void seedInstance(GrouponListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.grouponListFragment = (GrouponListFragment) fragment;
      }
    }

    /**
     * The GM_CSDFI prefix keeps this builder apart from the other close-shop builders declared
     * under other activity subcomponents.
     */
    private final class GM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder 
        extends GrouponModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder {

      private CloseShopDialogFragment closeShopDialogFragment;

      @Override
      public GrouponModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(closeShopDialogFragment, CloseShopDialogFragment.class);
        return new GM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(closeShopDialogFragment);
      }

      @Override
      public void seedInstance(CloseShopDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.closeShopDialogFragment = (CloseShopDialogFragment) fragment;
      }
    }

    /**
     * The GM_SFI prefix keeps this search builder apart from the other search builders in this
     * component.
     */
    private final class GM_SFI_SearchFragmentSubcomponentBuilder 
        extends GrouponModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {

      private SearchFragment searchFragment;

      @Override
      public GrouponModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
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
     * Stateless. It keeps no reference to the fragment it was built for, and all values come from
     * the root's providers.
     */
    private final class GrouponListFragmentSubcomponentImpl implements GrouponModule_GrouponListFragmentInjector.GrouponListFragmentSubcomponent {

      private GrouponListFragmentSubcomponentImpl(GrouponListFragment fragment) {

      }

      @Override
      public void inject(GrouponListFragment fragment) {
        injectGrouponListFragment(fragment);
      }

      private GrouponListFragment injectGrouponListFragment(GrouponListFragment instance) {
        // Passes the activity's fragmentInjector(), so fragments nested under the list resolve
        // against the same 24 bindings, through a new injector object.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        // The list fragment receives the data source and scheduler directly, rather than a
        // presenter.
        GrouponListFragment_MembersInjector.setDataSource(instance, grouponDataSource.get());
        GrouponListFragment_MembersInjector.setSchedulerProvider(instance, baseSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Sets only the init source. The dialog gets no fragment injector and no presenter.
     */
    private final class GM_CSDFI_CloseShopDialogFragmentSubcomponentImpl implements GrouponModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent {

      private GM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {

      }

      @Override
      public void inject(CloseShopDialogFragment fragment) {
        injectCloseShopDialogFragment(fragment);
      }

      private CloseShopDialogFragment injectCloseShopDialogFragment(CloseShopDialogFragment instance) {
        // The dialog gets the shared init source, the same instance every other close-shop dialog
        // in the app receives.
        CloseShopDialogFragment_MembersInjector.setInitDataSource(instance, initDataSource.get());
        return instance;
      }
    }

    /**
     * Each search fragment injected through this subcomponent gets a newly built SearchPresenter.
     */
    private final class GM_SFI_SearchFragmentSubcomponentImpl implements GrouponModule_SearchFragmentInjector.SearchFragmentSubcomponent {

      private GM_SFI_SearchFragmentSubcomponentImpl(SearchFragment fragment) {

      }

      @Override
      public void inject(SearchFragment fragment) {
        injectSearchFragment(fragment);
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        // A new presenter comes from searchPresenter() each time. Only the three root singletons
        // inside it are shared.
        SearchFragment_MembersInjector.injectPresenter(instance, searchPresenter());
        return instance;
      }

      private SearchPresenter searchPresenter() {
        // The unscoped presenter is built from the home source, the restaurant source and the
        // scheduler, in that order.
        return new SearchPresenter(homeDataSource.get(), restaurantDataSource.get(), baseSchedulerProvider.get());
      }
    }
  }

  /**
   * Binds three fragments: payment confirm, payment and add card. Unlike most activities here, its
   * own presenter is not cached; vipPresenter() builds a new one per injection.
   */
  private final class VipActivitySubcomponentImpl implements ActivitiesModule_VipActivityInjector.VipActivitySubcomponent {

    /**
     * The three fragment builder providers are set in initialize. They must be in place before
     * injectorFactories reads them.
     */
    private Provider<VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent.Builder> vipPaymentConfirmFragmentSubcomponentBuilder;

    private Provider<VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilder;

    private Provider<VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder> addCardFragmentSubcomponentBuilder;

    private VipActivitySubcomponentImpl(VipActivity activity) {

      initialize(activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VipActivity activity) {
      // Only fragment builders are created here. Every presenter in this subcomponent is built on
      // demand by a helper method.
      this.vipPaymentConfirmFragmentSubcomponentBuilder = new Provider<VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent.Builder>() {
        @Override
        public VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent.Builder get() {
          return new VipPaymentConfirmFragmentSubcomponentBuilder();
        }
      };
      this.paymentFragmentSubcomponentBuilder = new Provider<VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder>() {
        @Override
        public VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder get() {
          return new VM_PFI_PaymentFragmentSubcomponentBuilder();
        }
      };
      this.addCardFragmentSubcomponentBuilder = new Provider<VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder>() {
        @Override
        public VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder get() {
          return new VM_ACFI_AddCardFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Base fields, then the fragment injector holding 24 bindings, then a freshly built
     * VipPresenter.
     */
    private VipActivity injectVipActivity(VipActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      VipActivity_MembersInjector.injectPresenter(instance, vipPresenter());
      return instance;
    }

    /**
     * A new AddCardPresenter per call, built from the shared profile source and scheduler.
     */
    private AddCardPresenter addCardPresenter() {
      return new AddCardPresenter(profileDataSource.get(), baseSchedulerProvider.get());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.emptyMap());
    }

    /**
     * The expected size is 24, which is 21 activities plus the 3 fragments bound by this VIP
     * subcomponent.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      MapBuilder builder = MapBuilder.newMapBuilder(24);
      builder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
      builder.put(FreeDeliveryActivity.class, freeDeliveryActivitySubcomponentBuilderProvider);
      builder.put(VipMenuActivity.class, vipMenuActivitySubcomponentBuilderProvider);
      builder.put(DishDetailActivity.class, dishDetailActivitySubcomponentBuilderProvider);
      builder.put(ShoppingCartActivity.class, shoppingCartActivitySubcomponentBuilderProvider);
      builder.put(CheckoutActivity.class, checkoutActivitySubcomponentBuilderProvider);
      builder.put(CheckoutMultipleActivity.class, checkoutMultipleActivitySubcomponentBuilderProvider);
      builder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
      builder.put(RegisterActivity.class, registerActivitySubcomponentBuilderProvider);
      builder.put(ForgotPasswordActivity.class, forgotPasswordActivitySubcomponentBuilderProvider);
      builder.put(WelcomeActivity.class, welcomeActivitySubcomponentBuilderProvider);
      builder.put(AddressActivity.class, addressActivitySubcomponentBuilderProvider);
      builder.put(AddPickupActivity.class, addPickupActivitySubcomponentBuilderProvider);
      builder.put(GrouponAddPickupActivity.class, grouponAddPickupActivitySubcomponentBuilderProvider);
      builder.put(SetPickupActivity.class, setPickupActivitySubcomponentBuilderProvider);
      builder.put(SetDtdRegionActivity.class, setDtdRegionActivitySubcomponentBuilderProvider);
      builder.put(RequestNewPickupActivity.class, requestNewPickupActivitySubcomponentBuilderProvider);
      builder.put(VipActivity.class, vipActivitySubcomponentBuilderProvider);
      builder.put(GrouponActivity.class, grouponActivitySubcomponentBuilderProvider);
      builder.put(RestaurantListActivity.class, restaurantListActivitySubcomponentBuilderProvider);
      builder.put(RestaurantDetailsActivity.class, restaurantDetailsActivitySubcomponentBuilderProvider);
      // These three fragment keys resolve to this subcomponent's builders, so the VIP fragments
      // are injected through the helper presenters defined in this class.
      builder.put(VipPaymentConfirmFragment.class, vipPaymentConfirmFragmentSubcomponentBuilder);
      builder.put(PaymentFragment.class, paymentFragmentSubcomponentBuilder);
      builder.put(AddCardFragment.class, addCardFragmentSubcomponentBuilder);
      return builder.build();
    }

    /**
     * A new PaymentPresenter per call. Every payment fragment injected here gets its own.
     */
    private PaymentPresenter paymentPresenter() {
      return new PaymentPresenter(profileDataSource.get(), baseSchedulerProvider.get());
    }

    /**
     * Combines the home source and the member VIP source. The confirm fragment therefore shares
     * the VIP source with VipPresenter, but not the presenter itself.
     */
    private VipPayPresenter vipPayPresenter() {
      return new VipPayPresenter(homeDataSource.get(), memberVipSource.get(), baseSchedulerProvider.get());
    }

    @Override
    public void inject(VipActivity activity) {
      injectVipActivity(activity);
    }

    /**
     * Built per injection from the address, member VIP and scheduler providers. A second inject
     * would produce a different presenter.
     */
    private VipPresenter vipPresenter() {
      return new VipPresenter(
          addressDataSource.get(), memberVipSource.get(), baseSchedulerProvider.get());
    }

    /**
     * Stateless fragment subcomponent. It reaches the enclosing activity subcomponent's helper
     * through the qualified this.
     */
    private final class VM_PFI_PaymentFragmentSubcomponentImpl
        implements VipModule_PaymentFragmentInjector.PaymentFragmentSubcomponent {

      private VM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

      @Override
      public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
      }

      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        // The qualified call makes it explicit that the presenter comes from the VIP activity
        // subcomponent's helper. Each injection gets a new presenter.
        PaymentFragment_MembersInjector.injectPresenter(
            instance, VipActivitySubcomponentImpl.this.paymentPresenter());
        return instance;
      }
    }

    private final class VM_ACFI_AddCardFragmentSubcomponentImpl
        implements VipModule_AddCardFragmentInjector.AddCardFragmentSubcomponent {

      private VM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

      @Override
      public void inject(AddCardFragment fragment) {
        injectAddCardFragment(fragment);
      }

      private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
        // Every add-card fragment injected under a VIP activity gets a newly built presenter.
        AddCardFragment_MembersInjector.injectPresenter(
            instance, VipActivitySubcomponentImpl.this.addCardPresenter());
        return instance;
      }
    }

    /**
     * Stores the confirm fragment until build(). The builder is discarded after use, since the
     * provider hands out a new one each time.
     */
    private final class VipPaymentConfirmFragmentSubcomponentBuilder
        extends VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent.Builder {

      private VipPaymentConfirmFragment seedInstance;

      @Override
      public VipModule_VipPaymentConfirmFragmentInjector.VipPaymentConfirmFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, VipPaymentConfirmFragment.class);
        return new VipPaymentConfirmFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(VipPaymentConfirmFragment fragment) {
        // checkNotNull returns its argument, so the null check and the assignment happen in one
        // step.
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
        // A new VipPayPresenter is built per fragment injection.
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
        // Throws an IllegalStateException naming PaymentFragment if the fragment was never seeded.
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
   * Root-level builder for the VIP activity subcomponent. A new one is created for every VIP
   * activity injection.
   */
  private final class VipActivitySubcomponentBuilder
      extends ActivitiesModule_VipActivityInjector.VipActivitySubcomponent.Builder {

    private VipActivity seedInstance;

    @Override
    public ActivitiesModule_VipActivityInjector.VipActivitySubcomponent build() {
      // Guards against building without a seeded activity, which would otherwise leave the
      // subcomponent tied to no instance.
      Preconditions.checkBuilderRequirement(seedInstance, VipActivity.class);
      return new VipActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(VipActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No fields. Its presenter is built anew in setDtdRegionPresenter() for each injection, so
   * nothing is cached across calls.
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
     * component's injectorFactoriesForMap() with an empty second map, so no instance is shared between
     * activities.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    /**
     * Built from the shared address source and scheduler. Each call yields a separate presenter.
     */
    private SetDtdRegionPresenter setDtdRegionPresenter() {
      return new SetDtdRegionPresenter(addressDataSource.get(), baseSchedulerProvider.get());
    }

    private SetDtdRegionActivity injectSetDtdRegionActivity(SetDtdRegionActivity instance) {
      // The qualified DaggerAppComponent.this reads the root's scoped provider, the same object
      // every other activity uses.
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      // A local variable holds the injector only so that it is passed to the base-class setter.
      // The activity map it wraps holds no fragment keys.
      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      // The presenter is set last, after the base fields and the fragment injector.
      SetDtdRegionActivity_MembersInjector.injectPresenter(instance, setDtdRegionPresenter());
      return instance;
    }
  }

  /**
   * Builder for the DTD region subcomponent. seedInstance then build() is the required order.
   */
  private final class SetDtdRegionActivitySubcomponentBuilder
      extends ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent.Builder {

    private SetDtdRegionActivity seedInstance;

    @Override
    public ActivitiesModule_SetDtdRegionActivityInjector.SetDtdRegionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetDtdRegionActivity.class);
      return new SetDtdRegionActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SetDtdRegionActivity activity) {
      // Rejects null with a NullPointerException and stores the activity in the same expression.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Stateless subcomponent. The pickup presenter is built fresh for each injection.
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
      // Wraps the root's activity-only map, so no fragment class is resolvable through this
      // injector.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    /**
     * Shares the address source with the DTD region and request presenters but is a separate
     * object per call.
     */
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

      // A new SetPickupPresenter is set on each injection.
      SetPickupActivity_MembersInjector.injectPresenter(instance, setPickupPresenter());
      return instance;
    }
  }

  private final class SetPickupActivitySubcomponentBuilder
      extends ActivitiesModule_SetPickupActivityInjector.SetPickupActivitySubcomponent.Builder {

    /**
     * The seeded activity stays here between seedInstance and build().
     */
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
   * Sets only the base fields and the fragment injector. No presenter or other screen-specific
   * member is injected into this activity.
   */
  private final class GrouponAddPickupActivitySubcomponentImpl
      implements ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent {

    private GrouponAddPickupActivitySubcomponentImpl(GrouponAddPickupActivity activity) {
    }

    @Override
    public void inject(GrouponAddPickupActivity activity) {
      injectGrouponAddPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    private GrouponAddPickupActivity injectGrouponAddPickupActivity(
        GrouponAddPickupActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      // The fragment injector comes from the root's activity-only map, like the other pickup
      // screens.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      return instance;
    }
  }

  private final class GrouponAddPickupActivitySubcomponentBuilder
      extends ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent.Builder {

    private GrouponAddPickupActivity seedInstance;

    @Override
    public ActivitiesModule_GrouponAddPickupSpotActivityInjector.GrouponAddPickupActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, GrouponAddPickupActivity.class);
      // The new subcomponent keeps no reference to the seeded activity. Its constructor body is
      // empty.
      return new GrouponAddPickupActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(GrouponAddPickupActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Stateless subcomponent. Its presenter is created per injection from the address source and
   * scheduler.
   */
  private final class RequestNewPickupActivitySubcomponentImpl
      implements ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent {

    private RequestNewPickupActivitySubcomponentImpl(RequestNewPickupActivity activity) {
    }

    @Override
    public void inject(RequestNewPickupActivity activity) {
      injectRequestNewPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    private RequestNewPickupPresenter requestNewPickupPresenter() {
      // Built fresh per call, so a re-injected activity would receive a different presenter.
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

      // The presenter is set after the fragment injector, the same order as the other pickup
      // activities.
      RequestNewPickupActivity_MembersInjector.injectPresenter(
          instance, requestNewPickupPresenter());
      return instance;
    }
  }

  private final class RequestNewPickupActivitySubcomponentBuilder
      extends ActivitiesModule_RequestNewPickupActivityInjector.RequestNewPickupActivitySubcomponent.Builder {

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
   * Injects a ChangePresenter, the same presenter type ProfileFragment's ChangeFragment uses,
   * built here as a separate instance per injection.
   */
  private final class WelcomeActivitySubcomponentImpl
      implements ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent {

    private WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    private ChangePresenter changePresenter() {
      // Takes the profile source, the account source and the scheduler. The same three inputs are
      // used by the profile subcomponent's createChangePresenter.
      return new ChangePresenter(
          profileDataSource.get(), accountDataSource.get(), baseSchedulerProvider.get());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      // The welcome activity's presenter field is filled with a newly built ChangePresenter.
      WelcomeActivity_MembersInjector.injectPresenter(instance, changePresenter());

      return instance;
    }
  }

  private final class WelcomeActivitySubcomponentBuilder
      extends ActivitiesModule_AvatarNicknameActivityInjector.WelcomeActivitySubcomponent.Builder {

    /**
     * Holds the seeded welcome activity until build() creates its subcomponent.
     */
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
   * Caches one AddressPresenter per activity, built from the init, address and scheduler
   * providers.
   */
  private final class AddressActivitySubcomponentImpl
      implements ActivitiesModule_AddressActivityInjector.AddressActivitySubcomponent {

    private Provider<AddressPresenter> addressPresenterProvider;

    private Provider<AddressContract.Presenter> addressContractPresenterProvider;

    private AddressActivitySubcomponentImpl(AddressActivity activity) {
      initialize(activity);
    }

    private void initialize(final AddressActivity activity) {
      // The factory stores the root's providers as they are when it is created. The root is fully
      // initialized at that point, so none of them is null.
      this.addressPresenterProvider =
          AddressPresenter_Factory.create(
              initDataSource, DaggerAppComponent.this.addressDataSource, baseSchedulerProvider);
      // DoubleCheck keeps the first presenter built. The raw cast adapts the provider to the
      // contract type the activity expects.
      this.addressContractPresenterProvider =
          DoubleCheck.provider((Provider) addressPresenterProvider);
    }

    @Override
    public void inject(AddressActivity activity) {
      injectAddressActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      // A second inject on this subcomponent would reuse the presenter cached on the first.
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
   * Caches one AddPickUpSpotPresenter per activity. It is built only from the address source and
   * scheduler.
   */
  private final class AddPickupActivitySubcomponentImpl
      implements ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent {

    private Provider<AddPickUpSpotPresenter> addPickUpSpotPresenterProvider;

    private Provider<AddPickUpSpotContract.Presenter> addPickUpSpotContractPresenterProvider;

    private AddPickupActivitySubcomponentImpl(AddPickupActivity activity) {
      initialize(activity);
    }

    private void initialize(final AddPickupActivity activity) {
      // Unlike AddressPresenter, this factory does not take the init source.
      this.addPickUpSpotPresenterProvider =
          AddPickUpSpotPresenter_Factory.create(
              DaggerAppComponent.this.addressDataSource, baseSchedulerProvider);
      this.addPickUpSpotContractPresenterProvider =
          DoubleCheck.provider((Provider) addPickUpSpotPresenterProvider);
    }

    @Override
    public void inject(AddPickupActivity activity) {
      injectAddPickupActivity(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    private AddPickupActivity injectAddPickupActivity(AddPickupActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(
          instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(
          instance, DaggerAppComponent.this.baseSchedulerProvider.get());

      DispatchingAndroidInjector<Fragment> fragmentInjector = fragmentInjector();
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);

      // The activity receives the cached presenter through its contract type.
      AddPickupActivity_MembersInjector.injectPresenter(instance, addPickUpSpotContractPresenterProvider.get());
      return instance;
    }
  }

  private final class AddPickupActivitySubcomponentBuilder
      extends ActivitiesModule_AddPickupSpotActivityInjector.AddPickupActivitySubcomponent.Builder {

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

  /**
   * Caches one RegisterPresenter per activity and also injects the global repository directly into
   * the activity.
   */
  private final class RegisterActivitySubcomponentImpl implements ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent {

    private Provider<RegisterPresenter> presenterProvider;

    private Provider<RegisterContract.Presenter> presenterContractProvider;

    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {

      initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // Uses the root's activity-only map, so no fragments are bound for the register screen.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoriesForMap(), Collections.emptyMap());
    }

    private void initialize(final RegisterActivity activity) {
      // The presenter gets the account source and scheduler. The global repository goes to the
      // activity instead.
      this.presenterProvider = RegisterPresenter_Factory.create(DaggerAppComponent.this.accountDataSource, DaggerAppComponent.this.baseSchedulerProvider);

      this.presenterContractProvider = DoubleCheck.provider((Provider) this.presenterProvider);

    }

    private RegisterActivity injectActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The presenter is set before the global repository. Nothing in this method reads one while
      // setting the other.
      RegisterActivity_MembersInjector.injectPresenter(instance, presenterContractProvider.get());
      // The same singleton repository HungryApp received at startup.
      RegisterActivity_MembersInjector.injectGlobalRepository(instance, DaggerAppComponent.this.globalRepository.get());
      return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectActivity(activity);
    }
  }

  private final class RegisterActivitySubcomponentBuilder extends ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent.Builder {

    private RegisterActivity seedInstance;

    @Override
    public ActivitiesModule_RegisterActivityInjector.RegisterActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegisterActivity.class);
      return new RegisterActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RegisterActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Caches one LoginPresenter per activity. The presenter holds the global repository, the account
   * source and the scheduler.
   */
  private final class LoginActivitySubcomponentImpl implements ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent {

    private Provider<LoginPresenter> presenterProvider;

    private Provider<LoginContract.Presenter> presenterContractProvider;

    private LoginActivitySubcomponentImpl(LoginActivity activity) {

      initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoriesForMap(), Collections.emptyMap());
    }

    private void initialize(final LoginActivity activity) {
      // The argument order is global repository, account source, scheduler. The factory matches
      // them by position.
      this.presenterProvider = LoginPresenter_Factory.create(DaggerAppComponent.this.globalRepository, DaggerAppComponent.this.accountDataSource, DaggerAppComponent.this.baseSchedulerProvider);

      // The first get() builds the presenter; later get() calls on this subcomponent return it.
      this.presenterContractProvider = DoubleCheck.provider((Provider) this.presenterProvider);

    }

    private LoginActivity injectActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // Unlike RegisterActivity, the login activity receives no global repository field. The
      // presenter holds it instead.
      LoginActivity_MembersInjector.injectPresenter(instance, presenterContractProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectActivity(activity);
    }
  }

  private final class LoginActivitySubcomponentBuilder extends ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent.Builder {

    private LoginActivity seedInstance;

    @Override
    public ActivitiesModule_LoginActivityInjector.LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Binds five checkout fragments (select coupon, payment, add card, pay success, my beans) and
   * caches one CheckoutMultiplePresenter. The activity also gets the analytics singleton.
   */
  private final class CheckoutMultipleActivitySubcomponentImpl implements ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent {

    /**
     * The five builder providers are assigned in initialize and read by buildFragmentInjectorMap.
     * The map must not be built before initialize runs, and the constructor calls initialize
     * first.
     */
    private Provider<CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder> selectCouponFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder> paymentFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder> addCardFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder> paySuccessFragmentSubcomponentBuilderProvider;

    private Provider<CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder> myBeansFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped factory that feeds the cached contract provider below.
     */
    private Provider<CheckoutMultiplePresenter> checkoutMultiplePresenterProvider;

    private Provider<CheckoutMultipleContract.Presenter> presenterProvider;

    private CheckoutMultipleActivitySubcomponentImpl(CheckoutMultipleActivity activity) {

      initialize(activity);

    }

    /**
     * The four create methods from here on each build a new presenter per call. The fragments they
     * serve therefore never share a presenter.
     */
    private AddCardPresenter createAddCardPresenter() {
      return new AddCardPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    /**
     * The coupon presenter takes the update source as well as the profile source and scheduler.
     */
    private CouponListPresenter createCouponListPresenter() {
      return new CouponListPresenter(DaggerAppComponent.this.updateDataSource.get(), DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    /**
     * Beans presenter built from the profile source and the recharge source. These are the only
     * presenters that read rechargeSource.
     */
    private MyBeansPresenter createMyBeansPresenter() {
      return new MyBeansPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.rechargeSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private PaymentPresenter createPaymentPresenter() {
      return new PaymentPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private void initialize(final CheckoutMultipleActivity activity) {
      this.selectCouponFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder get() {
          return new SelectCouponFragmentSubcomponentBuilder();
        }
      };
      this.paymentFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder get() {
          return new CM_PFI_PaymentFragmentSubcomponentBuilder();
        }
      };
      this.addCardFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder get() {
          return new CM_ACFI_AddCardFragmentSubcomponentBuilder();
        }
      };
      this.paySuccessFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder get() {
          return new PaySuccessFragmentSubcomponentBuilder();
        }
      };
      this.myBeansFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder>() {
        @Override
        public CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder get() {
          return new CM_MBFI_MyBeansFragmentSubcomponentBuilder();
        }
      };
      // The multiple-checkout presenter is built from the init source, the order source and the
      // scheduler.
      this.checkoutMultiplePresenterProvider = CheckoutMultiplePresenter_Factory.create(DaggerAppComponent.this.initDataSource, DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);

      // Cached per activity subcomponent, so re-injecting this activity through the same
      // subcomponent reuses the presenter.
      this.presenterProvider = DoubleCheck.provider((Provider) this.checkoutMultiplePresenterProvider);

    }

    private CheckoutMultipleActivity injectActivity(CheckoutMultipleActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      // Each injection gets a new injector over the 26-entry map below.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      CheckoutMultipleActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // Analytics is set last, from the root's cached provider.
      CheckoutMultipleActivity_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalytics.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(buildFragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildFragmentInjectorMap() {
      // The expected size is 26, which is 21 activities plus this subcomponent's 5 checkout
      // fragments. Each put casts the typed provider to the raw Provider value type.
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
     * Declared inside this checkout subcomponent, so its simple name can repeat the one inside
     * CheckoutActivitySubcomponentImpl without conflict.
     */
    private final class CM_MBFI_MyBeansFragmentSubcomponentBuilder extends CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder {

      private MyBeansFragment seedInstance;

      @Override
      public CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, MyBeansFragment.class);
        return new CM_MBFI_MyBeansFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(MyBeansFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class CM_MBFI_MyBeansFragmentSubcomponentImpl implements CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent {

      private CM_MBFI_MyBeansFragmentSubcomponentImpl(MyBeansFragment fragment) {

      }

      private MyBeansFragment injectMyBeansFragment(MyBeansFragment instance) {
        // The beans presenter comes from this subcomponent's createMyBeansPresenter, new per
        // injection.
        MyBeansFragment_MembersInjector.injectPresenter(instance, createMyBeansPresenter());
        return instance;
      }

      @Override
      public void inject(MyBeansFragment fragment) {
        injectMyBeansFragment(fragment);
      }
    }

    /**
     * Builder for the pay-success fragment subcomponent. It stores the seeded fragment until
     * build().
     */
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
          // The checked fragment is stored in one step. Null throws a NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class PaySuccessFragmentSubcomponentImpl
            implements CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent {

      private PaySuccessFragmentSubcomponentImpl(PaySuccessFragment fragment) {
      }

      /**
       * Built per call from the order source and the scheduler. It lives in the fragment
       * subcomponent rather than the activity subcomponent.
       */
      private PaySuccessPresenter createPaySuccessPresenter() {
          return new PaySuccessPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      @Override
      public void inject(PaySuccessFragment fragment) {
          injectPaySuccessFragment(fragment);
      }

      private PaySuccessFragment injectPaySuccessFragment(PaySuccessFragment instance) {
          // The presenter is set before analytics. Both go into the fragment on each injection.
          PaySuccessFragment_MembersInjector.injectPresenter(instance, createPaySuccessPresenter());
          PaySuccessFragment_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalytics.get());
          return instance;
      }
    }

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

      private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
          // Calls the enclosing subcomponent's createAddCardPresenter, so each fragment gets its
          // own presenter.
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
          // Every payment fragment under this activity gets a freshly created PaymentPresenter.
          PaymentFragment_MembersInjector.injectPresenter(instance, createPaymentPresenter());
          return instance;
      }
    }

    /**
     * Builder for SelectCouponFragment, a type imported from the main.checkout.fragment package.
     */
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

      private SelectCouponFragment injectSelectCouponFragment(SelectCouponFragment instance) {
          // The coupon-selection fragment is given a CouponListPresenter, the same presenter type
          // the profile coupon list uses.
          SelectCouponFragment_MembersInjector.injectPresenter(instance, createCouponListPresenter());
          return instance;
      }
    }
  }

  /**
   * Caches one ForgotPasswordPresenter per activity, built from the account source and scheduler.
   */
  private final class ForgotPasswordActivitySubcomponentImpl implements ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent {

    private Provider<ForgotPasswordPresenter> presenterProvider;

    private Provider<ForgotPasswordContract.Presenter> presenterContractProvider;

    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity activity) {

      initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // The fragment injector wraps the root's activity-only map.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoriesForMap(), Collections.emptyMap());
    }

    private void initialize(final ForgotPasswordActivity activity) {
      // Only the account source and scheduler are needed. The global repository is not passed
      // here.
      this.presenterProvider = ForgotPasswordPresenter_Factory.create(DaggerAppComponent.this.accountDataSource, DaggerAppComponent.this.baseSchedulerProvider);

      this.presenterContractProvider = DoubleCheck.provider((Provider) this.presenterProvider);

    }

    private ForgotPasswordActivity injectActivity(ForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource.get());
      BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The activity receives the cached presenter as its contract type.
      ForgotPasswordActivity_MembersInjector.injectPresenter(instance, presenterContractProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectActivity(activity);
    }
  }

  private final class ForgotPasswordActivitySubcomponentBuilder extends ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent.Builder {

    private ForgotPasswordActivity seedInstance;

    @Override
    public ActivitiesModule_ForgotPassworldActivityInjector.ForgotPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordActivity.class);
      return new ForgotPasswordActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForgotPasswordActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Root-level builder for the multiple-checkout subcomponent. A new one is handed out per
   * activity injection.
   */
  private final class CheckoutMultipleActivitySubcomponentBuilder
          extends ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent.Builder {

    private CheckoutMultipleActivity activity;

    @Override
    public ActivitiesModule_CheckoutMultipleActivityInjector.CheckoutMultipleActivitySubcomponent build() {
        // The build fails with an IllegalStateException when no activity was seeded.
        Preconditions.checkBuilderRequirement(activity, CheckoutMultipleActivity.class);
        return new CheckoutMultipleActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(CheckoutMultipleActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same five fragment bindings as the multiple-checkout subcomponent, with one cached
   * CheckoutPresenter. It declares its own copies of the fragment builder and impl classes.
   */
  private final class CheckoutActivitySubcomponentImpl implements ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent {

    /**
     * Cached contract view of the checkout presenter. It is assigned after the unscoped factory in
     * initialize.
     */
    private Provider<CheckoutContract.Presenter> checkoutContractPresenterProvider;

    private Provider<CheckoutPresenter> checkoutPresenter;

    /**
     * The five builder providers are named by role here; the multiple-checkout subcomponent names
     * the same bindings differently.
     */
    private Provider<CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder> addCardBuilderProvider;

    private Provider<CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder> paySuccessBuilderProvider;

    private Provider<CheckoutModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder> myBeansBuilderProvider;

    private Provider<CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder> selectCouponBuilderProvider;

    private Provider<CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder> paymentBuilderProvider;

    private CheckoutActivitySubcomponentImpl(CheckoutActivity activity) {
        initialize(activity);
    }

    /**
     * Builds a new add-card presenter for each fragment injection.
     */
    private AddCardPresenter createAddCardPresenter() {
        return new AddCardPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    /**
     * The coupon presenter is built per call from the update, profile and scheduler providers.
     */
    private CouponListPresenter createCouponListPresenter() {
        return new CouponListPresenter(DaggerAppComponent.this.updateDataSource.get(), DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    /**
     * Combines the profile source and the recharge source for the beans fragment.
     */
    private MyBeansPresenter createMyBeansPresenter() {
        return new MyBeansPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.rechargeSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    /**
     * A new payment presenter is created for every payment fragment injected here.
     */
    private PaymentPresenter createPaymentPresenter() {
        return new PaymentPresenter(DaggerAppComponent.this.profileDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
    }

    private void initialize(final CheckoutActivity activity) {
        // All five builder providers are assigned before the presenter providers.
        // injectorFactories reads them only when an injection happens, after initialize.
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
        // The checkout presenter has the same three inputs as CheckoutMultiplePresenter: init
        // source, order source, scheduler.
        this.checkoutPresenter = CheckoutPresenter_Factory.create(DaggerAppComponent.this.initDataSource, DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // Cached so every request within this subcomponent gets the same presenter
        this.checkoutContractPresenterProvider = DoubleCheck.provider((Provider) this.checkoutPresenter);
    }

    @Override
    public void inject(CheckoutActivity activity) {
        injectCheckoutActivity(activity);
    }

    private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
        // The groupon source and scheduler go in first, then the fragment injector, presenter and
        // analytics.
        BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
        // dispatchingInjector() builds a new injector over this subcomponent's 26 bindings.
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, dispatchingInjector());
        CheckoutActivity_MembersInjector.injectPresenter(instance, checkoutContractPresenterProvider.get());
        // The activity receives the app-wide analytics instance, the same one the cart and
        // pay-success screens get.
        CheckoutActivity_MembersInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalytics.get());
        return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
        // The raw map and the untyped empty map are passed as is. Only the class-keyed map carries
        // bindings.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactories(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // The expected size is 26, which is 21 activities plus 5 fragment keys. The raw MapBuilder
        // accepts the typed providers without casts.
        MapBuilder builder = MapBuilder.newMapBuilder(26);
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
        // The five fragment keys resolve to this checkout subcomponent's builder providers.
        builder.put(SelectCouponFragment.class, selectCouponBuilderProvider);
        builder.put(PaymentFragment.class, paymentBuilderProvider);
        builder.put(AddCardFragment.class, addCardBuilderProvider);
        builder.put(PaySuccessFragment.class, paySuccessBuilderProvider);
        builder.put(MyBeansFragment.class, myBeansBuilderProvider);
        return builder.build();
    }

    /**
     * Distinct from the class of the same name in the multiple-checkout subcomponent. Each is
     * reachable only from its own enclosing activity subcomponent.
     */
    private final class PaySuccessFragmentSubcomponentImpl
            implements CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent {

      private PaySuccessFragmentSubcomponentImpl(PaySuccessFragment fragment) {
      }

      /**
       * Built per injection from the order source and the scheduler.
       */
      private PaySuccessPresenter createPaySuccessPresenter() {
          return new PaySuccessPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      private PaySuccessFragment injectPaySuccessFragment(PaySuccessFragment instance) {
          // The presenter goes in first, then the shared analytics instance.
          PaySuccessFragment_MembersInjector.injectPresenter(instance, createPaySuccessPresenter());
          PaySuccessFragment_MembersInjector.injectFirebaseAnalytics(
                  instance, DaggerAppComponent.this.firebaseAnalytics.get());
          return instance;
      }

      @Override
      public void inject(PaySuccessFragment arg0) {
          injectPaySuccessFragment(arg0);
      }
    }

    /**
     * The seeded beans fragment is stored here until build().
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

      private MyBeansFragment injectMyBeansFragment(MyBeansFragment instance) {
          // The beans presenter is built by this checkout subcomponent's helper, new on each call.
          MyBeansFragment_MembersInjector.injectPresenter(instance, createMyBeansPresenter());
          return instance;
      }
    }

    /**
     * Builder for the pay-success subcomponent in the single-checkout flow.
     */
    private final class PaySuccessFragmentSubcomponentBuilder
            extends CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent.Builder {

      private PaySuccessFragment seedInstance;

      @Override
      public CheckoutModule_PaySuccessFragmentInjector.PaySuccessFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(seedInstance, PaySuccessFragment.class);
          return new PaySuccessFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(PaySuccessFragment arg0) {
          // The null check comes before the assignment, so a failed check leaves the previous seed
          // in place.
          Preconditions.checkNotNull(arg0);
          this.seedInstance = arg0;
      }
    }

    private final class CM_ACFI_AddCardFragmentSubcomponentImpl
            implements CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent {

      private CM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

      private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
          // The qualified this resolves to the single-checkout subcomponent's helper.
          AddCardFragment_MembersInjector.injectPresenter(
                  instance, CheckoutActivitySubcomponentImpl.this.createAddCardPresenter());
          return instance;
      }

      @Override
      public void inject(AddCardFragment arg0) {
          injectAddCardFragment(arg0);
      }
    }

    private final class CM_ACFI_AddCardFragmentSubcomponentBuilder
            extends CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder {

      private AddCardFragment seedInstance;

      @Override
      public CheckoutModule_AddCardFragmentInjector.AddCardFragmentSubcomponent build() {
          // Building without a seeded fragment throws before any subcomponent is created.
          Preconditions.checkBuilderRequirement(seedInstance, AddCardFragment.class);
          return new CM_ACFI_AddCardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(AddCardFragment arg0) {
          Preconditions.checkNotNull(arg0);
          this.seedInstance = arg0;
      }
    }

    private final class CM_PFI_PaymentFragmentSubcomponentImpl
            implements CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent {

      private CM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
          // The payment fragment's presenter is built fresh through the enclosing checkout
          // subcomponent.
          PaymentFragment_MembersInjector.injectPresenter(
                  instance, CheckoutActivitySubcomponentImpl.this.createPaymentPresenter());
          return instance;
      }

      @Override
      public void inject(PaymentFragment arg0) {
          injectPaymentFragment(arg0);
      }
    }

    private final class CM_PFI_PaymentFragmentSubcomponentBuilder
            extends CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder {

      private PaymentFragment seedInstance;

      @Override
      public CheckoutModule_PaymentFragmentInjector.PaymentFragmentSubcomponent build() {
          // The build fails with an IllegalStateException if seedInstance was skipped.
          Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
          return new CM_PFI_PaymentFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(PaymentFragment arg0) {
          Preconditions.checkNotNull(arg0);
          this.seedInstance = arg0;
      }
    }

    private final class SelectCouponFragmentSubcomponentImpl
            implements CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent {

      private SelectCouponFragmentSubcomponentImpl(SelectCouponFragment fragment) {}

      private SelectCouponFragment injectSelectCouponFragment(SelectCouponFragment instance) {
          // The coupon-selection fragment gets a new CouponListPresenter on every injection.
          SelectCouponFragment_MembersInjector.injectPresenter(
                  instance, CheckoutActivitySubcomponentImpl.this.createCouponListPresenter());
          return instance;
      }

      @Override
      public void inject(SelectCouponFragment arg0) {
          injectSelectCouponFragment(arg0);
      }
    }

    private final class SelectCouponFragmentSubcomponentBuilder
            extends CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent.Builder {

      private SelectCouponFragment seedInstance;

      @Override
      public CheckoutModule_SelectCouponFragmentInjector.SelectCouponFragmentSubcomponent build() {
          // The seeded coupon fragment must be present, or build throws.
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
   * Root-level builder for the single-checkout subcomponent.
   */
  private final class CheckoutActivitySubcomponentBuilder
          extends ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent.Builder {

    private CheckoutActivity seedInstance;

    @Override
    public ActivitiesModule_CheckoutActivityInjector.CheckoutActivitySubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, CheckoutActivity.class);
        return new CheckoutActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CheckoutActivity arg0) {
        // A null activity is rejected here, and the field keeps its previous value.
        Preconditions.checkNotNull(arg0);
        this.seedInstance = arg0;
    }
  }

  /**
   * No fragment bindings of its own. It caches one ShoppingCartPresenter and also injects the
   * shared analytics instance.
   */
  private final class ShoppingCartActivitySubcomponentImpl
          implements ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent {

    private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

    private Provider<ShoppingCartContract.Presenter> presenterProvider;

    private ShoppingCartActivitySubcomponentImpl(ShoppingCartActivity activity) {
        initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        // The fragment injector wraps the root's activity-only map.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                DaggerAppComponent.this.injectorFactoriesForMap(), Collections.emptyMap());
    }

    private void initialize(ShoppingCartActivity activity) {
        // The cart presenter is built from the order source and the scheduler.
        shoppingCartPresenterProvider = ShoppingCartPresenter_Factory.create(
                DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // The first presenter built is kept for the life of this subcomponent.
        presenterProvider = DoubleCheck.provider((Provider) shoppingCartPresenterProvider);
    }

    private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
        // Unqualified names here still resolve to the root component's fields, since inner classes
        // see the enclosing instance's members.
        BaseActivity_MembersInjector.injectGrouponDataSource(
                instance, grouponDataSource.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(
                instance, baseSchedulerProvider.get());
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                instance, dispatchingFragmentInjector());
        // The cached presenter is set, followed by the analytics singleton.
        ShoppingCartActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        ShoppingCartActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics.get());
        return instance;
    }

    @Override
    public void inject(ShoppingCartActivity arg0) {
        injectShoppingCartActivity(arg0);
    }
  }

  /**
   * Builder for the cart subcomponent. It stores the seeded activity until build().
   */
  private final class ShoppingCartActivitySubcomponentBuilder
          extends
          ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent.Builder {

    private ShoppingCartActivity seedInstance;

    @Override
    public ActivitiesModule_ShoppingCartActivityInjector.ShoppingCartActivitySubcomponent
    build() {
        // Throws if no cart activity was seeded.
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
   * Binds one fragment, the close-shop dialog, and caches one DishDetailPresenter per activity.
   */
  private final class DishDetailActivitySubcomponentImpl
          implements ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent {

    /**
     * Builder provider for the close-shop dialog. It is assigned in initialize before the map can
     * read it.
     */
    private Provider<DishDetailModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>
            closeShopDialogFragmentSubcomponentBuilderProvider;

    private Provider<DishDetailPresenter> dishDetailPresenterProvider;

    private Provider<DishDetailContract.Presenter> presenterProvider;

    private DishDetailActivitySubcomponentImpl(DishDetailActivity activity) {
        initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        // Each call wraps a new 22-entry map in a new injector.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorFactories(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
        // The expected size is 22, which is 21 activities plus the close-shop dialog.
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
        // The close-shop key resolves to this subcomponent's own builder, so the dialog is
        // injected in this activity's scope.
        builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilderProvider);
        return builder.build();
    }

    private void initialize(DishDetailActivity activity) {
        // The builder provider returns a new builder per get(), so each dialog gets its own
        // subcomponent.
        closeShopDialogFragmentSubcomponentBuilderProvider =
                new Provider<DishDetailModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public DishDetailModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder get() {
                        return new DDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
                    }
                };
        // The dish presenter is built from the home source and the scheduler.
        dishDetailPresenterProvider = DishDetailPresenter_Factory.create(
                DaggerAppComponent.this.homeDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // Cached per dish-detail subcomponent. The raw cast exposes it as the contract type.
        presenterProvider = DoubleCheck.provider((Provider) dishDetailPresenterProvider);
    }

    private DishDetailActivity injectDishDetailActivity(DishDetailActivity instance) {
        BaseActivity_MembersInjector.injectGrouponDataSource(
                instance, grouponDataSource.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(
                instance, baseSchedulerProvider.get());
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                instance, dispatchingFragmentInjector());
        // The cached presenter is set after the fragment injector.
        DishDetailActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DishDetailActivity arg0) {
        injectDishDetailActivity(arg0);
    }

    /**
     * Stateless dialog subcomponent. It only sets the init source.
     */
    private final class DDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl implements DishDetailModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent {

      private DDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {}

      private CloseShopDialogFragment injectCloseShopDialogFragment(CloseShopDialogFragment instance) {
          // The unqualified initDataSource resolves to the root's cached provider.
          CloseShopDialogFragment_MembersInjector.setInitDataSource(instance, initDataSource.get());
          return instance;
      }

      @Override
      public void inject(CloseShopDialogFragment arg0) {
          injectCloseShopDialogFragment(arg0);
      }
    }

    /**
     * The DDM_CSDFI prefix separates this builder from the close-shop builders under the other
     * activity subcomponents.
     */
    private final class DDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder extends DishDetailModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder {

      private CloseShopDialogFragment seedInstance;

      @Override
      public DishDetailModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent build() {
          // Throws if no dialog was seeded.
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
   * Root-level builder for the dish-detail subcomponent.
   */
  private final class DishDetailActivitySubcomponentBuilder
          extends
          ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent.Builder {

    private DishDetailActivity seedInstance;

    @Override
    public ActivitiesModule_DishDetailActivityInjector.DishDetailActivitySubcomponent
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
   * Binds the search fragment and caches one VipMenuPresenter per activity.
   */
  private final class VipMenuActivitySubcomponentImpl
          implements ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent {

    /**
     * Builder provider for the search fragment subcomponent, assigned in initialize.
     */
    private Provider<VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>
            searchFragmentSubcomponentBuilderProvider;

    private Provider<VipMenuPresenter> vipMenuPresenterProvider;

    private Provider<VipMenuContract.Presenter> vipMenuContractPresenter;

    private VipMenuActivitySubcomponentImpl(VipMenuActivity activity) {
        initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        // A new injector over this subcomponent's 22 bindings on every call.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(buildFragmentInjectorFactoryMap(), Collections.emptyMap());
    }

    // Activity injectors of the app plus the fragment injectors of this activity
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            buildFragmentInjectorFactoryMap() {
        // The expected size is 22, which is 21 activities plus the search fragment.
        MapBuilder builder = MapBuilder.newMapBuilder(22);
        builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
        builder.put(
                FreeDeliveryActivity.class,
                DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider);
        builder.put(
                VipMenuActivity.class,
                DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
        builder.put(
                DishDetailActivity.class,
                DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
        builder.put(
                ShoppingCartActivity.class,
                DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider);
        builder.put(
                CheckoutActivity.class,
                DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider);
        builder.put(
                CheckoutMultipleActivity.class,
                DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider);
        builder.put(
                LoginActivity.class,
                DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
        builder.put(
                RegisterActivity.class,
                DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider);
        builder.put(
                ForgotPasswordActivity.class,
                DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider);
        builder.put(
                WelcomeActivity.class,
                DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider);
        builder.put(
                AddressActivity.class,
                DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider);
        builder.put(
                AddPickupActivity.class,
                DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider);
        builder.put(
                GrouponAddPickupActivity.class,
                DaggerAppComponent.this
                        .grouponAddPickupActivitySubcomponentBuilderProvider);
        builder.put(
                SetPickupActivity.class,
                DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider);
        builder.put(
                SetDtdRegionActivity.class,
                DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider);
        builder.put(
                RequestNewPickupActivity.class,
                DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider);
        builder.put(
                VipActivity.class,
                DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider);
        builder.put(
                GrouponActivity.class,
                DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider);
        builder.put(
                RestaurantListActivity.class,
                DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider);
        builder.put(
                RestaurantDetailsActivity.class,
                DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider);
        // The search key points at this subcomponent's builder, so a search fragment here is
        // injected with a fresh SearchPresenter.
        builder.put(SearchFragment.class, searchFragmentSubcomponentBuilderProvider);
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(VipMenuActivity activity) {
        // The search builder provider is assigned before the presenter providers. No ordering
        // between them is needed, since neither reads the other.
        this.searchFragmentSubcomponentBuilderProvider =
                new Provider<VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
                    @Override
                    public VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                        return new VMM_SFI_SearchFragmentSubcomponentBuilder();
                    }
                };
        // The VIP menu presenter is built from the home source and the scheduler.
        this.vipMenuPresenterProvider =
                VipMenuPresenter_Factory.create(
                        DaggerAppComponent.this.homeDataSource,
                        DaggerAppComponent.this.baseSchedulerProvider);
        // Raw cast: the presenter is exposed through its contract interface
        this.vipMenuContractPresenter = DoubleCheck.provider((Provider) vipMenuPresenterProvider);
    }

    private VipMenuActivity injectVipMenuActivity(VipMenuActivity instance) {
        BaseActivity_MembersInjector.injectGrouponDataSource(
                instance, DaggerAppComponent.this.grouponDataSource.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(
                instance, DaggerAppComponent.this.baseSchedulerProvider.get());
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                instance, dispatchingFragmentInjector());
        // This activity's injector uses setPresenter rather than injectPresenter. The value is
        // still the cached contract presenter.
        VipMenuActivity_MembersInjector.setPresenter(instance, vipMenuContractPresenter.get());
        return instance;
    }

    @Override
    public void inject(VipMenuActivity arg0) {
        injectVipMenuActivity(arg0);
    }

    /**
     * Search subcomponent for the VIP menu. It holds no state.
     */
    private final class VMM_SFI_SearchFragmentSubcomponentImpl
            implements VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent {

      private VMM_SFI_SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      }

      private SearchPresenter createSearchPresenter() {
          // Each search fragment under the VIP menu gets a new presenter built from the home
          // source, the restaurant source and the scheduler.
          return new SearchPresenter(
                  DaggerAppComponent.this.homeDataSource.get(),
                  DaggerAppComponent.this.restaurantDataSource.get(),
                  DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
          SearchFragment_MembersInjector.injectPresenter(instance, createSearchPresenter());
          return instance;
      }

      @Override
      public void inject(SearchFragment arg0) {
          injectSearchFragment(arg0);
      }
    }

    /**
     * Builder that stores the seeded search fragment until build().
     */
    private final class VMM_SFI_SearchFragmentSubcomponentBuilder
            extends VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {

      private SearchFragment searchFragment;

      @Override
      public VipMenuModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
          return new VMM_SFI_SearchFragmentSubcomponentImpl(searchFragment);
      }

      @Override
      public void seedInstance(SearchFragment fragment) {
          Preconditions.checkNotNull(fragment);
          // The cast is to the parameter's own type; the null check happens on the line above.
          searchFragment = (SearchFragment) fragment;
      }
    }
  }

  /**
   * Root-level builder for the VIP menu subcomponent.
   */
  private final class VipMenuActivitySubcomponentBuilder
          extends ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent.Builder {

    private VipMenuActivity activity;

    @Override
    public ActivitiesModule_VipMenuActivityInjector.VipMenuActivitySubcomponent build() {
        // The build fails if no activity was seeded.
        Preconditions.checkBuilderRequirement(activity, VipMenuActivity.class);
        return new VipMenuActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(VipMenuActivity instance) {
        Preconditions.checkNotNull(instance);
        activity = (VipMenuActivity) instance;
    }
  }

  /**
   * Binds three fragments (list, search, close-shop dialog) and caches one FreeDeliveryPresenter
   * per activity.
   */
  private final class FreeDeliveryActivitySubcomponentImpl
          implements ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent {

    /**
     * The three builder providers are assigned in initialize before any map is built.
     */
    private Provider<FreeDeliveryModule_FreeDeliveryListFragmentInjector.FreeDeliveryListFragmentSubcomponent.Builder>
            freeDeliveryListFragmentSubcomponentBuilderProvider;

    private Provider<FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>
            searchFragmentSubcomponentBuilderProvider;

    private Provider<FreeDeliveryModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>
            closeShopDialogFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped factory. Only the cached contract provider below is read during injection.
     */
    private Provider<FreeDeliveryPresenter> freeDeliveryPresenterProvider;

    private Provider<FreeDeliveryContract.Presenter> freeDeliveryContractPresenter;

    private FreeDeliveryActivitySubcomponentImpl(FreeDeliveryActivity activity) {
        initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        // Builds a new injector over the 24 bindings below. The list fragment subcomponent calls
        // this method too.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                buildFragmentInjectorFactoryMap(), Collections.emptyMap());
    }

    // Activity injectors of the app plus the fragment injectors of this activity
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            buildFragmentInjectorFactoryMap() {
        // The expected size is 24, which is 21 activities plus 3 fragment keys.
        MapBuilder builder = MapBuilder.newMapBuilder(24);
        builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
        builder.put(
                FreeDeliveryActivity.class,
                DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider);
        builder.put(
                VipMenuActivity.class,
                DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
        builder.put(
                DishDetailActivity.class,
                DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
        builder.put(
                ShoppingCartActivity.class,
                DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider);
        builder.put(
                CheckoutActivity.class,
                DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider);
        builder.put(
                CheckoutMultipleActivity.class,
                DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider);
        builder.put(
                LoginActivity.class,
                DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
        builder.put(
                RegisterActivity.class,
                DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider);
        builder.put(
                ForgotPasswordActivity.class,
                DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider);
        builder.put(
                WelcomeActivity.class,
                DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider);
        builder.put(
                AddressActivity.class,
                DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider);
        builder.put(
                AddPickupActivity.class,
                DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider);
        builder.put(
                GrouponAddPickupActivity.class,
                DaggerAppComponent.this
                        .grouponAddPickupActivitySubcomponentBuilderProvider);
        builder.put(
                SetPickupActivity.class,
                DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider);
        builder.put(
                SetDtdRegionActivity.class,
                DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider);
        builder.put(
                RequestNewPickupActivity.class,
                DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider);
        builder.put(
                VipActivity.class,
                DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider);
        builder.put(
                GrouponActivity.class,
                DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider);
        builder.put(
                RestaurantListActivity.class,
                DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider);
        builder.put(
                RestaurantDetailsActivity.class,
                DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider);
        // The three fragment keys resolve to this subcomponent's builder providers.
        builder.put(FreeDeliveryListFragment.class, freeDeliveryListFragmentSubcomponentBuilderProvider);
        builder.put(SearchFragment.class, searchFragmentSubcomponentBuilderProvider);
        builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilderProvider);
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(FreeDeliveryActivity activity) {
        // Each builder provider returns a new builder per get(), so every fragment gets its own
        // subcomponent.
        this.freeDeliveryListFragmentSubcomponentBuilderProvider =
                new Provider<FreeDeliveryModule_FreeDeliveryListFragmentInjector.FreeDeliveryListFragmentSubcomponent.Builder>() {
                    @Override
                    public FreeDeliveryModule_FreeDeliveryListFragmentInjector.FreeDeliveryListFragmentSubcomponent.Builder get() {
                        return new FreeDeliveryListFragmentSubcomponentBuilder();
                    }
                };
        this.searchFragmentSubcomponentBuilderProvider =
                new Provider<FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
                    @Override
                    public FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                        return new FDM_SFI_SearchFragmentSubcomponentBuilder();
                    }
                };
        this.closeShopDialogFragmentSubcomponentBuilderProvider =
                new Provider<FreeDeliveryModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public FreeDeliveryModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder get() {
                        return new FDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
                    }
                };
        // The free-delivery presenter takes four inputs: init source, home source, update source
        // and scheduler.
        this.freeDeliveryPresenterProvider =
                FreeDeliveryPresenter_Factory.create(
                        DaggerAppComponent.this.initDataSource,
                        DaggerAppComponent.this.homeDataSource,
                        DaggerAppComponent.this.updateDataSource,
                        DaggerAppComponent.this.baseSchedulerProvider);
        // Raw cast: the presenter is exposed through its contract interface
        this.freeDeliveryContractPresenter =
                DoubleCheck.provider((Provider) freeDeliveryPresenterProvider);
    }

    private FreeDeliveryActivity injectFreeDeliveryActivity(FreeDeliveryActivity instance) {
        BaseActivity_MembersInjector.injectGrouponDataSource(
                instance, DaggerAppComponent.this.grouponDataSource.get());
        BaseActivity_MembersInjector.injectSchedulerProvider(
                instance, DaggerAppComponent.this.baseSchedulerProvider.get());
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                instance, fragmentInjector());
        // The activity receives the cached contract presenter after the fragment injector.
        FreeDeliveryActivity_MembersInjector.injectPresenter(
                instance, freeDeliveryContractPresenter.get());
        return instance;
    }

    @Override
    public void inject(FreeDeliveryActivity arg0) {
        injectFreeDeliveryActivity(arg0);
    }

    /**
     * Stateless close-shop subcomponent for the free-delivery screen.
     */
    private final class FDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl
            implements
            FreeDeliveryModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent {

      private FDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(
              CloseShopDialogFragment fragment) {
      }

      private CloseShopDialogFragment injectCloseShopDialogFragment(
              CloseShopDialogFragment instance) {
          // Fetched on every injection. Whether this is a new instance depends on how
          // initDataSource is bound at the root.
          CloseShopDialogFragment_MembersInjector.setInitDataSource(
                  instance, DaggerAppComponent.this.initDataSource.get());
          return instance;
      }

      @Override
      public void inject(CloseShopDialogFragment arg0) {
          injectCloseShopDialogFragment(arg0);
      }
    }

    /**
     * Builder that stores the seeded dialog until build().
     */
    private final class FDM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder
            extends FreeDeliveryModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder {

      private CloseShopDialogFragment closeShopDialogFragment;

      @Override
      public FreeDeliveryModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent
              build() {
          // The build fails with an IllegalStateException when no dialog was seeded.
          Preconditions.checkBuilderRequirement(closeShopDialogFragment, CloseShopDialogFragment.class);
          return new FDM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(closeShopDialogFragment);
      }

      @Override
      public void seedInstance(CloseShopDialogFragment fragment) {
          Preconditions.checkNotNull(fragment);
          closeShopDialogFragment = (CloseShopDialogFragment) fragment;
      }
    }

    /**
     * Search subcomponent under the free-delivery activity. It builds a new presenter per
     * injection.
     */
    private final class FDM_SFI_SearchFragmentSubcomponentImpl
            implements FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent {

      private FDM_SFI_SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      }

      private SearchPresenter createSearchPresenter() {
          // Same inputs as every other SearchPresenter in this component: home source, restaurant
          // source, scheduler.
          return new SearchPresenter(
                  DaggerAppComponent.this.homeDataSource.get(),
                  DaggerAppComponent.this.restaurantDataSource.get(),
                  DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
          SearchFragment_MembersInjector.injectPresenter(instance, createSearchPresenter());
          return instance;
      }

      @Override
      public void inject(SearchFragment arg0) {
          injectSearchFragment(arg0);
      }
    }

    /**
     * Builder for the free-delivery search subcomponent.
     */
    private final class FDM_SFI_SearchFragmentSubcomponentBuilder
            extends FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {

      private SearchFragment searchFragment;

      @Override
      public FreeDeliveryModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
          Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
          return new FDM_SFI_SearchFragmentSubcomponentImpl(searchFragment);
      }

      @Override
      public void seedInstance(SearchFragment fragment) {
          Preconditions.checkNotNull(fragment);
          this.searchFragment = (SearchFragment) fragment;
      }
    }

    /**
     * The list fragment gets a fragment injector as well as a presenter, so fragments nested in it
     * can be injected.
     */
    private final class FreeDeliveryListFragmentSubcomponentImpl
            implements FreeDeliveryModule_FreeDeliveryListFragmentInjector.FreeDeliveryListFragmentSubcomponent {

      private FreeDeliveryListFragmentSubcomponentImpl(FreeDeliveryListFragment fragment) {
      }

      private FreeDeliveryFragmentPresenter createFreeDeliveryFragmentPresenter() {
          // Built per call from the home source and the scheduler. It is a different presenter
          // type from the activity's FreeDeliveryPresenter.
          return new FreeDeliveryFragmentPresenter(
                  DaggerAppComponent.this.homeDataSource.get(),
                  DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      private FreeDeliveryListFragment injectFreeDeliveryListFragment(
              FreeDeliveryListFragment instance) {
          // The qualified call reuses the activity subcomponent's 24 bindings, so nested fragments
          // resolve against the same free-delivery builders.
          BaseFragment_MembersInjector.injectFragmentInjector(
                  instance, FreeDeliveryActivitySubcomponentImpl.this.fragmentInjector());
          // A newly built FreeDeliveryFragmentPresenter is set on each injection.
          FreeDeliveryListFragment_MembersInjector.injectPresenter(
                  instance, createFreeDeliveryFragmentPresenter());
          return instance;
      }

      @Override
      public void inject(FreeDeliveryListFragment arg0) {
          injectFreeDeliveryListFragment(arg0);
      }
    }

    /**
     * Builder that stores the seeded list fragment until build().
     */
    private final class FreeDeliveryListFragmentSubcomponentBuilder
            extends FreeDeliveryModule_FreeDeliveryListFragmentInjector.FreeDeliveryListFragmentSubcomponent.Builder {

      private FreeDeliveryListFragment freeDeliveryListFragment;

      @Override
      public FreeDeliveryModule_FreeDeliveryListFragmentInjector.FreeDeliveryListFragmentSubcomponent
              build() {
          // The build fails if the list fragment was never seeded.
          Preconditions.checkBuilderRequirement(freeDeliveryListFragment, FreeDeliveryListFragment.class);
          return new FreeDeliveryListFragmentSubcomponentImpl(freeDeliveryListFragment);
      }

      @Override
      public void seedInstance(FreeDeliveryListFragment fragment) {
          Preconditions.checkNotNull(fragment);
          freeDeliveryListFragment = (FreeDeliveryListFragment) fragment;
      }
    }
  }

  /**
   * Root-level builder for the free-delivery subcomponent.
   */
  private final class FreeDeliveryActivitySubcomponentBuilder
          extends ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent.Builder {

    private FreeDeliveryActivity activity;

    @Override
    public ActivitiesModule_FreeDeliveryActivityInjector.FreeDeliveryActivitySubcomponent
            build() {
        // The build fails with an IllegalStateException if no activity was seeded.
        Preconditions.checkBuilderRequirement(activity, FreeDeliveryActivity.class);
        return new FreeDeliveryActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(FreeDeliveryActivity activity) {
        Preconditions.checkNotNull(activity);
        this.activity = activity;
    }
  }

  /**
   * Hosts seven fragment bindings (home, search, discover, discover list, restaurant, order,
   * profile) and caches one MainPresenter per activity. Its fragment builders are also read by the
   * nested order, home and profile maps.
   */
  private final class MainActivitySubcomponentImpl
          implements ActivitiesModule_MainActivityInjector.MainActivitySubcomponent {

    /**
     * Each of the seven fragment builder providers creates a new builder per get(). They are
     * assigned in initialize.
     */
    private Provider<MainModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder>
            homeFragmentSubcomponentBuilder;

    private Provider<MainModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>
            searchFragmentSubcomponentBuilder;

    private Provider<MainModule_DiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>
            discoverFragmentSubcomponentBuilder;

    private Provider<MainModule_DiscoverListFragmentInjector.DiscoverListFragmentSubcomponent.Builder> discoverListFragmentSubcomponentBuilder;

    private Provider<MainModule_RestaurantFragmentInjector.RestaurantFragmentSubcomponent.Builder>
            restaurantFragmentSubcomponentBuilder;

    private Provider<MainModule_OrderFragmentInjector.OrderFragmentSubcomponent.Builder>
            orderFragmentSubcomponentBuilder;

    private Provider<MainModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder>
            profileFragmentSubcomponentBuilder;

    /**
     * Unscoped MainPresenter factory. Only the cached contract provider is read during injection.
     */
    private Provider<MainPresenter> mainPresenter;

    private Provider<MainContract.Presenter> mainContractPresenter;

    private MainActivitySubcomponentImpl(MainActivity mainActivity) {
        initialize(mainActivity);
    }

    /**
     * Each call builds a new injector over the 28-entry map. DiscoverFragment and
     * DiscoverListFragment also receive it.
     */
    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return DispatchingAndroidInjector_Factory
                .newDispatchingAndroidInjector(buildFragmentInjectorMap(), Collections.emptyMap());
    }

    // Injector factories for every activity plus the fragments hosted by the main activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
    buildFragmentInjectorMap() {
        // The expected size is 28, which is 21 activities plus 7 main-screen fragments.
        MapBuilder mapBuilder =
                MapBuilder.newMapBuilder(28);
        mapBuilder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
        mapBuilder.put(FreeDeliveryActivity.class, DaggerAppComponent.this
                .freeDeliveryActivitySubcomponentBuilderProvider);
        mapBuilder.put(VipMenuActivity.class, DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
        mapBuilder
                .put(DishDetailActivity.class, DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
        mapBuilder.put(ShoppingCartActivity.class, DaggerAppComponent.this
                .shoppingCartActivitySubcomponentBuilderProvider);
        mapBuilder.put(CheckoutActivity.class, DaggerAppComponent.this
                .checkoutActivitySubcomponentBuilderProvider);
        mapBuilder.put(CheckoutMultipleActivity.class, DaggerAppComponent.this
                .checkoutMultipleActivitySubcomponentBuilderProvider);
        mapBuilder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
        mapBuilder.put(RegisterActivity.class, DaggerAppComponent.this
                .registerActivitySubcomponentBuilderProvider);
        mapBuilder.put(ForgotPasswordActivity.class, DaggerAppComponent.this
                .forgotPasswordActivitySubcomponentBuilderProvider);
        mapBuilder.put(WelcomeActivity.class, DaggerAppComponent.this
                .welcomeActivitySubcomponentBuilderProvider);
        mapBuilder.put(AddressActivity.class, DaggerAppComponent.this
                .addressActivitySubcomponentBuilderProvider);
        mapBuilder.put(AddPickupActivity.class, DaggerAppComponent.this
                .addPickupActivitySubcomponentBuilderProvider);
        mapBuilder.put(GrouponAddPickupActivity.class, DaggerAppComponent.this
                .grouponAddPickupActivitySubcomponentBuilderProvider);
        mapBuilder.put(SetPickupActivity.class, DaggerAppComponent.this
                .setPickupActivitySubcomponentBuilderProvider);
        mapBuilder.put(SetDtdRegionActivity.class, DaggerAppComponent.this
                .setDtdRegionActivitySubcomponentBuilderProvider);
        mapBuilder.put(RequestNewPickupActivity.class, DaggerAppComponent.this
                .requestNewPickupActivitySubcomponentBuilderProvider);
        mapBuilder.put(VipActivity.class, DaggerAppComponent.this
                .vipActivitySubcomponentBuilderProvider);
        mapBuilder.put(GrouponActivity.class, DaggerAppComponent.this
                .grouponActivitySubcomponentBuilderProvider);
        mapBuilder.put(RestaurantListActivity.class, DaggerAppComponent.this
                .restaurantListActivitySubcomponentBuilderProvider);
        mapBuilder.put(RestaurantDetailsActivity.class, DaggerAppComponent.this
                .restaurantDetailsActivitySubcomponentBuilderProvider);
        // These seven keys resolve to this subcomponent's builders. A main-screen fragment is
        // therefore injected inside the current MainActivity's scope.
        mapBuilder.put(HomeFragment.class, homeFragmentSubcomponentBuilder);
        mapBuilder.put(SearchFragment.class, searchFragmentSubcomponentBuilder);
        mapBuilder.put(DiscoverFragment.class, discoverFragmentSubcomponentBuilder);
        mapBuilder.put(DiscoverListFragment.class, discoverListFragmentSubcomponentBuilder);
        mapBuilder.put(RestaurantFragment.class, restaurantFragmentSubcomponentBuilder);
        mapBuilder.put(OrderFragment.class, orderFragmentSubcomponentBuilder);
        mapBuilder.put(ProfileFragment.class, profileFragmentSubcomponentBuilder);
        return mapBuilder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivity) {

        // The fragment builder providers are assigned first. The nested fragment maps read these
        // fields through MainActivitySubcomponentImpl.this.
        this.homeFragmentSubcomponentBuilder = new Provider<MainModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        this.searchFragmentSubcomponentBuilder = new Provider<MainModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                return new SearchFragmentSubcomponentBuilder();
            }
        };
        this.discoverFragmentSubcomponentBuilder = new Provider<MainModule_DiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_DiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder get() {
                return new DiscoverFragmentSubcomponentBuilder();
            }
        };
        this.discoverListFragmentSubcomponentBuilder = new Provider<MainModule_DiscoverListFragmentInjector.DiscoverListFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_DiscoverListFragmentInjector.DiscoverListFragmentSubcomponent.Builder get() {
                return new DiscoverListFragmentSubcomponentBuilder();
            }
        };
        this.restaurantFragmentSubcomponentBuilder = new Provider<MainModule_RestaurantFragmentInjector.RestaurantFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_RestaurantFragmentInjector.RestaurantFragmentSubcomponent.Builder get() {
                return new RestaurantFragmentSubcomponentBuilder();
            }
        };
        this.orderFragmentSubcomponentBuilder = new Provider<MainModule_OrderFragmentInjector.OrderFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_OrderFragmentInjector.OrderFragmentSubcomponent.Builder get() {
                return new OrderFragmentSubcomponentBuilder();
            }
        };
        this.profileFragmentSubcomponentBuilder = new Provider<MainModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder get() {
                return new ProfileFragmentSubcomponentBuilder();
            }
        };
        // The main presenter is built from the account source, the address source and the
        // scheduler.
        this.mainPresenter = MainPresenter_Factory
                .create(DaggerAppComponent.this.accountDataSource, DaggerAppComponent.this.addressDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // The raw cast is unchecked and is the reason for the SuppressWarnings above. It holds
        // only while MainPresenter is a MainContract.Presenter. Otherwise the
        // ClassCastException surfaces at injection time, when the value from get() is passed
        // on, not here.
        this.mainContractPresenter = (Provider) DoubleCheck.provider(mainPresenter);
    }

    private MainActivity injectMembers(MainActivity instance) {
        // The base-class fields are set first, then the fragment injector, then the cached
        // presenter.
        BaseActivity_MembersInjector.injectGrouponDataSource(instance, DaggerAppComponent.this.grouponDataSource
                .get());
        BaseActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProvider.get());
        // The activity's fragment injector covers the 28 bindings, so its hosted fragments find
        // their builders.
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
        MainActivity_MembersInjector.injectPresenter(instance, mainContractPresenter.get());
        return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMembers(mainActivity);
    }

    /**
     * Adds eleven profile-screen fragment bindings on top of the 28 main-activity bindings. Every
     * presenter here is built per call by a helper method.
     */
    private final class ProfileFragmentSubcomponentImpl
            implements MainModule_ProfileFragmentInjector.ProfileFragmentSubcomponent {

      /**
       * The eleven builder providers are assigned in initialize and read by
       * getMapOfClassOfAndProviderOfFactoryOf.
       */
      private Provider<ProfileModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilder;

      private Provider<ProfileModule_NotificationFragmentInjector.NotificationFragmentSubcomponent.Builder> notificationFragmentSubcomponentBuilder;

      private Provider<ProfileModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder> paymentFragmentBuilder;

      private Provider<ProfileModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder> addCardFragmentBuilder;

      private Provider<ProfileModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder> myBeansFragmentBuilder;

      private Provider<ProfileModule_CouponListFragmentInjector.CouponListFragmentSubcomponent.Builder> couponListFragmentBuilder;

      private Provider<ProfileModule_InviteFragmentInjector.InviteFragmentSubcomponent.Builder>
              inviteFragmentBuilder;

      private Provider<ProfileModule_BecomeDriverFragmentInjector.BecomeDriverFragmentSubcomponent.Builder> becomeDriverFragmentBuilder;

      private Provider<ProfileModule_BecomePartnerFragmentInjector.BecomePartnerFragmentSubcomponent.Builder>
              becomePartnerFragmentSubcomponentBuilder;

      private Provider<ProfileModule_ChangeFragmentInjector.ChangeFragmentSubcomponent.Builder>
              changeFragmentSubcomponentBuilder;

      private Provider<ProfileModule_PushSwitchFragmentInjector.PushSwitchFragmentSubcomponent.Builder> pushSwitchFragmentSubcomponentBuilder;

      /**
       * The constructor only assigns the builder providers. No presenter is created until a nested
       * fragment is injected.
       */
      private ProfileFragmentSubcomponentImpl(ProfileFragment profileFragment) {
          initialize(profileFragment);
      }

      /**
       * Each add-card fragment under the profile gets a new presenter built from the profile
       * source and the scheduler.
       */
      private AddCardPresenter createAddCardPresenter() {
          return new AddCardPresenter(DaggerAppComponent.this.profileDataSource
                  .get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * The driver-signup presenter is built per call from the profile source and the scheduler.
       */
      private BecomeDriverPresenter createBecomeDriverPresenter() {
          return new BecomeDriverPresenter(DaggerAppComponent.this.profileDataSource
                  .get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * This fragment injector is built from getMapOfClassOfAndProviderOfFactoryOf, not from the main activity's
       * map. Fragments nested under the profile fragment resolve against this instance's
       * builders.
       */
      private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
          return DispatchingAndroidInjector_Factory
                  .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
      }

      private void initialize(final ProfileFragment profileFragment) {
          // The builder providers hold no state and return a new builder per get().
          this.settingsFragmentSubcomponentBuilder = new Provider<ProfileModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder get() {
                  return new SettingsFragmentSubcomponentBuilder();
              }
          };
          this.notificationFragmentSubcomponentBuilder = new Provider<ProfileModule_NotificationFragmentInjector.NotificationFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_NotificationFragmentInjector.NotificationFragmentSubcomponent.Builder get() {
                  return new NotificationFragmentSubcomponentBuilder();
              }
          };
          this.paymentFragmentBuilder = new Provider<ProfileModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder get() {
                  return new PM_PFI_PaymentFragmentSubcomponentBuilder();
              }
          };
          this.addCardFragmentBuilder = new Provider<ProfileModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder get() {
                  return new PM_ACFI_AddCardFragmentSubcomponentBuilder();
              }
          };

          this.myBeansFragmentBuilder = new Provider<ProfileModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder
              get() {
                  return new PM_MBFI_MyBeansFragmentSubcomponentBuilder();
              }
          };
          this.couponListFragmentBuilder = new Provider<ProfileModule_CouponListFragmentInjector.CouponListFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_CouponListFragmentInjector.CouponListFragmentSubcomponent.Builder get() {
                  return new CouponListFragmentSubcomponentBuilder();
              }
          };
          this.inviteFragmentBuilder = new Provider<ProfileModule_InviteFragmentInjector.InviteFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_InviteFragmentInjector.InviteFragmentSubcomponent.Builder
              get() {
                  return new InviteFragmentSubcomponentBuilder();
              }
          };
          this.becomeDriverFragmentBuilder = new Provider<ProfileModule_BecomeDriverFragmentInjector.BecomeDriverFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_BecomeDriverFragmentInjector.BecomeDriverFragmentSubcomponent.Builder get() {
                  return new BecomeDriverFragmentSubcomponentBuilder();
              }
          };
          this.becomePartnerFragmentSubcomponentBuilder = new Provider<ProfileModule_BecomePartnerFragmentInjector.BecomePartnerFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_BecomePartnerFragmentInjector.BecomePartnerFragmentSubcomponent.Builder get() {
                  return new BecomePartnerFragmentSubcomponentBuilder();
              }
          };
          this.changeFragmentSubcomponentBuilder = new Provider<ProfileModule_ChangeFragmentInjector.ChangeFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_ChangeFragmentInjector.ChangeFragmentSubcomponent.Builder
              get() {
                  return new ChangeFragmentSubcomponentBuilder();
              }
          };
          this.pushSwitchFragmentSubcomponentBuilder = new Provider<ProfileModule_PushSwitchFragmentInjector.PushSwitchFragmentSubcomponent.Builder>() {
              @Override
              public ProfileModule_PushSwitchFragmentInjector.PushSwitchFragmentSubcomponent.Builder get() {
                  return new PushSwitchFragmentSubcomponentBuilder();
              }
          };
      }

      private ProfileFragment injectMembers(ProfileFragment instance) {
          // The profile fragment receives its own injector over 39 bindings, so the fragments it
          // hosts are injected by this subcomponent's builders.
          BaseFragment_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
          // The fragment also receives the shared account source directly. No presenter is set on
          // it.
          ProfileFragment_MembersInjector.injectAccountDataSource(instance, DaggerAppComponent.this.accountDataSource
                  .get());
          return instance;
      }

      /**
       * The partner-signup presenter is built per call from the same two inputs as the driver one.
       */
      private BecomePartnerPresenter createBecomePartnerPresenter() {
          return new BecomePartnerPresenter(DaggerAppComponent.this.profileDataSource
                  .get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * The change presenter is built from the profile source, the account source and the
       * scheduler, matching WelcomeActivity's ChangePresenter.
       */
      private ChangePresenter createChangePresenter() {
          return new ChangePresenter(DaggerAppComponent.this.profileDataSource.get(),
                  DaggerAppComponent.this.accountDataSource.get(),
                  DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * The coupon presenter here has the same three inputs as the checkout coupon presenters:
       * update, profile and scheduler.
       */
      private CouponListPresenter createCouponListPresenter() {
          return new CouponListPresenter(DaggerAppComponent.this.updateDataSource.get(),
                  DaggerAppComponent.this.profileDataSource.get(),
                  DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * The invite presenter is built per call from the profile source and the scheduler.
       */
      private InvitePresenter invitePresenter() {
        return new InvitePresenter(
            DaggerAppComponent.this.profileDataSource.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfFactoryOf() {
        // The expected size is 39, which is 21 activities plus 7 main-screen fragments plus 11
        // profile fragments. Main-screen keys are read from the enclosing MainActivity
        // subcomponent, and profile keys from this one.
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
                (Provider) MainActivitySubcomponentImpl.this.homeFragmentSubcomponentBuilder)
            .put(
                SearchFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.searchFragmentSubcomponentBuilder)
            .put(
                DiscoverFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.discoverFragmentSubcomponentBuilder)
            .put(
                DiscoverListFragment.class,
                (Provider)
                    MainActivitySubcomponentImpl.this.discoverListFragmentSubcomponentBuilder)
            .put(
                RestaurantFragment.class,
                (Provider)
                    MainActivitySubcomponentImpl.this.restaurantFragmentSubcomponentBuilder)
            .put(
                OrderFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.orderFragmentSubcomponentBuilder)
            .put(
                ProfileFragment.class,
                (Provider) MainActivitySubcomponentImpl.this.profileFragmentSubcomponentBuilder)
            .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilder)
            .put(
                NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilder)
            .put(PaymentFragment.class, (Provider) paymentFragmentBuilder)
            .put(
                AddCardFragment.class,
                (Provider) addCardFragmentBuilder)
            .put(
                MyBeansFragment.class,
                (Provider) myBeansFragmentBuilder)
            .put(
                CouponListFragment.class, (Provider) couponListFragmentBuilder)
            .put(
                InviteFragment.class,
                (Provider) inviteFragmentBuilder)
            .put(
                BecomeDriverFragment.class,
                (Provider) becomeDriverFragmentBuilder)
            .put(
                BecomePartnerFragment.class,
                (Provider) becomePartnerFragmentSubcomponentBuilder)
            .put(ChangeFragment.class, (Provider) changeFragmentSubcomponentBuilder)
            .put(
                PushSwitchFragment.class,
                (Provider) pushSwitchFragmentSubcomponentBuilder)
            .build();
      }

      /**
       * The beans presenter combines the profile source and the recharge source.
       */
      private MyBeansPresenter myBeansPresenter() {
        return new MyBeansPresenter(
            DaggerAppComponent.this.profileDataSource.get(),
            DaggerAppComponent.this.rechargeSource.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * A new notification presenter per injection.
       */
      private NotificationPresenter notificationPresenter() {
        return new NotificationPresenter(
            DaggerAppComponent.this.profileDataSource.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * Each payment fragment under the profile gets its own PaymentPresenter.
       */
      private PaymentPresenter paymentPresenter() {
        return new PaymentPresenter(
            DaggerAppComponent.this.profileDataSource.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      /**
       * The push-switch presenter is built per call from the profile source and the scheduler.
       */
      private PushSwitchPresenter pushSwitchPresenter() {
        return new PushSwitchPresenter(
            DaggerAppComponent.this.profileDataSource.get(),
            DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectMembers(fragment);
      }

      /**
       * Stateless subcomponent. It reaches the profile subcomponent's helper through the qualified
       * this.
       */
      private final class PushSwitchFragmentSubcomponentImpl
          implements ProfileModule_PushSwitchFragmentInjector.PushSwitchFragmentSubcomponent {

        private PushSwitchFragmentSubcomponentImpl(PushSwitchFragment fragment) {}

        private PushSwitchFragment injectPushSwitchFragment(PushSwitchFragment instance) {
          // A new push-switch presenter is set on every injection.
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
       * Builder that stores the seeded push-switch fragment until build().
       */
      private final class PushSwitchFragmentSubcomponentBuilder
          extends ProfileModule_PushSwitchFragmentInjector.PushSwitchFragmentSubcomponent.Builder {

        private PushSwitchFragment fragment;

        @Override
        public ProfileModule_PushSwitchFragmentInjector.PushSwitchFragmentSubcomponent build() {
          // The build fails if no fragment was seeded.
          Preconditions.checkBuilderRequirement(fragment, PushSwitchFragment.class);
          return new PushSwitchFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(PushSwitchFragment instance) {
          // The null check precedes the assignment, so a rejected value never replaces the stored
          // one.
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      private final class ChangeFragmentSubcomponentImpl
          implements ProfileModule_ChangeFragmentInjector.ChangeFragmentSubcomponent {

        private ChangeFragmentSubcomponentImpl(ChangeFragment arg0) {}

        private ChangeFragment injectChangeFragment(ChangeFragment instance) {
          // The change fragment gets a fresh ChangePresenter from the profile subcomponent.
          ChangeFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createChangePresenter());
          return instance;
        }

        @Override
        public void inject(ChangeFragment arg0) {
          injectChangeFragment(arg0);
        }
      }

      private final class ChangeFragmentSubcomponentBuilder
          extends ProfileModule_ChangeFragmentInjector.ChangeFragmentSubcomponent.Builder {

        private ChangeFragment fragment;

        @Override
        public ProfileModule_ChangeFragmentInjector.ChangeFragmentSubcomponent build() {
          // Throws an IllegalStateException naming ChangeFragment when unseeded.
          Preconditions.checkBuilderRequirement(fragment, ChangeFragment.class);
          return new ChangeFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(ChangeFragment instance) {
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      private final class BecomePartnerFragmentSubcomponentImpl
          implements ProfileModule_BecomePartnerFragmentInjector.BecomePartnerFragmentSubcomponent {

        private BecomePartnerFragmentSubcomponentImpl(BecomePartnerFragment arg0) {}

        private BecomePartnerFragment injectBecomePartnerFragment(BecomePartnerFragment instance) {
          // The partner fragment receives a newly built presenter per injection.
          BecomePartnerFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createBecomePartnerPresenter());
          return instance;
        }

        @Override
        public void inject(BecomePartnerFragment arg0) {
          injectBecomePartnerFragment(arg0);
        }
      }

      private final class BecomePartnerFragmentSubcomponentBuilder
          extends ProfileModule_BecomePartnerFragmentInjector.BecomePartnerFragmentSubcomponent.Builder {

        private BecomePartnerFragment fragment;

        @Override
        public ProfileModule_BecomePartnerFragmentInjector.BecomePartnerFragmentSubcomponent build() {
          // The build fails without a seeded partner fragment.
          Preconditions.checkBuilderRequirement(fragment, BecomePartnerFragment.class);
          return new BecomePartnerFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(BecomePartnerFragment instance) {
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      private final class BecomeDriverFragmentSubcomponentImpl
          implements ProfileModule_BecomeDriverFragmentInjector.BecomeDriverFragmentSubcomponent {

        private BecomeDriverFragmentSubcomponentImpl(BecomeDriverFragment arg0) {}

        private BecomeDriverFragment injectBecomeDriverFragment(BecomeDriverFragment instance) {
          // The driver fragment receives a newly built presenter per injection.
          BecomeDriverFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createBecomeDriverPresenter());
          return instance;
        }

        @Override
        public void inject(BecomeDriverFragment arg0) {
          injectBecomeDriverFragment(arg0);
        }
      }

      private final class BecomeDriverFragmentSubcomponentBuilder
          extends ProfileModule_BecomeDriverFragmentInjector.BecomeDriverFragmentSubcomponent.Builder {

        private BecomeDriverFragment fragment;

        @Override
        public ProfileModule_BecomeDriverFragmentInjector.BecomeDriverFragmentSubcomponent build() {
          // The build fails if the driver fragment was never seeded.
          Preconditions.checkBuilderRequirement(fragment, BecomeDriverFragment.class);
          return new BecomeDriverFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(BecomeDriverFragment instance) {
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      private final class InviteFragmentSubcomponentImpl
          implements ProfileModule_InviteFragmentInjector.InviteFragmentSubcomponent {

        private InviteFragmentSubcomponentImpl(InviteFragment arg0) {}

        private InviteFragment injectInviteFragment(InviteFragment instance) {
          // The invite fragment gets a presenter from the profile subcomponent's
          // invitePresenter(), new per call.
          InviteFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.invitePresenter());
          return instance;
        }

        @Override
        public void inject(InviteFragment arg0) {
          injectInviteFragment(arg0);
        }
      }

      private final class InviteFragmentSubcomponentBuilder
          extends ProfileModule_InviteFragmentInjector.InviteFragmentSubcomponent.Builder {

        private InviteFragment fragment;

        @Override
        public ProfileModule_InviteFragmentInjector.InviteFragmentSubcomponent build() {
          // The build fails if the invite fragment was never seeded.
          Preconditions.checkBuilderRequirement(fragment, InviteFragment.class);
          return new InviteFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(InviteFragment instance) {
          Preconditions.checkNotNull(instance);
          this.fragment = instance;
        }
      }

      /**
       * Unlike the other profile children, the coupon list fragment also gets a fragment injector.
       */
      private final class CouponListFragmentSubcomponentImpl
          implements ProfileModule_CouponListFragmentInjector.CouponListFragmentSubcomponent {

        private CouponListFragmentSubcomponentImpl(CouponListFragment arg0) {}

        private CouponListFragment injectCouponListFragment(CouponListFragment instance) {
          // It reuses the profile subcomponent's 39-binding injector, so fragments nested in the
          // coupon list resolve against the profile builders.
          BaseFragment_MembersInjector.injectFragmentInjector(
              instance, ProfileFragmentSubcomponentImpl.this.getFragmentInjector());
          // The presenter is set after the fragment injector and is newly built each time.
          CouponListFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createCouponListPresenter());
          return instance;
        }

        @Override
        public void inject(CouponListFragment arg0) {
          injectCouponListFragment(arg0);
        }
      }

      /**
       * No presenter. The settings fragment receives the account source, the profile source and
       * the scheduler directly.
       */
      private final class SettingsFragmentSubcomponentImpl
          implements ProfileModule_SettingsFragmentInjector.SettingsFragmentSubcomponent {

        private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
          // All three values come from the root's cached providers, so the settings fragment
          // shares them with every presenter in the app.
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
          injectSettingsFragment(fragment);
        }
      }

      /**
       * Builder that stores the seeded settings fragment until build().
       */
      private final class SettingsFragmentSubcomponentBuilder
          extends ProfileModule_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder {

        private SettingsFragment seedInstance;

        @Override
        public ProfileModule_SettingsFragmentInjector.SettingsFragmentSubcomponent build() {
          // The build fails with an IllegalStateException if no settings fragment was seeded.
          Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
          return new SettingsFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SettingsFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class NotificationFragmentSubcomponentImpl
          implements ProfileModule_NotificationFragmentInjector.NotificationFragmentSubcomponent {

        private NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {}

        private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
          // A new notification presenter is set on every injection.
          NotificationFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.notificationPresenter());
          return instance;
        }

        @Override
        public void inject(NotificationFragment fragment) {
          injectNotificationFragment(fragment);
        }
      }

      private final class NotificationFragmentSubcomponentBuilder
          extends ProfileModule_NotificationFragmentInjector.NotificationFragmentSubcomponent.Builder {

        private NotificationFragment seedInstance;

        @Override
        public ProfileModule_NotificationFragmentInjector.NotificationFragmentSubcomponent build() {
          // The build fails when no notification fragment was seeded.
          Preconditions.checkBuilderRequirement(seedInstance, NotificationFragment.class);
          return new NotificationFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(NotificationFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      /**
       * Profile-side payment subcomponent. The PM_PFI prefix separates it from the checkout and
       * VIP payment subcomponents.
       */
      private final class PM_PFI_PaymentFragmentSubcomponentImpl
          implements ProfileModule_PaymentFragmentInjector.PaymentFragmentSubcomponent {

        private PM_PFI_PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

        private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
          // The presenter comes from the profile subcomponent's paymentPresenter(), new per call.
          PaymentFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.paymentPresenter());
          return instance;
        }

        @Override
        public void inject(PaymentFragment fragment) {
          injectPaymentFragment(fragment);
        }
      }

      private final class PM_PFI_PaymentFragmentSubcomponentBuilder
          extends ProfileModule_PaymentFragmentInjector.PaymentFragmentSubcomponent.Builder {

        private PaymentFragment seedInstance;

        @Override
        public ProfileModule_PaymentFragmentInjector.PaymentFragmentSubcomponent build() {
          // The build fails if no payment fragment was seeded.
          Preconditions.checkBuilderRequirement(seedInstance, PaymentFragment.class);
          return new PM_PFI_PaymentFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(PaymentFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class PM_ACFI_AddCardFragmentSubcomponentImpl
          implements ProfileModule_AddCardFragmentInjector.AddCardFragmentSubcomponent {

        private PM_ACFI_AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

        private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
          // Each profile add-card fragment gets its own presenter.
          AddCardFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.createAddCardPresenter());
          return instance;
        }

        @Override
        public void inject(AddCardFragment fragment) {
          injectAddCardFragment(fragment);
        }
      }

      private final class PM_ACFI_AddCardFragmentSubcomponentBuilder
          extends ProfileModule_AddCardFragmentInjector.AddCardFragmentSubcomponent.Builder {

        private AddCardFragment seedInstance;

        @Override
        public ProfileModule_AddCardFragmentInjector.AddCardFragmentSubcomponent build() {
          // The build fails without a seeded add-card fragment.
          Preconditions.checkBuilderRequirement(seedInstance, AddCardFragment.class);
          return new PM_ACFI_AddCardFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(AddCardFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class PM_MBFI_MyBeansFragmentSubcomponentImpl
          implements ProfileModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent {

        private PM_MBFI_MyBeansFragmentSubcomponentImpl(MyBeansFragment fragment) {}

        private MyBeansFragment injectMyBeansFragment(MyBeansFragment instance) {
          // The beans fragment under the profile gets a presenter from myBeansPresenter(), built
          // fresh each time.
          MyBeansFragment_MembersInjector.injectPresenter(
              instance, ProfileFragmentSubcomponentImpl.this.myBeansPresenter());
          return instance;
        }

        @Override
        public void inject(MyBeansFragment fragment) {
          injectMyBeansFragment(fragment);
        }
      }

      private final class PM_MBFI_MyBeansFragmentSubcomponentBuilder
          extends ProfileModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent.Builder {

        private MyBeansFragment seedInstance;

        @Override
        public ProfileModule_MyBeansFragmentInjector.MyBeansFragmentSubcomponent build() {
          // The build fails if the beans fragment was never seeded.
          Preconditions.checkBuilderRequirement(seedInstance, MyBeansFragment.class);
          return new PM_MBFI_MyBeansFragmentSubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(MyBeansFragment instance) {
          this.seedInstance = Preconditions.checkNotNull(instance);
        }
      }

      private final class CouponListFragmentSubcomponentBuilder
          extends ProfileModule_CouponListFragmentInjector.CouponListFragmentSubcomponent.Builder {

        private CouponListFragment seedInstance;

        @Override
        public ProfileModule_CouponListFragmentInjector.CouponListFragmentSubcomponent build() {
          // The build fails with an IllegalStateException when no coupon list fragment was seeded.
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
     * Builder for the profile fragment subcomponent. Each profile injection gets a new one, with
     * new nested builder providers.
     */
    private final class ProfileFragmentSubcomponentBuilder
        extends MainModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.Builder {

      private ProfileFragment seedInstance;

      @Override
      public MainModule_ProfileFragmentInjector.ProfileFragmentSubcomponent build() {
        // The build fails if no profile fragment was seeded.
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
     * and the close-shop popup, and the order presenter providers.
     */
    private final class OrderFragmentSubcomponentImpl
        implements MainModule_OrderFragmentInjector.OrderFragmentSubcomponent {

      /**
       * The five builder providers are assigned in initialize. injectorFactoryMap reads them when
       * a fragment injector is built.
       */
      private Provider<OrderModule_OrderDetailsFragmentInjector.OrderDetailsFragmentSubcomponent.Builder>
          orderDetailsFragmentSubcomponentBuilderProvider;

      private Provider<OrderModule_TrackingOrderFragmentInjector.TrackingOrderFragmentSubcomponent.Builder>
          trackingOrderFragmentSubcomponentBuilderProvider;

      private Provider<OrderModule_DtdTrackingOrderFragmentInjector.DtdTrackingOrderFragmentSubcomponent.Builder>
          dtdTrackingOrderFragmentSubcomponentBuilderProvider;

      private Provider<OrderModule_OrderRatingsFragmentInjector.OrderRatingsFragmentSubcomponent.Builder>
          orderRatingsFragmentSubcomponentBuilderProvider;

      private Provider<OrderModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>
          closeShopDialogFragmentSubcomponentBuilderProvider;

      /**
       * Unscoped order presenter factory. Only the cached contract provider below is read during
       * injection.
       */
      private Provider<OrderPresenter> orderPresenterProvider;

      private Provider<OrderContract.Presenter> orderPresenterProvider2;

      private OrderFragmentSubcomponentImpl(OrderFragment fragment) {
        initialize(fragment);
      }

      /**
       * Each call wraps a new 33-entry map. The order fragment receives one at injection.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorFactoryMap(), Collections.emptyMap());
      }

      // Maps every injectable activity and fragment class to the provider of its subcomponent builder.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
        // The expected size 33 equals the entries put below: 21 activities, 7 fragments hosted by
        // MainActivity, 4 order fragments and the close-shop popup (21 + 7 + 4 + 1 = 33). Keep it
        // in step when an entry is added or removed.
        MapBuilder builder = MapBuilder.newMapBuilder(33);
        builder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
        builder.put(FreeDeliveryActivity.class, DaggerAppComponent.this.freeDeliveryActivitySubcomponentBuilderProvider);
        builder.put(VipMenuActivity.class, DaggerAppComponent.this.vipMenuActivitySubcomponentBuilderProvider);
        builder.put(DishDetailActivity.class, DaggerAppComponent.this.dishDetailActivitySubcomponentBuilderProvider);
        builder.put(ShoppingCartActivity.class, DaggerAppComponent.this.shoppingCartActivitySubcomponentBuilderProvider);
        builder.put(CheckoutActivity.class, DaggerAppComponent.this.checkoutActivitySubcomponentBuilderProvider);
        builder.put(CheckoutMultipleActivity.class,
            DaggerAppComponent.this.checkoutMultipleActivitySubcomponentBuilderProvider);
        builder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
        builder.put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider);
        builder.put(ForgotPasswordActivity.class,
            DaggerAppComponent.this.forgotPasswordActivitySubcomponentBuilderProvider);
        builder.put(WelcomeActivity.class, DaggerAppComponent.this.welcomeActivitySubcomponentBuilderProvider);
        builder.put(AddressActivity.class, DaggerAppComponent.this.addressActivitySubcomponentBuilderProvider);
        builder.put(AddPickupActivity.class, DaggerAppComponent.this.addPickupActivitySubcomponentBuilderProvider);
        builder.put(GrouponAddPickupActivity.class,
            DaggerAppComponent.this.grouponAddPickupActivitySubcomponentBuilderProvider);
        builder.put(SetPickupActivity.class, DaggerAppComponent.this.setPickupActivitySubcomponentBuilderProvider);
        builder.put(SetDtdRegionActivity.class, DaggerAppComponent.this.setDtdRegionActivitySubcomponentBuilderProvider);
        builder.put(RequestNewPickupActivity.class,
            DaggerAppComponent.this.requestNewPickupActivitySubcomponentBuilderProvider);
        builder.put(VipActivity.class, DaggerAppComponent.this.vipActivitySubcomponentBuilderProvider);
        builder.put(GrouponActivity.class, DaggerAppComponent.this.grouponActivitySubcomponentBuilderProvider);
        builder.put(RestaurantListActivity.class,
            DaggerAppComponent.this.restaurantListActivitySubcomponentBuilderProvider);
        builder.put(RestaurantDetailsActivity.class,
            DaggerAppComponent.this.restaurantDetailsActivitySubcomponentBuilderProvider);
        builder.put(HomeFragment.class, MainActivitySubcomponentImpl.this.homeFragmentSubcomponentBuilder);
        builder.put(SearchFragment.class, MainActivitySubcomponentImpl.this.searchFragmentSubcomponentBuilder);
        builder.put(DiscoverFragment.class, MainActivitySubcomponentImpl.this.discoverFragmentSubcomponentBuilder);
        builder.put(DiscoverListFragment.class,
            MainActivitySubcomponentImpl.this.discoverListFragmentSubcomponentBuilder);
        builder.put(RestaurantFragment.class,
            MainActivitySubcomponentImpl.this.restaurantFragmentSubcomponentBuilder);
        builder.put(OrderFragment.class, MainActivitySubcomponentImpl.this.orderFragmentSubcomponentBuilder);
        builder.put(ProfileFragment.class, MainActivitySubcomponentImpl.this.profileFragmentSubcomponentBuilder);
        builder.put(OrderDetailsFragment.class, orderDetailsFragmentSubcomponentBuilderProvider);
        builder.put(TrackingOrderFragment.class, trackingOrderFragmentSubcomponentBuilderProvider);
        builder.put(DtdTrackingOrderFragment.class, dtdTrackingOrderFragmentSubcomponentBuilderProvider);
        builder.put(OrderRatingsFragment.class, orderRatingsFragmentSubcomponentBuilderProvider);
        builder.put(CloseShopDialogFragment.class, closeShopDialogFragmentSubcomponentBuilderProvider);
        return builder.build();
      }

      @SuppressWarnings("unchecked")
      private void initialize(OrderFragment fragment) {
        // The builder providers are assigned before the presenter providers; they do not depend on
        // each other.
        this.orderDetailsFragmentSubcomponentBuilderProvider = new Provider<OrderModule_OrderDetailsFragmentInjector.OrderDetailsFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_OrderDetailsFragmentInjector.OrderDetailsFragmentSubcomponent.Builder get() {
            return new OrderDetailsFragmentSubcomponentBuilder();
          }
        };
        this.trackingOrderFragmentSubcomponentBuilderProvider = new Provider<OrderModule_TrackingOrderFragmentInjector.TrackingOrderFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_TrackingOrderFragmentInjector.TrackingOrderFragmentSubcomponent.Builder get() {
            return new TrackingOrderFragmentSubcomponentBuilder();
          }
        };
        this.dtdTrackingOrderFragmentSubcomponentBuilderProvider = new Provider<OrderModule_DtdTrackingOrderFragmentInjector.DtdTrackingOrderFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_DtdTrackingOrderFragmentInjector.DtdTrackingOrderFragmentSubcomponent.Builder get() {
            return new DtdTrackingOrderFragmentSubcomponentBuilder();
          }
        };
        this.orderRatingsFragmentSubcomponentBuilderProvider = new Provider<OrderModule_OrderRatingsFragmentInjector.OrderRatingsFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_OrderRatingsFragmentInjector.OrderRatingsFragmentSubcomponent.Builder get() {
            return new OrderRatingsFragmentSubcomponentBuilder();
          }
        };
        this.closeShopDialogFragmentSubcomponentBuilderProvider = new Provider<OrderModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>() {
          @java.lang.Override
          public OrderModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder get() {
            return new OM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
          }
        };
        // The order presenter is built from the order source and the scheduler.
        this.orderPresenterProvider = OrderPresenter_Factory.create(DaggerAppComponent.this.orderDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // Cached per order fragment subcomponent. The raw cast exposes it as the contract type.
        this.orderPresenterProvider2 = DoubleCheck.provider((Provider) orderPresenterProvider);
      }

      @java.lang.Override
      public void inject(OrderFragment orderFragment) {
        injectOrderFragment(orderFragment);
      }

      private OrderFragment injectOrderFragment(OrderFragment instance) {
        // The order fragment gets an injector covering its own four child fragments and the
        // close-shop dialog, plus the main-screen and activity keys.
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, dispatchingFragmentInjector());
        // The cached presenter is set after the fragment injector.
        OrderFragment_MembersInjector.injectPresenter(instance, orderPresenterProvider2.get());
        return instance;
      }

      /**
       * Builder that stores the seeded details fragment until build().
       */
      private final class OrderDetailsFragmentSubcomponentBuilder
          extends OrderModule_OrderDetailsFragmentInjector.OrderDetailsFragmentSubcomponent.Builder {

        private OrderDetailsFragment orderDetailsFragment;

        @java.lang.Override
        public OrderModule_OrderDetailsFragmentInjector.OrderDetailsFragmentSubcomponent build() {
          // The build fails if no details fragment was seeded.
          Preconditions.checkBuilderRequirement(orderDetailsFragment, OrderDetailsFragment.class);
          return new OrderDetailsFragmentSubcomponentImpl(orderDetailsFragment);
        }

        @java.lang.Override
        public void seedInstance(OrderDetailsFragment fragment) {
          this.orderDetailsFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Stateless details subcomponent. Its presenter is built per injection.
       */
      private final class OrderDetailsFragmentSubcomponentImpl
          implements OrderModule_OrderDetailsFragmentInjector.OrderDetailsFragmentSubcomponent {

        private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment fragment) {
        }

        private OrderDetailsPresenter getOrderDetailsPresenter() {
          // The details presenter takes the account source in addition to the order source and the
          // scheduler.
          return new OrderDetailsPresenter(DaggerAppComponent.this.accountDataSource.get(), DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        @java.lang.Override
        public void inject(OrderDetailsFragment orderDetailsFragment) {
          injectOrderDetailsFragment(orderDetailsFragment);
        }

        private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
          // A new details presenter is set each time the fragment is injected.
          OrderDetailsFragment_MembersInjector.injectPresenter(instance, getOrderDetailsPresenter());
          return instance;
        }
      }

      private final class TrackingOrderFragmentSubcomponentBuilder
          extends OrderModule_TrackingOrderFragmentInjector.TrackingOrderFragmentSubcomponent.Builder {

        private TrackingOrderFragment trackingOrderFragment;

        @java.lang.Override
        public OrderModule_TrackingOrderFragmentInjector.TrackingOrderFragmentSubcomponent build() {
          // The build fails when no tracking fragment was seeded.
          Preconditions.checkBuilderRequirement(trackingOrderFragment, TrackingOrderFragment.class);
          return new TrackingOrderFragmentSubcomponentImpl(trackingOrderFragment);
        }

        @java.lang.Override
        public void seedInstance(TrackingOrderFragment fragment) {
          this.trackingOrderFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Stateless tracking subcomponent that builds a new presenter on each injection.
       */
      private final class TrackingOrderFragmentSubcomponentImpl
          implements OrderModule_TrackingOrderFragmentInjector.TrackingOrderFragmentSubcomponent {

        private TrackingOrderFragmentSubcomponentImpl(TrackingOrderFragment fragment) {
        }

        private TrackingOrderPresenter getTrackingOrderPresenter() {
          // The tracking presenter is built from the order source and the scheduler.
          return new TrackingOrderPresenter(DaggerAppComponent.this.orderDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
        }

        @java.lang.Override
        public void inject(TrackingOrderFragment trackingOrderFragment) {
          injectTrackingOrderFragment(trackingOrderFragment);
        }

        private TrackingOrderFragment injectTrackingOrderFragment(TrackingOrderFragment instance) {
          // A new tracking presenter is set on each injection.
          TrackingOrderFragment_MembersInjector.injectPresenter(instance, getTrackingOrderPresenter());
          return instance;
        }
      }

      private final class DtdTrackingOrderFragmentSubcomponentBuilder
          extends OrderModule_DtdTrackingOrderFragmentInjector.DtdTrackingOrderFragmentSubcomponent.Builder {

        private DtdTrackingOrderFragment dtdTrackingOrderFragment;

        @java.lang.Override
        public OrderModule_DtdTrackingOrderFragmentInjector.DtdTrackingOrderFragmentSubcomponent build() {
          // The build fails if the DTD tracking fragment was never seeded.
          Preconditions.checkBuilderRequirement(dtdTrackingOrderFragment, DtdTrackingOrderFragment.class);
          return new DtdTrackingOrderFragmentSubcomponentImpl(dtdTrackingOrderFragment);
        }

        @java.lang.Override
        public void seedInstance(DtdTrackingOrderFragment fragment) {
          this.dtdTrackingOrderFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Stateless subcomponent for the DTD tracking fragment.
       */
      private final class DtdTrackingOrderFragmentSubcomponentImpl
          implements OrderModule_DtdTrackingOrderFragmentInjector.DtdTrackingOrderFragmentSubcomponent {

        private DtdTrackingOrderFragmentSubcomponentImpl(DtdTrackingOrderFragment fragment) {
        }

        private DtdTrackingOrderPresenter getDtdTrackingOrderPresenter() {
          // Same inputs as the other tracking presenter, but a separate presenter type.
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

      private final class OrderRatingsFragmentSubcomponentBuilder
          extends OrderModule_OrderRatingsFragmentInjector.OrderRatingsFragmentSubcomponent.Builder {

        private OrderRatingsFragment orderRatingsFragment;

        @java.lang.Override
        public OrderModule_OrderRatingsFragmentInjector.OrderRatingsFragmentSubcomponent build() {
          // The build fails when no ratings fragment was seeded.
          Preconditions.checkBuilderRequirement(orderRatingsFragment, OrderRatingsFragment.class);
          return new OrderRatingsFragmentSubcomponentImpl(orderRatingsFragment);
        }

        @java.lang.Override
        public void seedInstance(OrderRatingsFragment fragment) {
          this.orderRatingsFragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Stateless ratings subcomponent.
       */
      private final class OrderRatingsFragmentSubcomponentImpl
          implements OrderModule_OrderRatingsFragmentInjector.OrderRatingsFragmentSubcomponent {

        private OrderRatingsFragmentSubcomponentImpl(OrderRatingsFragment fragment) {
        }

        private OrderRatingsPresenter getOrderRatingsPresenter() {
          // The ratings presenter is built per call from the order source and the scheduler.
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

      /**
       * The OM_CSDFI prefix separates this close-shop builder from the home, groupon, dish and
       * free-delivery ones.
       */
      private final class OM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder
          extends OrderModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder {

        private CloseShopDialogFragment closeShopDialogFragment;

        @java.lang.Override
        public OrderModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent build() {
          // The build fails if no dialog was seeded.
          Preconditions.checkBuilderRequirement(closeShopDialogFragment, CloseShopDialogFragment.class);
          return new OM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(closeShopDialogFragment);
        }

        @java.lang.Override
        public void seedInstance(CloseShopDialogFragment fragment) {
          this.closeShopDialogFragment = Preconditions.checkNotNull(fragment);
        }
      }

      private final class OM_CSDFI_CloseShopDialogFragmentSubcomponentImpl
          implements OrderModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent {

        private OM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {}

        private CloseShopDialogFragment injectCloseShopDialogFragment(CloseShopDialogFragment instance) {
          // Sets the shared init source, the same instance every other close-shop dialog receives.
          CloseShopDialogFragment_MembersInjector.setInitDataSource(instance, DaggerAppComponent.this.initDataSource.get());
          return instance;
        }

        @java.lang.Override
        public void inject(CloseShopDialogFragment fragment) {
          injectCloseShopDialogFragment(fragment);
        }
      }
    }

    /**
     * Binds two city dialogs and the close-shop dialog, and caches one HomePresenter. The home
     * fragment and both city dialogs read that cached presenter.
     */
    private final class HomeFragmentSubcomponentImpl
        implements MainModule_HomeFragmentInjector.HomeFragmentSubcomponent {

      /**
       * The three builder providers are assigned in initialize before any map is built.
       */
      private Provider<HomeModule_SelectCityDialogFragmentInjector.SelectCityDialogFragmentSubcomponent.Builder> selectCityDialogFragmentSubcomponentBuilderProvider;

      private Provider<HomeModule_SelectAllCityDialogFragmentInjector.SelectAllCityDialogFragmentSubcomponent.Builder> selectAllCityDialogFragmentSubcomponentBuilderProvider;

      private Provider<HomeModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>
          closeShopDialogFragmentSubcomponentBuilderProvider;

      /**
       * Unscoped factory with seven inputs. Only the cached provider below is read during
       * injection.
       */
      private Provider<HomePresenter> homePresenterProvider;

      /**
       * The cached presenter, shared by the home fragment and its city dialogs within one
       * subcomponent.
       */
      private Provider<HomeContract.Presenter> homeContractPresenterProvider;

      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
        initialize(fragment);
      }

      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfFactoryOf() {
        // The expected size is 31, which is 21 activities plus 7 main-screen fragments plus 3 home
        // dialogs. Unqualified activity provider names resolve to the root's fields.
        return MapBuilder
            .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31)
            .put(
                MainActivity.class,
                (Provider) mainActivitySubcomponentBuilderProvider)
            .put(
                FreeDeliveryActivity.class,
                (Provider) freeDeliveryActivitySubcomponentBuilderProvider)
            .put(
                VipMenuActivity.class,
                (Provider) vipMenuActivitySubcomponentBuilderProvider)
            .put(
                DishDetailActivity.class,
                (Provider) dishDetailActivitySubcomponentBuilderProvider)
            .put(
                ShoppingCartActivity.class,
                (Provider) shoppingCartActivitySubcomponentBuilderProvider)
            .put(
                CheckoutActivity.class,
                (Provider) checkoutActivitySubcomponentBuilderProvider)
            .put(
                CheckoutMultipleActivity.class,
                (Provider) checkoutMultipleActivitySubcomponentBuilderProvider)
            .put(
                LoginActivity.class,
                (Provider) loginActivitySubcomponentBuilderProvider)
            .put(
                RegisterActivity.class,
                (Provider) registerActivitySubcomponentBuilderProvider)
            .put(
                ForgotPasswordActivity.class,
                (Provider) forgotPasswordActivitySubcomponentBuilderProvider)
            .put(
                WelcomeActivity.class,
                (Provider) welcomeActivitySubcomponentBuilderProvider)
            .put(
                AddressActivity.class,
                (Provider) addressActivitySubcomponentBuilderProvider)
            .put(
                AddPickupActivity.class,
                (Provider) addPickupActivitySubcomponentBuilderProvider)
            .put(
                GrouponAddPickupActivity.class,
                (Provider) grouponAddPickupActivitySubcomponentBuilderProvider)
            .put(
                SetPickupActivity.class,
                (Provider) setPickupActivitySubcomponentBuilderProvider)
            .put(
                SetDtdRegionActivity.class,
                (Provider) setDtdRegionActivitySubcomponentBuilderProvider)
            .put(
                RequestNewPickupActivity.class,
                (Provider) requestNewPickupActivitySubcomponentBuilderProvider)
            .put(
                VipActivity.class,
                (Provider) vipActivitySubcomponentBuilderProvider)
            .put(
                GrouponActivity.class,
                (Provider) grouponActivitySubcomponentBuilderProvider)
            .put(
                RestaurantListActivity.class,
                (Provider) restaurantListActivitySubcomponentBuilderProvider)
            .put(
                RestaurantDetailsActivity.class,
                (Provider) restaurantDetailsActivitySubcomponentBuilderProvider)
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

      private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        // A new injector over the 31 bindings. The home fragment receives it so its dialogs can be
        // injected.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeFragment fragment) {
        // Each dialog builder provider returns a new builder per get(), so every dialog gets its
        // own subcomponent.
        this.selectCityDialogFragmentSubcomponentBuilderProvider =
            new Provider<
                HomeModule_SelectCityDialogFragmentInjector.SelectCityDialogFragmentSubcomponent.Builder>() {
              @Override
              public HomeModule_SelectCityDialogFragmentInjector.SelectCityDialogFragmentSubcomponent.Builder
                  get() {
                return new SelectCityDialogFragmentSubcomponentBuilder();
              }
            };
        this.selectAllCityDialogFragmentSubcomponentBuilderProvider =
            new Provider<
                HomeModule_SelectAllCityDialogFragmentInjector.SelectAllCityDialogFragmentSubcomponent.Builder>() {
              @Override
              public HomeModule_SelectAllCityDialogFragmentInjector.SelectAllCityDialogFragmentSubcomponent.Builder
                  get() {
                return new SelectAllCityDialogFragmentSubcomponentBuilder();
              }
            };
        this.closeShopDialogFragmentSubcomponentBuilderProvider =
            new Provider<
                HomeModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder>() {
              @Override
              public HomeModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder
                  get() {
                return new HM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder();
              }
            };
        // The home presenter takes seven providers: account source, global repository, address
        // source, init source, home source, update source and scheduler. The factory matches them
        // by position.
        this.homePresenterProvider =
            HomePresenter_Factory.create(
                DaggerAppComponent.this.accountDataSource,
                DaggerAppComponent.this.globalRepository,
                DaggerAppComponent.this.addressDataSource,
                DaggerAppComponent.this.initDataSource,
                DaggerAppComponent.this.homeDataSource,
                DaggerAppComponent.this.updateDataSource,
                DaggerAppComponent.this.baseSchedulerProvider);
        // The first get() builds the presenter and later calls return it. This is what lets the
        // dialogs below share it.
        this.homeContractPresenterProvider = DoubleCheck.provider((Provider) homePresenterProvider);
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // The injector is set before the presenter, so dialogs shown by this fragment find their
        // builders.
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        // The home fragment uses setPresenter as its injector method name.
        HomeFragment_MembersInjector.setPresenter(
            instance, homeContractPresenterProvider.get());
        // The fragment also receives the singleton global repository, the same one HomePresenter
        // holds.
        HomeFragment_MembersInjector.setGlobalRepository(
            instance, DaggerAppComponent.this.globalRepository.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * Builder that stores the seeded city dialog until build().
       */
      private final class SelectCityDialogFragmentSubcomponentBuilder
          extends HomeModule_SelectCityDialogFragmentInjector.SelectCityDialogFragmentSubcomponent.Builder {

        private SelectCityDialogFragment selectCityDialogFragment;

        @Override
        public HomeModule_SelectCityDialogFragmentInjector.SelectCityDialogFragmentSubcomponent
            build() {
          // The build fails if no city dialog was seeded.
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
          implements HomeModule_SelectCityDialogFragmentInjector.SelectCityDialogFragmentSubcomponent {

        private SelectCityDialogFragmentSubcomponentImpl(SelectCityDialogFragment fragment) {}

        private SelectCityDialogFragment injectSelectCityDialogFragment(
            SelectCityDialogFragment instance) {
          // Reads the home subcomponent's cached provider, so this dialog and the home fragment
          // hold the same presenter object.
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
          extends HomeModule_SelectAllCityDialogFragmentInjector.SelectAllCityDialogFragmentSubcomponent.Builder {

        private SelectAllCityDialogFragment selectAllCityDialogFragment;

        @Override
        public HomeModule_SelectAllCityDialogFragmentInjector.SelectAllCityDialogFragmentSubcomponent
            build() {
          // The build fails with an IllegalStateException when the all-city dialog was never
          // seeded.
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
          implements HomeModule_SelectAllCityDialogFragmentInjector.SelectAllCityDialogFragmentSubcomponent {

        private SelectAllCityDialogFragmentSubcomponentImpl(SelectAllCityDialogFragment fragment) {}

        private SelectAllCityDialogFragment injectSelectAllCityDialogFragment(
            SelectAllCityDialogFragment instance) {
          // Like the single-city dialog, this one gets the same cached presenter as the home
          // fragment.
          SelectAllCityDialogFragment_MembersInjector.setPresenter(
              instance, HomeFragmentSubcomponentImpl.this.homeContractPresenterProvider.get());
          return instance;
        }

        @Override
        public void inject(SelectAllCityDialogFragment fragment) {
          injectSelectAllCityDialogFragment(fragment);
        }
      }

      /**
       * The HM_CSDFI prefix separates this builder from the other close-shop builders.
       */
      private final class HM_CSDFI_CloseShopDialogFragmentSubcomponentBuilder
          extends HomeModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent.Builder {

        private CloseShopDialogFragment closeShopDialogFragment;

        @Override
        public HomeModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent build() {
          // The build fails if no dialog was seeded.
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
          implements HomeModule_CloseShopDialogFragmentInjector.CloseShopDialogFragmentSubcomponent {

        private HM_CSDFI_CloseShopDialogFragmentSubcomponentImpl(CloseShopDialogFragment fragment) {}

        private CloseShopDialogFragment injectCloseShopDialogFragment(
            CloseShopDialogFragment instance) {
          // Only the shared init source is injected. The dialog gets no presenter.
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

    /**
     * Builder for the main-screen search subcomponent.
     */
    private final class SearchFragmentSubcomponentBuilder
        extends MainModule_SearchFragmentInjector.SearchFragmentSubcomponent.Builder {

      private SearchFragment searchFragment;

      @java.lang.Override
      public MainModule_SearchFragmentInjector.SearchFragmentSubcomponent build() {
        // The build fails if no search fragment was seeded.
        Preconditions.checkBuilderRequirement(searchFragment, SearchFragment.class);
        return new SearchFragmentSubcomponentImpl(searchFragment);
      }

      @java.lang.Override
      public void seedInstance(SearchFragment fragment) {
        this.searchFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless search subcomponent under the main activity.
     */
    private final class SearchFragmentSubcomponentImpl
        implements MainModule_SearchFragmentInjector.SearchFragmentSubcomponent {

      private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
      }

      private SearchPresenter getSearchPresenter() {
        // A new presenter per call from the home source, the restaurant source and the scheduler.
        return new SearchPresenter(DaggerAppComponent.this.homeDataSource.get(), DaggerAppComponent.this.restaurantDataSource.get(), DaggerAppComponent.this.baseSchedulerProvider.get());
      }

      @java.lang.Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        // Each main-screen search fragment gets a newly built presenter.
        SearchFragment_MembersInjector.injectPresenter(instance, getSearchPresenter());
        return instance;
      }
    }

    /**
     * Builder that stores the seeded discover fragment until build().
     */
    private final class DiscoverFragmentSubcomponentBuilder
        extends MainModule_DiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder {

      private DiscoverFragment discoverFragment;

      @java.lang.Override
      public MainModule_DiscoverFragmentInjector.DiscoverFragmentSubcomponent build() {
        // The build fails when no discover fragment was seeded.
        Preconditions.checkBuilderRequirement(discoverFragment, DiscoverFragment.class);
        return new DiscoverFragmentSubcomponentImpl(discoverFragment);
      }

      @java.lang.Override
      public void seedInstance(DiscoverFragment fragment) {
        this.discoverFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Caches one DiscoverPresenter per discover fragment subcomponent.
     */
    private final class DiscoverFragmentSubcomponentImpl
        implements MainModule_DiscoverFragmentInjector.DiscoverFragmentSubcomponent {

      private Provider<DiscoverPresenter> discoverPresenterProvider;

      private Provider<DiscoverContract.Presenter> discoverPresenterProvider2;

      private DiscoverFragmentSubcomponentImpl(DiscoverFragment fragment) {
        initialize(fragment);
      }

      @SuppressWarnings("unchecked")
      private void initialize(DiscoverFragment fragment) {
        this.discoverPresenterProvider = DiscoverPresenter_Factory.create(DaggerAppComponent.this.discoverDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // DoubleCheck keeps the first presenter it creates and returns it on every later get().
        // The raw cast stores a Provider<DiscoverPresenter> as a
        // Provider<DiscoverContract.Presenter>, which holds only while DiscoverPresenter
        // implements that contract.
        this.discoverPresenterProvider2 = DoubleCheck.provider((Provider) discoverPresenterProvider);
      }

      @java.lang.Override
      public void inject(DiscoverFragment discoverFragment) {
        injectDiscoverFragment(discoverFragment);
      }

      private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
        // Receives the main activity's 28-binding injector, not one of its own. Its nested
        // fragments therefore resolve against the main-screen builders.
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getFragmentInjector());
        // The cached discover presenter is set after the fragment injector.
        DiscoverFragment_MembersInjector.injectPresenter(instance, discoverPresenterProvider2.get());
        return instance;
      }
    }

    /**
     * Builder that stores the seeded discover list fragment until build().
     */
    private final class DiscoverListFragmentSubcomponentBuilder
        extends MainModule_DiscoverListFragmentInjector.DiscoverListFragmentSubcomponent.Builder {

      private DiscoverListFragment discoverListFragment;

      @java.lang.Override
      public MainModule_DiscoverListFragmentInjector.DiscoverListFragmentSubcomponent build() {
        // The build fails if the discover list fragment was never seeded.
        Preconditions.checkBuilderRequirement(discoverListFragment, DiscoverListFragment.class);
        return new DiscoverListFragmentSubcomponentImpl(discoverListFragment);
      }

      @java.lang.Override
      public void seedInstance(DiscoverListFragment fragment) {
        this.discoverListFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Caches one DiscoverListPresenter per fragment subcomponent.
     */
    private final class DiscoverListFragmentSubcomponentImpl
        implements MainModule_DiscoverListFragmentInjector.DiscoverListFragmentSubcomponent {

      private Provider<DiscoverListPresenter> discoverListPresenterProvider;

      private Provider<DiscoverListContract.Presenter> discoverListPresenterProvider2;

      private DiscoverListFragmentSubcomponentImpl(DiscoverListFragment fragment) {
        initialize(fragment);
      }

      @SuppressWarnings("unchecked")
      private void initialize(DiscoverListFragment fragment) {
        // Built from the same discover source and scheduler as DiscoverPresenter, but a separate
        // type.
        this.discoverListPresenterProvider = DiscoverListPresenter_Factory.create(DaggerAppComponent.this.discoverDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // DoubleCheck keeps the first list presenter. The raw cast exposes it as the contract
        // type.
        this.discoverListPresenterProvider2 = DoubleCheck.provider((Provider) discoverListPresenterProvider);
      }

      @java.lang.Override
      public void inject(DiscoverListFragment discoverListFragment) {
        injectDiscoverListFragment(discoverListFragment);
      }

      private DiscoverListFragment injectDiscoverListFragment(DiscoverListFragment instance) {
        // Like DiscoverFragment, the list fragment reuses the main activity's injector.
        BaseFragment_MembersInjector.injectFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getFragmentInjector());
        // The cached list presenter is set last.
        DiscoverListFragment_MembersInjector.injectPresenter(instance, discoverListPresenterProvider2.get());
        return instance;
      }
    }

    /**
     * Builder for the discover-restaurant fragment subcomponent.
     */
    private final class RestaurantFragmentSubcomponentBuilder
        extends MainModule_RestaurantFragmentInjector.RestaurantFragmentSubcomponent.Builder {

      private RestaurantFragment restaurantFragment;

      @java.lang.Override
      public MainModule_RestaurantFragmentInjector.RestaurantFragmentSubcomponent build() {
        // The build fails with an IllegalStateException if no restaurant fragment was seeded.
        Preconditions.checkBuilderRequirement(restaurantFragment, RestaurantFragment.class);
        return new RestaurantFragmentSubcomponentImpl(restaurantFragment);
      }

      @java.lang.Override
      public void seedInstance(RestaurantFragment fragment) {
        this.restaurantFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Uses fully qualified discover-package types because the imported simple name
     * RestaurantPresenter already refers to the restaurant-list presenter.
     */
    private final class RestaurantFragmentSubcomponentImpl
        implements MainModule_RestaurantFragmentInjector.RestaurantFragmentSubcomponent {

      private Provider<com.ixrotix.hungrysd17.main.discover.restaurant.presenter.RestaurantPresenter> restaurantPresenterProvider;

      private Provider<com.ixrotix.hungrysd17.main.discover.restaurant.contract.RestaurantContract.Presenter> restaurantPresenterProvider2;

      private RestaurantFragmentSubcomponentImpl(RestaurantFragment fragment) {
        initialize(fragment);
      }

      @SuppressWarnings("unchecked")
      private void initialize(RestaurantFragment fragment) {
        // This factory takes the same restaurant source and scheduler as the restaurant-list
        // presenter, but builds the discover-package type.
        this.restaurantPresenterProvider = com.ixrotix.hungrysd17.main.discover.restaurant.presenter.RestaurantPresenter_Factory.create(DaggerAppComponent.this.restaurantDataSource, DaggerAppComponent.this.baseSchedulerProvider);
        // The first presenter is kept and reused. The raw cast is valid only while
        // RestaurantPresenter implements RestaurantContract.Presenter.
        this.restaurantPresenterProvider2 = DoubleCheck.provider((Provider) restaurantPresenterProvider);
      }

      @java.lang.Override
      public void inject(RestaurantFragment restaurantFragment) {
        injectRestaurantFragment(restaurantFragment);
      }

      private RestaurantFragment injectRestaurantFragment(RestaurantFragment instance) {
        // Only the presenter is injected. This fragment gets no fragment injector.
        RestaurantFragment_MembersInjector.injectPresenter(instance, restaurantPresenterProvider2.get());
        return instance;
      }
    }

    /**
     * Builder for the order fragment subcomponent. Each build creates new nested builder providers
     * and a new cached order presenter.
     */
    private final class OrderFragmentSubcomponentBuilder
        extends MainModule_OrderFragmentInjector.OrderFragmentSubcomponent.Builder {

      private OrderFragment orderFragment;

      @java.lang.Override
      public MainModule_OrderFragmentInjector.OrderFragmentSubcomponent build() {
        // The build fails if no order fragment was seeded.
        Preconditions.checkBuilderRequirement(orderFragment, OrderFragment.class);
        return new OrderFragmentSubcomponentImpl(orderFragment);
      }

      @java.lang.Override
      public void seedInstance(OrderFragment fragment) {
        this.orderFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Builder for the home fragment subcomponent. Each build gives a new cached HomePresenter.
     */
    private final class HomeFragmentSubcomponentBuilder
        extends MainModule_HomeFragmentInjector.HomeFragmentSubcomponent.Builder {

      private HomeFragment homeFragment;

      @Override
      public MainModule_HomeFragmentInjector.HomeFragmentSubcomponent build() {
        // The build fails if no home fragment was seeded.
        Preconditions.checkBuilderRequirement(homeFragment, HomeFragment.class);
        return new HomeFragmentSubcomponentImpl(homeFragment);
      }

      @Override
      public void seedInstance(HomeFragment fragment) {
        this.homeFragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Static, so it holds no component reference. Only the application is settable; the modules are
   * filled in by build().
   */
  private static final class Builder implements AppComponent.Builder {

    private RepoModule repoModule;

    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent.Builder setApplication(Application application) {
      bindApplication(application);
      return this;
    }

    public DaggerAppComponent.Builder bindApplication(Application application) {
      // A null application fails here with a NullPointerException, before build() is reached.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // No setter assigns the modules, so both checks find null and a default module is always
      // created.
      if (repoModule == null) {
        this.repoModule = new RepoModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws an IllegalStateException when setApplication was never called, since the
      // application is the only input that has no default.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Hands the checked inputs to the private constructor, which wires every provider.
      return new DaggerAppComponent(repoModule, appModule, application);
    }
  }

  /**
   * Builder for the main activity subcomponent. Each main activity injection gets a new one.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivitiesModule_MainActivityInjector.MainActivitySubcomponent.Builder {

    private MainActivity mainActivity;

    @Override
    public ActivitiesModule_MainActivityInjector.MainActivitySubcomponent build() {
      // The build fails with an IllegalStateException if no main activity was seeded.
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainActivitySubcomponentImpl(mainActivity);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      // Stores the checked activity. Null is rejected with a NullPointerException.
      this.mainActivity = Preconditions.checkNotNull(activity);
    }
  }
}
