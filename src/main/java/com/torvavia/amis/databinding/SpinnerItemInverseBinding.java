/*
 * Wraps the spinner_item_inverse layout the same way SpinnerItemBinding wraps spinner_item: the
 * root is a TextView and is the only view held.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavia.amis.R;

public final class SpinnerItemInverseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemInverseBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemInverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemInverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.spinner_item_inverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemInverseBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is rootView. A root that is not a
    // TextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemInverseBinding((TextView) rootView);
  }
}
