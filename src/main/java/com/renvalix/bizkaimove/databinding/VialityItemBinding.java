/*
 * Inflates the viality_item layout, or wraps a view already inflated from it, and keeps typed
 * references to its root, one image view and two text views. Both inflate overloads end in bind.
 * bind looks up each child by id in the fixed order image, title, open-text. It builds the holder
 * only when every lookup succeeds; the first absent id ends the search and is named in a
 * NullPointerException.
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

public final class VialityItemBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final TextView textViewTitle;

    @androidx.annotation.NonNull
    public final TextView textViewVialityItemOpen;

    private VialityItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull TextView textViewTitle,
            @androidx.annotation.NonNull TextView textViewVialityItemOpen) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textViewTitle = textViewTitle;
        this.textViewVialityItemOpen = textViewVialityItemOpen;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VialityItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes yield no layout parameters, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VialityItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done by hand below so that this call returns the layout root, which bind
        // needs, and not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.viality_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VialityItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.imageView;
            // The generic lookup is cast to ImageView at this assignment. A view with this id but
            // another class throws ClassCastException instead of taking the missing-view path.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewVialityItemOpen;
            TextView textViewVialityItemOpen = ViewBindings.findChildViewById(rootView, id);
            if (textViewVialityItemOpen == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws after all three
            // children were found.
            return new VialityItemBinding((ConstraintLayout) rootView, imageView, textViewTitle,
                    textViewVialityItemOpen);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
