/*
 * Stand-in for Play services' GooglePlayServicesUtil (play-services-base). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the members
 * that the app calls.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /**
     * Shows a plain error dialog for a failed connection and answers true; answers false, showing
     * nothing, for SUCCESS. (The SDK's dialog offers to install or update Play services and reports
     * through the fragment's onActivityResult; the stand-in's dialog only explains and closes, and
     * its cancel runs cancelListener.)
     */
    public static boolean showErrorDialogFragment(int errorCode, Activity activity, Fragment fragment,
                                                  int requestCode, DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == ConnectionResult.SUCCESS || activity == null) return false;
        new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener(cancelListener)
                .show();
        return true;
    }
}
