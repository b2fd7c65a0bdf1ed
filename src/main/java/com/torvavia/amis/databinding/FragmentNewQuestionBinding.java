/*
 * Binds the fragment_new_question layout, whose root is an EmptyView, to typed fields for its
 * submit button, choices container, question text and answer input. inflate builds the layout and
 * passes its root to bind. bind then looks up five children by id, reuses the root as one more
 * field, and throws on the first child that is missing.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.emptyview.EmptyView;
import com.torvavia.amis.R;

public final class FragmentNewQuestionBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final FloatingActionButton btnSubmit;

  /**
   * This is the same object as rootView: bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final EmptyView emptyViewQuestion;

  @NonNull
  public final LinearLayout llChoices;

  @NonNull
  public final TextInputEditText tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextInputLayout txtInptAnswer;

  /**
   * Only bind calls this, once all five lookups are non-null.
   */
  private FragmentNewQuestionBinding(@NonNull EmptyView rootView,
      @NonNull FloatingActionButton btnSubmit, @NonNull EmptyView emptyViewQuestion,
      @NonNull LinearLayout llChoices, @NonNull TextInputEditText tvAnswer,
      @NonNull TextView tvQuestion, @NonNull TextInputLayout txtInptAnswer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.emptyViewQuestion = emptyViewQuestion;
    this.llChoices = llChoices;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.txtInptAnswer = txtInptAnswer;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. addView below attaches the view when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_new_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so the break carries the id of the first absent view to
    // the message below. For instance, a layout that lacks ll_choices exits with id equal to
    // R.id.ll_choices after btn_submit was found.
    missingId: {
      id = R.id.btn_submit;
      FloatingActionButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This field needs no lookup, so id is not changed. If the root is not an EmptyView, this
      // cast throws a ClassCastException instead of the missing-view error.
      EmptyView emptyViewQuestion = (EmptyView) rootView;

      id = R.id.ll_choices;
      LinearLayout llChoices = ViewBindings.findChildViewById(rootView, id);
      if (llChoices == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextInputEditText tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.txtInptAnswer;
      TextInputLayout txtInptAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtInptAnswer == null) {
        break missingId;
      }

      return new FragmentNewQuestionBinding((EmptyView) rootView, btnSubmit, emptyViewQuestion,
          llChoices, tvAnswer, tvQuestion, txtInptAnswer);
    }
    // Turns the id into its resource name, so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
