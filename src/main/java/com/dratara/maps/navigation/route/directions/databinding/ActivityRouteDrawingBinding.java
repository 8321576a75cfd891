/*
 * Gives the route drawing screen direct, typed references to the views of one inflated layout: a
 * map view, two location edit texts, a row of image views and image buttons, and text, progress
 * and container views. Either inflate overload builds R.layout.activity_route_drawing and passes
 * its root to bind. bind looks up 31 child views by id and hands them, with the root, to the
 * private constructor. Because bind throws as soon as one id is not found, a returned binding
 * never holds a null field, and every field belongs to the one tree that getRoot returns.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The constructor is
 * private, so an instance can only come from bind, directly or through inflate.
 */
public final class ActivityRouteDrawingBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, so getRoot can return it without a cast. bind casts
   * whatever view it receives to this type, so a layout whose top element is some other class ends
   * in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final AppCompatImageView bike;

  /**
   * Typed as plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Declared as ImageView while the buttons around it are AppCompatImageView, so AppCompat-only
   * members need a cast here.
   */
  @NonNull
  public final ImageView btnFindRoute;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final AppCompatImageView btnNavigation;

  @NonNull
  public final AppCompatImageView btnSaveRoute;

  @NonNull
  public final AppCompatImageView btndestcancel;

  @NonNull
  public final AppCompatImageView btnstartcancel;

  @NonNull
  public final AppCompatImageView car;

  @NonNull
  public final AppCompatImageView cycle;

  @NonNull
  public final AppCompatImageView directionRouteTypeIcon;

  @NonNull
  public final AppCompatEditText eTxtCurrentLoc;

  @NonNull
  public final AppCompatEditText eTxtDestinationLoc;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout loadingAdLay;

  /**
   * Mapbox MapView taken from the layout; this class only stores the reference and calls none of
   * its methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout navigationLayout;

  @NonNull
  public final LinearLayout pointsLay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView routeDistance;

  @NonNull
  public final TextView routeTime;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final LinearLayout vehicalLayout;

  @NonNull
  public final AppCompatImageButton voiceSearchCurrent;

  @NonNull
  public final AppCompatImageButton voiceSearchDestination;

  @NonNull
  public final AppCompatImageView walk;

  private ActivityRouteDrawingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView bike, @NonNull View blankView, @NonNull AppCompatImageView btnBack,
      @NonNull ImageView btnFindRoute, @NonNull AppCompatImageView btnMyLocation,
      @NonNull AppCompatImageView btnNavigation, @NonNull AppCompatImageView btnSaveRoute,
      @NonNull AppCompatImageView btndestcancel, @NonNull AppCompatImageView btnstartcancel,
      @NonNull AppCompatImageView car, @NonNull AppCompatImageView cycle,
      @NonNull AppCompatImageView directionRouteTypeIcon, @NonNull AppCompatEditText eTxtCurrentLoc,
      @NonNull AppCompatEditText eTxtDestinationLoc, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull RelativeLayout loading, @NonNull LinearLayout loadingAdLay,
      @NonNull MapView mapView, @NonNull RelativeLayout navigationLayout,
      @NonNull LinearLayout pointsLay, @NonNull ProgressBar progress,
      @NonNull TextView routeDistance, @NonNull TextView routeTime, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvLoading, @NonNull LinearLayout vehicalLayout,
      @NonNull AppCompatImageButton voiceSearchCurrent,
      @NonNull AppCompatImageButton voiceSearchDestination, @NonNull AppCompatImageView walk) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.bike = bike;
    this.blankView = blankView;
    this.btnBack = btnBack;
    this.btnFindRoute = btnFindRoute;
    this.btnMyLocation = btnMyLocation;
    this.btnNavigation = btnNavigation;
    this.btnSaveRoute = btnSaveRoute;
    this.btndestcancel = btndestcancel;
    this.btnstartcancel = btnstartcancel;
    this.car = car;
    this.cycle = cycle;
    this.directionRouteTypeIcon = directionRouteTypeIcon;
    this.eTxtCurrentLoc = eTxtCurrentLoc;
    this.eTxtDestinationLoc = eTxtDestinationLoc;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.loading = loading;
    this.loadingAdLay = loadingAdLay;
    this.mapView = mapView;
    this.navigationLayout = navigationLayout;
    this.pointsLay = pointsLay;
    this.progress = progress;
    this.routeDistance = routeDistance;
    this.routeTime = routeTime;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
    this.vehicalLayout = vehicalLayout;
    this.voiceSearchCurrent = voiceSearchCurrent;
    this.voiceSearchDestination = voiceSearchDestination;
    this.walk = walk;
  }

  /**
   * Returns the same root view that bind received, which is the view to place on screen; each
   * public field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller has to place it.
   */
  @NonNull
  public static ActivityRouteDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // the parent's type without adding the view. The addView below then attaches it, and bind runs
    // on the root in both cases.
    View root = inflater.inflate(R.layout.activity_route_drawing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order and only the first id not found is reported. For example, a
   * layout lacking both bike and walk names bike in the exception, and walk is never looked up.
   */
  @NonNull
  public static ActivityRouteDrawingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_area;
      // findChildViewById returns whatever view type the variable asks for. A view of another
      // class under this id therefore fails with a ClassCastException at this assignment, not
      // later when it is used.
      RelativeLayout adArea = ViewBindings.findChildViewById(rootView, id);
      if (adArea == null) {
        break missingId;
      }

      id = R.id.banner_lay;
      RelativeLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.bike;
      AppCompatImageView bike = ViewBindings.findChildViewById(rootView, id);
      if (bike == null) {
        break missingId;
      }

      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFindRoute;
      // Looked up as ImageView to match the field's declared type; any ImageView subclass in the
      // layout is accepted.
      ImageView btnFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFindRoute == null) {
        break missingId;
      }

      id = R.id.btnMyLocation;
      AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      AppCompatImageView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnSaveRoute;
      AppCompatImageView btnSaveRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRoute == null) {
        break missingId;
      }

      id = R.id.btndestcancel;
      AppCompatImageView btndestcancel = ViewBindings.findChildViewById(rootView, id);
      if (btndestcancel == null) {
        break missingId;
      }

      id = R.id.btnstartcancel;
      AppCompatImageView btnstartcancel = ViewBindings.findChildViewById(rootView, id);
      if (btnstartcancel == null) {
        break missingId;
      }

      id = R.id.car;
      AppCompatImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.cycle;
      AppCompatImageView cycle = ViewBindings.findChildViewById(rootView, id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.direction_route_type_icon;
      AppCompatImageView directionRouteTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionRouteTypeIcon == null) {
        break missingId;
      }

      id = R.id.eTxtCurrentLoc;
      AppCompatEditText eTxtCurrentLoc = ViewBindings.findChildViewById(rootView, id);
      if (eTxtCurrentLoc == null) {
        break missingId;
      }

      id = R.id.eTxtDestinationLoc;
      AppCompatEditText eTxtDestinationLoc = ViewBindings.findChildViewById(rootView, id);
      if (eTxtDestinationLoc == null) {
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
      // Same lookup as the others; the map view is only found and stored here, never configured.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      RelativeLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.points_lay;
      LinearLayout pointsLay = ViewBindings.findChildViewById(rootView, id);
      if (pointsLay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.route_distance;
      TextView routeDistance = ViewBindings.findChildViewById(rootView, id);
      if (routeDistance == null) {
        break missingId;
      }

      id = R.id.route_time;
      TextView routeTime = ViewBindings.findChildViewById(rootView, id);
      if (routeTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.vehical_layout;
      LinearLayout vehicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicalLayout == null) {
        break missingId;
      }

      id = R.id.voiceSearchCurrent;
      AppCompatImageButton voiceSearchCurrent = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchCurrent == null) {
        break missingId;
      }

      id = R.id.voiceSearchDestination;
      AppCompatImageButton voiceSearchDestination = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchDestination == null) {
        break missingId;
      }

      id = R.id.walk;
      AppCompatImageView walk = ViewBindings.findChildViewById(rootView, id);
      if (walk == null) {
        break missingId;
      }

      // Reached only when all 31 lookups above returned a view. The root cast is the last check,
      // so a missing child is reported before a wrong root type.
      return new ActivityRouteDrawingBinding((RelativeLayout) rootView, adArea, bannerLay, bike,
          blankView, btnBack, btnFindRoute, btnMyLocation, btnNavigation, btnSaveRoute,
          btndestcancel, btnstartcancel, car, cycle, directionRouteTypeIcon, eTxtCurrentLoc,
          eTxtDestinationLoc, flAdaptiveBannerContainer, loading, loadingAdLay, mapView,
          navigationLayout, pointsLay, progress, routeDistance, routeTime, toolbar, tvLoading,
          vehicalLayout, voiceSearchCurrent, voiceSearchDestination, walk);
    }
    // id still holds the lookup that failed. getResourceName turns it into the full name in
    // package:type/entry form, for example <package>:id/walk, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it. No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
