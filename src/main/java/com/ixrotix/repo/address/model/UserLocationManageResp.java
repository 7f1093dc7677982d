/*
 * Response model Gson fills from the server's location-management data, holding one list of
 * UserLocationManage per meal mode: lunch, dinner, night snack and group-on. Each list has its own
 * JSON key; a key absent from the response leaves its list null rather than empty, so callers
 * check before iterating. Getters return the stored list itself.
 */
package com.ixrotix.repo.address.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的当前位置的地址
 */
public final class UserLocationManageResp {
    @SerializedName("lunchLocationManages")
    private List<UserLocationManage> currentLunchManage;
    @SerializedName("dinnerLocationManages")
    private List<UserLocationManage> currentDinnerManage;
    /**
     * Only the Java name may change here; changing the key "nightSnackLocationManages" would stop
     * Gson filling the list.
     */
    @SerializedName("nightSnackLocationManages")
    private List<UserLocationManage> currentNightrManage;
    @SerializedName("grouponLocationManages")
    private List<UserLocationManage> currentGroupOnManage;

    public final List<UserLocationManage> getCurrentDinnerManage() {
        return currentDinnerManage;
    }

    public final List<UserLocationManage> getCurrentGroupOnManage() {
        return currentGroupOnManage;
    }

    public final List<UserLocationManage> getCurrentLunchManage() {
        return currentLunchManage;
    }

    public final List<UserLocationManage> getCurrentNightrManage() {
        return currentNightrManage;
    }

    public final void setCurrentDinnerManage(List<UserLocationManage> list) {
        this.currentDinnerManage = list;
    }

    public final void setCurrentGroupOnManage(List<UserLocationManage> list) {
        this.currentGroupOnManage = list;
    }

    public final void setCurrentLunchManage(List<UserLocationManage> list) {
        this.currentLunchManage = list;
    }

    public final void setCurrentNightrManage(List<UserLocationManage> list) {
        this.currentNightrManage = list;
    }
}
