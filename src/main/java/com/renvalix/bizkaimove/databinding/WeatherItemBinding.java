/*
 * Inflates the weather_item layout, or wraps a view already inflated from it, and holds typed
 * references to an icon image view and two text views. Both inflate overloads end in bind. bind
 * resolves the children by id in the order icon, temperature text, title. It builds the holder
 * only if all three exist, and otherwise throws naming the first absent id.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherItemBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageViewWeatherItemIcon;

    @androidx.annotation.NonNull
    public final TextView textViewWeatherCitiesFragmentTemp;

    @androidx.annotation.NonNull
    public final TextView textViewWeatherTitle;

    private WeatherItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageViewWeatherItemIcon,
            @androidx.annotation.NonNull TextView textViewWeatherCitiesFragmentTemp,
            @androidx.annotation.NonNull TextView textViewWeatherTitle) {
        this.rootView = rootView;
        this.imageViewWeatherItemIcon = imageViewWeatherItemIcon;
        this.textViewWeatherCitiesFragmentTemp = textViewWeatherCitiesFragmentTemp;
        this.textViewWeatherTitle = textViewWeatherTitle;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WeatherItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes give no layout parameters
        // yet.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the item's own root for bind.
        // The parent, when given, only supplies layout parameters, and a true attachToParent adds
        // the root by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.weather_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WeatherItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Breaking out of this labeled block leaves id set to the view that could not be found.
        // The return inside is reached only after all three lookups succeed.
        missingId: {
            id = R.id.imageViewWeatherItemIcon;
            ImageView imageViewWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWeatherItemIcon == null) {
                break missingId;
            }

            id = R.id.textViewWeatherCitiesFragmentTemp;
            // The found view is cast to TextView by this assignment, so a differently typed view
            // with this id throws ClassCastException rather than being reported as missing.
            TextView textViewWeatherCitiesFragmentTemp = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeatherCitiesFragmentTemp == null) {
                break missingId;
            }

            id = R.id.textViewWeatherTitle;
            TextView textViewWeatherTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeatherTitle == null) {
                break missingId;
            }

            // The root handed to bind must itself be a ConstraintLayout for this cast to succeed.
            return new WeatherItemBinding((ConstraintLayout) rootView, imageViewWeatherItemIcon,
                    textViewWeatherCitiesFragmentTemp, textViewWeatherTitle);
        }
        // getResourceName gives the package:type/entry name of the id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
