/*
 * Stand-in for Play services' Api (play-services-base). The real SDK needs the Google Play services
 * app on the device, which this host lacks; this folder holds only the members that the app uses.
 */
package com.google.android.gms.common.api;

/** A Play services API that a GoogleApiClient can be built with, such as LocationServices.API. */
public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }

    private final String name;

    /** The SDK's constructor takes internal builder types; the stand-in's takes only a name. */
    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
