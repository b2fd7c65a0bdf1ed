/*
 * Binds the fragment_market_status_submit layout: an EmptyView root that contains a floating
 * submit button and a RecyclerView. inflate feeds the layout root into bind. bind looks up the
 * button, reuses the root as empMarketStatusSubmit, then looks up the list. Any missing child ends
 * in a NullPointerException that names its id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.santalu.emptyview.EmptyView;
import com.torvavia.amis.R;

public final class FragmentMarketStatusSubmitBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  /**
   * Typed as FloatingActionButton, unlike the plain Button named btnSubmit in other bindings; the
   * layout's view with this id must match this type.
   */
  @NonNull
  public final FloatingActionButton btnSubmit;

  @NonNull
  public final EmptyView empMarketStatusSubmit;

  @NonNull
  public final RecyclerView rvMarketStatusSubmit;

  private FragmentMarketStatusSubmitBinding(@NonNull EmptyView rootView,
      @NonNull FloatingActionButton btnSubmit, @NonNull EmptyView empMarketStatusSubmit,
      @NonNull RecyclerView rvMarketStatusSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.empMarketStatusSubmit = empMarketStatusSubmit;
    this.rvMarketStatusSubmit = rvMarketStatusSubmit;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketStatusSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketStatusSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_status_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketStatusSubmitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // These lookups use underscore ids such as btn_submit, distinct from the camel-case
      // btnSubmit id used by other layouts, so the two are separate resources.
      id = R.id.btn_submit;
      FloatingActionButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cast happens between the two lookups; if the root is not an EmptyView,
      // ClassCastException is thrown before the list is checked.
      EmptyView empMarketStatusSubmit = (EmptyView) rootView;

      id = R.id.rv_market_status_submit;
      RecyclerView rvMarketStatusSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketStatusSubmit == null) {
        break missingId;
      }

      return new FragmentMarketStatusSubmitBinding((EmptyView) rootView, btnSubmit,
          empMarketStatusSubmit, rvMarketStatusSubmit);
    }
    // Only a break reaches here, so id is either btn_submit or rv_market_status_submit, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
