/*
 * Binds the content_new_report layout, a LinearLayout with title and description text fields. bind
 * looks up the description first, then the title, and returns a holder for both or throws with the
 * first id it could not find; the inflate overloads only produce the view tree and pass it on.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvavia.amis.R;

public final class ContentNewReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtTitle;

  private ContentNewReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDescription, @NonNull EditText edtTitle) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the call returns this layout's root, which bind needs,
    // and attaching happens afterwards.
    View root = inflater.inflate(R.layout.content_new_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      // Checked only after edtDescription is found, so when both are missing the error names
      // edtDescription.
      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is another type.
      return new ContentNewReportBinding((LinearLayout) rootView, edtDescription, edtTitle);
    }
    // Builds a readable "<package>:id/name" string from the last id assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
