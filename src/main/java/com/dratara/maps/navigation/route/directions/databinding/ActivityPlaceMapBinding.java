/*
 * Gives typed access to the place map screen: the map view, the back button and the banner
 * containers. inflate creates the layout and hands its root to bind. bind checks each id in order
 * and either builds the binding or throws, naming the first absent view. The binding calls none of
 * the map view's lifecycle methods.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Typed references to every view with an id in R.layout.activity_place_map.
 */
public final class ActivityPlaceMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  /**
   * Typed as the Mapbox MapView. Another view class under this id would fail the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  private ActivityPlaceMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLay, @NonNull AppCompatImageView btnBack,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to parent happens below, so a null parent
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_place_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceMapBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves this block with id still set to that view's id, which the exception
    // after the block uses.
    missingId: {
      id = R.id.banner_lay;
      RelativeLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityPlaceMapBinding((RelativeLayout) rootView, bannerLay, btnBack,
          flAdaptiveBannerContainer, mapView);
    }
    // getResourceName gives the full package:id/name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
