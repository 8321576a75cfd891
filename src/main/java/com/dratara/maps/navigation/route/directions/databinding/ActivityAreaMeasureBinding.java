/*
 * Wraps the view tree of the area-measure layout so callers reach its child views through typed
 * final fields. The inflate overloads build the tree from R.layout.activity_area_measure and pass
 * its root to bind. bind looks up every required child by ID in a fixed order, checks each one for
 * null, and only then calls the private constructor. A missing ID ends binding with a
 * NullPointerException that names that resource, so no binding is built with a missing child.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * All fields are final and set once by the constructor, so a binding returns the same views for
 * its whole life.
 */
public final class ActivityAreaMeasureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaCard;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMapLayer;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final AppCompatImageView btnRemoveMarker;

  @NonNull
  public final AppCompatImageView btnShare;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtAreaTitle;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check.
   */
  private ActivityAreaMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaCard, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMapLayer,
      @NonNull AppCompatImageView btnMyLocation, @NonNull AppCompatImageView btnRemoveMarker,
      @NonNull AppCompatImageView btnShare, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull MapView mapView,
      @NonNull AppCompatSpinner spinner, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtAreaTitle) {
    this.rootView = rootView;
    this.areaCard = areaCard;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.btnMapLayer = btnMapLayer;
    this.btnMyLocation = btnMyLocation;
    this.btnRemoveMarker = btnRemoveMarker;
    this.btnShare = btnShare;
    this.constraintLayout = constraintLayout;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.mapView = mapView;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.txtAreaTitle = txtAreaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: the inflater gets no parent to take layout params from, and the root
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added by
    // hand below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_area_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaMeasureBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the first required view that was not
    // found; the later views are never checked.
    int id;
    missingId: {
      id = R.id.area_card;
      // Searches the root's descendants, not the root itself, and yields null rather than throwing
      // when no view has the ID.
      ConstraintLayout areaCard = ViewBindings.findChildViewById(rootView, id);
      if (areaCard == null) {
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

      id = R.id.btnMapLayer;
      AppCompatImageView btnMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayer == null) {
        break missingId;
      }

      id = R.id.btnMyLocation;
      AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_remove_marker;
      AppCompatImageView btnRemoveMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMarker == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this slot, so it cannot be missing and id is left
      // unchanged.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_area_title;
      TextView txtAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAreaTitle == null) {
        break missingId;
      }

      return new ActivityAreaMeasureBinding((ConstraintLayout) rootView, areaCard, bannerLay,
          btnBack, btnMapLayer, btnMyLocation, btnRemoveMarker, btnShare, constraintLayout,
          flAdaptiveBannerContainer, mapView, spinner, toolbar, txtAreaTitle);
    }
    // Example: if btn_share is absent but every earlier view is found, id still holds
    // R.id.btn_share, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
