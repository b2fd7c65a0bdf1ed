/*
 * Binds the border price submissions content layout, whose root is an EmptyView wrapping a
 * RecyclerView. Inflation and direct binding both end in bind, which casts the root and finds the
 * list by id, throwing if it is missing.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.emptyview.EmptyView;
import com.torvavia.amis.R;

public final class ContentBorderPriceSubmissionsBinding implements ViewBinding {
    @NonNull
    private final EmptyView rootView;

    /**
     * Same object as rootView, as bind uses the cast root for this field.
     */
    @NonNull
    public final EmptyView empBorderSubmit;

    @NonNull
    public final RecyclerView rvBorderPrices;

    private ContentBorderPriceSubmissionsBinding(@NonNull EmptyView rootView,
                                                 @NonNull EmptyView empBorderSubmit,
                                                 @NonNull RecyclerView rvBorderPrices) {
        this.rootView = rootView;
        this.empBorderSubmit = empBorderSubmit;
        this.rvBorderPrices = rvBorderPrices;
    }

    @Override
    @NonNull
    public EmptyView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBorderPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBorderPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching, when asked,
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.content_border_price_submissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBorderPriceSubmissionsBinding bind(@NonNull View rootView) {
        // Each missing child breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // The root must be an EmptyView or this cast throws ClassCastException.
            EmptyView empBorderSubmit = (EmptyView) rootView;

            id = R.id.rvBorderPrices;
            // If a view with this id exists but is not a RecyclerView, the assignment throws
            // ClassCastException rather than taking the missing-view path.
            RecyclerView rvBorderPrices = ViewBindings.findChildViewById(rootView, id);
            if (rvBorderPrices == null) {
                break missingId;
            }

            return new ContentBorderPriceSubmissionsBinding((EmptyView) rootView, empBorderSubmit,
                    rvBorderPrices);
        }
        // With only one lookup, the message can only name rvBorderPrices.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
