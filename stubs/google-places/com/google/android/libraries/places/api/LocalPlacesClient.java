/*
 * Part of the Places stand-in (see Places.java): the PlacesClient that answers from places.json.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers both calls from the place list that Places.createClient hands in, working in the data
 * file's order, where the SDK sends each request to Google's Places web service.
 */
final class LocalPlacesClient implements PlacesClient {

    /** The SDK answers at most five predictions. */
    private static final int MAX_PREDICTIONS = 5;
    /** PlacesStatusCodes.NOT_FOUND. */
    private static final int NOT_FOUND = 9013;

    private final List<PlacesFile.Entry> places;

    LocalPlacesClient(List<PlacesFile.Entry> places) {
        this.places = places;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // The request's session token is never read here, whereas the SDK uses it to group the
        // requests of one search session for billing.
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<PlacesFile.Entry> inside = new ArrayList<>();
        List<PlacesFile.Entry> outside = new ArrayList<>();
        if (!query.isEmpty() && !excludesAll(request.getTypeFilter())) {
            for (PlacesFile.Entry p : places) {
                boolean matches = p.name.toLowerCase(Locale.ROOT).contains(query)
                        || p.address.toLowerCase(Locale.ROOT).contains(query);
                if (!matches) continue;
                if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(p.country)) continue;
                if (inBias(request.getLocationBias(), p)) inside.add(p);
                else outside.add(p);
            }
        }
        inside.addAll(outside);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (PlacesFile.Entry p : inside) {
            if (predictions.size() == MAX_PREDICTIONS) break;
            predictions.add(AutocompletePrediction.builder(p.id)
                    .setPrimaryText(p.name)
                    .setSecondaryText(p.address)
                    .setFullText(p.name + ", " + p.address)
                    .build());
        }
        // Tasks.forResult gives a Task that is already complete when it is returned, where the
        // SDK's Task completes only after the web service replies.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    /** Every place in the data is a named place with a street address, never a city or region. */
    private static boolean excludesAll(TypeFilter filter) {
        return filter == TypeFilter.CITIES || filter == TypeFilter.REGIONS;
    }

    private static boolean inBias(LocationBias bias, PlacesFile.Entry p) {
        if (!(bias instanceof RectangularBounds)) return false;
        LatLng sw = ((RectangularBounds) bias).getSouthwest();
        LatLng ne = ((RectangularBounds) bias).getNortheast();
        if (p.lat < sw.latitude || p.lat > ne.latitude) return false;
        if (sw.longitude <= ne.longitude) return sw.longitude <= p.lng && p.lng <= ne.longitude;
        return sw.longitude <= p.lng || p.lng <= ne.longitude; // crosses the 180th meridian
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (PlacesFile.Entry p : places) {
            if (!p.id.equals(request.getPlaceId())) continue;
            List<Place.Field> fields = request.getPlaceFields();
            Place.Builder b = Place.builder();
            if (fields.contains(Place.Field.ID)) b.setId(p.id);
            if (fields.contains(Place.Field.NAME)) b.setName(p.name);
            if (fields.contains(Place.Field.ADDRESS)) b.setAddress(p.address);
            if (fields.contains(Place.Field.LAT_LNG)) b.setLatLng(new LatLng(p.lat, p.lng));
            return Tasks.forResult(FetchPlaceResponse.newInstance(b.build()));
        }
        return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND: no place with id " + request.getPlaceId())));
    }
}
