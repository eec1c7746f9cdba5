/*
 * Holds typed references to the views of the new-route screen, whose root is a ScrollView. A
 * caller either inflates the layout with inflate, which then calls bind, or passes an already
 * inflated root straight to bind. bind looks up twelve required children by id in a fixed order.
 * For the three included sections it wraps the found child in RouteNameBinding,
 * RouteRepeatNotificationBinding or RouteTimeBinding, so their inner views are reached through
 * nested bindings. All fields are final and set once, so one instance stays tied to one inflated
 * view tree.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class NewRouteActivityBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that was passed to bind, cast
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton buttonHelpSensor;

  @NonNull
  public final ImageView imageViewDestinationMaps;

  @NonNull
  public final ImageView imageViewOriginMaps;

  /**
   * Nested binding built from the included view's root, so the name input is reached as
   * includeName.inputTextNewRouteName rather than through a lookup on this root.
   */
  @NonNull
  public final RouteNameBinding includeName;

  /**
   * Nested bindings for the repeating-days and time sections. What they expose is defined by their
   * own binding classes.
   */
  @NonNull
  public final RouteRepeatNotificationBinding includeRepeatingDays;

  @NonNull
  public final RouteTimeBinding includeTime;

  @NonNull
  public final AppCompatAutoCompleteTextView inputTextSearchMapDestination;

  @NonNull
  public final AppCompatAutoCompleteTextView inputTextSearchMapOrigin;

  @NonNull
  public final SwitchMaterial switchSensor;

  @NonNull
  public final SwitchMaterial switchToll;

  @NonNull
  public final TextView textViewNewRouteDestination;

  @NonNull
  public final TextView textViewNewRouteOrigin;

  private NewRouteActivityBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton buttonHelpSensor, @NonNull ImageView imageViewDestinationMaps,
      @NonNull ImageView imageViewOriginMaps, @NonNull RouteNameBinding includeName,
      @NonNull RouteRepeatNotificationBinding includeRepeatingDays,
      @NonNull RouteTimeBinding includeTime,
      @NonNull AppCompatAutoCompleteTextView inputTextSearchMapDestination,
      @NonNull AppCompatAutoCompleteTextView inputTextSearchMapOrigin,
      @NonNull SwitchMaterial switchSensor, @NonNull SwitchMaterial switchToll,
      @NonNull TextView textViewNewRouteDestination, @NonNull TextView textViewNewRouteOrigin) {
    this.rootView = rootView;
    this.buttonHelpSensor = buttonHelpSensor;
    this.imageViewDestinationMaps = imageViewDestinationMaps;
    this.imageViewOriginMaps = imageViewOriginMaps;
    this.includeName = includeName;
    this.includeRepeatingDays = includeRepeatingDays;
    this.includeTime = includeTime;
    this.inputTextSearchMapDestination = inputTextSearchMapDestination;
    this.inputTextSearchMapOrigin = inputTextSearchMapOrigin;
    this.switchSensor = switchSensor;
    this.switchToll = switchToll;
    this.textViewNewRouteDestination = textViewNewRouteDestination;
    this.textViewNewRouteOrigin = textViewNewRouteOrigin;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must place
   * getRoot() into a hierarchy itself.
   */
  @NonNull
  public static NewRouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build the root's layout params
    // from parent. Adding to parent, when asked for, is done by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was added. Lookups start from root, so attaching does
    // not change what is found.
    return bind(root);
  }

  @NonNull
  public static NewRouteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is assigned just before its lookup. The return at the end of the block is reached
    // only when all twelve lookups succeed.
    missingId: {
      id = R.id.button_help_sensor;
      ImageButton buttonHelpSensor = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpSensor == null) {
        break missingId;
      }

      id = R.id.image_view_destination_maps;
      ImageView imageViewDestinationMaps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDestinationMaps == null) {
        break missingId;
      }

      id = R.id.image_view_origin_maps;
      ImageView imageViewOriginMaps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOriginMaps == null) {
        break missingId;
      }

      id = R.id.include_name;
      View includeName = ViewBindings.findChildViewById(rootView, id);
      if (includeName == null) {
        break missingId;
      }
      // RouteNameBinding.bind throws in turn if one of its own three views is missing, so a broken
      // name section fails here rather than at first use.
      RouteNameBinding binding_includeName = RouteNameBinding.bind(includeName);

      id = R.id.include_repeating_days;
      View includeRepeatingDays = ViewBindings.findChildViewById(rootView, id);
      if (includeRepeatingDays == null) {
        break missingId;
      }
      RouteRepeatNotificationBinding binding_includeRepeatingDays = RouteRepeatNotificationBinding.bind(includeRepeatingDays);

      id = R.id.include_time;
      View includeTime = ViewBindings.findChildViewById(rootView, id);
      if (includeTime == null) {
        break missingId;
      }
      RouteTimeBinding binding_includeTime = RouteTimeBinding.bind(includeTime);

      id = R.id.input_text_search_map_destination;
      AppCompatAutoCompleteTextView inputTextSearchMapDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSearchMapDestination == null) {
        break missingId;
      }

      id = R.id.input_text_search_map_origin;
      AppCompatAutoCompleteTextView inputTextSearchMapOrigin = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSearchMapOrigin == null) {
        break missingId;
      }

      id = R.id.switch_sensor;
      SwitchMaterial switchSensor = ViewBindings.findChildViewById(rootView, id);
      if (switchSensor == null) {
        break missingId;
      }

      id = R.id.switch_toll;
      SwitchMaterial switchToll = ViewBindings.findChildViewById(rootView, id);
      if (switchToll == null) {
        break missingId;
      }

      id = R.id.text_view_new_route_destination;
      TextView textViewNewRouteDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRouteDestination == null) {
        break missingId;
      }

      id = R.id.text_view_new_route_origin;
      TextView textViewNewRouteOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewRouteOrigin == null) {
        break missingId;
      }

      // rootView must be a ScrollView. Otherwise this cast throws ClassCastException even though
      // every child was found.
      return new NewRouteActivityBinding((ScrollView) rootView, buttonHelpSensor,
          imageViewDestinationMaps, imageViewOriginMaps, binding_includeName,
          binding_includeRepeatingDays, binding_includeTime, inputTextSearchMapDestination,
          inputTextSearchMapOrigin, switchSensor, switchToll, textViewNewRouteDestination,
          textViewNewRouteOrigin);
    }
    // Example: if switch_toll is absent but the ten views checked before it exist, id still holds
    // R.id.switch_toll, and getResourceName turns it into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
