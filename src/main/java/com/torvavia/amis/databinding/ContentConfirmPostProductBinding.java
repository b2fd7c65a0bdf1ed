/*
 * Binds the confirm-post-product content layout, an EmptyView root holding a bottom sheet and many
 * LinearLayout and TextView children, and exposes each as a public final field. Both inflate
 * methods load the layout and hand the root to bind, which may also be called on a root inflated
 * elsewhere. bind looks the children up one by one in a fixed order and casts the root for
 * emptyviewDialog. It returns a binding only after every lookup succeeds; the first failed lookup
 * ends the search and throws with that id's resource name. The constructor is private, so bind is
 * the only place bindings are built.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps the views found at bind
 * time; replacing a view in the hierarchy later does not update it.
 */
public final class ContentConfirmPostProductBinding implements ViewBinding {
    @NonNull
    private final EmptyView rootView;

    /**
     * Found by id among the root's descendants; it is a LinearLayout here, and a view of a
     * different class under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final EmptyView emptyviewDialog;

    /**
     * The LinearLayout fields from llAge to llWholesaleUnitOfMeasure are each required; a layout
     * edit that removes any one of their ids makes every bind of this layout throw.
     */
    @NonNull
    public final LinearLayout llAge;

    @NonNull
    public final LinearLayout llClassification;

    @NonNull
    public final LinearLayout llGrade;

    @NonNull
    public final LinearLayout llRemarks;

    @NonNull
    public final LinearLayout llRetailPrice;

    @NonNull
    public final LinearLayout llRetailUnitOfMeasure;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final LinearLayout llSize;

    @NonNull
    public final LinearLayout llSource;

    @NonNull
    public final LinearLayout llSuppliedVol;

    @NonNull
    public final LinearLayout llWholesalePrice;

    @NonNull
    public final LinearLayout llWholesaleUnitOfMeasure;

    /**
     * The TextView fields from tvAge to tvWholesaleUnitOfMeasure are also required, each under its
     * own id; a layout may use a TextView subclass for any of them, since only the cast to
     * TextView must succeed.
     */
    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvClassification;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvRemarksTitle;

    @NonNull
    public final TextView tvRetailPrice;

    @NonNull
    public final TextView tvRetailUnitOfMeasure;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTitleClassification;

    @NonNull
    public final TextView tvTitleRetailPrice;

    @NonNull
    public final TextView tvTitleRetailUnitOfMeasure;

    @NonNull
    public final TextView tvTitleVolume;

    @NonNull
    public final TextView tvTitleWholesalePrice;

    @NonNull
    public final TextView tvTitleWholesaleUnitOfMeasure;

    @NonNull
    public final TextView tvVolume;

    @NonNull
    public final TextView tvWholesalePrice;

    @NonNull
    public final TextView tvWholesaleUnitOfMeasure;

    /**
     * Arguments are positional and many share a type, so the order in the call at the end of bind
     * must match this list exactly; swapping two LinearLayout or two TextView arguments still
     * compiles but binds the wrong views.
     */
    private ContentConfirmPostProductBinding(@NonNull EmptyView rootView,
                                             @NonNull LinearLayout bottomSheet,
                                             @NonNull EmptyView emptyviewDialog,
                                             @NonNull LinearLayout llAge,
                                             @NonNull LinearLayout llClassification,
                                             @NonNull LinearLayout llGrade,
                                             @NonNull LinearLayout llRemarks,
                                             @NonNull LinearLayout llRetailPrice,
                                             @NonNull LinearLayout llRetailUnitOfMeasure,
                                             @NonNull LinearLayout llSex,
                                             @NonNull LinearLayout llSize,
                                             @NonNull LinearLayout llSource,
                                             @NonNull LinearLayout llSuppliedVol,
                                             @NonNull LinearLayout llWholesalePrice,
                                             @NonNull LinearLayout llWholesaleUnitOfMeasure,
                                             @NonNull TextView tvAge,
                                             @NonNull TextView tvClassification,
                                             @NonNull TextView tvGrade,
                                             @NonNull TextView tvRemarks,
                                             @NonNull TextView tvRemarksTitle,
                                             @NonNull TextView tvRetailPrice,
                                             @NonNull TextView tvRetailUnitOfMeasure,
                                             @NonNull TextView tvSelected,
                                             @NonNull TextView tvSex,
                                             @NonNull TextView tvSize,
                                             @NonNull TextView tvSource,
                                             @NonNull TextView tvTitleClassification,
                                             @NonNull TextView tvTitleRetailPrice,
                                             @NonNull TextView tvTitleRetailUnitOfMeasure,
                                             @NonNull TextView tvTitleVolume,
                                             @NonNull TextView tvTitleWholesalePrice,
                                             @NonNull TextView tvTitleWholesaleUnitOfMeasure,
                                             @NonNull TextView tvVolume,
                                             @NonNull TextView tvWholesalePrice,
                                             @NonNull TextView tvWholesaleUnitOfMeasure) {
        // Stores each reference unchanged; no view is checked for null here, since bind only calls
        // this constructor after every lookup has succeeded.
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.emptyviewDialog = emptyviewDialog;
        this.llAge = llAge;
        this.llClassification = llClassification;
        this.llGrade = llGrade;
        this.llRemarks = llRemarks;
        this.llRetailPrice = llRetailPrice;
        this.llRetailUnitOfMeasure = llRetailUnitOfMeasure;
        this.llSex = llSex;
        this.llSize = llSize;
        this.llSource = llSource;
        this.llSuppliedVol = llSuppliedVol;
        this.llWholesalePrice = llWholesalePrice;
        this.llWholesaleUnitOfMeasure = llWholesaleUnitOfMeasure;
        this.tvAge = tvAge;
        this.tvClassification = tvClassification;
        this.tvGrade = tvGrade;
        this.tvRemarks = tvRemarks;
        this.tvRemarksTitle = tvRemarksTitle;
        this.tvRetailPrice = tvRetailPrice;
        this.tvRetailUnitOfMeasure = tvRetailUnitOfMeasure;
        this.tvSelected = tvSelected;
        this.tvSex = tvSex;
        this.tvSize = tvSize;
        this.tvSource = tvSource;
        this.tvTitleClassification = tvTitleClassification;
        this.tvTitleRetailPrice = tvTitleRetailPrice;
        this.tvTitleRetailUnitOfMeasure = tvTitleRetailUnitOfMeasure;
        this.tvTitleVolume = tvTitleVolume;
        this.tvTitleWholesalePrice = tvTitleWholesalePrice;
        this.tvTitleWholesaleUnitOfMeasure = tvTitleWholesaleUnitOfMeasure;
        this.tvVolume = tvVolume;
        this.tvWholesalePrice = tvWholesalePrice;
        this.tvWholesaleUnitOfMeasure = tvWholesaleUnitOfMeasure;
    }

    /**
     * Returns the same EmptyView that emptyviewDialog holds.
     */
    @Override
    @NonNull
    public EmptyView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root keeps no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ContentConfirmPostProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentConfirmPostProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater lets it build layout params for the root, while
        // attaching is left to the branch below; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.content_confirm_post_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be an EmptyView whose descendants include every id below with the
     * matching view class; anything else ends in an exception rather than a partial binding.
     */
    @NonNull
    public static ContentConfirmPostProductBinding bind(@NonNull View rootView) {
        // Each missing child breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // bottomSheet is looked up before the root is cast, so a root of the wrong type that
            // also lacks this id reports the missing bottomSheet instead of a ClassCastException.
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // Any root that is not an EmptyView throws ClassCastException here once bottomSheet
            // has been found.
            EmptyView emptyviewDialog = (EmptyView) rootView;

            // The assignment from findChildViewById carries an implicit cast to LinearLayout, so
            // an id that names a view of another class throws ClassCastException instead of
            // breaking out.
            id = R.id.ll_age;
            LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
            if (llAge == null) {
                break missingId;
            }

            id = R.id.ll_classification;
            LinearLayout llClassification = ViewBindings.findChildViewById(rootView, id);
            if (llClassification == null) {
                break missingId;
            }

            id = R.id.ll_grade;
            LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
            if (llGrade == null) {
                break missingId;
            }

            id = R.id.ll_remarks;
            LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
            if (llRemarks == null) {
                break missingId;
            }

            // Each check repeats the same steps of setting id, looking it up and breaking on null,
            // so id always names the view being sought when a break happens.
            id = R.id.ll_retail_price;
            LinearLayout llRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (llRetailPrice == null) {
                break missingId;
            }

            id = R.id.ll_retail_unit_of_measure;
            LinearLayout llRetailUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
            if (llRetailUnitOfMeasure == null) {
                break missingId;
            }

            id = R.id.ll_sex;
            LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.ll_size;
            LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
            if (llSize == null) {
                break missingId;
            }

            id = R.id.ll_source;
            LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
            if (llSource == null) {
                break missingId;
            }

            id = R.id.ll_supplied_vol;
            LinearLayout llSuppliedVol = ViewBindings.findChildViewById(rootView, id);
            if (llSuppliedVol == null) {
                break missingId;
            }

            id = R.id.ll_wholesale_price;
            LinearLayout llWholesalePrice = ViewBindings.findChildViewById(rootView, id);
            if (llWholesalePrice == null) {
                break missingId;
            }

            id = R.id.ll_wholesale_unit_of_measure;
            LinearLayout llWholesaleUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
            if (llWholesaleUnitOfMeasure == null) {
                break missingId;
            }

            // From here on the lookups fetch TextViews; the order of these checks decides which id
            // is reported when more than one is absent.
            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_classification;
            TextView tvClassification = ViewBindings.findChildViewById(rootView, id);
            if (tvClassification == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            // tv_remarks and tv_remarks_title are separate ids and separate required views;
            // removing either from the layout fails bind even if the other remains.
            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_remarks_title;
            TextView tvRemarksTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarksTitle == null) {
                break missingId;
            }

            id = R.id.tv_retail_price;
            TextView tvRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPrice == null) {
                break missingId;
            }

            id = R.id.tv_retail_unit_of_measure;
            TextView tvRetailUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailUnitOfMeasure == null) {
                break missingId;
            }

            // This lookup uses R.id.tvSelected as written, while the neighbouring ids use
            // underscores.
            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            // Example: if tv_title_classification and tv_volume are both missing, the block breaks
            // here and the message names tv_title_classification, because tv_volume is checked
            // later.
            id = R.id.tv_title_classification;
            TextView tvTitleClassification = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleClassification == null) {
                break missingId;
            }

            id = R.id.tv_title_retail_price;
            TextView tvTitleRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRetailPrice == null) {
                break missingId;
            }

            id = R.id.tv_title_retail_unit_of_measure;
            TextView tvTitleRetailUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRetailUnitOfMeasure == null) {
                break missingId;
            }

            id = R.id.tv_title_volume;
            TextView tvTitleVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVolume == null) {
                break missingId;
            }

            id = R.id.tv_title_wholesale_price;
            TextView tvTitleWholesalePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWholesalePrice == null) {
                break missingId;
            }

            id = R.id.tv_title_wholesale_unit_of_measure;
            TextView tvTitleWholesaleUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWholesaleUnitOfMeasure == null) {
                break missingId;
            }

            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // The wholesale price and unit checks come last, so they are reported only when every
            // earlier id was found.
            id = R.id.tv_wholesale_price;
            TextView tvWholesalePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWholesalePrice == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all 33 id lookups succeeded.
            id = R.id.tv_wholesale_unit_of_measure;
            TextView tvWholesaleUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
            if (tvWholesaleUnitOfMeasure == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and emptyviewDialog
            // end up as the same EmptyView.
            return new ContentConfirmPostProductBinding((EmptyView) rootView, bottomSheet,
                    emptyviewDialog, llAge, llClassification, llGrade, llRemarks, llRetailPrice,
                    llRetailUnitOfMeasure, llSex, llSize, llSource, llSuppliedVol,
                    llWholesalePrice, llWholesaleUnitOfMeasure, tvAge, tvClassification, tvGrade,
                    tvRemarks, tvRemarksTitle, tvRetailPrice, tvRetailUnitOfMeasure, tvSelected,
                    tvSex, tvSize, tvSource, tvTitleClassification, tvTitleRetailPrice,
                    tvTitleRetailUnitOfMeasure, tvTitleVolume, tvTitleWholesalePrice,
                    tvTitleWholesaleUnitOfMeasure, tvVolume, tvWholesalePrice,
                    tvWholesaleUnitOfMeasure);
        }
        // Reached only through a break, so id still holds the failed lookup; getResourceName turns
        // it into a name of the form package:id/entry, for example one ending in id/tv_age.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
