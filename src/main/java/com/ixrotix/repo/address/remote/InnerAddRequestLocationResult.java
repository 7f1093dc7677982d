/*
 * Inner "data" flag of the add-request-location response; Gson leaves it false when the key is
 * absent.
 */
package com.ixrotix.repo.address.remote;

import com.google.gson.annotations.SerializedName;

public final class InnerAddRequestLocationResult {
    @SerializedName("data")
    private boolean data;

    public final boolean getData() {
        return data;
    }

    public final void setData(boolean data) {
        this.data = data;
    }
}
