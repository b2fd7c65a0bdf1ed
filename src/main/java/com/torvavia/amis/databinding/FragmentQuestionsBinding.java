/*
 * Binds the fragment_questions layout, an EmptyView root around a RecyclerView, to typed fields.
 * The RecyclerView is the only child looked up by id; if it is missing, bind throws with its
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

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  /**
   * The same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final EmptyView empQuestions;

  @NonNull
  public final RecyclerView rvQuestions;

  private FragmentQuestionsBinding(@NonNull EmptyView rootView, @NonNull EmptyView empQuestions,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.empQuestions = empQuestions;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind gets the layout root. Attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Taking the root directly needs no lookup. The only break comes after id is assigned, so id
      // always holds a value when the message is built.
      EmptyView empQuestions = (EmptyView) rootView;

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      return new FragmentQuestionsBinding((EmptyView) rootView, empQuestions, rvQuestions);
    }
    // Resolves the rv_questions id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
