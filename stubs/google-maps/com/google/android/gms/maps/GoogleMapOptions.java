/*
 * Stand-in for Google Maps' GoogleMapOptions (play-services-maps). The real SDK needs the Google Play
 * services app on the device, which this host lacks; this folder holds only the members that the
 * app calls.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Options for a new map. SupportMapFragment reads them from its arguments under "MapOptions", as
 * the SDK does, and starts its map at getCamera().
 */
public final class GoogleMapOptions implements Parcelable {

    private CameraPosition camera;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(camera, flags);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions().camera(
                    in.readParcelable(CameraPosition.class.getClassLoader()));
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    @Override
    public String toString() {
        return "GoogleMapOptions{camera=" + camera + "}";
    }
}
