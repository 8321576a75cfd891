/*
 * Holds typed references to the views of the activity_traffic_map layout, whose root is a
 * RelativeLayout. The inflate overloads create the view tree and hand its root to bind. bind finds
 * thirteen required children by id in sequence and either builds the binding from all of them or
 * throws a NullPointerException naming the first one it could not find. The fields give direct
 * access to the map, the address search bar with its search and cancel buttons, a traffic colour
 * strip and a loading layout.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityTrafficMapBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts it to RelativeLayout, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * Bound from R.id.btncancel; the field keeps the id's lowercase spelling as it stands.
   */
  @NonNull
  public final AppCompatImageView btncancel;

  @NonNull
  public final EditText eTxtEnterAddress;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final LinearLayout llTrafficColor;

  /**
   * A RelativeLayout found by R.id.loading, not a progress widget type.
   */
  @NonNull
  public final RelativeLayout loading;

  /**
   * Mapbox map widget bound by R.id.mapView; nothing here calls into it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Invoked only by bind once every view has been found. Several parameters share a type, so their
   * order must line up exactly with the call in bind.
   */
  private ActivityTrafficMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMyLocation,
      @NonNull AppCompatImageView btnSearch, @NonNull AppCompatImageView btncancel,
      @NonNull EditText eTxtEnterAddress, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull LinearLayout llTrafficColor, @NonNull RelativeLayout loading,
      @NonNull MapView mapView, @NonNull RelativeLayout searchBar, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.btnMyLocation = btnMyLocation;
    this.btnSearch = btnSearch;
    this.btncancel = btncancel;
    this.eTxtEnterAddress = eTxtEnterAddress;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.llTrafficColor = llTrafficColor;
    this.loading = loading;
    this.mapView = mapView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTrafficMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root instead of the parent;
    // the root is added to the parent manually below.
    View root = inflater.inflate(R.layout.activity_traffic_map, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it holds the id that returned null; for
    // example, a missing search bar leaves id as R.id.search_bar, and the toolbar lookup never
    // runs.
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

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMyLocation;
      AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btncancel;
      AppCompatImageView btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      // The address field is an EditText, so its text can be read and changed through this
      // reference.
      id = R.id.eTxtEnterAddress;
      EditText eTxtEnterAddress = ViewBindings.findChildViewById(rootView, id);
      if (eTxtEnterAddress == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_traffic_color;
      LinearLayout llTrafficColor = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficColor == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned a view.
      return new ActivityTrafficMapBinding((RelativeLayout) rootView, adArea, bannerLay, btnBack,
          btnMyLocation, btnSearch, btncancel, eTxtEnterAddress, flAdaptiveBannerContainer,
          llTrafficColor, loading, mapView, searchBar, toolbar);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
