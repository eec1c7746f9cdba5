/*
 * Binds the term_and_conditions_fragment layout, giving typed access to a TextView and a WebView
 * under a ConstraintLayout root. inflate creates the tree, and bind resolves both children,
 * building the binding only if both exist and otherwise throwing with the first missing id.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class TermAndConditionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTermAndConditions;

  /**
   * The WebView is stored as found. Loading content and any settings on it are left to the holder
   * of the binding.
   */
  @NonNull
  public final WebView webViewTermsAndConditions;

  private TermAndConditionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTermAndConditions, @NonNull WebView webViewTermsAndConditions) {
    this.rootView = rootView;
    this.textViewTermAndConditions = textViewTermAndConditions;
    this.webViewTermsAndConditions = webViewTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind instead of parent. A true
    // attachToParent then calls parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.term_and_conditions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermAndConditionsFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The text view is checked before the web view, so when both are absent the reported name is
    // textViewTermAndConditions.
    missingId: {
      id = R.id.textViewTermAndConditions;
      TextView textViewTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermAndConditions == null) {
        break missingId;
      }

      id = R.id.webViewTermsAndConditions;
      WebView webViewTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (webViewTermsAndConditions == null) {
        break missingId;
      }

      return new TermAndConditionsFragmentBinding((ConstraintLayout) rootView,
          textViewTermAndConditions, webViewTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
