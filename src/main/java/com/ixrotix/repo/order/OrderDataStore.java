/*
 * Marker interface that adds no members beyond those inherited from OrderDataSource.
 */
package com.ixrotix.repo.order;

public interface OrderDataStore extends OrderDataSource {

}
