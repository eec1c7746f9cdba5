/*
 * Binds the camera_item layout, whose ConstraintLayout root holds two ImageViews,
 * imageViewCameraItem and imageViewFavoriteCameraItemHeart, and two TextViews. Both inflate
 * overloads end in bind. bind resolves the four children in order and either returns a binding
 * over them or throws a NullPointerException naming the first id it could not find.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class CameraItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewCameraItem;

  public final ImageView imageViewFavoriteCameraItemHeart;

  public final TextView textViewCameraItemTitle;

  public final TextView textViewCameraText;

  private CameraItemBinding(ConstraintLayout rootView,
      ImageView imageViewCameraItem, ImageView imageViewFavoriteCameraItemHeart,
      TextView textViewCameraItemTitle, TextView textViewCameraText) {
    this.rootView = rootView;
    this.imageViewCameraItem = imageViewCameraItem;
    this.imageViewFavoriteCameraItemHeart = imageViewFavoriteCameraItemHeart;
    this.textViewCameraItemTitle = textViewCameraItemTitle;
    this.textViewCameraText = textViewCameraText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CameraItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent always goes to the inflater with attach set to false. addView adds the root only when
   * attachToParent is true, and then parent must not be null.
   */
  public static CameraItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the four ids, but rootView itself must be a
   * ConstraintLayout because of the cast when the binding is built.
   */
  public static CameraItemBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewCameraItem;
      ImageView imageViewCameraItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCameraItem == null) {
        break missingId;
      }

      id = R.id.imageViewFavoriteCameraItemHeart;
      ImageView imageViewFavoriteCameraItemHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteCameraItemHeart == null) {
        break missingId;
      }

      id = R.id.textViewCameraItemTitle;
      TextView textViewCameraItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraItemTitle == null) {
        break missingId;
      }

      // Final lookup; both images and the title have already been found when this runs.
      id = R.id.textViewCameraText;
      TextView textViewCameraText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraText == null) {
        break missingId;
      }

      return new CameraItemBinding((ConstraintLayout) rootView, imageViewCameraItem,
          imageViewFavoriteCameraItemHeart, textViewCameraItemTitle, textViewCameraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
