/*
 * Shows the stored user's profile fields, read through SharedPrefManager, and offers a logout menu
 * action. Creating the view expands the app bar held statically by MainActivity and enables its
 * DisableableAppBarLayoutBehavior. It then inflates the layout, binds the text views and fills
 * them. onResume fills them again from the stored user, so values saved while the fragment was
 * away show on return. initViews must bind the views before any setText call.
 */
package com.torvavia.amis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torvavia.amis.R;
import com.torvavia.amis.activity.MainActivity;
import com.torvavia.amis.behavior.DisableableAppBarLayoutBehavior;
import com.torvavia.amis.model.Userprofile;
import com.torvavia.amis.util.SharedPrefManager;

public class MyAccountFragment extends BaseFragment {
  private Userprofile user;
  private TextView txvFullName;
  private TextView txvTradePointName;
  private TextView txvCountry;
  private TextView txvPhone;
  private TextView txvEmail;
  private TextView txvUsername;
  private TextView txvCurrency;
  private View rootView;

  public MyAccountFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    this.setHasOptionsMenu(true);
    MainActivity.appBarMain.setExpanded(true);
    // The cast needs the app bar's layout params to be CoordinatorLayout.LayoutParams carrying a
    // DisableableAppBarLayoutBehavior. Any other behavior gives a ClassCastException. A missing
    // one gives null here and a NullPointerException on the next line.
    DisableableAppBarLayoutBehavior behaviour = (DisableableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams)
        MainActivity
            .appBarMain
            .getLayoutParams()).getBehavior();
    behaviour.setEnabled(true);
    setHasOptionsMenu(true);
    rootView = inflater.inflate(R.layout.fragment_my_account, container, false);
    initViews();
    // getUser must return a non-null profile, because each field is read from it straight away.
    user = SharedPrefManager.getInstance(getActivity()).getUser();
    txvFullName.setText(user.getFullName());
    txvUsername.setText(user.getUsername());
    txvTradePointName.setText(user.getTradePointName());
    txvCountry.setText(user.getCountry());
    txvPhone.setText(user.getPhone());
    txvEmail.setText(user.getEmail());
    return rootView;
  }

  private void initViews() {
    txvFullName = rootView.findViewById(R.id.txvFullName);
    txvUsername = rootView.findViewById(R.id.txvUsername);
    txvTradePointName = rootView.findViewById(R.id.txvTradePointName);
    txvCountry = rootView.findViewById(R.id.txvCounty);
    txvPhone = rootView.findViewById(R.id.txvPhone);
    txvEmail = rootView.findViewById(R.id.txvEmail);
  }

  @Override
  public void onResume() {
    super.onResume();
    user = SharedPrefManager.getInstance(getActivity()).getUser();
    txvFullName.setText(user.getFullName());
    txvUsername.setText(user.getUsername());
    txvTradePointName.setText(user.getTradePointName());
    txvCountry.setText(user.getCountry());
    txvPhone.setText(user.getPhone());
    txvEmail.setText(user.getEmail());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_account, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Logout runs only for action_logout. Every item, handled or not, is still passed to the
    // superclass, and its result is returned.
    if (item.getItemId() == R.id.action_logout) {
      SharedPrefManager.getInstance(getActivity()).logout();
    }
    return super.onOptionsItemSelected(item);
  }

}
