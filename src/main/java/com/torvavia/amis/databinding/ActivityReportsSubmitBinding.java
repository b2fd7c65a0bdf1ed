/*
 * Gives typed access to the views of the reports-submit activity layout: the root coordinator
 * layout, a floating action button and a toolbar. Both inflate methods load the layout and pass
 * the result to bind, which can also be called on a root that was inflated elsewhere. bind casts
 * the root, looks up each child by id in a fixed order, and either builds the binding or throws
 * naming the first missing id, so a returned binding never holds a null view.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvavia.amis.R;

public final class ActivityReportsSubmitBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of
     * searching below it.
     */
    @NonNull
    public final CoordinatorLayout coodLlReportsSubmit;

    @NonNull
    public final FloatingActionButton fabReportsSubmit;

    @NonNull
    public final Toolbar toolbar;

    private ActivityReportsSubmitBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull CoordinatorLayout coodLlReportsSubmit,
                                         @NonNull FloatingActionButton fabReportsSubmit,
                                         @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.coodLlReportsSubmit = coodLlReportsSubmit;
        this.fabReportsSubmit = fabReportsSubmit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportsSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build fitting layout params; attaching is
        // done below, and passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_reports_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportsSubmitBinding bind(@NonNull View rootView) {
        // Each missing child breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the bound view is not a
            // CoordinatorLayout.
            CoordinatorLayout coodLlReportsSubmit = (CoordinatorLayout) rootView;

            id = R.id.fabReportsSubmit;
            FloatingActionButton fabReportsSubmit = ViewBindings.findChildViewById(rootView, id);
            if (fabReportsSubmit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityReportsSubmitBinding((CoordinatorLayout) rootView, coodLlReportsSubmit,
                    fabReportsSubmit, toolbar);
        }
        // Only the first missing id is reported: with both children absent, the message names
        // fabReportsSubmit, since that lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
