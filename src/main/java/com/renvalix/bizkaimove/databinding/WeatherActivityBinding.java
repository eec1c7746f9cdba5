/*
 * Inflates the weather_activity layout, or wraps a view already inflated from it, and exposes
 * eleven named children as typed public fields next to the ConstraintLayout root. The children
 * include an app bar with a back toolbar, image and text views, a progress bar, and a ViewPager2
 * with a CircleIndicator3 page indicator. Both inflate overloads funnel into bind. bind resolves
 * every id in alphabetical order of the field names and builds the holder only if all eleven are
 * present. The first absent id stops the search and is named in the thrown exception.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvalix.bizkaimove.R;

import me.relex.circleindicator.CircleIndicator3;

import androidx.viewbinding.ViewBindings;

public final class WeatherActivityBinding {

    /**
     * Root of the inflated tree, returned by getRoot; it is the view handed to bind, cast to
     * ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayoutWeather;

    @androidx.annotation.NonNull
    public final CardView cardView;

    /**
     * Page indicator class from the me.relex circleindicator library. The layout element with this
     * id must be of exactly this class for the typed lookup in bind to pass.
     */
    @androidx.annotation.NonNull
    public final CircleIndicator3 circleIndicatorWeatherPager;

    @androidx.annotation.NonNull
    public final ImageView imageViewAppBarBack;

    @androidx.annotation.NonNull
    public final ImageView imageViewWeatherCurrentIcon;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final TextView textViewTemperatureCurrent;

    @androidx.annotation.NonNull
    public final TextView textViewToolbarBack;

    @androidx.annotation.NonNull
    public final TextView textViewWeatherLocation;

    @androidx.annotation.NonNull
    public final Toolbar toolbarBack;

    /**
     * The pager and the indicator are separate fields. Nothing in this class links them, so any
     * connection between pages and indicator dots is set up by the caller.
     */
    @androidx.annotation.NonNull
    public final ViewPager2 viewPagerWeather;

    private WeatherActivityBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppBarLayout appBarLayoutWeather,
            @androidx.annotation.NonNull CardView cardView,
            @androidx.annotation.NonNull CircleIndicator3 circleIndicatorWeatherPager,
            @androidx.annotation.NonNull ImageView imageViewAppBarBack,
            @androidx.annotation.NonNull ImageView imageViewWeatherCurrentIcon,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull TextView textViewTemperatureCurrent,
            @androidx.annotation.NonNull TextView textViewToolbarBack,
            @androidx.annotation.NonNull TextView textViewWeatherLocation,
            @androidx.annotation.NonNull Toolbar toolbarBack,
            @androidx.annotation.NonNull ViewPager2 viewPagerWeather) {
        this.rootView = rootView;
        this.appBarLayoutWeather = appBarLayoutWeather;
        this.cardView = cardView;
        this.circleIndicatorWeatherPager = circleIndicatorWeatherPager;
        this.imageViewAppBarBack = imageViewAppBarBack;
        this.imageViewWeatherCurrentIcon = imageViewWeatherCurrentIcon;
        this.progressBar = progressBar;
        this.textViewTemperatureCurrent = textViewTemperatureCurrent;
        this.textViewToolbarBack = textViewToolbarBack;
        this.textViewWeatherLocation = textViewWeatherLocation;
        this.toolbarBack = toolbarBack;
        this.viewPagerWeather = viewPagerWeather;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WeatherActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root carries no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root rather than the
        // parent, and bind requires that root. The parent still supplies layout parameters, and
        // the addView below gives the same attached result. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.weather_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WeatherActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds that view's id,
        // so the code after the block knows which view was absent. The return inside the block is
        // reached only when all eleven lookups succeed.
        missingId: {
            id = R.id.appBarLayoutWeather;
            // findChildViewById is generic, so the result is cast to the declared type here. A
            // view with this id but of another class throws ClassCastException rather than
            // reaching the missing-id report.
            AppBarLayout appBarLayoutWeather = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutWeather == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.circleIndicatorWeatherPager;
            CircleIndicator3 circleIndicatorWeatherPager = ViewBindings.findChildViewById(rootView,
                    id);
            if (circleIndicatorWeatherPager == null) {
                break missingId;
            }

            id = R.id.imageViewAppBarBack;
            ImageView imageViewAppBarBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAppBarBack == null) {
                break missingId;
            }

            id = R.id.imageViewWeatherCurrentIcon;
            ImageView imageViewWeatherCurrentIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWeatherCurrentIcon == null) {
                break missingId;
            }

            // Lookups run in a fixed sequence. If both the progress bar and a later view are
            // absent, only the progress bar's id is reported.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewTemperatureCurrent;
            TextView textViewTemperatureCurrent = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemperatureCurrent == null) {
                break missingId;
            }

            id = R.id.textViewToolbarBack;
            TextView textViewToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (textViewToolbarBack == null) {
                break missingId;
            }

            id = R.id.textViewWeatherLocation;
            TextView textViewWeatherLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewWeatherLocation == null) {
                break missingId;
            }

            id = R.id.toolbarBack;
            Toolbar toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.viewPagerWeather;
            ViewPager2 viewPagerWeather = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerWeather == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout. The cast
            // happens only after every child lookup has passed.
            return new WeatherActivityBinding((ConstraintLayout) rootView, appBarLayoutWeather, cardView,
                    circleIndicatorWeatherPager, imageViewAppBarBack, imageViewWeatherCurrentIcon, progressBar,
                    textViewTemperatureCurrent, textViewToolbarBack, textViewWeatherLocation, toolbarBack,
                    viewPagerWeather);
        }
        // getResourceName converts the numeric id into its package:type/entry form, so the message
        // shows the name used in the layout rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
