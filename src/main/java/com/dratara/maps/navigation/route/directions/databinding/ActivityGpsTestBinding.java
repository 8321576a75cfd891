/*
 * Binds the activity_gps_test layout, whose LinearLayout root holds the two required views
 * nav_drawer_left_pane and toolbar; inflate routes into bind, which throws naming the first of
 * them that is absent.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class ActivityGpsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout navDrawerLeftPane;

  /**
   * Declared as the androidx.appcompat Toolbar, so a layout entry of the platform
   * android.widget.Toolbar type under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityGpsTestBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout navDrawerLeftPane, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navDrawerLeftPane = navDrawerLeftPane;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout parameters; attachment is left to the addView below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gps_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.nav_drawer_left_pane;
      DrawerLayout navDrawerLeftPane = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerLeftPane == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityGpsTestBinding((LinearLayout) rootView, navDrawerLeftPane, toolbar);
    }
    // Example: if both ids are absent, the message names nav_drawer_left_pane, the first one
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
