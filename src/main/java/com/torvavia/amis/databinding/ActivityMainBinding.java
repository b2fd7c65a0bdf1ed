/*
 * Binds activity_main to typed fields. inflate builds the view tree and passes its root to bind,
 * which looks up the app bar, profile image, bottom navigation and toolbar by id. If any one of
 * these is missing, bind throws and names that view. Once built, the binding holds these
 * references unchanged.
 */
package com.torvavia.amis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvavia.amis.R;

/**
 * All view fields are final and non-null: an instance exists only after bind has found every view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMainActivity;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMainActivity, @NonNull ImageView imgProfile,
      @NonNull BottomNavigationView navigation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarMainActivity = appBarMainActivity;
    this.imgProfile = imgProfile;
    this.navigation = navigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false and then added by hand, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block; only when all four views are found is
    // the binding built.
    missingId: {
      id = R.id.appBarMainActivity;
      AppBarLayout appBarMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainActivity == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root of activity_main is a CoordinatorLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBarMainActivity, imgProfile,
          navigation, toolbar);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
