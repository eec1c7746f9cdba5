/*
 * Binds a small card layout, a CardView with a title and a subtitle text view. inflate creates it
 * and calls bind, which finds both text views by id and fails with the first one that is missing.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class RegularInfoWindowBinding {
  /**
   * Typed as CardView, so bind requires the layout's root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewSubtitleInfoWindow;

  @NonNull
  public final TextView textViewTitleInfoWindow;

  private RegularInfoWindowBinding(@NonNull CardView rootView,
      @NonNull TextView textViewSubtitleInfoWindow, @NonNull TextView textViewTitleInfoWindow) {
    this.rootView = rootView;
    this.textViewSubtitleInfoWindow = textViewSubtitleInfoWindow;
    this.textViewTitleInfoWindow = textViewTitleInfoWindow;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the card with addView, which needs a non-null parent. The
    // inflater receives parent only to build layout params.
    View root = inflater.inflate(R.layout.regular_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularInfoWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The subtitle is checked before the title, so if both are missing the message names the
    // subtitle's id.
    missingId: {
      id = R.id.text_view_subtitle_info_window;
      TextView textViewSubtitleInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleInfoWindow == null) {
        break missingId;
      }

      id = R.id.text_view_title_info_window;
      TextView textViewTitleInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInfoWindow == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a CardView.
      return new RegularInfoWindowBinding((CardView) rootView, textViewSubtitleInfoWindow,
          textViewTitleInfoWindow);
    }
    // Converts the remaining numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
