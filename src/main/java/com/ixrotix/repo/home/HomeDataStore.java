/*
 * Marker interface inheriting the home data contract without adding methods.
 */
package com.ixrotix.repo.home;

public interface HomeDataStore extends HomeDataSource {

}
