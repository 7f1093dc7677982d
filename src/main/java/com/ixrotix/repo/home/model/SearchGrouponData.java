/*
 * Plain holder for a Groupon search result: a list of date strings and a list of vendor schedule
 * lists, one nested list per entry. Both fields start null until set.
 */
package com.ixrotix.repo.home.model;

import com.ixrotix.repo.groupon.model.VendorSchedule;

import java.util.ArrayList;

public final class SearchGrouponData {
    private ArrayList<String> dateList;
    private ArrayList<ArrayList<VendorSchedule>> vendors;


    public final ArrayList<String> getDateList() {
        return this.dateList;
    }

    public final ArrayList<ArrayList<VendorSchedule>> getVendors() {
        return this.vendors;
    }

    public final void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
    }

    public final void setVendors(ArrayList<ArrayList<VendorSchedule>> vendors) {
        this.vendors = vendors;
    }
}
