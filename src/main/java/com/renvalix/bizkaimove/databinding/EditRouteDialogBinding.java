/*
 * Binds the edit_route_dialog layout: two text views used as delete and save buttons, a close
 * image, a title, and three included layouts, each wrapped in its own binding class. inflate
 * produces the view tree and passes the root to bind. bind resolves each id in order and builds
 * the nested bindings as it goes. It returns a complete instance or throws naming the first
 * missing id.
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

public final class EditRouteDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout element for this id must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final ImageView imageViewEditRouteDialogClose;

  @NonNull
  public final RouteNameBinding includeName;

  @NonNull
  public final RouteRepeatNotificationBinding includeNotification;

  @NonNull
  public final RouteTimeBinding includeTime;

  @NonNull
  public final TextView textViewEditRouteDialogTitle;

  private EditRouteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDelete, @NonNull TextView buttonSave,
      @NonNull ImageView imageViewEditRouteDialogClose, @NonNull RouteNameBinding includeName,
      @NonNull RouteRepeatNotificationBinding includeNotification,
      @NonNull RouteTimeBinding includeTime, @NonNull TextView textViewEditRouteDialogTitle) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.imageViewEditRouteDialogClose = imageViewEditRouteDialogClose;
    this.includeName = includeName;
    this.includeNotification = includeNotification;
    this.includeTime = includeTime;
    this.textViewEditRouteDialogTitle = textViewEditRouteDialogTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRouteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. When attachToParent is true the root is added with addView,
   * which needs a non-null parent, and bind then runs on the attached view.
   */
  @NonNull
  public static EditRouteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_route_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a break leaves the failing id behind. Included
   * layouts are found as plain View and handed to their binding's bind, so the nested bindings are
   * created in the order name, notification, time.
   */
  @NonNull
  public static EditRouteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageView_editRouteDialog_close;
      ImageView imageViewEditRouteDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditRouteDialogClose == null) {
        break missingId;
      }

      // If include_name is absent, the break happens before RouteNameBinding.bind is called, and
      // the exception names include_name rather than anything inside it.
      id = R.id.include_name;
      View includeName = ViewBindings.findChildViewById(rootView, id);
      if (includeName == null) {
        break missingId;
      }
      RouteNameBinding binding_includeName = RouteNameBinding.bind(includeName);

      id = R.id.include_notification;
      View includeNotification = ViewBindings.findChildViewById(rootView, id);
      if (includeNotification == null) {
        break missingId;
      }
      RouteRepeatNotificationBinding binding_includeNotification = RouteRepeatNotificationBinding.bind(includeNotification);

      id = R.id.include_time;
      View includeTime = ViewBindings.findChildViewById(rootView, id);
      if (includeTime == null) {
        break missingId;
      }
      RouteTimeBinding binding_includeTime = RouteTimeBinding.bind(includeTime);

      id = R.id.textView_editRouteDialog_title;
      TextView textViewEditRouteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditRouteDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new EditRouteDialogBinding((ConstraintLayout) rootView, buttonDelete, buttonSave,
          imageViewEditRouteDialogClose, binding_includeName, binding_includeNotification,
          binding_includeTime, textViewEditRouteDialogTitle);
    }
    // The message carries the full resource name, such as one ending in id/buttonSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
