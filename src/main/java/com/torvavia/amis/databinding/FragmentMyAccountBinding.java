/*
 * Holds typed references to the views of the fragment_my_account layout, so callers read them as
 * fields instead of looking them up again. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind finds all twelve child views by id, and the private constructor only stores them,
 * so every field is set once and never reassigned. A layout that lacks any of these ids makes bind
 * throw instead of returning a partly filled binding.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvavia.amis.R;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to NestedScrollView in bind; it stays private and is exposed
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFullName;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTradePointName;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final TextView txvCounty;

  @NonNull
  public final TextView txvEmail;

  @NonNull
  public final TextView txvFullName;

  @NonNull
  public final TextView txvPhone;

  @NonNull
  public final TextView txvTradePointName;

  @NonNull
  public final TextView txvUsername;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * by then. The parameters follow the alphabetical order of the fields.
   */
  private FragmentMyAccountBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivEmail, @NonNull ImageView ivFullName, @NonNull ImageView ivPhone,
      @NonNull ImageView ivTradePointName, @NonNull ImageView ivUserName,
      @NonNull TextView txvCounty, @NonNull TextView txvEmail, @NonNull TextView txvFullName,
      @NonNull TextView txvPhone, @NonNull TextView txvTradePointName,
      @NonNull TextView txvUsername) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivEmail = ivEmail;
    this.ivFullName = ivFullName;
    this.ivPhone = ivPhone;
    this.ivTradePointName = ivTradePointName;
    this.ivUserName = ivUserName;
    this.txvCounty = txvCounty;
    this.txvEmail = txvEmail;
    this.txvFullName = txvFullName;
    this.txvPhone = txvPhone;
    this.txvTradePointName = txvTradePointName;
    this.txvUsername = txvUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching stays false because with
    // true the inflater would return parent instead of the layout root, and bind would receive the
    // wrong view. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookups run in field order, and id is set before each one, so on the first null the
    // break leaves id naming that view. For example, if ivCountry is found but ivEmail is not,
    // control jumps out with id equal to R.id.ivEmail, and the ten later lookups never run.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFullName;
      ImageView ivFullName = ViewBindings.findChildViewById(rootView, id);
      if (ivFullName == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivTradePointName;
      ImageView ivTradePointName = ViewBindings.findChildViewById(rootView, id);
      if (ivTradePointName == null) {
        break missingId;
      }

      id = R.id.ivUserName;
      ImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.txvCounty;
      TextView txvCounty = ViewBindings.findChildViewById(rootView, id);
      if (txvCounty == null) {
        break missingId;
      }

      id = R.id.txvEmail;
      TextView txvEmail = ViewBindings.findChildViewById(rootView, id);
      if (txvEmail == null) {
        break missingId;
      }

      id = R.id.txvFullName;
      TextView txvFullName = ViewBindings.findChildViewById(rootView, id);
      if (txvFullName == null) {
        break missingId;
      }

      id = R.id.txvPhone;
      TextView txvPhone = ViewBindings.findChildViewById(rootView, id);
      if (txvPhone == null) {
        break missingId;
      }

      id = R.id.txvTradePointName;
      TextView txvTradePointName = ViewBindings.findChildViewById(rootView, id);
      if (txvTradePointName == null) {
        break missingId;
      }

      id = R.id.txvUsername;
      TextView txvUsername = ViewBindings.findChildViewById(rootView, id);
      if (txvUsername == null) {
        break missingId;
      }

      // This cast requires the layout root to be a NestedScrollView; any other root type fails
      // here with a ClassCastException, after every lookup has passed.
      return new FragmentMyAccountBinding((NestedScrollView) rootView, ivCountry, ivEmail,
          ivFullName, ivPhone, ivTradePointName, ivUserName, txvCounty, txvEmail, txvFullName,
          txvPhone, txvTradePointName, txvUsername);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
