/*
 * Binds the navigation_drawer layout, whose root is a ScrimInsetsScrollView exposed both by
 * getRoot and as a public field. inflate creates the tree and passes it to bind. bind checks for
 * null, casts the root for each reference, and constructs the binding.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratara.maps.navigation.route.directions.R;
import com.dratara.maps.navigation.route.directions.view.ScrimInsetsScrollView;

public final class NavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ScrimInsetsScrollView rootView;

  /**
   * Refers to the same object as rootView, not to a child. Using navdrawer or getRoot reaches the
   * same view.
   */
  @NonNull
  public final ScrimInsetsScrollView navdrawer;

  private NavigationDrawerBinding(@NonNull ScrimInsetsScrollView rootView,
      @NonNull ScrimInsetsScrollView navdrawer) {
    this.rootView = rootView;
    this.navdrawer = navdrawer;
  }

  @Override
  @NonNull
  public ScrimInsetsScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException named "rootView" before either cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the named view, so the layout's root must be a ScrimInsetsScrollView
    // or this cast throws a ClassCastException.
    ScrimInsetsScrollView navdrawer = (ScrimInsetsScrollView) rootView;

    return new NavigationDrawerBinding((ScrimInsetsScrollView) rootView, navdrawer);
  }
}
