// Stand-in for the Google Places SDK entry point (the SDK is not served). Its client answers autocomplete and
// place look-ups from a small gazetteer of places shipped beside it (gazetteer.tsv: id, name, region, country
// code, country name, type, latitude, longitude), matching the typed text against word starts of each place's
// full text and ranking the matches by distance from the request's origin.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        // The key only gates createClient and is never sent anywhere, since every answer comes
        // from the local gazetteer rather than the service.
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new GazetteerClient();
    }

    private static final class Entry {
        String id, fullText, country, type;
        LatLng latLng;
    }

    private static final class GazetteerClient implements PlacesClient {
        private static List<Entry> entries;

        private static synchronized List<Entry> entries() throws IOException {
            if (entries == null) {
                List<Entry> read = new ArrayList<>();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(
                        Places.class.getResourceAsStream("/com/google/android/libraries/places/gazetteer.tsv"), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        String[] f = line.split("\t");
                        if (line.startsWith("#") || f.length < 8) continue;
                        Entry e = new Entry();
                        e.id = f[0];
                        e.fullText = f[1] + ", " + f[2] + ", " + f[4];
                        e.country = f[3];
                        e.type = f[5];
                        e.latLng = new LatLng(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                        read.add(e);
                    }
                }
                entries = read;
            }
            return entries;
        }

        private static String fold(String s) {
            return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            try {
                String query = request.getQuery() == null ? "" : fold(request.getQuery().trim());
                List<Entry> matched = new ArrayList<>();
                List<Integer> starts = new ArrayList<>();
                for (Entry e : entries()) {
                    if (query.isEmpty()) break;
                    if (!request.getCountries().isEmpty() && !request.getCountries().contains(e.country)) continue;
                    List<String> types = request.getTypesFilter();
                    // Only "(cities)" is understood as a type collection, and only as locality,
                    // while the real service also counts administrative_area_level_3 as a city and
                    // knows "(regions)".
                    if (!types.isEmpty() && !types.contains(e.type) && !(types.contains("(cities)") && e.type.equals("locality"))) continue;
                    String text = fold(e.fullText);
                    for (int at = text.indexOf(query); at >= 0; at = text.indexOf(query, at + 1)) {
                        if (at == 0 || !Character.isLetterOrDigit(text.charAt(at - 1))) {
                            matched.add(e);
                            starts.add(at);
                            break;
                        }
                    }
                }
                List<Integer> order = new ArrayList<>();
                for (int i = 0; i < matched.size(); i++) order.add(i);
                LatLng origin = request.getOrigin();
                // Matches are ranked by distance from the origin here, while the real service uses
                // the origin only to report each prediction's distance and ranks results by its
                // own relevance.
                if (origin != null) order.sort(Comparator.comparingDouble(i -> distance(origin, matched.get(i).latLng)));
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (int i : order.subList(0, Math.min(5, order.size()))) {
                    predictions.add(new AutocompletePrediction(matched.get(i).id, matched.get(i).fullText, starts.get(i), query.length()));
                }
                // The task is returned already complete, while the real client completes it later,
                // after a network call.
                return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }

        private static double distance(LatLng a, LatLng b) {
            double x = (b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
            double y = b.latitude - a.latitude;
            return x * x + y * y;
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            try {
                for (Entry e : entries()) {
                    if (e.id.equals(request.getPlaceId())) {
                        // Only the location is filled in, and only when LAT_LNG is requested,
                        // while the real service returns every requested field, such as name and
                        // address.
                        return Tasks.forResult(new FetchPlaceResponse(
                                new Place(request.getPlaceFields().contains(Place.Field.LAT_LNG) ? e.latLng : null)));
                    }
                }
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
    }
}
