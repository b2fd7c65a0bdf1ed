/*
 * Gives typed access to every view in the content_post_product layout, so callers reach its form
 * fields, spinners and submit button without looking up ids themselves. Both inflate overloads end
 * in bind, and callers holding an already inflated tree can call bind directly. bind resolves each
 * child id in a fixed order and passes the results to the private constructor. The layout root
 * must be an EmptyView, because bind casts it and exposes it through both getRoot and
 * emptyviewDialog. If any required child is absent, bind throws a NullPointerException naming that
 * id rather than returning a partly filled binding.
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
import com.santalu.emptyview.EmptyView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.torvavia.amis.R;

public final class ContentPostProductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which narrows the return
   * type to EmptyView.
   */
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtRemarks;

  @NonNull
  public final TextInputEditText edtRetailPrice;

  @NonNull
  public final TextInputEditText edtRetailUnitOfMeasure;

  @NonNull
  public final TextInputEditText edtVolume;

  @NonNull
  public final TextInputEditText edtWholesalePrice;

  @NonNull
  public final TextInputEditText edtWholesaleUnitOfMeasure;

  /**
   * Not a separate child: bind stores the root itself here, so this field and rootView always
   * refer to the same EmptyView.
   */
  @NonNull
  public final EmptyView emptyviewDialog;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llClassification;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final Spinner spnAge;

  @NonNull
  public final Spinner spnClassification;

  @NonNull
  public final Spinner spnGrade;

  @NonNull
  public final Spinner spnSex;

  @NonNull
  public final Spinner spnSize;

  /**
   * Typed as the library's SearchableSpinner rather than a platform Spinner, so the view carrying
   * this id must be that class, or the generic lookup fails at assignment with a
   * ClassCastException.
   */
  @NonNull
  public final SearchableSpinner spnSource;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitleClassification;

  @NonNull
  public final TextInputLayout txtInptRemarks;

  @NonNull
  public final TextInputLayout txtInptRetailPrice;

  @NonNull
  public final TextInputLayout txtInptRetailUnitOfMeasure;

  @NonNull
  public final TextInputLayout txtInptVolume;

  @NonNull
  public final TextInputLayout txtInptWholesalePrice;

  @NonNull
  public final TextInputLayout txtInptWholesaleUnitOfMeasure;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * constructor stores references and performs no lookups.
   */
  private ContentPostProductBinding(@NonNull EmptyView rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText edtRemarks, @NonNull TextInputEditText edtRetailPrice,
      @NonNull TextInputEditText edtRetailUnitOfMeasure, @NonNull TextInputEditText edtVolume,
      @NonNull TextInputEditText edtWholesalePrice,
      @NonNull TextInputEditText edtWholesaleUnitOfMeasure, @NonNull EmptyView emptyviewDialog,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llClassification,
      @NonNull LinearLayout llGrade, @NonNull LinearLayout llSex, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llSource, @NonNull Spinner spnAge, @NonNull Spinner spnClassification,
      @NonNull Spinner spnGrade, @NonNull Spinner spnSex, @NonNull Spinner spnSize,
      @NonNull SearchableSpinner spnSource, @NonNull TextView tvSelected,
      @NonNull TextView tvTitleClassification, @NonNull TextInputLayout txtInptRemarks,
      @NonNull TextInputLayout txtInptRetailPrice,
      @NonNull TextInputLayout txtInptRetailUnitOfMeasure, @NonNull TextInputLayout txtInptVolume,
      @NonNull TextInputLayout txtInptWholesalePrice,
      @NonNull TextInputLayout txtInptWholesaleUnitOfMeasure) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtRemarks = edtRemarks;
    this.edtRetailPrice = edtRetailPrice;
    this.edtRetailUnitOfMeasure = edtRetailUnitOfMeasure;
    this.edtVolume = edtVolume;
    this.edtWholesalePrice = edtWholesalePrice;
    this.edtWholesaleUnitOfMeasure = edtWholesaleUnitOfMeasure;
    this.emptyviewDialog = emptyviewDialog;
    this.llAge = llAge;
    this.llClassification = llClassification;
    this.llGrade = llGrade;
    this.llSex = llSex;
    this.llSize = llSize;
    this.llSource = llSource;
    this.spnAge = spnAge;
    this.spnClassification = spnClassification;
    this.spnGrade = spnGrade;
    this.spnSex = spnSex;
    this.spnSize = spnSize;
    this.spnSource = spnSource;
    this.tvSelected = tvSelected;
    this.tvTitleClassification = tvTitleClassification;
    this.txtInptRemarks = txtInptRemarks;
    this.txtInptRetailPrice = txtInptRetailPrice;
    this.txtInptRetailUnitOfMeasure = txtInptRetailUnitOfMeasure;
    this.txtInptVolume = txtInptVolume;
    this.txtInptWholesalePrice = txtInptWholesalePrice;
    this.txtInptWholesaleUnitOfMeasure = txtInptWholesaleUnitOfMeasure;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ContentPostProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is left false
    // so the returned View is the layout root itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.content_post_product, parent, false);
    // When attachToParent is true, parent is required to be non-null, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and builds the binding only if
   * all are found. Example: if the layout lacked ll_grade, the lookups stop after
   * ll_classification, id still holds R.id.ll_grade, and the thrown message names that resource.
   */
  @NonNull
  public static ContentPostProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: break skips the return and lands on
    // the shared error code after the block.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      TextInputEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edtRetailPrice;
      TextInputEditText edtRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtRetailPrice == null) {
        break missingId;
      }

      id = R.id.edtRetailUnitOfMeasure;
      TextInputEditText edtRetailUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
      if (edtRetailUnitOfMeasure == null) {
        break missingId;
      }

      id = R.id.edtVolume;
      TextInputEditText edtVolume = ViewBindings.findChildViewById(rootView, id);
      if (edtVolume == null) {
        break missingId;
      }

      id = R.id.edtWholesalePrice;
      TextInputEditText edtWholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (edtWholesalePrice == null) {
        break missingId;
      }

      id = R.id.edtWholesaleUnitOfMeasure;
      TextInputEditText edtWholesaleUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
      if (edtWholesaleUnitOfMeasure == null) {
        break missingId;
      }

      // The root cannot be found by the child search, so it is cast directly; this throws
      // ClassCastException if the root is not an EmptyView, and it leaves id unchanged.
      EmptyView emptyviewDialog = (EmptyView) rootView;

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_classification;
      LinearLayout llClassification = ViewBindings.findChildViewById(rootView, id);
      if (llClassification == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.spnAge;
      Spinner spnAge = ViewBindings.findChildViewById(rootView, id);
      if (spnAge == null) {
        break missingId;
      }

      id = R.id.spnClassification;
      Spinner spnClassification = ViewBindings.findChildViewById(rootView, id);
      if (spnClassification == null) {
        break missingId;
      }

      id = R.id.spnGrade;
      Spinner spnGrade = ViewBindings.findChildViewById(rootView, id);
      if (spnGrade == null) {
        break missingId;
      }

      id = R.id.spnSex;
      Spinner spnSex = ViewBindings.findChildViewById(rootView, id);
      if (spnSex == null) {
        break missingId;
      }

      id = R.id.spnSize;
      Spinner spnSize = ViewBindings.findChildViewById(rootView, id);
      if (spnSize == null) {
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

      id = R.id.tv_title_classification;
      TextView tvTitleClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClassification == null) {
        break missingId;
      }

      id = R.id.txtInptRemarks;
      TextInputLayout txtInptRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtInptRemarks == null) {
        break missingId;
      }

      id = R.id.txtInptRetailPrice;
      TextInputLayout txtInptRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtInptRetailPrice == null) {
        break missingId;
      }

      id = R.id.txtInptRetailUnitOfMeasure;
      TextInputLayout txtInptRetailUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
      if (txtInptRetailUnitOfMeasure == null) {
        break missingId;
      }

      id = R.id.txtInptVolume;
      TextInputLayout txtInptVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtInptVolume == null) {
        break missingId;
      }

      id = R.id.txtInptWholesalePrice;
      TextInputLayout txtInptWholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtInptWholesalePrice == null) {
        break missingId;
      }

      id = R.id.txtInptWholesaleUnitOfMeasure;
      TextInputLayout txtInptWholesaleUnitOfMeasure = ViewBindings.findChildViewById(rootView, id);
      if (txtInptWholesaleUnitOfMeasure == null) {
        break missingId;
      }

      // This line is reached only after every lookup has succeeded; the cast repeats the one for
      // emptyviewDialog and cannot fail once that one passed.
      return new ContentPostProductBinding((EmptyView) rootView, btnSubmit, edtRemarks,
          edtRetailPrice, edtRetailUnitOfMeasure, edtVolume, edtWholesalePrice,
          edtWholesaleUnitOfMeasure, emptyviewDialog, llAge, llClassification, llGrade, llSex,
          llSize, llSource, spnAge, spnClassification, spnGrade, spnSex, spnSize, spnSource,
          tvSelected, tvTitleClassification, txtInptRemarks, txtInptRetailPrice,
          txtInptRetailUnitOfMeasure, txtInptVolume, txtInptWholesalePrice,
          txtInptWholesaleUnitOfMeasure);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
