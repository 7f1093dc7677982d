/*
 * Local address store: the shared data-source contract plus a write for caching city lists.
 */
package com.ixrotix.repo.address;

import com.ixrotix.repo.address.model.City;

import java.util.List;

public interface AddressDataStore extends AddressDataSource {
    void saveCities(List<City> cities);
}
