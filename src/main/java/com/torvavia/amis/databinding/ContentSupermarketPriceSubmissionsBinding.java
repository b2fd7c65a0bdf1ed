/*
 * Binds the content_supermarket_price_submissions layout: an EmptyView root that holds one
 * RecyclerView. Both inflate overloads finish in bind, which reuses the root as
 * empSuperMarketSubmit and finds rvSuperMarketPrices among its descendants. If that list is
 * absent, bind throws instead of returning.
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

public final class ContentSupermarketPriceSubmissionsBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView empSuperMarketSubmit;

  @NonNull
  public final RecyclerView rvSuperMarketPrices;

  private ContentSupermarketPriceSubmissionsBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView empSuperMarketSubmit, @NonNull RecyclerView rvSuperMarketPrices) {
    this.rootView = rootView;
    this.empSuperMarketSubmit = empSuperMarketSubmit;
    this.rvSuperMarketPrices = rvSuperMarketPrices;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSupermarketPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSupermarketPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_supermarket_price_submissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSupermarketPriceSubmissionsBinding bind(@NonNull View rootView) {
    // Cast, not searched for: findChildViewById only visits descendants, so the root has to be
    // taken directly and must be an EmptyView.
    EmptyView empSuperMarketSubmit = (EmptyView) rootView;

    int id = R.id.rvSuperMarketPrices;
    RecyclerView rvSuperMarketPrices = ViewBindings.findChildViewById(rootView, id);
    // A null result means no descendant has this id. The message then carries the resource name,
    // for example the entry name of rvSuperMarketPrices, not the raw integer.
    if (rvSuperMarketPrices == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both EmptyView arguments are the same object, so empSuperMarketSubmit and getRoot() are
    // interchangeable.
    return new ContentSupermarketPriceSubmissionsBinding((EmptyView) rootView,
        empSuperMarketSubmit, rvSuperMarketPrices);
  }
}
