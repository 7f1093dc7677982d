/*
 * Shows the user's profile screen and sends each row tap to the login route, a routed dialog,
 * another screen or the Intercom messenger. onViewCreated registers with EventBus, reads the
 * account, fills the views and binds the clicks, and onDestroyView unregisters and drops the
 * badge. The cached account field is the shared state: each path that rebinds account data first
 * calls loadAccount and then refreshes all or part of the views. Several dialogs reload the
 * account when dismissed, so changes made in them show once they close. The "New" coupon badge is
 * added or removed by setProfileTag, which is called directly and also receives
 * ProfileNewCouponEvent.
 */
package com.ixrotix.hungrysd17.main.profile

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.event.ProfileNewCouponEvent
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.HungryAccount
import com.jaeger.library.StatusBarUtil
import io.intercom.android.sdk.Intercom
import kotlinx.android.synthetic.main.fragment_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import javax.inject.Inject

class ProfileFragment : BaseFragment(), View.OnClickListener, Injectable {

    @Inject
    lateinit var accountDataSource: AccountDataSource

    /**
     * Last account read by loadAccount; a null account or an empty objectId is treated as signed
     * out everywhere in this class.
     */
    private var account: HungryAccount? = null

    /**
     * Non-null only while a "New" badge has been built; setProfileTag checks it so repeated show
     * events never stack a second badge.
     */
    private var couponBadge: Badge? = null

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun clearViews() {
    }

    /**
     * Only replaces the cached account; nothing on screen changes until a refresh method runs
     * after it.
     */
    private fun loadAccount() {
        account = HungryAccountUtils.getAccount()
    }

    /**
     * Every row shares this fragment as its listener, and onClick tells them apart by comparing
     * view references.
     */
    private fun bindClickListeners() {
        ll_profile_header.setOnClickListener(this)
        ll_profile_notification.setOnClickListener(this)
        ll_profile_vip.setOnClickListener(this)
        ll_profile_address.setOnClickListener(this)
        ll_profile_my_qr_code.setOnClickListener(this)
        ll_profile_payment_methods.setOnClickListener(this)
        ll_profile_my_beans.setOnClickListener(this)
        ll_profile_my_coupons.setOnClickListener(this)
        ll_profile_invite_friends.setOnClickListener(this)
        ll_profile_become_driver.setOnClickListener(this)
        ll_profile_become_partner.setOnClickListener(this)
        ll_profile_settings.setOnClickListener(this)
        ll_profile_feedback.setOnClickListener(this)
        ll_profile_help.setOnClickListener(this)
    }

    /**
     * Chooses the signed-out or signed-in layout by the same objectId test as isLoggedIn; the
     * signed-out branch also removes the coupon badge by passing a false event to setProfileTag.
     */
    private fun refreshProfileView() {
        if (TextUtils.isEmpty(account?.objectId)) {
            ll_profile_user.visibility = View.GONE
            ll_profile_sign_in.visibility = View.VISIBLE
            tv_profile_beans_number.visibility = View.GONE
            iv_profile_payment.visibility = View.GONE
            iv_profile_user_login_method.visibility = View.GONE
            setProfileTag(ProfileNewCouponEvent(false))
        } else {
            ll_profile_user.visibility = View.VISIBLE
            ll_profile_sign_in.visibility = View.GONE
            tv_profile_beans_number.visibility = View.VISIBLE
            iv_profile_payment.visibility = View.VISIBLE
            iv_profile_user_login_method.visibility = View.VISIBLE
            setPaymentIcon(account?.defaultPayment)
            // A null or empty nickname shows the R.string.your_nickname placeholder instead.
            tv_profile_nickname.text = if (TextUtils.isEmpty(account?.nickname)) getString(R.string.your_nickname) else account?.nickname
            tv_profile_email.text = account?.email
            tv_profile_beans_number.text = getString(R.string.beans_number, account?.beansNumber)
            iv_profile_user_login_method.setImageResource(getLoginMethodIcon(account))
            ImageUtils.loadWithResources(iv_profile_user_icon, account?.avatar?.url, R.drawable.ic_profile_default_avatar, R.drawable.ic_profile_default_avatar, true)
            // Starts as null so that setOnClickListener below clears a link listener left by an
            // earlier refresh, for example after the user has added an email.
            var emailOnClickListener: View.OnClickListener? = null
            // Third-party accounts without an email get an underlined link to add one
            if ("hungryus" == account?.loginMethod || !TextUtils.isEmpty(account?.email)) {
                // Setting flags to 0 clears every paint flag, including an underline set by the
                // other branch during an earlier refresh.
                tv_profile_email.paint.flags = 0
                tv_profile_email.setTextColor(ProfileFragment@ this.mContext.getColor(R.color.text_block))
            } else {
                // Replaces the email text with a link prompt; a tap opens the change-input dialog
                // with type change_type_email and empty content, and its dismissal reloads and
                // redraws the whole profile.
                tv_profile_email.text = getString(R.string.link_an_email_address)
                tv_profile_email.setTextColor(ProfileFragment@ this.mContext.getColor(R.color.colorPrimary))
                tv_profile_email.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                tv_profile_email.paint.isAntiAlias = true
                emailOnClickListener = View.OnClickListener {
                    showChangeInputDialog("change_type_email", "")
                }
            }
            tv_profile_email.setOnClickListener(emailOnClickListener)
            // The badge follows account.alert.coupon; a null alert or flag counts as false, which
            // hides it.
            setProfileTag(ProfileNewCouponEvent(account?.alert?.coupon ?: false))
        }
        // Runs after either branch, so the per-country visibility of these rows and their divider
        // lines is applied whether or not the user is signed in.
        ShareStatusUtils.setVisibilityByCountry(ll_profile_vip)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_vip_bottom)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_my_beans)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_my_beans_line)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_my_coupons)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_my_coupons_line)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_invite_friends)
        ShareStatusUtils.setVisibilityByCountry(ll_profile_invite_friends_line)
    }

    private val isLoggedIn: Boolean
        get() {
            return !TextUtils.isEmpty(account?.objectId)
        }

    /**
     * A getter with a side effect: each read while signed out opens the login route and yields
     * false, so reading it twice in one path would navigate twice.
     */
    private val requireLogin: Boolean
        get() {
            if (!isLoggedIn) {
                navigateToLogin()
                return false
            }
            return true
        }

    private fun navigateToLogin() {
        ARouter.getInstance().build("/app/login").navigation()
    }

    /**
     * The routed fragment is cast with as?; if the route does not give a BaseDialogFragment,
     * nothing is shown and no dismiss listener is set.
     */
    private fun showChangeInputDialog(changeType: String, changeContent: String) {
        val baseDialogFragment = ARouter.getInstance().build("/app/fragment/change_input")
                .withString("change_type", changeType)
                .withString("change_content", changeContent).navigation() as? BaseDialogFragment
        baseDialogFragment?.show(childFragmentManager, "/app/fragment/change_input")
        baseDialogFragment?.setDismissListener {
            loadAccount()
            refreshProfileView()
        }
    }

    /**
     * Unknown or null login methods fall back to the same icon as "hungryus", e.g. "apple" maps to
     * ic_login_hungry_us.
     */
    private fun getLoginMethodIcon(account: HungryAccount?): Int {
        return when (account?.loginMethod) {
            "google" -> R.drawable.ic_login_google
            "twitter" -> R.drawable.ic_login_twitter
            "weixin" -> R.drawable.ic_login_wechat
            "facebook" -> R.drawable.ic_login_facebook
            "hungryus" -> R.drawable.ic_login_hungry_us
            else -> R.drawable.ic_login_hungry_us
        }
    }

    private fun setPaymentImage(resId: Int) {
        iv_profile_payment.setImageResource(resId)
    }

    /**
     * An empty or null method hides the icon; names must match exactly, so "paypal" in lower case
     * gets the ic_payment_card_add icon.
     */
    private fun setPaymentIcon(paymentMethod: String?) {
        if (TextUtils.isEmpty(paymentMethod)) {
            iv_profile_payment.visibility = View.GONE
        } else {
            iv_profile_payment.visibility = View.VISIBLE
            setPaymentImage(when (paymentMethod) {
                "AliPay" -> R.drawable.ic_payment_alipay
                "PayPal" -> R.drawable.ic_payment_paypal
                "GooglePay" -> R.drawable.ic_payment_google
                "ApplePay" -> R.drawable.ic_payment_apple_pay
                "WeChatPay" -> R.drawable.ic_payment_wechat
                "Venmo" -> R.drawable.ic_payment_venmo
                else -> R.drawable.ic_payment_card_add
            })
        }
    }

    /**
     * The header only acts when signed out. Invite friends, become driver, become partner,
     * feedback and help open without a login check; the other rows go through requireLogin first.
     */
    override fun onClick(v: View?) {
        when (v) {
            ll_profile_header -> if (!isLoggedIn) navigateToLogin()
            ll_profile_notification -> {
                // Returning here leaves onClick once requireLogin has already started the login
                // route.
                if (!requireLogin) return
                (ARouter.getInstance().build("/app/fragment/notification").navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/notification")
            }
            ll_profile_vip -> if (requireLogin) ARouter.getInstance().build("/app/membership").navigation()
            // Opens a screen rather than a dialog, passing the current meal mode;
            // navigation(mActivity) is given the activity so the slide-in transition is applied.
            ll_profile_address -> if (requireLogin) ARouter.getInstance().build("/app/address").withString(
                    "meal_mode", MealModeUtils.getMealMode(mContext)
            ).withTransition(R.anim.slide_in_bottom, R.anim.out_anim)
                    .navigation(mActivity)
            ll_profile_my_qr_code -> {
                if (!requireLogin) return
                (ARouter.getInstance().build("/app/fragment/my_qr_code")
                        .withString("user_avatar_url", account?.avatar?.url ?: "")
                        .withString("user_object_id", account?.objectId)
                        .withString("user_nickname", account?.nickname)
                        .navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/my_qr_code")
            }
            ll_profile_payment_methods -> {
                if (!requireLogin) return
                val paymentDialog = ARouter.getInstance().build("/app/fragment/payment_method").withString("payment_default", account?.defaultPayment).navigation() as? BaseDialogFragment
                paymentDialog?.show(childFragmentManager, "/app/fragment/payment_method")
                // On dismissal only the payment icon is redrawn from the reloaded account; other
                // fields keep their earlier values.
                paymentDialog?.setDismissListener {
                    loadAccount()
                    setPaymentIcon(account?.defaultPayment)
                }
            }
            ll_profile_my_beans -> {
                if (!requireLogin) return
                // A null bean count is sent to the dialog as 0.
                val beansDialog = ARouter.getInstance().build("/app/fragment/my_beans").withInt("user_bean_number", account?.beansNumber ?: 0).navigation() as? BaseDialogFragment
                beansDialog?.show(childFragmentManager, "/app/fragment/my_beans")
                beansDialog?.setDismissListener {
                    loadAccount()
                    tv_profile_beans_number.text = getString(R.string.beans_number, account?.beansNumber)
                }
            }
            ll_profile_my_coupons -> {
                if (!requireLogin) return
                (ARouter.getInstance().build("/app/fragment/my_coupons").navigation() as? BaseDialogFragment)?.show(childFragmentManager,
                        "/app/fragment/my_coupons")
            }
            ll_profile_invite_friends -> {
                (ARouter.getInstance().build("/app/fragment/invite_friends")
                        .navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/invite_friends")
            }
            ll_profile_become_driver -> {
                (ARouter.getInstance().build("/app/fragment/become_driver")
                        .navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/become_driver")
            }
            ll_profile_become_partner -> {
                (ARouter.getInstance().build("/app/fragment/become_partner")
                        .navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/become_partner")
            }
            ll_profile_settings -> {
                if (!requireLogin) return
                val settingsDialog = ARouter.getInstance().build("/app/fragment/settings").navigation() as? BaseDialogFragment
                settingsDialog?.show(childFragmentManager, "/app/fragment/settings")
                // Settings triggers a full redraw, so if the reloaded account has no objectId the
                // signed-out layout is shown.
                settingsDialog?.setDismissListener {
                    loadAccount()
                    refreshProfileView()
                }
            }
            ll_profile_feedback -> {
                // Opens Intercom directly with no login check, and so does the help row below.
                Intercom.client().displayMessenger()
            }
            ll_profile_help -> {
                Intercom.client().displayHelpCenter()
            }
        }
    }

    /**
     * Matches the register call in onViewCreated; the badge is dropped because it is bound to a
     * view being destroyed, so the next show event builds a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        couponBadge = null
    }


    /**
     * When the fragment becomes visible again, it sets the dark status bar and reloads the
     * account, but only the payment icon is redrawn here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.setDarkMode(mActivity)
            loadAccount()
            setPaymentIcon(account?.defaultPayment)
        }
    }

    /**
     * Registers before refreshProfileView, which already calls setProfileTag, and binds clicks
     * only once the views hold the loaded account data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        loadAccount()
        refreshProfileView()
        bindClickListeners()
    }


    /**
     * Runs on the main thread when posted through EventBus, and is also called directly during
     * refreshes. Hiding only happens when the existing badge reports isShowShadow as true, and
     * then the reference is cleared. Showing builds a badge only when none exists: red "New" text
     * placed at END|CENTER of the coupons row with a 32 horizontal offset, where the true flag
     * means the offset is in dp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setProfileTag(event: ProfileNewCouponEvent) {
        if (!event.show) {
            if (couponBadge?.isShowShadow == true) {
                couponBadge?.hide(true)
                couponBadge = null
            }
        } else if (couponBadge == null) {
            couponBadge = QBadgeView(activity)
                    .bindTarget(ll_profile_my_coupons)
                    .setBadgeGravity(Gravity.END or Gravity.CENTER)
                    .setGravityOffset(32f, 0f, true)
                    .setBadgeBackgroundColor(Color.RED)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeText("New")
        }
    }

}
