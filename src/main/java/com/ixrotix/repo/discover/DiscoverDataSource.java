/*
 * Declares the asynchronous Discover data contract: paged news scoped to an area, paged tutorials,
 * and area-scoped restaurant ads, each emitted once as an RxJava Single list.
 */
package com.ixrotix.repo.discover;

import com.ixrotix.repo.discover.model.DiscoverData;
import com.ixrotix.repo.home.model.AdMob;

import io.reactivex.Single;

import java.util.ArrayList;

public interface DiscoverDataSource {

    Single<ArrayList<DiscoverData>> fetchNews(int index,String areaId);

    Single<ArrayList<DiscoverData>> fetchTutorial(int index);

    Single<ArrayList<AdMob>> fetchRestaurantsAdMob(String areaId);
}
