/*
 * Binds one notification row: a ConstraintLayout root holding two images, three text views and a
 * divider. inflate creates the row, optionally adding it to a parent, and then calls bind. bind
 * finds the six children by id in a fixed order, and the first one not found ends binding with a
 * NullPointerException naming its id. Once built, the instance exposes the views as final fields,
 * so a row's views are reached without repeated lookups.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewNotificationDots;

  @NonNull
  public final ImageView imageViewNotificationIcon;

  @NonNull
  public final TextView textViewNotificationText;

  @NonNull
  public final TextView textViewNotificationTime;

  @NonNull
  public final TextView textViewNotificationTitle;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and only View methods
   * are available on it.
   */
  @NonNull
  public final View viewNotificationDivider;

  /**
   * Reached only from bind, once all six children are known to be non-null.
   */
  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewNotificationDots, @NonNull ImageView imageViewNotificationIcon,
      @NonNull TextView textViewNotificationText, @NonNull TextView textViewNotificationTime,
      @NonNull TextView textViewNotificationTitle, @NonNull View viewNotificationDivider) {
    this.rootView = rootView;
    this.imageViewNotificationDots = imageViewNotificationDots;
    this.imageViewNotificationIcon = imageViewNotificationIcon;
    this.textViewNotificationText = textViewNotificationText;
    this.textViewNotificationTime = textViewNotificationTime;
    this.textViewNotificationTitle = textViewNotificationTitle;
    this.viewNotificationDivider = viewNotificationDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root has no parent and no layout params from a container until the caller adds it
   * somewhere.
   */
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it only to build layout params, because attach is
    // false here. The explicit addView then does the attaching, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow a fixed order, so with several views missing only the earliest one in this
    // list is reported.
    missingId: {
      id = R.id.image_view_notification_dots;
      ImageView imageViewNotificationDots = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationDots == null) {
        break missingId;
      }

      id = R.id.image_view_notification_icon;
      ImageView imageViewNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationIcon == null) {
        break missingId;
      }

      id = R.id.text_view_notification_text;
      TextView textViewNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationText == null) {
        break missingId;
      }

      id = R.id.text_view_notification_time;
      TextView textViewNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTime == null) {
        break missingId;
      }

      id = R.id.text_view_notification_title;
      TextView textViewNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTitle == null) {
        break missingId;
      }

      // The divider is the last check. Reaching the return below means every id resolved.
      id = R.id.view_notification_divider;
      View viewNotificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new NotificationItemBinding((ConstraintLayout) rootView, imageViewNotificationDots,
          imageViewNotificationIcon, textViewNotificationText, textViewNotificationTime,
          textViewNotificationTitle, viewNotificationDivider);
    }
    // Turns the numeric id left by the failed step into its resource name, so the exception text
    // names the view, for example view_notification_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
