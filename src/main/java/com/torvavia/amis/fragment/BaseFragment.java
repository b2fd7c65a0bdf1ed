package com.torvavia.amis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torvavia.amis.OnBackPressed;

/**
 * Shared base for the app's fragments. Built with no layout id, so the inherited onCreateView
 * returns null unless a subclass overrides it.
 */
public class BaseFragment extends Fragment implements OnBackPressed {

  public BaseFragment(){

  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  // Optional: You can add common functionality that all fragments will share. This method is overriding the implementation
  // in the OnBackPressed interface.
  @Override
  public void onBackPressed() {

  }
}
