/*
 * Gson model for the outer "result" object of the lottery-draw reply.
 */
package com.ixrotix.repo.order.remote

import com.google.gson.annotations.SerializedName

internal class LotteryAwardResponse {
    @SerializedName("result") lateinit var result: InnerLotteryAwardResult
}
