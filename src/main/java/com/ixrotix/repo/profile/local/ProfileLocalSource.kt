/*
 * Holds an account data source and implements ProfileDataStore, adding no members of its own.
 */
package com.ixrotix.repo.profile.local

import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.profile.ProfileDataStore

class ProfileLocalSource(private val accountDataSource: AccountDataSource) : ProfileDataStore {

}
