// Stand-in for Google's Places service (place search and place details), which the app reaches
// through the Places SDK's client. That client can't run here: it talks gRPC to Google's servers,
// and the served SDK (6.x, built for Java 21) fails on this JVM when Places.createClient builds it
// (java.lang.MatchException). So Places.createClient, the one place the app gets its client, hands
// out this plain client instead (ShadowPlaces; a test class turns it on with
// @Config(shadows = PlacesStandIn.ShadowPlaces.class, instrumentedPackages = "com.google.android.libraries.places.api.Places")).
// It answers findAutocompletePredictions and fetchPlace from the "places" of the stand-ins' data
// (stubs/data/seed.json); other calls are not made by the app and fail. Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class PlacesStandIn {
    /** The client: a place matches a search when its address holds the query text (any case). */
    public static PlacesClient client() {
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "findAutocompletePredictions": {
                    String query = ((FindAutocompletePredictionsRequest) args[0]).getQuery();
                    List<AutocompletePrediction> predictions = new ArrayList<>();
                    for (JsonObject place : places()) {
                        String address = place.get("address").getAsString();
                        // Only the query text is used here; the request's location bias,
                        // restriction, countries and session token are ignored, unlike the real
                        // service, which filters and ranks by them.
                        if (query != null && !query.trim().isEmpty() && address.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                            predictions.add(AutocompletePrediction.builder(place.get("placeId").getAsString()).setFullText(address).build());
                        }
                    }
                    return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
                }
                case "fetchPlace": {
                    FetchPlaceRequest request = (FetchPlaceRequest) args[0];
                    for (JsonObject place : places()) {
                        if (!place.get("placeId").getAsString().equals(request.getPlaceId())) continue;
                        // Only id, location and viewport are filled, while the real service
                        // returns every requested field.
                        Place.Builder builder = Place.builder().setId(request.getPlaceId());
                        if (request.getPlaceFields().contains(Place.Field.LOCATION)) {
                            builder.setLocation(new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble()));
                        }
                        if (request.getPlaceFields().contains(Place.Field.VIEWPORT)) {
                            JsonObject v = place.getAsJsonObject("viewport");
                            builder.setViewport(new LatLngBounds(new LatLng(v.get("south").getAsDouble(), v.get("west").getAsDouble()),
                                    new LatLng(v.get("north").getAsDouble(), v.get("east").getAsDouble())));
                        }
                        return Tasks.forResult(FetchPlaceResponse.newInstance(builder.build()));
                    }
                    // The SDK fails such tasks with an ApiException, where this stub uses an
                    // IllegalArgumentException.
                    return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + request.getPlaceId()));
                }
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "PlacesStandIn";
                default: throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    private static List<JsonObject> places() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(StandIns.state()).getAsJsonObject().getAsJsonArray("places")) list.add(e.getAsJsonObject());
        return list;
    }

    /** Places.createClient hands out the stand-in client; Places' own setup (key, deinitialize) stays real. */
    @Implements(value = Places.class, isInAndroidSdk = false)
    public static class ShadowPlaces {
        @Implementation
        protected static PlacesClient createClient(Context context) {
            if (!Places.isInitialized()) throw new IllegalStateException("Places must be initialized first.");
            return client();
        }
    }

    private PlacesStandIn() {}
}
