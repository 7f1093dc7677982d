/*
 * Stand-in for Google Places' TypeFilter (com.google.android.libraries.places:places, 2.x API). The
 * served Places SDK (6.x only) has another API and needs Google's Places web service, which this
 * host cannot reach; this folder holds only the members that the app calls. The stand-in answers
 * from places.json (see Places.java).
 */
package com.google.android.libraries.places.api.model;

/**
 * The kind of result an autocomplete asks for. Every place in the stand-in's data is a named place
 * with a street address, so ADDRESS, ESTABLISHMENT and GEOCODE keep them all, and CITIES and
 * REGIONS keep none.
 */
public enum TypeFilter {
    ADDRESS,
    CITIES,
    ESTABLISHMENT,
    GEOCODE,
    REGIONS
}
