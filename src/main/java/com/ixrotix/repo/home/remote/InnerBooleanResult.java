/*
 * Gson-mapped wrapper for a boolean data field that defaults to true, so the value stays true when
 * the JSON omits data.
 */
package com.ixrotix.repo.home.remote;

import com.google.gson.annotations.SerializedName;

public final class InnerBooleanResult {

    @SerializedName("data")
    private boolean data = true;

    public final boolean getData() {
        return this.data;
    }

    public final void setData(boolean data) {
        this.data = data;
    }
}
