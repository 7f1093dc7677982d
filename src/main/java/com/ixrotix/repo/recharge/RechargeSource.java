/*
 * Declares the recharge operations as RxJava Singles: listing Recharge entries, paying with a
 * RechargeMoneyRequest, and updating a status by beans-history id.
 */
package com.ixrotix.repo.recharge;

import com.ixrotix.repo.recharge.model.PayRechargeMoney;
import com.ixrotix.repo.recharge.model.Recharge;
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;

public interface RechargeSource {

    Single<ArrayList<Recharge>> getRechargeList();

    Single<PayRechargeMoney> rechargeMoney(@Body RechargeMoneyRequest data);

    Single<String> updateRechargeBeansStatus(@Field("beansHistoryId") String id);

}
