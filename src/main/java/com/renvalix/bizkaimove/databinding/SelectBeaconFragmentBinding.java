/*
 * Binds the select_beacon_fragment layout, whose root is a CoordinatorLayout holding a floating
 * action button, a linear layout, three radio groups, a map view, a tab layout and a view pager.
 * inflate builds the tree and passes it to bind. bind looks up the eight children in a fixed order
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The fields are public and final, so a caller reads the views directly and cannot swap them
 * after binding.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class SelectBeaconFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton createRouteWithoutSensor;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioGroup radioGroupBeaconPath;

  @NonNull
  public final RadioGroup radioGroupDestinationBeacon;

  @NonNull
  public final RadioGroup radioGroupOriginBeacon;

  /**
   * MapView needs its lifecycle methods forwarded by whoever owns it, and this class only stores
   * the reference.
   */
  @NonNull
  public final MapView selectBeaconMapView;

  @NonNull
  public final TabLayout selectBeaconTabLayout;

  @NonNull
  public final ViewPager viewPagerRadioButton;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked
   * non-null before it is stored.
   */
  private SelectBeaconFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createRouteWithoutSensor, @NonNull LinearLayout linearLayout,
      @NonNull RadioGroup radioGroupBeaconPath, @NonNull RadioGroup radioGroupDestinationBeacon,
      @NonNull RadioGroup radioGroupOriginBeacon, @NonNull MapView selectBeaconMapView,
      @NonNull TabLayout selectBeaconTabLayout, @NonNull ViewPager viewPagerRadioButton) {
    this.rootView = rootView;
    this.createRouteWithoutSensor = createRouteWithoutSensor;
    this.linearLayout = linearLayout;
    this.radioGroupBeaconPath = radioGroupBeaconPath;
    this.radioGroupDestinationBeacon = radioGroupDestinationBeacon;
    this.radioGroupOriginBeacon = radioGroupOriginBeacon;
    this.selectBeaconMapView = selectBeaconMapView;
    this.selectBeaconTabLayout = selectBeaconTabLayout;
    this.viewPagerRadioButton = viewPagerRadioButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBeaconFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBeaconFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, which bind must
    // receive. When attachToParent is true, addView runs on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.select_beacon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBeaconFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in field order, from create_route_without_sensor to view_pager_radio_button. If
    // both the linear layout and the map view are absent, id still holds linearLayout's id when
    // the break happens, so only that one is reported.
    missingId: {
      id = R.id.create_route_without_sensor;
      FloatingActionButton createRouteWithoutSensor =
          ViewBindings.findChildViewById(rootView, id);
      if (createRouteWithoutSensor == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupBeaconPath;
      RadioGroup radioGroupBeaconPath = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBeaconPath == null) {
        break missingId;
      }

      id = R.id.radioGroupDestinationBeacon;
      RadioGroup radioGroupDestinationBeacon = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDestinationBeacon == null) {
        break missingId;
      }

      id = R.id.radioGroupOriginBeacon;
      RadioGroup radioGroupOriginBeacon = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOriginBeacon == null) {
        break missingId;
      }

      id = R.id.select_beacon_map_view;
      MapView selectBeaconMapView = ViewBindings.findChildViewById(rootView, id);
      if (selectBeaconMapView == null) {
        break missingId;
      }

      id = R.id.select_beacon_tab_layout;
      TabLayout selectBeaconTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeaconTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_radio_button;
      ViewPager viewPagerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRadioButton == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A layout whose root is not a
      // CoordinatorLayout fails here with a ClassCastException instead of the missing-view
      // message.
      return new SelectBeaconFragmentBinding((CoordinatorLayout) rootView,
          createRouteWithoutSensor, linearLayout, radioGroupBeaconPath, radioGroupDestinationBeacon,
          radioGroupOriginBeacon, selectBeaconMapView, selectBeaconTabLayout, viewPagerRadioButton);
    }
    // getResourceName gives the full package:type/entry name, so a missing tab layout would be
    // reported ending in id/select_beacon_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
