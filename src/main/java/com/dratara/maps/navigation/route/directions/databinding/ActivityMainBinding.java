/*
 * Gives typed access to the views of the main layout, whose root is the DrawerLayout itself.
 * inflate builds the layout and hands its root to bind. bind finds each required child by id and
 * fails on the first one that is absent. The included content layout is bound through its own
 * binding class, so its views are reached through contentMain.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.dratara.maps.navigation.route.directions.R;

/**
 * Holds the views of R.layout.activity_main: the drawer root, the included main content and the
 * navigation drawer with its options list.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainActivityContentBinding contentMain;

  /**
   * This is the same object as the root. The root carries this id, so bind makes no lookup for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView lvOptions;

  @NonNull
  public final NavigationView navigation;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MainActivityContentBinding contentMain, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView lvOptions, @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.lvOptions = lvOptions;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attaching is left to the step
    // below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view, the labelled block is left with id holding that view's id. The
    // exception after the block names it.
    missingId: {
      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // MainActivityContentBinding.bind throws its own exception if a view inside the included
      // layout is absent.
      MainActivityContentBinding binding_contentMain = MainActivityContentBinding.bind(contentMain);

      // The cast throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lv_options;
      ListView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_contentMain, drawerLayout,
          lvOptions, navigation);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
