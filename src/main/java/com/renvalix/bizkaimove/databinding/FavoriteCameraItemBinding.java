/*
 * Binds the favorite_camera_item layout, whose top element is a CardView holding a
 * ConstraintLayout, a ShapeableImageView, a heart ImageView and two text views. inflate creates
 * the view tree and passes the root to bind. bind resolves the five ids in order and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class FavoriteCameraItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView imageViewCameraItem;

  @NonNull
  public final ImageView imageViewFavoriteCameraItemHeart;

  /**
   * Found by id beneath the CardView root, so it is a different view from the one getRoot returns;
   * changes to the card itself go through getRoot.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView textViewCameraItem;

  @NonNull
  public final TextView textViewCameraItemTitle;

  private FavoriteCameraItemBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView imageViewCameraItem,
      @NonNull ImageView imageViewFavoriteCameraItemHeart,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull TextView textViewCameraItem,
      @NonNull TextView textViewCameraItemTitle) {
    this.rootView = rootView;
    this.imageViewCameraItem = imageViewCameraItem;
    this.imageViewFavoriteCameraItemHeart = imageViewFavoriteCameraItemHeart;
    this.parentConstraintLayout = parentConstraintLayout;
    this.textViewCameraItem = textViewCameraItem;
    this.textViewCameraItemTitle = textViewCameraItemTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the card is inflated with no container layout params and left detached.
   */
  @NonNull
  public static FavoriteCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. addView attaches the card only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static FavoriteCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it naming the failed view. Lookups stop at the
   * first miss, and later ids are never checked.
   */
  @NonNull
  public static FavoriteCameraItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_cameraItem;
      ShapeableImageView imageViewCameraItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCameraItem == null) {
        break missingId;
      }

      id = R.id.imageView_favoriteCameraItem_heart;
      ImageView imageViewFavoriteCameraItemHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteCameraItemHeart == null) {
        break missingId;
      }

      id = R.id.parent_constraintLayout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.textView_cameraItem;
      TextView textViewCameraItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraItem == null) {
        break missingId;
      }

      id = R.id.textView_cameraItem_title;
      TextView textViewCameraItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CardView.
      return new FavoriteCameraItemBinding((CardView) rootView, imageViewCameraItem,
          imageViewFavoriteCameraItemHeart, parentConstraintLayout, textViewCameraItem,
          textViewCameraItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
