/*
 * Marker interface that inherits the Groupon data contract and adds no methods.
 */
package com.ixrotix.repo.groupon;

public interface GrouponDataStore extends GrouponDataSource{
}
