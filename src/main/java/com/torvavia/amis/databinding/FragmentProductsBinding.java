/*
 * Wraps the fragment_products layout, a CoordinatorLayout root that holds an EmptyView and a
 * RecyclerView, in a binding with one field for each. It follows the same path as the other
 * bindings: inflate builds the layout, then bind finds the children by id and throws on the first
 * one that is absent.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.emptyview.EmptyView;
import com.torvavia.amis.R;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coodProducts;

  @NonNull
  public final EmptyView empProducts;

  @NonNull
  public final RecyclerView rvProducts;

  private FragmentProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coodProducts, @NonNull EmptyView empProducts,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.coodProducts = coodProducts;
    this.empProducts = empProducts;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the layout root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // coodProducts is the root itself, so it and rootView are one object; this cast runs before
      // any id is set.
      CoordinatorLayout coodProducts = (CoordinatorLayout) rootView;

      // Only two children are looked up. If empProducts is missing, rvProducts is never searched
      // and the message names empProducts.
      id = R.id.empProducts;
      EmptyView empProducts = ViewBindings.findChildViewById(rootView, id);
      if (empProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new FragmentProductsBinding((CoordinatorLayout) rootView, coodProducts, empProducts,
          rvProducts);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
