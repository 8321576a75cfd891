/*
 * Gives typed access to the views of the main_activity_content layout. This follows the same
 * inflate, bind and construct path: the inflate overloads build the tree, bind checks each
 * required child id in a fixed order, and the private constructor stores the found views. The
 * first absent id ends binding with a NullPointerException carrying that id's resource name. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Every field is assigned once, from bind, and points into the tree returned by getRoot.
 */
public final class MainActivityContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are required children; bind throws rather than leave any of them null.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout btnAreaMeasure;

  @NonNull
  public final LinearLayout btnCompass;

  @NonNull
  public final LinearLayout btnFamousPlaces;

  @NonNull
  public final LinearLayout btnFavPlaces;

  @NonNull
  public final LinearLayout btnGpsStatus;

  @NonNull
  public final LinearLayout btnLiveEarthMap;

  @NonNull
  public final LinearLayout btnNearbyPlaces;

  @NonNull
  public final LinearLayout btnRouteDirection;

  @NonNull
  public final LinearLayout btnSaveRoute;

  @NonNull
  public final LinearLayout btnShareLocation;

  @NonNull
  public final LinearLayout btnSpeedometer;

  @NonNull
  public final LinearLayout btnTrafficMap;

  /**
   * The four button containers are ConstraintLayout children found by id like any other view; the
   * root itself is never matched, even if its type is the same.
   */
  @NonNull
  public final ConstraintLayout buttonContainer1;

  @NonNull
  public final ConstraintLayout buttonContainer2;

  @NonNull
  public final ConstraintLayout buttonContainer3;

  @NonNull
  public final ConstraintLayout buttonContainer4;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final LinearLayout loadingCard;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The field type is the androidx.appcompat Toolbar, so the view with this id must be that class
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, and thirteen of them are LinearLayout; reordering
   * parameters here would swap buttons silently.
   */
  private MainActivityContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull LinearLayout btnAreaMeasure,
      @NonNull LinearLayout btnCompass, @NonNull LinearLayout btnFamousPlaces,
      @NonNull LinearLayout btnFavPlaces, @NonNull LinearLayout btnGpsStatus,
      @NonNull LinearLayout btnLiveEarthMap, @NonNull LinearLayout btnNearbyPlaces,
      @NonNull LinearLayout btnRouteDirection, @NonNull LinearLayout btnSaveRoute,
      @NonNull LinearLayout btnShareLocation, @NonNull LinearLayout btnSpeedometer,
      @NonNull LinearLayout btnTrafficMap, @NonNull ConstraintLayout buttonContainer1,
      @NonNull ConstraintLayout buttonContainer2, @NonNull ConstraintLayout buttonContainer3,
      @NonNull ConstraintLayout buttonContainer4, @NonNull FrameLayout flAdPlaceholder,
      @NonNull LinearLayout loadingCard, @NonNull RelativeLayout mainLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAreaMeasure = btnAreaMeasure;
    this.btnCompass = btnCompass;
    this.btnFamousPlaces = btnFamousPlaces;
    this.btnFavPlaces = btnFavPlaces;
    this.btnGpsStatus = btnGpsStatus;
    this.btnLiveEarthMap = btnLiveEarthMap;
    this.btnNearbyPlaces = btnNearbyPlaces;
    this.btnRouteDirection = btnRouteDirection;
    this.btnSaveRoute = btnSaveRoute;
    this.btnShareLocation = btnShareLocation;
    this.btnSpeedometer = btnSpeedometer;
    this.btnTrafficMap = btnTrafficMap;
    this.buttonContainer1 = buttonContainer1;
    this.buttonContainer2 = buttonContainer2;
    this.buttonContainer3 = buttonContainer3;
    this.buttonContainer4 = buttonContainer4;
    this.flAdPlaceholder = flAdPlaceholder;
    this.loadingCard = loadingCard;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.main_activity_content, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityContentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Checks run in the order listed and stop at the first null: if toolbar and ad_container are
    // both absent, only ad_container is reported, because it is checked first.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById looks only among the root's descendants and returns null when none
      // carries the id.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_area_measure;
      LinearLayout btnAreaMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasure == null) {
        break missingId;
      }

      id = R.id.btn_compass;
      LinearLayout btnCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnCompass == null) {
        break missingId;
      }

      id = R.id.btn_famous_places;
      LinearLayout btnFamousPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnFamousPlaces == null) {
        break missingId;
      }

      id = R.id.btn_fav_places;
      LinearLayout btnFavPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnFavPlaces == null) {
        break missingId;
      }

      id = R.id.btn_gps_status;
      LinearLayout btnGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsStatus == null) {
        break missingId;
      }

      id = R.id.btn_live_earth_map;
      LinearLayout btnLiveEarthMap = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveEarthMap == null) {
        break missingId;
      }

      id = R.id.btn_nearby_places;
      LinearLayout btnNearbyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnNearbyPlaces == null) {
        break missingId;
      }

      id = R.id.btn_route_direction;
      LinearLayout btnRouteDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteDirection == null) {
        break missingId;
      }

      id = R.id.btn_save_route;
      LinearLayout btnSaveRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRoute == null) {
        break missingId;
      }

      id = R.id.btn_share_location;
      LinearLayout btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.btn_speedometer;
      LinearLayout btnSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedometer == null) {
        break missingId;
      }

      id = R.id.btn_traffic_map;
      LinearLayout btnTrafficMap = ViewBindings.findChildViewById(rootView, id);
      if (btnTrafficMap == null) {
        break missingId;
      }

      id = R.id.button_container_1;
      ConstraintLayout buttonContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer1 == null) {
        break missingId;
      }

      id = R.id.button_container_2;
      ConstraintLayout buttonContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer2 == null) {
        break missingId;
      }

      id = R.id.button_container_3;
      ConstraintLayout buttonContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer3 == null) {
        break missingId;
      }

      id = R.id.button_container_4;
      ConstraintLayout buttonContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer4 == null) {
        break missingId;
      }

      // The R constants mix naming styles (fl_adPlaceholder, loadingCard), and each must match its
      // layout id exactly or this lookup fails.
      id = R.id.fl_adPlaceholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MainActivityContentBinding((ConstraintLayout) rootView, adContainer,
          btnAreaMeasure, btnCompass, btnFamousPlaces, btnFavPlaces, btnGpsStatus, btnLiveEarthMap,
          btnNearbyPlaces, btnRouteDirection, btnSaveRoute, btnShareLocation, btnSpeedometer,
          btnTrafficMap, buttonContainer1, buttonContainer2, buttonContainer3, buttonContainer4,
          flAdPlaceholder, loadingCard, mainLayout, toolbar);
    }
    // Reached only through a break, which leaves the failing id in id; it is resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
