/*
 * Binds the camera_dialog layout: a CardView root containing a favorite ImageView, a
 * ShapeableImageView, a title TextView and an inner ConstraintLayout. Both inflate overloads build
 * a view tree from the layout and pass it to bind. bind finds the four children in a fixed order
 * and builds the binding only when every one of them exists. The first absent child ends the
 * search and is reported through a NullPointerException carrying its resource name.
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

public final class CameraDialogBinding {
  private final CardView rootView;

  public final ImageView cameraDialogFavoriteImageView;

  public final ShapeableImageView cameraDialogImageView;

  public final TextView cameraDialogTitle;

  /**
   * Inner container found by the parent_constraintLayout id, distinct from the CardView that
   * getRoot returns.
   */
  public final ConstraintLayout parentConstraintLayout;

  private CameraDialogBinding(CardView rootView,
      ImageView cameraDialogFavoriteImageView,
      ShapeableImageView cameraDialogImageView, TextView cameraDialogTitle,
      ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.cameraDialogFavoriteImageView = cameraDialogFavoriteImageView;
    this.cameraDialogImageView = cameraDialogImageView;
    this.cameraDialogTitle = cameraDialogTitle;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CameraDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but never attaches the root. addView runs only when
   * attachToParent is true, and a null parent in that case throws.
   */
  public static CameraDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraDialogBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_dialog_favorite_imageView;
      ImageView cameraDialogFavoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDialogFavoriteImageView == null) {
        break missingId;
      }

      id = R.id.camera_dialog_imageView;
      ShapeableImageView cameraDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDialogImageView == null) {
        break missingId;
      }

      id = R.id.camera_dialog_title;
      TextView cameraDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraDialogTitle == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means the three earlier views were all present.
      id = R.id.parent_constraintLayout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      return new CameraDialogBinding((CardView) rootView, cameraDialogFavoriteImageView,
          cameraDialogImageView, cameraDialogTitle, parentConstraintLayout);
    }
    // Control reaches here only through a break, so id holds the lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
