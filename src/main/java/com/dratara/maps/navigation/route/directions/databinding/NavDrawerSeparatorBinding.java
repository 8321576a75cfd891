/*
 * Binds the nav_drawer_separator layout, whose root is kept as a plain View and has no named
 * children. Both inflate overloads end in bind, which only rejects null and wraps the root.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratara.maps.navigation.route.directions.R;

public final class NavDrawerSeparatorBinding implements ViewBinding {
  /**
   * Typed as View, so any root element type in the layout is accepted without a cast.
   */
  @NonNull
  private final View rootView;

  private NavDrawerSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerSeparatorBinding bind(@NonNull View rootView) {
    // Rejecting null here gives a NullPointerException named "rootView" instead of constructing a
    // binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups or casts are needed, so any non-null view is accepted here.
    return new NavDrawerSeparatorBinding(rootView);
  }
}
