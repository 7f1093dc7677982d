/*
 * Stand-in for Play services' OnSuccessListener (play-services-tasks). The real SDK needs the Google
 * Play services app on the device, which this host lacks.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
