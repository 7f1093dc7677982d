/*
 * Stand-in for Google Maps' StreetViewPanoramaOptions (play-services-maps). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the members
 * that the app calls.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Options for a street view panorama. StreetViewPanoramaFragment reads them from its arguments
 * under "StreetViewPanoramaOptions", as the SDK does.
 */
public final class StreetViewPanoramaOptions implements Parcelable {

    private LatLng position;

    public StreetViewPanoramaOptions() {
    }

    /** Where the panorama opens; null leaves it unset. */
    public StreetViewPanoramaOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
    }

    public static final Creator<StreetViewPanoramaOptions> CREATOR =
            new Creator<StreetViewPanoramaOptions>() {
                @Override
                public StreetViewPanoramaOptions createFromParcel(Parcel in) {
                    return new StreetViewPanoramaOptions().position(
                            in.readParcelable(LatLng.class.getClassLoader()));
                }

                @Override
                public StreetViewPanoramaOptions[] newArray(int size) {
                    return new StreetViewPanoramaOptions[size];
                }
            };

    @Override
    public String toString() {
        return "StreetViewPanoramaOptions{position=" + position + "}";
    }
}
