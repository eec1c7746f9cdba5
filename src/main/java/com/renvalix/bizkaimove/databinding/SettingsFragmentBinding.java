/*
 * Binds the settings_fragment layout, a ScrollView whose content holds one language spinner, one
 * notification switch, five image views and eleven text views, all reached through public final
 * fields. Either inflate overload produces the view tree and passes it to bind, which searches for
 * the eighteen children one after another and stops at the first absent one. Only when every
 * lookup succeeds is the root cast to ScrollView and passed to the private constructor, so a
 * returned binding never holds a null view. The fields are assigned once and stay bound to the
 * same view instances for the life of the binding.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewSettingsAppEndpointBizkaimoveClipboard;

  @NonNull
  public final ImageView imageViewSettingsAppEndpointDjangoClipboard;

  @NonNull
  public final ImageView imageViewSettingsAppFlavourClipboard;

  @NonNull
  public final ImageView imageViewSettingsAppVersionClipboard;

  @NonNull
  public final ImageView imageViewSettingsTokenClipboard;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final SwitchMaterial switchSettingsNotifications;

  @NonNull
  public final TextView textViewSettingsAppEndpointBizkaimove;

  @NonNull
  public final TextView textViewSettingsAppEndpointDjango;

  @NonNull
  public final TextView textViewSettingsAppEndpointsTitle;

  @NonNull
  public final TextView textViewSettingsAppFlavour;

  @NonNull
  public final TextView textViewSettingsAppFlavourTitle;

  @NonNull
  public final TextView textViewSettingsAppVersion;

  @NonNull
  public final TextView textViewSettingsAppVersionTitle;

  @NonNull
  public final TextView textViewSettingsLanguage;

  @NonNull
  public final TextView textViewSettingsNotifications;

  @NonNull
  public final TextView textViewSettingsToken;

  @NonNull
  public final TextView textViewSettingsTokenTitle;

  /**
   * Takes the views in the same alphabetical order as the fields. Every argument is one that bind
   * has already checked, and the constructor stores them without further checks.
   */
  private SettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewSettingsAppEndpointBizkaimoveClipboard,
      @NonNull ImageView imageViewSettingsAppEndpointDjangoClipboard,
      @NonNull ImageView imageViewSettingsAppFlavourClipboard,
      @NonNull ImageView imageViewSettingsAppVersionClipboard,
      @NonNull ImageView imageViewSettingsTokenClipboard, @NonNull Spinner spinnerLanguage,
      @NonNull SwitchMaterial switchSettingsNotifications,
      @NonNull TextView textViewSettingsAppEndpointBizkaimove,
      @NonNull TextView textViewSettingsAppEndpointDjango,
      @NonNull TextView textViewSettingsAppEndpointsTitle,
      @NonNull TextView textViewSettingsAppFlavour,
      @NonNull TextView textViewSettingsAppFlavourTitle,
      @NonNull TextView textViewSettingsAppVersion,
      @NonNull TextView textViewSettingsAppVersionTitle, @NonNull TextView textViewSettingsLanguage,
      @NonNull TextView textViewSettingsNotifications, @NonNull TextView textViewSettingsToken,
      @NonNull TextView textViewSettingsTokenTitle) {
    this.rootView = rootView;
    this.imageViewSettingsAppEndpointBizkaimoveClipboard = imageViewSettingsAppEndpointBizkaimoveClipboard;
    this.imageViewSettingsAppEndpointDjangoClipboard = imageViewSettingsAppEndpointDjangoClipboard;
    this.imageViewSettingsAppFlavourClipboard = imageViewSettingsAppFlavourClipboard;
    this.imageViewSettingsAppVersionClipboard = imageViewSettingsAppVersionClipboard;
    this.imageViewSettingsTokenClipboard = imageViewSettingsTokenClipboard;
    this.spinnerLanguage = spinnerLanguage;
    this.switchSettingsNotifications = switchSettingsNotifications;
    this.textViewSettingsAppEndpointBizkaimove = textViewSettingsAppEndpointBizkaimove;
    this.textViewSettingsAppEndpointDjango = textViewSettingsAppEndpointDjango;
    this.textViewSettingsAppEndpointsTitle = textViewSettingsAppEndpointsTitle;
    this.textViewSettingsAppFlavour = textViewSettingsAppFlavour;
    this.textViewSettingsAppFlavourTitle = textViewSettingsAppFlavourTitle;
    this.textViewSettingsAppVersion = textViewSettingsAppVersion;
    this.textViewSettingsAppVersionTitle = textViewSettingsAppVersionTitle;
    this.textViewSettingsLanguage = textViewSettingsLanguage;
    this.textViewSettingsNotifications = textViewSettingsNotifications;
    this.textViewSettingsToken = textViewSettingsToken;
    this.textViewSettingsTokenTitle = textViewSettingsTokenTitle;
  }

  /**
   * Returns the ScrollView passed to bind, the top of the tree that all eighteen fields belong to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root are not turned into layout
    // parameters, since no container exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root, which bind must receive.
    // With true it would return parent instead. Attaching afterwards with addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the field order, so the image views are checked before the spinner, switch
    // and text views. With both imageViewSettingsTokenClipboard and textViewSettingsToken absent,
    // id holds the image view's id at the break, and that is the name reported.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView, and its generic return is
      // inferred from the local's type. A view with this id but another class would therefore fail
      // with a ClassCastException here, not with the missing-view message.
      id = R.id.imageViewSettingsAppEndpointBizkaimoveClipboard;
      ImageView imageViewSettingsAppEndpointBizkaimoveClipboard =
          ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsAppEndpointBizkaimoveClipboard == null) {
        break missingId;
      }

      id = R.id.imageViewSettingsAppEndpointDjangoClipboard;
      ImageView imageViewSettingsAppEndpointDjangoClipboard =
          ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsAppEndpointDjangoClipboard == null) {
        break missingId;
      }

      id = R.id.imageViewSettingsAppFlavourClipboard;
      ImageView imageViewSettingsAppFlavourClipboard =
          ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsAppFlavourClipboard == null) {
        break missingId;
      }

      id = R.id.imageViewSettingsAppVersionClipboard;
      ImageView imageViewSettingsAppVersionClipboard =
          ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsAppVersionClipboard == null) {
        break missingId;
      }

      id = R.id.imageViewSettingsTokenClipboard;
      ImageView imageViewSettingsTokenClipboard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsTokenClipboard == null) {
        break missingId;
      }

      // The spinner is only found here. Filling it with choices and reacting to a selection are
      // left to whoever holds the binding.
      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      // bind reads no state from the switch. Its checked state is whatever the layout declares
      // until the holder changes it.
      id = R.id.switchSettingsNotifications;
      SwitchMaterial switchSettingsNotifications =
          ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsNotifications == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppEndpointBizkaimove;
      TextView textViewSettingsAppEndpointBizkaimove = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppEndpointBizkaimove == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppEndpointDjango;
      TextView textViewSettingsAppEndpointDjango = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppEndpointDjango == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppEndpointsTitle;
      TextView textViewSettingsAppEndpointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppEndpointsTitle == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppFlavour;
      TextView textViewSettingsAppFlavour = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppFlavour == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppFlavourTitle;
      TextView textViewSettingsAppFlavourTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppFlavourTitle == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppVersion;
      TextView textViewSettingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppVersionTitle;
      TextView textViewSettingsAppVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppVersionTitle == null) {
        break missingId;
      }

      id = R.id.textViewSettingsLanguage;
      TextView textViewSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.textViewSettingsNotifications;
      TextView textViewSettingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsNotifications == null) {
        break missingId;
      }

      id = R.id.textViewSettingsToken;
      TextView textViewSettingsToken = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsToken == null) {
        break missingId;
      }

      id = R.id.textViewSettingsTokenTitle;
      TextView textViewSettingsTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsTokenTitle == null) {
        break missingId;
      }

      // The cast to ScrollView is reached only after all eighteen lookups pass. A root of another
      // type fails here with a ClassCastException rather than a missing-view report.
      return new SettingsFragmentBinding((ScrollView) rootView,
          imageViewSettingsAppEndpointBizkaimoveClipboard,
          imageViewSettingsAppEndpointDjangoClipboard, imageViewSettingsAppFlavourClipboard,
          imageViewSettingsAppVersionClipboard, imageViewSettingsTokenClipboard, spinnerLanguage,
          switchSettingsNotifications, textViewSettingsAppEndpointBizkaimove,
          textViewSettingsAppEndpointDjango, textViewSettingsAppEndpointsTitle,
          textViewSettingsAppFlavour, textViewSettingsAppFlavourTitle, textViewSettingsAppVersion,
          textViewSettingsAppVersionTitle, textViewSettingsLanguage, textViewSettingsNotifications,
          textViewSettingsToken, textViewSettingsTokenTitle);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into package:type/entry form, such as one ending in id/spinnerLanguage when the spinner is
    // absent, and throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type for a missing view is NullPointerException, and its message carries the
    // resolved name so the log points at the layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
