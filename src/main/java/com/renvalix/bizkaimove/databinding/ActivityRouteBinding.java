/*
 * Binds the activity_route layout, rooted in a ScrollView, to a back app bar, a map card and
 * MapView, a tab bar, a sensor layout, beacon and trip-time texts, and two included sub-layouts
 * with their own bindings. inflate inflates detached, attaches by hand if asked, then bind finds
 * the nine views by id in field order. Nested parts are bound through AppBarBackBinding,
 * RouteRepeatNotificationBinding and RouteTimeBinding as soon as each view is found; the first
 * missing id throws a NullPointerException that names it.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

public final class ActivityRouteBinding {
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final AppBarBackBinding appBarBack;

	@NonNull
	public final CardView cardViewMap;

	/**
	 * Nested binding built from the view found under include_notification.
	 */
	@NonNull
	public final RouteRepeatNotificationBinding includeNotification;

	@NonNull
	public final RouteTimeBinding includeTime;

	@NonNull
	public final ConstraintLayout layoutSensor;

	/**
	 * Google Maps MapView; this class only finds it and forwards no lifecycle calls to it.
	 */
	@NonNull
	public final MapView mapView;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final MaterialTextView textViewBeacons;

	/**
	 * Typed as MaterialTextView, so a plain TextView under textView_trip_time fails the implicit
	 * cast.
	 */
	@NonNull
	public final MaterialTextView textViewTripTime;

	private ActivityRouteBinding(@NonNull ScrollView rootView,
								 @NonNull AppBarBackBinding appBarBack,
								 @NonNull CardView cardViewMap,
								 @NonNull RouteRepeatNotificationBinding includeNotification,
								 @NonNull RouteTimeBinding includeTime,
								 @NonNull ConstraintLayout layoutSensor,
								 @NonNull MapView mapView, @NonNull TabLayout tabLayout,
								 @NonNull MaterialTextView textViewBeacons,
								 @NonNull MaterialTextView textViewTripTime) {
		this.rootView = rootView;
		this.appBarBack = appBarBack;
		this.cardViewMap = cardViewMap;
		this.includeNotification = includeNotification;
		this.includeTime = includeTime;
		this.layoutSensor = layoutSensor;
		this.mapView = mapView;
		this.tabLayout = tabLayout;
		this.textViewBeacons = textViewBeacons;
		this.textViewTripTime = textViewTripTime;
	}

	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
											   @Nullable ViewGroup parent,
											   boolean attachToParent) {
		// false returns the inflated ScrollView itself, which bind needs; true would return
		// parent.
		View root = inflater.inflate(R.layout.activity_route, parent, false);
		if (attachToParent) {
			// attachToParent set to true with a null parent throws NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRouteBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			View appBarBack;
			id = R.id.app_bar_back;
			appBarBack = ViewBindings.findChildViewById(rootView, id);
			if (appBarBack == null) {
				break missingId;
			}
			AppBarBackBinding binding_appBarBack = AppBarBackBinding.bind(appBarBack);

			CardView cardViewMap;
			id = R.id.card_view_map;
			// findChildViewById is generic, so assigning to CardView casts implicitly; a different
			// view type under this id throws ClassCastException here.
			cardViewMap = ViewBindings.findChildViewById(rootView, id);
			if (cardViewMap == null) {
				break missingId;
			}

			View includeNotification;
			id = R.id.include_notification;
			includeNotification = ViewBindings.findChildViewById(rootView, id);
			if (includeNotification == null) {
				break missingId;
			}
			// Built as soon as the view is found, before include_time is looked up.
			RouteRepeatNotificationBinding binding_includeNotification = RouteRepeatNotificationBinding.bind(includeNotification);

			View includeTime;
			id = R.id.include_time;
			includeTime = ViewBindings.findChildViewById(rootView, id);
			if (includeTime == null) {
				break missingId;
			}
			RouteTimeBinding binding_includeTime = RouteTimeBinding.bind(includeTime);

			ConstraintLayout layoutSensor;
			id = R.id.layout_sensor;
			layoutSensor = ViewBindings.findChildViewById(rootView, id);
			if (layoutSensor == null) {
				break missingId;
			}

			MapView mapView;
			id = R.id.map_view;
			mapView = ViewBindings.findChildViewById(rootView, id);
			if (mapView == null) {
				break missingId;
			}

			TabLayout tabLayout;
			id = R.id.tab_layout;
			tabLayout = ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			MaterialTextView textViewBeacons;
			id = R.id.textView_beacons;
			textViewBeacons = ViewBindings.findChildViewById(rootView, id);
			if (textViewBeacons == null) {
				break missingId;
			}

			MaterialTextView textViewTripTime;
			id = R.id.textView_trip_time;
			textViewTripTime = ViewBindings.findChildViewById(rootView, id);
			if (textViewTripTime == null) {
				break missingId;
			}

			// Reached only after all nine lookups succeed; the cast needs a ScrollView root.
			return new ActivityRouteBinding((ScrollView) rootView, binding_appBarBack, cardViewMap,
				binding_includeNotification, binding_includeTime, layoutSensor, mapView, tabLayout,
				textViewBeacons, textViewTripTime);
		}
		// For example, if only textView_trip_time is absent, id still names it, as the last lookup
		// made.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
