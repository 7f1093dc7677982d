/*
 * Adds writes and clears for init data and user order day on top of the read contract.
 */
package com.ixrotix.repo.initdata;

import com.ixrotix.repo.initdata.model.InitData;
import com.ixrotix.repo.initdata.model.UserOrderDay;

public interface InitDataStore extends InitDataSource {

    void saveInit(InitData initData);

    void saveUserOrderDay(UserOrderDay userOrderDay);

    void clearInitInfo();

    void clearUserOrderDay();
}
