/*
 * Binds the fragment_nav_drawer layout, a LinearLayout root with one LinearLayout child,
 * nav_drawer_items_list. bind finds that child or throws, and the inflate overloads create the
 * tree and delegate to bind.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class FragmentNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same class as the root but a separate view. getRoot returns the outer layout, while this
   * field holds the view found by id beneath it.
   */
  @NonNull
  public final LinearLayout navDrawerItemsList;

  private FragmentNavDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navDrawerItemsList) {
    this.rootView = rootView;
    this.navDrawerItemsList = navDrawerItemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added here only on request, so the caller
    // controls whether it joins parent.
    View root = inflater.inflate(R.layout.fragment_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_drawer_items_list;
      LinearLayout navDrawerItemsList = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerItemsList == null) {
        break missingId;
      }

      return new FragmentNavDrawerBinding((LinearLayout) rootView, navDrawerItemsList);
    }
    // Only R.id.nav_drawer_items_list can be in id here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
