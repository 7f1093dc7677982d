/*
 * Gson-mapped payload grouping restaurants into dinner, Groupon vendor, lunch and night lists;
 * each field takes the JSON key of the same name and stays null when that key is absent.
 */
package com.ixrotix.repo.home.remote;

import com.google.gson.annotations.SerializedName;
import com.ixrotix.repo.restaurant.model.Restaurant;

import java.util.ArrayList;

public final class RestaurantsData {

    @SerializedName("dinnerRestaurant")
    private ArrayList<Restaurant> dinnerRestaurant;

    @SerializedName("grouponVendors")
    private ArrayList<Restaurant> grouponVendors;

    @SerializedName("lunchRestaurant")
    private ArrayList<Restaurant> lunchRestaurant;

    @SerializedName("nightRestaurant")
    private ArrayList<Restaurant> nightRestaurant;


    /**
     * Getters return the stored list itself, so changes made by callers also change this object.
     */
    public final ArrayList<Restaurant> getDinnerRestaurant() {
        return this.dinnerRestaurant;
    }

    public final ArrayList<Restaurant> getGrouponVendors() {
        return this.grouponVendors;
    }

    public final ArrayList<Restaurant> getLunchRestaurant() {
        return this.lunchRestaurant;
    }

    public final ArrayList<Restaurant> getNightRestaurant() {
        return this.nightRestaurant;
    }

    /**
     * Setters keep the given reference rather than a copy, so later changes to the caller's list
     * show through.
     */
    public final void setDinnerRestaurant(ArrayList<Restaurant> dinnerRestaurant) {
        this.dinnerRestaurant = dinnerRestaurant;
    }

    public final void setGrouponVendors(ArrayList<Restaurant> grouponVendors) {
        this.grouponVendors = grouponVendors;
    }

    public final void setLunchRestaurant(ArrayList<Restaurant> lunchRestaurant) {
        this.lunchRestaurant = lunchRestaurant;
    }

    public final void setNightRestaurant(ArrayList<Restaurant> nightRestaurant) {
        this.nightRestaurant = nightRestaurant;
    }
}
