/*
 * Stand-in for Play services' ApiException (play-services-basement). The real SDK needs the Google
 * Play services app on the device, which this host lacks; this folder holds only the members that
 * the app calls.
 */
package com.google.android.gms.common.api;

/** A failed Play services call; the failure's status code tells why. */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;


    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": "
                + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
