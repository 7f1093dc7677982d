/*
 * Holds a checkout price breakdown and the order button label as a Parcelable generated by
 * Parcelize, so it can travel in bundles and intents. Only isGroupon and mealMode are required.
 * Amounts default to 0.0, and the currency defaults to the USD unit's string form. The nullable
 * Boolean flags keep "not set" (null) apart from true and false.
 */
package com.ixrotix.hungrysd17.main.checkout.model

import android.os.Parcelable
import com.ixrotix.repo.initdata.model.CountryUnit
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceDetails(
        val isGroupon: Boolean,
        val mealMode: String,
        var countryUnit: String = CountryUnit.USD.toString(),
        var subtotal: Double = 0.0,
        var tax: Double = 0.0,
        var transactionFee: Double = 0.0,
        var serviceFee: Double = 0.0,//protect fee
        var isShowBuyServiceFee: Boolean? = null,//服务费支付类型
        var deliveryFee: Double = 0.0,
        var isShowBuyDeliveryFee: Boolean? = null,//运费大单价支付类型
        var tip: Double = 0.0,
        private val packageFee: Double = 0.0,
        var coupon: Double = 0.0,
        var isUseBeans: Boolean = false,
        var beans: Int = 0,
        var promotionCode: Double = 0.0,
        var beansEarned: String = "",
        var welcomeBeans: Double = 0.0,//欢迎分抵扣金额
        var total: Double = 0.0,
        var btnText: String = "Place Your Order"
) : Parcelable
