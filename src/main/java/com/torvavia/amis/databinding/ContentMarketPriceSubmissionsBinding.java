/*
 * Wraps the content_market_price_submissions layout, whose root is an EmptyView holding a
 * RecyclerView, in a holder with typed fields. Both inflate overloads end in bind, which resolves
 * the list by id and builds the holder only if it is found; otherwise it throws with the id's
 * resource name.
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

public final class ContentMarketPriceSubmissionsBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  /**
   * Same object as the root: bind casts rootView itself to EmptyView and stores it here, so this
   * is the container, not a child view.
   */
  @NonNull
  public final EmptyView empMarketSubmit;

  @NonNull
  public final RecyclerView rvMarketPrices;

  private ContentMarketPriceSubmissionsBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView empMarketSubmit, @NonNull RecyclerView rvMarketPrices) {
    this.rootView = rootView;
    this.empMarketSubmit = empMarketSubmit;
    this.rvMarketPrices = rvMarketPrices;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMarketPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMarketPriceSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params and returns the
    // inflated root rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.content_market_price_submissions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMarketPriceSubmissionsBinding bind(@NonNull View rootView) {
    EmptyView empMarketSubmit = (EmptyView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvMarketPrices;
      RecyclerView rvMarketPrices = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketPrices == null) {
        break missingId;
      }

      return new ContentMarketPriceSubmissionsBinding((EmptyView) rootView, empMarketSubmit,
          rvMarketPrices);
    }
    // getResourceName yields the "<package>:id/rvMarketPrices" form for the message and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
