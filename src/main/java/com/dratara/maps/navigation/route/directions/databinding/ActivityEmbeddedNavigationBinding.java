/*
 * Typed access to the views of the embedded navigation layout: inflate builds the layout and hands
 * it to bind, which looks up eight required child views by id and wraps them, with the root, in an
 * immutable holder. Lookups run in a fixed order, and the first missing view ends the process with
 * a NullPointerException naming that id's resource, so a layout missing any id fails here rather
 * than at first use. bind also requires the root to be a RelativeLayout, since it casts it.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;

public final class ActivityEmbeddedNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final FloatingActionButton fabToggleNightMode;

  @NonNull
  public final FloatingActionButton fabToggleStyle;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView speedLimit;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private ActivityEmbeddedNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull FloatingActionButton fabToggleNightMode,
      @NonNull FloatingActionButton fabToggleStyle,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull NavigationView navigationView,
      @NonNull View spacer, @NonNull TextView speedLimit) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.fabToggleNightMode = fabToggleNightMode;
    this.fabToggleStyle = fabToggleStyle;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.navigationView = navigationView;
    this.spacer = spacer;
    this.speedLimit = speedLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmbeddedNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbeddedNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below; when a
    // parent is given it still supplies layout params. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_embedded_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbeddedNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each break skips the return and falls to the error path, where id still
    // holds the lookup that failed; e.g. if fabToggleStyle is absent, the first three lookups
    // succeed and the message names fabToggleStyle's id.
    missingId: {
      id = R.id.ad_area;
      RelativeLayout adArea = ViewBindings.findChildViewById(rootView, id);
      if (adArea == null) {
        break missingId;
      }

      id = R.id.banner_lay;
      RelativeLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.fabToggleNightMode;
      FloatingActionButton fabToggleNightMode = ViewBindings.findChildViewById(rootView, id);
      if (fabToggleNightMode == null) {
        break missingId;
      }

      id = R.id.fabToggleStyle;
      FloatingActionButton fabToggleStyle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggleStyle == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.speed_limit;
      TextView speedLimit = ViewBindings.findChildViewById(rootView, id);
      if (speedLimit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when all eight
      // children exist.
      return new ActivityEmbeddedNavigationBinding((RelativeLayout) rootView, adArea, bannerLay,
          fabToggleNightMode, fabToggleStyle, flAdaptiveBannerContainer, navigationView, spacer,
          speedLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
