/*
 * Starts payments through Alipay, WeChat Pay, Venmo and PayPal, and reports each outcome to one
 * HungryPayCallback as a HungryPayment labelled with the provider. Call attachCallback before any
 * pay method. It registers this object with EventBus, builds the BraintreeFragment and its
 * listeners, then stores the callback. Each pay method first sets paymentType, which the result
 * paths read later. Alipay results come back through the Handler, WeChat results through a
 * WeChatPayEvent, and Venmo and PayPal results through the Braintree listeners.
 */
package com.ixrotix.hungrysd17.utils.hungry

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.Venmo
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.ConfigurationListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.Configuration
import com.braintreepayments.api.models.PayPalRequest
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.event.WeChatPayEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HungryPay(
    val activity: Activity
) {
    private val context = activity.applicationContext
    private var paymentType: String = ""
    private val payMessageCode: Int = 1

    /**
     * The Handler is bound to the looper of the thread that constructs HungryPay, so construction
     * throws if that thread has no looper. Alipay results are handled back on that thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == payMessageCode) {
                @Suppress("UNCHECKED_CAST")
                val payResultMap = msg.obj as? HashMap<String, String>
                val resultStatus = payResultMap?.get("resultStatus")
                // Alipay reports a successful payment with resultStatus "9000"
                if (("9000" == resultStatus)) {
                    val payment = HungryPayment(paymentType)
                    callback?.onPaySuccess(payment)
                } else {
                    callback?.onPayFailed(null)
                }
            }
        }
    }

    /**
     * Listeners are added to the fragment created here. Configuration arrives asynchronously, so
     * payWithVenmo does nothing until the ConfigurationListener has fired. A token rejected by
     * newInstance ends in onCancel.
     */
    private fun initBraintree() {
        try {
            braintreeFragment = BraintreeFragment.newInstance(
                activity,
                context.getString(R.string.braintree_token)
            )
            braintreeFragment?.addListener(ConfigurationListener { c ->
                configuration = c
            })
            braintreeFragment?.addListener(PaymentMethodNonceCreatedListener { nonce ->
                val payment = HungryPayment(paymentType).apply {
                    // A null nonce becomes an empty string, so HungryPayment.nonce is never null.
                    this.nonce = nonce?.nonce ?: ""
                }
                callback?.onPaySuccess(payment)
            })
            braintreeFragment?.addListener(BraintreeCancelListener {
                callback?.onCancel()
            })
            braintreeFragment?.addListener(BraintreeErrorListener { error ->
                callback?.onPayFailed(error)
                // onPayFailed has already run. Only a credit-card expiration-month error also
                // shows a toast.
                if (error is ErrorWithResponse) {
                    val cardErrors = error.errorFor("creditCard")
                    if (cardErrors != null) {
                        val expirationMonthError = cardErrors.errorFor("expirationMonth")
                        if (expirationMonthError != null) {
                            showToast(expirationMonthError.message)
                        }
                    }
                }
            })
        } catch (e: InvalidArgumentException) {
            callback?.onCancel()
        }
    }

    private fun showToast(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private var braintreeFragment: BraintreeFragment? = null
    /**
     * This is null until Braintree delivers its configuration.
     */
    private var configuration: Configuration? = null
    private var callback: HungryPayCallback? = null
    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    fun attachCallback(callback: HungryPayCallback) {
        EventBus.getDefault().register(this)
        initBraintree()
        this.callback = callback
    }

    /**
     * payV2 blocks, so each call runs it on a new thread and posts the result map to the Handler
     * with what = payMessageCode.
     */
    fun payWithAliPay(orderInfo: String) {
        paymentType = "AliPay"
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = payMessageCode
            msg.obj = result
            handler.sendMessage(msg)
        }
        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * JSONObject and getString throw if orderInfo is not JSON or a key is missing. If "retcode" is
     * present, only a toast is shown and the callback is not called. A successful send reports
     * back later through onWeChatPaySuccess.
     */
    fun payWithWeChat(orderInfo: String) {
        paymentType = "WeChatPay"

        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val jsonObject = JSONObject(orderInfo)
        if (!jsonObject.has("retcode")) {
            val req = PayReq()
            req.appId = (jsonObject.getString("appid"))
            req.partnerId = (jsonObject.getString("partnerid"))
            req.prepayId = (jsonObject.getString("prepayid"))
            req.nonceStr = (jsonObject.getString("noncestr"))
            req.timeStamp = (jsonObject.getString("timestamp"))
            req.packageValue = (jsonObject.getString("package"))
            req.sign = (jsonObject.getString("sign"))
            api.sendReq(req)
        } else {
            showToast("pay failed, ${jsonObject.getString("retmsg")}")
        }
    }

    fun payWithVenmo() {
        // If configuration is still null, nothing happens and no callback fires. Both not-enabled
        // branches call onCancel before the toast.
        configuration?.run {
            if (payWithVenmo.isEnabled(activity)) {
                paymentType = "Venmo"
                Venmo.authorizeAccount(braintreeFragment, false)
            } else {
                payWithVenmo.apply {
                    val info: String = if (isAccessTokenValid) {
                        callback?.onCancel()
                        "Please install the Venmo app first."
                    } else {
                        callback?.onCancel()
                        "Venmo is not enabled for the current merchant."
                    }
                    showToast(info)
                }
            }
        }
    }

    /**
     * paymentType is set before the request so that the nonce listener labels the result "PayPal".
     */
    fun payWithPayPal(total: String) {
        paymentType = "PayPal"
        val payPalRequest = PayPalRequest(total).apply {
            intent("sale")
        }
        PayPal.requestOneTimePayment(braintreeFragment, payPalRequest)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeChatPaySuccess(event: WeChatPayEvent) {
        // A null or empty result is ignored and no callback fires. Only the exact string "true"
        // counts as success. The payment type is whatever the last pay method set.
        val wxPayResult = event.isWeChatPaySuccess
        if (!TextUtils.isEmpty(wxPayResult)) {
            if ("true" == wxPayResult) {
                val payment = HungryPayment(paymentType)
                callback?.onPaySuccess(payment)
            } else {
                callback?.onPayFailed(null)
            }
        }
    }
}
