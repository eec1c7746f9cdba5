/*
 * Wraps the search_view layout so callers reach its text input and the layout around it through
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which finds each required child, checks it exists and only then builds
 * the object. bind can also be called on a tree inflated elsewhere. Every field is set once in the
 * private constructor, so an instance stays tied to the same views.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvalix.bizkaimove.R;

import androidx.viewbinding.ViewBindings;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputTextSearch;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  private SearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputTextSearch, @NonNull TextInputLayout textInputLayoutSearch) {
    this.rootView = rootView;
    this.inputTextSearch = inputTextSearch;
    this.textInputLayoutSearch = textInputLayoutSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container exists to turn the root's layout_ attributes into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root, not the parent, which bind
    // needs. Attaching is then done by hand, so attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.input_text_search;
      TextInputEditText inputTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputTextSearch == null) {
        break missingId;
      }

      id = R.id.textInputLayout_search;
      TextInputLayout textInputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      return new SearchViewBinding((ConstraintLayout) rootView, inputTextSearch,
          textInputLayoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
