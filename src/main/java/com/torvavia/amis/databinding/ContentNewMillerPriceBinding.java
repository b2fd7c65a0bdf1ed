/*
 * Gives typed access to the content_new_miller_price form: a LinearLayout root with a price field
 * and its TextInputLayout, searchable spinners for brand, miller, product and town, a plain weight
 * spinner and two TextViews. inflate builds the view tree and hands it to bind, which resolves the
 * nine children one by one in a fixed order and creates the holder only after all are found. The
 * first lookup that fails ends the chain, and the exception names that id. The public fields are
 * final, so they keep pointing at the same views for the binding's lifetime.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.torvavia.amis.R;

public final class ContentNewMillerPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final SearchableSpinner spnBrand;

  @NonNull
  public final SearchableSpinner spnMiller;

  @NonNull
  public final SearchableSpinner spnProduct;

  @NonNull
  public final SearchableSpinner spnTown;

  /**
   * Unlike the other four spinners this is a plain Spinner, so the lookup is typed to Spinner.
   */
  @NonNull
  public final Spinner spnWeight;

  @NonNull
  public final TextView tvMiller;

  @NonNull
  public final TextView tvProductBrand;

  @NonNull
  public final TextInputLayout txtInptPrice;

  private ContentNewMillerPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtPrice, @NonNull SearchableSpinner spnBrand,
      @NonNull SearchableSpinner spnMiller, @NonNull SearchableSpinner spnProduct,
      @NonNull SearchableSpinner spnTown, @NonNull Spinner spnWeight, @NonNull TextView tvMiller,
      @NonNull TextView tvProductBrand, @NonNull TextInputLayout txtInptPrice) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.spnBrand = spnBrand;
    this.spnMiller = spnMiller;
    this.spnProduct = spnProduct;
    this.spnTown = spnTown;
    this.spnWeight = spnWeight;
    this.tvMiller = tvMiller;
    this.tvProductBrand = tvProductBrand;
    this.txtInptPrice = txtInptPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewMillerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewMillerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can create layout params for the root; with attach set to false
    // the call returns the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.content_new_miller_price, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewMillerPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if spnMiller is absent, the chain stops at that step even if later views
      // exist, and the message names spnMiller.
      id = R.id.edtPrice;
      TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.spnBrand;
      SearchableSpinner spnBrand = ViewBindings.findChildViewById(rootView, id);
      if (spnBrand == null) {
        break missingId;
      }

      id = R.id.spnMiller;
      SearchableSpinner spnMiller = ViewBindings.findChildViewById(rootView, id);
      if (spnMiller == null) {
        break missingId;
      }

      id = R.id.spnProduct;
      SearchableSpinner spnProduct = ViewBindings.findChildViewById(rootView, id);
      if (spnProduct == null) {
        break missingId;
      }

      id = R.id.spnTown;
      SearchableSpinner spnTown = ViewBindings.findChildViewById(rootView, id);
      if (spnTown == null) {
        break missingId;
      }

      id = R.id.spnWeight;
      Spinner spnWeight = ViewBindings.findChildViewById(rootView, id);
      if (spnWeight == null) {
        break missingId;
      }

      id = R.id.tvMiller;
      TextView tvMiller = ViewBindings.findChildViewById(rootView, id);
      if (tvMiller == null) {
        break missingId;
      }

      id = R.id.tvProductBrand;
      TextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBrand == null) {
        break missingId;
      }

      id = R.id.txtInptPrice;
      TextInputLayout txtInptPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtInptPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field gets a real view.
      return new ContentNewMillerPriceBinding((LinearLayout) rootView, edtPrice, spnBrand,
          spnMiller, spnProduct, spnTown, spnWeight, tvMiller, tvProductBrand, txtInptPrice);
    }
    // Resolves the numeric id to its "<package>:id/name" form for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
