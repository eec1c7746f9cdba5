/*
 * Gives typed access to the views of the channels_fragment layout, whose top element is a
 * ScrollView. Callers get an instance from an inflate method, which inflates the layout and hands
 * the root to bind, or by calling bind on a root they inflated themselves. bind looks up ten
 * required views by id, seven of them of the app's own MenuItem class, and returns only when all
 * are present. Otherwise it throws an exception naming the first absent id. Fields are final and
 * assigned once, so a binding is fixed to one inflated view tree.
 */
package com.renvalix.bizkaimove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalix.bizkaimove.R;
import com.renvalix.bizkaimove.ui.customView.MenuItem;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind calls the private constructor, so all ten public fields are non-null in every
 * instance.
 */
public final class ChannelsFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayoutChannelsOperators;

  @NonNull
  public final MenuItem menuItemAena;

  @NonNull
  public final MenuItem menuItemAytoBilbao;

  @NonNull
  public final MenuItem menuItemBizkaibus;

  @NonNull
  public final MenuItem menuItemCarSharing;

  @NonNull
  public final MenuItem menuItemEuskotren;

  @NonNull
  public final MenuItem menuItemMetroBilbao;

  @NonNull
  public final MenuItem menuItemProvincialCouncil;

  @NonNull
  public final TextView textViewCarSharingTitle;

  @NonNull
  public final TextView textViewOperatorsTitle;

  @NonNull
  public final TextView textViewProvincialCouncilTitle;

  private ChannelsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayoutChannelsOperators, @NonNull MenuItem menuItemAena,
      @NonNull MenuItem menuItemAytoBilbao, @NonNull MenuItem menuItemBizkaibus,
      @NonNull MenuItem menuItemCarSharing, @NonNull MenuItem menuItemEuskotren,
      @NonNull MenuItem menuItemMetroBilbao, @NonNull MenuItem menuItemProvincialCouncil,
      @NonNull TextView textViewCarSharingTitle, @NonNull TextView textViewOperatorsTitle,
      @NonNull TextView textViewProvincialCouncilTitle) {
    this.rootView = rootView;
    this.linearLayoutChannelsOperators = linearLayoutChannelsOperators;
    this.menuItemAena = menuItemAena;
    this.menuItemAytoBilbao = menuItemAytoBilbao;
    this.menuItemBizkaibus = menuItemBizkaibus;
    this.menuItemCarSharing = menuItemCarSharing;
    this.menuItemEuskotren = menuItemEuskotren;
    this.menuItemMetroBilbao = menuItemMetroBilbao;
    this.menuItemProvincialCouncil = menuItemProvincialCouncil;
    this.textViewCarSharingTitle = textViewCarSharingTitle;
    this.textViewOperatorsTitle = textViewOperatorsTitle;
    this.textViewProvincialCouncilTitle = textViewProvincialCouncilTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated ScrollView gets no container layout params and is not added to
   * any view group.
   */
  @NonNull
  public static ChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only for layout params, since attachToRoot is always false.
   * Attachment happens through addView when attachToParent is true, and that call needs a non-null
   * parent. The root is bound after it is attached.
   */
  @NonNull
  public static ChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channels_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in a fixed order, and the first null ends the labelled block with id still
   * holding that view's id. For example, if menuItem_bizkaibus is missing, the four lookups before
   * it succeed, the six after it never run, and the exception names menuItem_bizkaibus. Lookups
   * search only the descendants of rootView.
   */
  @NonNull
  public static ChannelsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearLayout_channelsOperators;
      LinearLayout linearLayoutChannelsOperators = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChannelsOperators == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is typed by this variable. A view of another
      // class under this id fails with ClassCastException here rather than producing null.
      id = R.id.menuItem_aena;
      MenuItem menuItemAena = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAena == null) {
        break missingId;
      }

      id = R.id.menuItem_aytoBilbao;
      MenuItem menuItemAytoBilbao = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAytoBilbao == null) {
        break missingId;
      }

      id = R.id.menuItem_bizkaibus;
      MenuItem menuItemBizkaibus = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBizkaibus == null) {
        break missingId;
      }

      id = R.id.menuItem_carSharing;
      MenuItem menuItemCarSharing = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCarSharing == null) {
        break missingId;
      }

      id = R.id.menuItem_euskotren;
      MenuItem menuItemEuskotren = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEuskotren == null) {
        break missingId;
      }

      id = R.id.menuItem_metroBilbao;
      MenuItem menuItemMetroBilbao = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMetroBilbao == null) {
        break missingId;
      }

      id = R.id.menuItem_provincialCouncil;
      MenuItem menuItemProvincialCouncil = ViewBindings.findChildViewById(rootView, id);
      if (menuItemProvincialCouncil == null) {
        break missingId;
      }

      id = R.id.textView_carSharingTitle;
      TextView textViewCarSharingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarSharingTitle == null) {
        break missingId;
      }

      id = R.id.textView_operatorsTitle;
      TextView textViewOperatorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatorsTitle == null) {
        break missingId;
      }

      id = R.id.textView_provincialCouncilTitle;
      TextView textViewProvincialCouncilTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProvincialCouncilTitle == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException.
      return new ChannelsFragmentBinding((ScrollView) rootView, linearLayoutChannelsOperators,
          menuItemAena, menuItemAytoBilbao, menuItemBizkaibus, menuItemCarSharing, menuItemEuskotren,
          menuItemMetroBilbao, menuItemProvincialCouncil, textViewCarSharingTitle,
          textViewOperatorsTitle, textViewProvincialCouncilTitle);
    }
    // Only reached after a break. The local String shares its name with the block label, which
    // Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
