/*
 * Contract for init data: fetch methods return RxJava Single results that emit once or fail, while
 * the getters return current values synchronously.
 */
package com.ixrotix.repo.initdata;

import com.ixrotix.repo.initdata.model.InitData;
import com.ixrotix.repo.initdata.model.UserOrderDay;

import io.reactivex.Single;

public interface InitDataSource {

    Single<InitData> fetchInitData(String token, String areaName);

    Single<UserOrderDay> fetchUserOrderDayBaseOnArea();

    InitData getInitData();

    UserOrderDay getUserOrderDay();
}
