/*
 * Gives typed access to the views of the earth map layout. The inflate overloads build the tree
 * from R.layout.activity_earth_map and pass its root to bind. bind resolves seventeen children by
 * ID in order, takes the parent field straight from the root, and builds the binding only once
 * every lookup has returned a view. A missing ID ends binding with a NullPointerException that
 * names that resource.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityEarthMapBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view passed to bind, cast to RelativeLayout; a root of
   * any other type fails that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final RelativeLayout bannerLay;

  /**
   * Typed only as View, so the lookup accepts any view class under blank_view and its cast cannot
   * fail.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatImageView btncancel;

  @NonNull
  public final EditText eTxtEnterAddress;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout loadingAdLay;

  @NonNull
  public final MapView mapView;

  /**
   * Same object as rootView: bind fills it from the root rather than by ID, so it is not one of
   * the looked-up children.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private so that bind is the only caller, which means all nineteen arguments have passed bind's
   * checks or casts first.
   */
  private ActivityEarthMapBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adArea,
      @NonNull RelativeLayout bannerLay, @NonNull View blankView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMyLocation,
      @NonNull AppCompatImageView btnSave, @NonNull AppCompatImageView btnSearch,
      @NonNull AppCompatImageView btncancel, @NonNull EditText eTxtEnterAddress,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull RelativeLayout loading,
      @NonNull LinearLayout loadingAdLay, @NonNull MapView mapView, @NonNull RelativeLayout parent,
      @NonNull ProgressBar progress, @NonNull RelativeLayout searchBar,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.blankView = blankView;
    this.btnBack = btnBack;
    this.btnMyLocation = btnMyLocation;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.btncancel = btncancel;
    this.eTxtEnterAddress = eTxtEnterAddress;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.loading = loading;
    this.loadingAdLay = loadingAdLay;
    this.mapView = mapView;
    this.parent = parent;
    this.progress = progress;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarthMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent supplies layout params and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarthMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added by
    // addView instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_earth_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarthMapBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that ID, so only the first
    // missing view is reported and the return is skipped.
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

      id = R.id.blank_view;
      // Like every lookup here, this searches the root's descendants and yields null, not an
      // exception, when the ID is absent.
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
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

      id = R.id.btnSave;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_ad_lay;
      LinearLayout loadingAdLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdLay == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this slot, so id keeps R.id.mapView until the
      // next assignment.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root is cast again for rootView,
      // giving the same object as parent.
      return new ActivityEarthMapBinding((RelativeLayout) rootView, adArea, bannerLay, blankView,
          btnBack, btnMyLocation, btnSave, btnSearch, btncancel, eTxtEnterAddress,
          flAdaptiveBannerContainer, loading, loadingAdLay, mapView, parent, progress, searchBar,
          toolbar, tvAddress);
    }
    // Example: if progress is missing, the earlier lookups have passed and id holds R.id.progress,
    // so the message names that resource and the later search_bar, toolbar and tv_address checks
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
