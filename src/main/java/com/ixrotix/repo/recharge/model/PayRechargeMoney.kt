/*
 * Recharge payment reply; all four fields default to an empty string.
 */
package com.ixrotix.repo.recharge.model

class PayRechargeMoney (
	val status: String = "",
	val message: String = "",
	val orderInfo: String = "",
	val beansHistoryId: String = ""
)
