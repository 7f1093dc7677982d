/*
 * Asynchronous Groupon data contract: a city's home page at a given time, a vendor's details for
 * one Groupon schedule, and decoding a shared Groupon code, each as an RxJava Single.
 */
package com.ixrotix.repo.groupon;

import com.ixrotix.repo.groupon.model.GrouponShareInfo;
import com.ixrotix.repo.groupon.remote.GrouponHomeData;
import com.ixrotix.repo.groupon.remote.VendorDetailsData;

import io.reactivex.Single;

public interface GrouponDataSource {

    Single<GrouponHomeData> fetchGroupOnHomePage(String cityId,String currentTime);

    Single<VendorDetailsData> fetchVendorDetails(String cityId, String vendorId, String grouponScheduleId);

    Single<GrouponShareInfo> parseGrouponShareInfo(String willParseGrouponCode);
}
