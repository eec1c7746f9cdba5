/*
 * Binds the camera_view_fragment layout, a ConstraintLayout root holding a ShapeableImageView, a
 * favorite ImageView and two TextViews. inflate produces the views and passes the root to bind.
 * bind looks up imageViewCameraView, imageViewFavoriteCameraViewHeart, textViewCameraView and
 * textViewCameraViewTitle in that order. A binding is built only when all four exist; otherwise
 * the first absent one is named in a NullPointerException.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class CameraViewFragmentBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imageViewCameraView;

  public final ImageView imageViewFavoriteCameraViewHeart;

  public final TextView textViewCameraView;

  public final TextView textViewCameraViewTitle;

  private CameraViewFragmentBinding(ConstraintLayout rootView,
      ShapeableImageView imageViewCameraView,
      ImageView imageViewFavoriteCameraViewHeart, TextView textViewCameraView,
      TextView textViewCameraViewTitle) {
    this.rootView = rootView;
    this.imageViewCameraView = imageViewCameraView;
    this.imageViewFavoriteCameraViewHeart = imageViewFavoriteCameraViewHeart;
    this.textViewCameraView = textViewCameraView;
    this.textViewCameraViewTitle = textViewCameraViewTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the tree detached with a null parent, so the caller decides where to place getRoot().
   */
  public static CameraViewFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, and only when attachToParent is
   * true; parent must then be non-null.
   */
  public static CameraViewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraViewFragmentBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewCameraView;
      ShapeableImageView imageViewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCameraView == null) {
        break missingId;
      }

      id = R.id.imageViewFavoriteCameraViewHeart;
      ImageView imageViewFavoriteCameraViewHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteCameraViewHeart == null) {
        break missingId;
      }

      // textViewCameraView is checked before textViewCameraViewTitle, so if both are absent, the
      // former is reported.
      id = R.id.textViewCameraView;
      TextView textViewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraView == null) {
        break missingId;
      }

      id = R.id.textViewCameraViewTitle;
      TextView textViewCameraViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraViewTitle == null) {
        break missingId;
      }

      // All four lookups succeeded. The root is cast to ConstraintLayout without a check, so
      // another root type throws a ClassCastException.
      return new CameraViewFragmentBinding((ConstraintLayout) rootView, imageViewCameraView,
          imageViewFavoriteCameraViewHeart, textViewCameraView, textViewCameraViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
