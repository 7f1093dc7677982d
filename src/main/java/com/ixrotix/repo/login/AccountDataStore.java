/*
 * Adds saving and a separate clearAccountInfo operation to the account source contract.
 */
package com.ixrotix.repo.login;

import com.ixrotix.repo.login.model.HungryAccount;

public interface AccountDataStore extends AccountDataSource {

    void saveAccount(HungryAccount account);

    void clearAccountInfo();


}
