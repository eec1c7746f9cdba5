/*
 * Binds the camera_infowindow layout: a CardView root around a heart ImageView, a
 * ShapeableImageView, a title TextView and a ConstraintLayout with the parent_constraintLayout id.
 * inflate turns the layout into views and hands the root to bind. bind resolves the four children
 * in declaration order and returns a binding only if all of them are present; otherwise it throws,
 * naming the first missing id. CameraDialogBinding also looks up the parent_constraintLayout id,
 * but each search is scoped to its own root.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class CameraInfowindowBinding {
  private final CardView rootView;

  public final ImageView cameraInfoWindowHeart;

  public final ShapeableImageView cameraInfoWindowImage;

  public final TextView cameraInfoWindowTitle;

  /**
   * Inner layout, not the root; getRoot returns the enclosing CardView.
   */
  public final ConstraintLayout parentConstraintLayout;

  private CameraInfowindowBinding(CardView rootView,
      ImageView cameraInfoWindowHeart,
      ShapeableImageView cameraInfoWindowImage, TextView cameraInfoWindowTitle,
      ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.cameraInfoWindowHeart = cameraInfoWindowHeart;
    this.cameraInfoWindowImage = cameraInfoWindowImage;
    this.cameraInfoWindowTitle = cameraInfoWindowTitle;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CameraInfowindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the inflated root is appended to parent with addView, which needs
   * parent to be non-null.
   */
  public static CameraInfowindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraInfowindowBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The heart image is checked first, so if several views are missing, the heart's id is the
      // one reported.
      id = R.id.camera_info_window_heart;
      ImageView cameraInfoWindowHeart = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfoWindowHeart == null) {
        break missingId;
      }

      id = R.id.camera_info_window_image;
      ShapeableImageView cameraInfoWindowImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfoWindowImage == null) {
        break missingId;
      }

      id = R.id.camera_info_window_title;
      TextView cameraInfoWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfoWindowTitle == null) {
        break missingId;
      }

      id = R.id.parent_constraintLayout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the unchecked cast requires the root to be a CardView.
      return new CameraInfowindowBinding((CardView) rootView, cameraInfoWindowHeart,
          cameraInfoWindowImage, cameraInfoWindowTitle, parentConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
