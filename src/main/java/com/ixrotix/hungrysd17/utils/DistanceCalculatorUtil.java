/*
 * Great-circle distance between two latitude/longitude points using the spherical law of cosines,
 * returned in miles, kilometres or nautical miles.
 */
package com.ixrotix.hungrysd17.utils;

public class DistanceCalculatorUtil {

    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    // Distance in miles by default, "K" for kilometers, "N" for nautical miles
    public static double distance(double latitudeA, double longitudeA, double latitudeB, double longitudeB, String unit) {
        double theta = longitudeA - longitudeB;
        // The clamp stops rounding error from pushing the cosine outside -1..1, where acos would
        // return NaN, for example for identical points.
        double dist = Math.acos(Math.min(1.0, Math.max(-1.0, Math.sin(toRadians(latitudeA)) * Math.sin(toRadians(latitudeB)) + Math.cos(toRadians(latitudeA)) * Math.cos(toRadians(latitudeB)) * Math.cos(toRadians(theta)))));
        dist = toDegrees(dist);
        // One degree of arc is 60 nautical miles, and times 1.1515 gives statute miles: 1 degree
        // is about 69.09 miles, or 111.19 km with "K". Any unit other than "K" or "N" leaves the
        // result in miles.
        dist = dist * 60 * 1.1515;
        if (unit.equals("K")) {
            dist = dist * 1.609344;
        } else if (unit.equals("N")) {
            dist = dist * 0.8684;
        }
        return dist;
    }
}
