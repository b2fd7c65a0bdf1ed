/*
 * Gives typed access to the content_new_supermarket_price form: a LinearLayout root with a price
 * field and its TextInputLayout, searchable spinners for brand, product, supermarket and town, a
 * plain weight spinner, and two TextViews. Callers use inflate to build the view tree or call bind
 * on an existing one. bind resolves the nine children in a fixed order, builds the holder only
 * once all are present, and otherwise throws naming the first id it missed. The fields are final
 * and public, so callers read the views straight from the holder.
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

public final class ContentNewSupermarketPriceBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final SearchableSpinner spnBrand;

  @NonNull
  public final SearchableSpinner spnProduct;

  @NonNull
  public final SearchableSpinner spnSupermarket;

  @NonNull
  public final SearchableSpinner spnTown;

  /**
   * The only spinner here that is a plain Spinner; the other four are SearchableSpinner and are
   * looked up as such.
   */
  @NonNull
  public final Spinner spnWeight;

  @NonNull
  public final TextView tvProductBrand;

  @NonNull
  public final TextView tvSupermarket;

  @NonNull
  public final TextInputLayout txtInptPrice;

  private ContentNewSupermarketPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtPrice, @NonNull SearchableSpinner spnBrand,
      @NonNull SearchableSpinner spnProduct, @NonNull SearchableSpinner spnSupermarket,
      @NonNull SearchableSpinner spnTown, @NonNull Spinner spnWeight,
      @NonNull TextView tvProductBrand, @NonNull TextView tvSupermarket,
      @NonNull TextInputLayout txtInptPrice) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.spnBrand = spnBrand;
    this.spnProduct = spnProduct;
    this.spnSupermarket = spnSupermarket;
    this.spnTown = spnTown;
    this.spnWeight = spnWeight;
    this.tvProductBrand = tvProductBrand;
    this.tvSupermarket = tvSupermarket;
    this.txtInptPrice = txtInptPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewSupermarketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewSupermarketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes the parent create layout params but returns
    // the inflated root, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_new_supermarket_price, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewSupermarketPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break leaves id naming the view that
      // failed. For example, if both spnSupermarket and tvSupermarket are absent, the chain stops
      // at spnSupermarket and only that id appears in the message.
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

      id = R.id.spnProduct;
      SearchableSpinner spnProduct = ViewBindings.findChildViewById(rootView, id);
      if (spnProduct == null) {
        break missingId;
      }

      id = R.id.spnSupermarket;
      SearchableSpinner spnSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (spnSupermarket == null) {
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

      id = R.id.tvProductBrand;
      TextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBrand == null) {
        break missingId;
      }

      id = R.id.tvSupermarket;
      TextView tvSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSupermarket == null) {
        break missingId;
      }

      id = R.id.txtInptPrice;
      TextInputLayout txtInptPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtInptPrice == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ContentNewSupermarketPriceBinding((LinearLayout) rootView, edtPrice, spnBrand,
          spnProduct, spnSupermarket, spnTown, spnWeight, tvProductBrand, tvSupermarket,
          txtInptPrice);
    }
    // getResourceName turns the numeric id into its "<package>:id/name" form and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
