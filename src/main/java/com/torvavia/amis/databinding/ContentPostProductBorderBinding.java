/*
 * Gives typed access to the views of the content_post_product_border layout: a submit button, a
 * volume field with its input layout, a searchable spinner for spnSource, another for spnDest, a
 * plain spinner for spnFlow, and a selection label. Both inflate overloads end in bind, which
 * casts the root to LinearLayout and looks up the remaining children in order. The root serves
 * both as getRoot and as the bottomSheet field. A missing child stops the lookups and produces a
 * NullPointerException naming its id.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ContentPostProductBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtVolume;

  /**
   * spnDest and spnSource must be SearchableSpinner instances in the layout, while spnFlow only
   * needs to be a platform Spinner.
   */
  @NonNull
  public final SearchableSpinner spnDest;

  @NonNull
  public final Spinner spnFlow;

  @NonNull
  public final SearchableSpinner spnSource;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextInputLayout txtInptVolume;

  private ContentPostProductBorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button btnSubmit,
      @NonNull TextInputEditText edtVolume, @NonNull SearchableSpinner spnDest,
      @NonNull Spinner spnFlow, @NonNull SearchableSpinner spnSource, @NonNull TextView tvSelected,
      @NonNull TextInputLayout txtInptVolume) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnSubmit = btnSubmit;
    this.edtVolume = edtVolume;
    this.spnDest = spnDest;
    this.spnFlow = spnFlow;
    this.spnSource = spnSource;
    this.tvSelected = tvSelected;
    this.txtInptVolume = txtInptVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostProductBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostProductBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps layout params from the parent, while the
    // returned View is still the layout root for bind.
    View root = inflater.inflate(R.layout.content_post_product_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes id before searching, so on failure the error path reports exactly the view
   * that was missing.
   */
  @NonNull
  public static ContentPostProductBorderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast happens first and throws ClassCastException if the root is not a LinearLayout,
      // before any child lookup runs.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtVolume;
      TextInputEditText edtVolume = ViewBindings.findChildViewById(rootView, id);
      if (edtVolume == null) {
        break missingId;
      }

      id = R.id.spnDest;
      SearchableSpinner spnDest = ViewBindings.findChildViewById(rootView, id);
      if (spnDest == null) {
        break missingId;
      }

      id = R.id.spnFlow;
      Spinner spnFlow = ViewBindings.findChildViewById(rootView, id);
      if (spnFlow == null) {
        break missingId;
      }

      id = R.id.spnSource;
      SearchableSpinner spnSource = ViewBindings.findChildViewById(rootView, id);
      if (spnSource == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.txtInptVolume;
      TextInputLayout txtInptVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtInptVolume == null) {
        break missingId;
      }

      return new ContentPostProductBorderBinding((LinearLayout) rootView, bottomSheet, btnSubmit,
          edtVolume, spnDest, spnFlow, spnSource, tvSelected, txtInptVolume);
    }
    // Only break statements reach this line, so id always holds the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
