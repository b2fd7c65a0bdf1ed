/*
 * Binds the content_reports_submit layout, whose EmptyView root wraps a single RecyclerView.
 * inflate always routes through bind, which treats the root itself as empReportsSubmit and
 * requires rvReports to exist below it.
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

public final class ContentReportsSubmitBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView empReportsSubmit;

  @NonNull
  public final RecyclerView rvReports;

  private ContentReportsSubmitBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView empReportsSubmit, @NonNull RecyclerView rvReports) {
    this.rootView = rootView;
    this.empReportsSubmit = empReportsSubmit;
    this.rvReports = rvReports;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_reports_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportsSubmitBinding bind(@NonNull View rootView) {
    // The root is cast and not looked up, since the child search never matches rootView itself; a
    // root of another type fails here with ClassCastException.
    EmptyView empReportsSubmit = (EmptyView) rootView;

    // This is the only required child, so a plain if replaces the labelled block used when several
    // lookups share one error path.
    int id = R.id.rvReports;
    RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
    if (rvReports == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and empReportsSubmit refer to the same EmptyView, so getRoot and the field return
    // one object.
    return new ContentReportsSubmitBinding((EmptyView) rootView, empReportsSubmit, rvReports);
  }
}
