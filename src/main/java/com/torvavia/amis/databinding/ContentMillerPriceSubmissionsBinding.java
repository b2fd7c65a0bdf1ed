/*
 * Holds the views of the content_miller_price_submissions layout, an EmptyView root containing one
 * RecyclerView. inflate builds the view tree and passes it to bind, which finds the list and
 * returns the holder; if the list is absent, bind throws and names the missing id.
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

public final class ContentMillerPriceSubmissionsBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  /**
   * Refers to the root view itself, cast to EmptyView in bind, and not to a separate child.
   */
  @NonNull
  public final EmptyView empMillerSubmit;

  @NonNull
  public final RecyclerView rvMillerPrices;

  private ContentMillerPriceSubmissionsBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView empMillerSubmit, @NonNull RecyclerView rvMillerPrices) {
    this.rootView = rootView;
    this.empMillerSubmit = empMillerSubmit;
    this.rvMillerPrices = rvMillerPrices;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMillerPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMillerPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is deferred so the returned view is
    // this layout's root, not the parent.
    View root = inflater.inflate(R.layout.content_miller_price_submissions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMillerPriceSubmissionsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the inflated root is not an EmptyView, before any
    // child lookup runs.
    EmptyView empMillerSubmit = (EmptyView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvMillerPrices;
      RecyclerView rvMillerPrices = ViewBindings.findChildViewById(rootView, id);
      if (rvMillerPrices == null) {
        break missingId;
      }

      return new ContentMillerPriceSubmissionsBinding((EmptyView) rootView, empMillerSubmit,
          rvMillerPrices);
    }
    // Converts the numeric id into its "<package>:id/rvMillerPrices" name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
