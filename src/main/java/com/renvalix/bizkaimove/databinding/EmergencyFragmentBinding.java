/*
 * Binds the emergency_fragment layout: an image, a NestedScrollView and two MaterialTextViews
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up the
 * four ids in order and returns an instance only if all are found; otherwise it throws with the
 * first missing id's name.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class EmergencyFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewEmergency;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final MaterialTextView textViewEmergencyLabel;

  @NonNull
  public final MaterialTextView textViewEmergencyLocation;

  private EmergencyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewEmergency, @NonNull NestedScrollView mainLayout,
      @NonNull MaterialTextView textViewEmergencyLabel,
      @NonNull MaterialTextView textViewEmergencyLocation) {
    this.rootView = rootView;
    this.imageViewEmergency = imageViewEmergency;
    this.mainLayout = mainLayout;
    this.textViewEmergencyLabel = textViewEmergencyLabel;
    this.textViewEmergencyLocation = textViewEmergencyLocation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. With attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static EmergencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emergency_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, so mainLayout is a descendant NestedScrollView and not the
   * root itself. The root must be a ConstraintLayout for the cast below.
   */
  @NonNull
  public static EmergencyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_emergency;
      ImageView imageViewEmergency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmergency == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textView_emergency_label;
      MaterialTextView textViewEmergencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergencyLabel == null) {
        break missingId;
      }

      id = R.id.textView_emergency_location;
      MaterialTextView textViewEmergencyLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergencyLocation == null) {
        break missingId;
      }

      return new EmergencyFragmentBinding((ConstraintLayout) rootView, imageViewEmergency, mainLayout,
          textViewEmergencyLabel, textViewEmergencyLocation);
    }
    // If textView_emergency_location is the only missing view, the first three lookups succeed and
    // the message ends in id/textView_emergency_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
