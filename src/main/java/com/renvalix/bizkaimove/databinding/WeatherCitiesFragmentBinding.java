/*
 * Inflates the weather_cities_fragment layout, or wraps a view already inflated from it, and holds
 * typed references to a progress bar, a RecyclerView and a text view. Both inflate overloads end
 * in bind. bind looks the three children up by id in the order progress bar, list, text and
 * returns a holder only when all are found. Otherwise it throws, naming the first absent id.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherCitiesFragmentBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerViewWeatherCitiesFragmentDate;

    @androidx.annotation.NonNull
    public final TextView textViewWeatherCitiesFragmentDate;

    private WeatherCitiesFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull RecyclerView recyclerViewWeatherCitiesFragmentDate,
            @androidx.annotation.NonNull TextView textViewWeatherCitiesFragmentDate) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerViewWeatherCitiesFragmentDate = recyclerViewWeatherCitiesFragmentDate;
        this.textViewWeatherCitiesFragmentDate = textViewWeatherCitiesFragmentDate;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WeatherCitiesFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the returned root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherCitiesFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from it
        // while still returning the layout root that bind expects. A true attachToParent then adds
        // the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.weather_cities_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WeatherCitiesFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out with id still set to that view's id, which the lines after
        // the block turn into the error message.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewWeatherCitiesFragmentDate;
            // Typed lookup: a view with this id that is not a RecyclerView throws
            // ClassCastException here rather than being reported as missing.
            RecyclerView recyclerViewWeatherCitiesFragmentDate = ViewBindings
                    .findChildViewById(rootView, id);
            if (recyclerViewWeatherCitiesFragmentDate == null) {
                break missingId;
            }

            id = R.id.textViewWeatherCitiesFragmentDate;
            TextView textViewWeatherCitiesFragmentDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeatherCitiesFragmentDate == null) {
                break missingId;
            }

            // The passed root must be a ConstraintLayout, or this cast throws after all three
            // children were found.
            return new WeatherCitiesFragmentBinding((ConstraintLayout) rootView, progressBar,
                    recyclerViewWeatherCitiesFragmentDate, textViewWeatherCitiesFragmentDate);
        }
        // The resource name gives the package:type/entry form of the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
