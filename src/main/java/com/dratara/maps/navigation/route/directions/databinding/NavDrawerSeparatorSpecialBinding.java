/*
 * Binds the nav_drawer_separator_special layout, exposing only its LinearLayout root. inflate
 * creates and optionally attaches the tree, and bind checks for null, casts the root, and
 * constructs the binding.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratara.maps.navigation.route.directions.R;

public final class NavDrawerSeparatorSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only state is the root, which the private constructor stores once; callers obtain
   * instances through inflate or bind.
   */
  private NavDrawerSeparatorSpecialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerSeparatorSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerSeparatorSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_separator_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerSeparatorSpecialBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named "rootView" before the cast below
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast demands a LinearLayout root; any other type throws a ClassCastException.
    return new NavDrawerSeparatorSpecialBinding((LinearLayout) rootView);
  }
}
