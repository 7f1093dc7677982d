/*
 * Stand-in for Google Places' LocationBias (com.google.android.libraries.places:places, 2.x API). The
 * served Places SDK (6.x only) has another API and needs Google's Places web service, which this
 * host cannot reach; this folder holds only the members that the app calls. The stand-in answers
 * from places.json (see Places.java).
 */
package com.google.android.libraries.places.api.model;

/** An area that search results should favour, such as RectangularBounds. */
public interface LocationBias {
}
