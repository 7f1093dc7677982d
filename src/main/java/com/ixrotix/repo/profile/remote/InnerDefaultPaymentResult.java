/*
 * Gson-mapped wrapper for one boolean under the JSON key "data", which stays false when the key is
 * missing.
 */
package com.ixrotix.repo.profile.remote;

import com.google.gson.annotations.SerializedName;

public final class InnerDefaultPaymentResult {
    @SerializedName("data")
    private boolean data;

    public final boolean getData() {
        return this.data;
    }

    public final void setData(boolean data) {
        this.data = data;
    }
}
