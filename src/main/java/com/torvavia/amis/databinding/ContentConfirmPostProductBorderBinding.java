/*
 * Binds the border variant of the confirm-post-product content, an EmptyView root with a bottom
 * sheet and five text views. Inflation goes through bind, which checks each child by id in order,
 * casts the root for emptyviewDialog and throws naming the first missing id. A returned binding
 * therefore holds no null view.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.emptyview.EmptyView;
import com.torvavia.amis.R;

public final class ContentConfirmPostProductBorderBinding implements ViewBinding {
    @NonNull
    private final EmptyView rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    /**
     * Same object as rootView, filled from the cast root rather than a lookup.
     */
    @NonNull
    public final EmptyView emptyviewDialog;

    @NonNull
    public final TextView tvDest;

    @NonNull
    public final TextView tvFlow;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvVolume;

    /**
     * Parameters are positional and five are TextViews, so the argument order in bind must match
     * this list, or the fields receive the wrong views without any compile error.
     */
    private ContentConfirmPostProductBorderBinding(@NonNull EmptyView rootView,
                                                   @NonNull LinearLayout bottomSheet,
                                                   @NonNull EmptyView emptyviewDialog,
                                                   @NonNull TextView tvDest,
                                                   @NonNull TextView tvFlow,
                                                   @NonNull TextView tvSelected,
                                                   @NonNull TextView tvSource,
                                                   @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.emptyviewDialog = emptyviewDialog;
        this.tvDest = tvDest;
        this.tvFlow = tvFlow;
        this.tvSelected = tvSelected;
        this.tvSource = tvSource;
        this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public EmptyView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentConfirmPostProductBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentConfirmPostProductBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root; attaching is left
        // to addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_confirm_post_product_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentConfirmPostProductBorderBinding bind(@NonNull View rootView) {
        // Each missing child breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Looked up before the root cast, so a wrong-type root that lacks bottomSheet fails
            // with a NullPointerException naming it, not with ClassCastException.
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an EmptyView.
            EmptyView emptyviewDialog = (EmptyView) rootView;

            id = R.id.tv_dest;
            TextView tvDest = ViewBindings.findChildViewById(rootView, id);
            if (tvDest == null) {
                break missingId;
            }

            id = R.id.tv_flow;
            TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvFlow == null) {
                break missingId;
            }

            // Uses the camel-case id R.id.tvSelected, while the other text view ids here use
            // underscores.
            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            // Example: with tv_flow and tv_volume both missing, the block breaks at tv_flow and
            // the message names that id only.
            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            return new ContentConfirmPostProductBorderBinding((EmptyView) rootView, bottomSheet,
                    emptyviewDialog, tvDest, tvFlow, tvSelected, tvSource, tvVolume);
        }
        // Reached only via a break, so id holds the lookup that failed when getResourceName
        // resolves it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
