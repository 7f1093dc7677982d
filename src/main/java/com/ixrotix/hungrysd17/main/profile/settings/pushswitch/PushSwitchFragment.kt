/*
 * Shows a dialog-style screen of notification switches, filled from the locally stored account,
 * and sends the whole setting set to the presenter each time a switch is flipped. onViewCreated
 * attaches the presenter and loads the account, writes the saved values into the switches and the
 * boolean fields, and only then installs the listeners. Each listener updates one field and calls
 * submitSettings, which packs the four flags and the last touched meal channel into one request
 * body. The presenter answers through the View callbacks with a success toast, errors or loading.
 */
package com.ixrotix.hungrysd17.main.profile.settings.pushswitch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.contract.PushSwitchContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.profile.remote.NotificationChannel
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody
import javax.inject.Inject

/**
 * Registered under this ARouter path so other code can open it by path alone.
 */
@Route(path = "/app/fragment/notification_switch")
class PushSwitchFragment : BaseDialogFragment(), PushSwitchContract.View, Injectable {

    override fun isFragmentDialogStyle(): Boolean = true
    override fun getLayoutResId(): Int = R.layout.fragment_notification_switch

    /**
     * Field-injected; it must be set before initPresenter runs, or reading the lateinit property
     * throws.
     */
    @Inject
    lateinit var mPresenter: PushSwitchContract.Presenter

    /**
     * All four flags start enabled and take the account's values in bindSettings, so a toggle
     * sends the saved value for every flag not touched.
     */
    private var account: HungryAccount? = null
    /**
     * Holds only the last meal channel toggled, or null until one is; the three meal switch states
     * are not kept anywhere else.
     */
    private var notificationChannel: NotificationChannel? = null
    private var systemOpen: Boolean = true
    private var promotionOpen: Boolean = true
    private var newsOpen: Boolean = true
    private var receiptOpen: Boolean = true

    override fun onPushStatusUpdated() {
        showToast("update success", R.drawable.ic_toast_hint)
    }

    override fun onNetError(error: NetException) {
        HungryError.showNetError(this.hostContext, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(this.hostContext, error)
    }

    override fun showLoading() {
        // The qualified super call uses BaseDialogFragment's loading UI to fulfil the View
        // contract.
        super<BaseDialogFragment>.showLoading()
    }

    override fun hideLoading() {
        super<BaseDialogFragment>.hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the account must be loaded before bindSettings reads it, and the
        // switches are set before any listener exists, so setting isChecked during binding does
        // not fire submitSettings.
        initPresenter()
        bindSettings()
        bindListeners()
    }

    private fun initPresenter() {
        mPresenter.attachView(this)
        account = HungryAccountUtils.getAccount()
    }

    private fun bindListeners() {
        // view!! holds here because this runs from onViewCreated, after the view exists.
        view!!.findViewById<ImageView>(R.id.header_back).setOnClickListener({ _ ->
            dismiss()
        })
        view!!.findViewById<SwitchCompat>(R.id.swc_system_notification).setOnCheckedChangeListener { compoundButton, b ->
            setSystemOpen(b)
            submitSettings()
        }
        view!!.findViewById<SwitchCompat>(R.id.swc_promotion_notification).setOnCheckedChangeListener { compoundButton, b ->
            setPromotionOpen(b)
            submitSettings()
        }
        view!!.findViewById<SwitchCompat>(R.id.swc_news_notification).setOnCheckedChangeListener { compoundButton, b ->
            setNewsOpen(b)
            submitSettings()
        }
        view!!.findViewById<SwitchCompat>(R.id.swc_receipt).setOnCheckedChangeListener { compoundButton, b ->
            setReceiptOpen(b)
            submitSettings()
        }
        view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_lunch_notification).setOnCheckedChangeListener { compoundButton, b ->
            setNotificationChannel(NotificationChannel("SubscribeNotificationMealBusLunch", b))
            submitSettings()
        }
        view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_dinner_notification).setOnCheckedChangeListener { compoundButton, b ->
            setNotificationChannel(NotificationChannel("SubscribeNotificationMealBusDinner", b))
            submitSettings()
        }
        view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_night_notification).setOnCheckedChangeListener { compoundButton, b ->
            setNotificationChannel(NotificationChannel("SubscribeNotificationMealBusNightSnack", b))
            submitSettings()
        }
    }

    private fun bindSettings() {
        view!!.findViewById<TextView>(R.id.header_title).text = getString(R.string.notification_push)
        // With no stored account nothing is set: the switches keep their layout state and the four
        // fields stay true.
        account?.let { acc ->
            view!!.findViewById<SwitchCompat>(R.id.swc_system_notification).isChecked = acc.notification?.openSystem ?: true
            view!!.findViewById<SwitchCompat>(R.id.swc_promotion_notification).isChecked = acc.notification?.openPromotion ?: true
            view!!.findViewById<SwitchCompat>(R.id.swc_news_notification).isChecked = acc.notification?.openNews ?: true
            view!!.findViewById<SwitchCompat>(R.id.swc_receipt).isChecked = acc.notification?.openEmailReceipt ?: true
            // The fields are read back from the switches so they match exactly what the user sees.
            systemOpen = view!!.findViewById<SwitchCompat>(R.id.swc_system_notification).isChecked
            promotionOpen = view!!.findViewById<SwitchCompat>(R.id.swc_promotion_notification).isChecked
            newsOpen = view!!.findViewById<SwitchCompat>(R.id.swc_news_notification).isChecked
            receiptOpen = view!!.findViewById<SwitchCompat>(R.id.swc_receipt).isChecked
            // The meal switches start off and are turned on only for names found in the account's
            // channel list; a null list leaves all three off.
            view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_lunch_notification).isChecked = false
            view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_dinner_notification).isChecked = false
            view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_night_notification).isChecked = false
            acc.notification?.notificationChannels?.let { notificationChannels ->
                if (notificationChannels.contains("SubscribeNotificationMealBusLunch")) {
                    view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_lunch_notification).isChecked = true
                }
                if (notificationChannels.contains("SubscribeNotificationMealBusDinner")) {
                    view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_dinner_notification).isChecked = true
                }
                if (notificationChannels.contains("SubscribeNotificationMealBusNightSnack")) {
                    view!!.findViewById<SwitchCompat>(R.id.swc_subscribe_night_notification).isChecked = true
                }
            }
        }
    }

    private fun submitSettings() {
        // Every submit sends all four flags, even unchanged ones, with the current channel, which
        // is null if no meal switch has been touched yet.
        mPresenter.updateReadPushNotificationStaus(UpdateReadPushNotificationBody(systemOpen, promotionOpen, newsOpen, receiptOpen, notificationChannel))
    }

    /**
     * These setters change only the local field; submitting is left to the caller, as the
     * listeners do.
     */
    fun setSystemOpen(systemOpen: Boolean) {
        this.systemOpen = systemOpen
    }

    fun setPromotionOpen(promotionOpen: Boolean) {
        this.promotionOpen = promotionOpen
    }

    fun setNewsOpen(newsOpen: Boolean) {
        this.newsOpen = newsOpen
    }

    fun setReceiptOpen(receiptOpen: Boolean) {
        this.receiptOpen = receiptOpen
    }

    fun setNotificationChannel(notificationChannel: NotificationChannel) {
        this.notificationChannel = notificationChannel
    }
}
