/*
 * Holds typed references to the supermarket price submissions activity layout: its root
 * coordinator layout, a floating action button and a toolbar. The one-argument inflate delegates
 * to the three-argument one, which inflates the layout and passes the root to bind. bind can also
 * be called directly on a root inflated elsewhere. It returns a binding only when every required
 * child is found; otherwise it throws with the first missing id.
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

public final class ActivitySupermarketPriceSubmissionsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView; it is the root cast to CoordinatorLayout, not a searched child.
     */
    @NonNull
    public final CoordinatorLayout coodLl;

    @NonNull
    public final FloatingActionButton fabSendSuperMarketPrices;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySupermarketPriceSubmissionsBinding(@NonNull CoordinatorLayout rootView,
                                                       @NonNull CoordinatorLayout coodLl,
                                                       @NonNull FloatingActionButton fabSendSuperMarketPrices,
                                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.coodLl = coodLl;
        this.fabSendSuperMarketPrices = fabSendSuperMarketPrices;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupermarketPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupermarketPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params from the
        // parent; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_supermarket_price_submissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupermarketPriceSubmissionsBinding bind(@NonNull View rootView) {
        // Each missing child breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // A root of any other type throws ClassCastException here, before the children are
            // checked.
            CoordinatorLayout coodLl = (CoordinatorLayout) rootView;

            id = R.id.fabSendSuperMarketPrices;
            FloatingActionButton fabSendSuperMarketPrices = ViewBindings.findChildViewById(rootView, id);
            if (fabSendSuperMarketPrices == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySupermarketPriceSubmissionsBinding((CoordinatorLayout) rootView, coodLl,
                    fabSendSuperMarketPrices, toolbar);
        }
        // Reached only through a break, so id holds the lookup that failed; a missing
        // fabSendSuperMarketPrices is reported even if toolbar is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
