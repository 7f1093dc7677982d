/*
 * Empty interface that declares no methods and extends no other type.
 */
package com.ixrotix.repo.profile;

public interface ProfileDataStore {

}
