/*
 * Binds the camera_group_dialog layout, a CardView root with an ImageView and a Spinner. inflate
 * builds the tree and delegates to bind. bind looks up imageViewCamera and then spinnerCameras,
 * and throws a NullPointerException naming whichever of the two is missing first.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class CameraGroupDialogBinding {
  private final CardView rootView;

  public final ImageView imageViewCamera;

  public final Spinner spinnerCameras;

  private CameraGroupDialogBinding(CardView rootView, ImageView imageViewCamera,
      Spinner spinnerCameras) {
    this.rootView = rootView;
    this.imageViewCamera = imageViewCamera;
    this.spinnerCameras = spinnerCameras;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root is not placed in any
   * hierarchy.
   */
  public static CameraGroupDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraGroupDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraGroupDialogBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.spinnerCameras;
      Spinner spinnerCameras = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCameras == null) {
        break missingId;
      }

      // Both children exist at this point. The root is cast to CardView, so a layout with another
      // root type fails with a ClassCastException.
      return new CameraGroupDialogBinding((CardView) rootView, imageViewCamera, spinnerCameras);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
