/*
 * Binds the dialog_market_status_confirm layout, whose ConstraintLayout root holds one
 * RecyclerView. inflate delegates to bind, which checks that the list exists and casts the root
 * before building the binding.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvavia.amis.R;

public final class DialogMarketStatusConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMarketStatusConfirm;

  private DialogMarketStatusConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMarketStatusConfirm) {
    this.rootView = rootView;
    this.rvMarketStatusConfirm = rvMarketStatusConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketStatusConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketStatusConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_market_status_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketStatusConfirmBinding bind(@NonNull View rootView) {
    // The list is searched among the root's descendants; with only one required child, its failure
    // is reported inline.
    int id = R.id.rv_market_status_confirm;
    RecyclerView rvMarketStatusConfirm = ViewBindings.findChildViewById(rootView, id);
    if (rvMarketStatusConfirm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the list lookup succeeded, so a missing list is reported
    // before a wrong root type would be.
    return new DialogMarketStatusConfirmBinding((ConstraintLayout) rootView, rvMarketStatusConfirm);
  }
}
