/*
 * Binds the fragment_temp_qst layout, a FrameLayout root that holds a submit Button, six
 * RadioGroups and seventeen RadioButtons, to one public field per view. Groups and buttons are
 * kept as separate fields, so callers can read a group's checked state or reach a single button
 * directly. inflate builds the layout and hands its root to bind. bind finds all twenty-four views
 * by id in field order and stops at the first one missing. Every field is final and set once in
 * the private constructor.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvavia.amis.R;

public final class FragmentTempQstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is looked up with the btn_submit id and typed as a plain Button, so the view under that
   * id in this layout must be a Button or a subclass. Otherwise the assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioButton idMarketNo;

  @NonNull
  public final RadioButton idMarketYes;

  @NonNull
  public final RadioButton idOperational;

  @NonNull
  public final RadioButton idPermanentlyClosed;

  @NonNull
  public final RadioButton idTempClosed;

  @NonNull
  public final RadioButton marksFaded;

  @NonNull
  public final RadioButton marksNo;

  @NonNull
  public final RadioButton marksYes;

  @NonNull
  public final RadioButton ppeNo;

  @NonNull
  public final RadioButton ppeNotEnough;

  @NonNull
  public final RadioButton ppeYes;

  /**
   * The RadioGroups are stored alongside the RadioButtons. bind does not check that a button sits
   * inside any particular group, only that each id exists under the root.
   */
  @NonNull
  public final RadioGroup rdgrpMarketClosed;

  @NonNull
  public final RadioGroup rdgrpMarketStatus;

  @NonNull
  public final RadioGroup rdgrpMarks;

  @NonNull
  public final RadioGroup rdgrpPpes;

  @NonNull
  public final RadioGroup rdgrpStockLevels;

  @NonNull
  public final RadioGroup rdgrpWater;

  @NonNull
  public final RadioButton sanitationNo;

  @NonNull
  public final RadioButton sanitationNotEnough;

  @NonNull
  public final RadioButton sanitationYes;

  @NonNull
  public final RadioButton stockDecreased;

  @NonNull
  public final RadioButton stockIncreased;

  @NonNull
  public final RadioButton stockNoChange;

  /**
   * The argument order matches the field declarations, which are alphabetical by name. A new view
   * must be added at the same position here and in the call in bind: most parameters share the
   * RadioButton type, so a swapped pair would still compile and bind the wrong views.
   */
  private FragmentTempQstBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull RadioButton idMarketNo, @NonNull RadioButton idMarketYes,
      @NonNull RadioButton idOperational, @NonNull RadioButton idPermanentlyClosed,
      @NonNull RadioButton idTempClosed, @NonNull RadioButton marksFaded,
      @NonNull RadioButton marksNo, @NonNull RadioButton marksYes, @NonNull RadioButton ppeNo,
      @NonNull RadioButton ppeNotEnough, @NonNull RadioButton ppeYes,
      @NonNull RadioGroup rdgrpMarketClosed, @NonNull RadioGroup rdgrpMarketStatus,
      @NonNull RadioGroup rdgrpMarks, @NonNull RadioGroup rdgrpPpes,
      @NonNull RadioGroup rdgrpStockLevels, @NonNull RadioGroup rdgrpWater,
      @NonNull RadioButton sanitationNo, @NonNull RadioButton sanitationNotEnough,
      @NonNull RadioButton sanitationYes, @NonNull RadioButton stockDecreased,
      @NonNull RadioButton stockIncreased, @NonNull RadioButton stockNoChange) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.idMarketNo = idMarketNo;
    this.idMarketYes = idMarketYes;
    this.idOperational = idOperational;
    this.idPermanentlyClosed = idPermanentlyClosed;
    this.idTempClosed = idTempClosed;
    this.marksFaded = marksFaded;
    this.marksNo = marksNo;
    this.marksYes = marksYes;
    this.ppeNo = ppeNo;
    this.ppeNotEnough = ppeNotEnough;
    this.ppeYes = ppeYes;
    this.rdgrpMarketClosed = rdgrpMarketClosed;
    this.rdgrpMarketStatus = rdgrpMarketStatus;
    this.rdgrpMarks = rdgrpMarks;
    this.rdgrpPpes = rdgrpPpes;
    this.rdgrpStockLevels = rdgrpStockLevels;
    this.rdgrpWater = rdgrpWater;
    this.sanitationNo = sanitationNo;
    this.sanitationNotEnough = sanitationNotEnough;
    this.sanitationYes = sanitationYes;
    this.stockDecreased = stockDecreased;
    this.stockIncreased = stockIncreased;
    this.stockNoChange = stockNoChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempQstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempQstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    // Attaching afterwards with addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_temp_qst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempQstBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup first records its id, so when a search returns null the break leaves id pointing
    // at that view. With twenty-four lookups in a row, a layout that lacks only stock_no_change
    // runs all twenty-three earlier lookups before breaking with id equal to R.id.stock_no_change.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.id_market_no;
      RadioButton idMarketNo = ViewBindings.findChildViewById(rootView, id);
      if (idMarketNo == null) {
        break missingId;
      }

      id = R.id.id_market_yes;
      RadioButton idMarketYes = ViewBindings.findChildViewById(rootView, id);
      if (idMarketYes == null) {
        break missingId;
      }

      id = R.id.id_operational;
      RadioButton idOperational = ViewBindings.findChildViewById(rootView, id);
      if (idOperational == null) {
        break missingId;
      }

      id = R.id.id_permanently_closed;
      RadioButton idPermanentlyClosed = ViewBindings.findChildViewById(rootView, id);
      if (idPermanentlyClosed == null) {
        break missingId;
      }

      id = R.id.id_temp_closed;
      RadioButton idTempClosed = ViewBindings.findChildViewById(rootView, id);
      if (idTempClosed == null) {
        break missingId;
      }

      id = R.id.marks_faded;
      RadioButton marksFaded = ViewBindings.findChildViewById(rootView, id);
      if (marksFaded == null) {
        break missingId;
      }

      id = R.id.marks_no;
      RadioButton marksNo = ViewBindings.findChildViewById(rootView, id);
      if (marksNo == null) {
        break missingId;
      }

      id = R.id.marks_yes;
      RadioButton marksYes = ViewBindings.findChildViewById(rootView, id);
      if (marksYes == null) {
        break missingId;
      }

      id = R.id.ppe_no;
      RadioButton ppeNo = ViewBindings.findChildViewById(rootView, id);
      if (ppeNo == null) {
        break missingId;
      }

      id = R.id.ppe_not_enough;
      RadioButton ppeNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (ppeNotEnough == null) {
        break missingId;
      }

      id = R.id.ppe_yes;
      RadioButton ppeYes = ViewBindings.findChildViewById(rootView, id);
      if (ppeYes == null) {
        break missingId;
      }

      // The group lookups come after the ppe buttons because the order follows field names, not
      // the nesting in the layout. A missing group is reported only if every earlier button was
      // found.
      id = R.id.rdgrp_market_closed;
      RadioGroup rdgrpMarketClosed = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpMarketClosed == null) {
        break missingId;
      }

      id = R.id.rdgrp_market_status;
      RadioGroup rdgrpMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpMarketStatus == null) {
        break missingId;
      }

      id = R.id.rdgrp_marks;
      RadioGroup rdgrpMarks = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpMarks == null) {
        break missingId;
      }

      id = R.id.rdgrp_ppes;
      RadioGroup rdgrpPpes = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpPpes == null) {
        break missingId;
      }

      id = R.id.rdgrp_stock_levels;
      RadioGroup rdgrpStockLevels = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpStockLevels == null) {
        break missingId;
      }

      id = R.id.rdgrp_water;
      RadioGroup rdgrpWater = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWater == null) {
        break missingId;
      }

      id = R.id.sanitation_no;
      RadioButton sanitationNo = ViewBindings.findChildViewById(rootView, id);
      if (sanitationNo == null) {
        break missingId;
      }

      id = R.id.sanitation_not_enough;
      RadioButton sanitationNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (sanitationNotEnough == null) {
        break missingId;
      }

      id = R.id.sanitation_yes;
      RadioButton sanitationYes = ViewBindings.findChildViewById(rootView, id);
      if (sanitationYes == null) {
        break missingId;
      }

      id = R.id.stock_decreased;
      RadioButton stockDecreased = ViewBindings.findChildViewById(rootView, id);
      if (stockDecreased == null) {
        break missingId;
      }

      id = R.id.stock_increased;
      RadioButton stockIncreased = ViewBindings.findChildViewById(rootView, id);
      if (stockIncreased == null) {
        break missingId;
      }

      id = R.id.stock_no_change;
      RadioButton stockNoChange = ViewBindings.findChildViewById(rootView, id);
      if (stockNoChange == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type shows up as a
      // ClassCastException only after all twenty-four views were found.
      return new FragmentTempQstBinding((FrameLayout) rootView, btnSubmit, idMarketNo, idMarketYes,
          idOperational, idPermanentlyClosed, idTempClosed, marksFaded, marksNo, marksYes, ppeNo,
          ppeNotEnough, ppeYes, rdgrpMarketClosed, rdgrpMarketStatus, rdgrpMarks, rdgrpPpes,
          rdgrpStockLevels, rdgrpWater, sanitationNo, sanitationNotEnough, sanitationYes,
          stockDecreased, stockIncreased, stockNoChange);
    }
    // The id left by the failed lookup becomes a package:id/entry name, so the message points at
    // the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
