/*
 * Stand-in for Play services' OnFailureListener (play-services-tasks). The real SDK needs the Google
 * Play services app on the device, which this host lacks.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
