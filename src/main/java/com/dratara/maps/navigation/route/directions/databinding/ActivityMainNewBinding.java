/*
 * Gives typed access to the views of the activity_main_new layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the tree from that layout and pass its root to bind. bind
 * looks up each required child id in a fixed order and builds the binding only when every one is
 * present. A missing id ends binding with a NullPointerException naming the resource, and a root
 * that is not a ConstraintLayout fails at the final cast. Every reference is final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Instances come only from bind, because the constructor is private; each field is a live view
 * inside the tree returned by getRoot, so changes made through a field show on that tree directly.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerLay;

  /**
   * Each RelativeLayout field from here through btnTrafficMap is required by bind, so none of them
   * is null once a binding exists.
   */
  @NonNull
  public final RelativeLayout btn2dRoute;

  @NonNull
  public final RelativeLayout btnCompass;

  @NonNull
  public final RelativeLayout btnEarthMap;

  @NonNull
  public final RelativeLayout btnExit;

  @NonNull
  public final RelativeLayout btnFamousPlaces;

  @NonNull
  public final RelativeLayout btnFavPlaces;

  @NonNull
  public final RelativeLayout btnGpsStatus;

  @NonNull
  public final RelativeLayout btnMoreApps;

  @NonNull
  public final RelativeLayout btnNearbyPlaces;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnRateUs;

  @NonNull
  public final RelativeLayout btnSavedRoutes;

  @NonNull
  public final RelativeLayout btnShareApp;

  @NonNull
  public final RelativeLayout btnShareLocation;

  @NonNull
  public final RelativeLayout btnSpeedometer;

  @NonNull
  public final RelativeLayout btnTrafficMap;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  /**
   * The ImageView fields are required as well; their numeric suffixes copy the layout ids as they
   * stand and do not form a continuous run, so a suffix says nothing about position.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img13;

  @NonNull
  public final ImageView img14;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img20;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  /**
   * Takes the root plus one argument per field, in declaration order, and bind passes them by
   * position; because many parameters share a type, reordering them here would swap views without
   * any compile error.
   */
  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerLay, @NonNull RelativeLayout btn2dRoute,
      @NonNull RelativeLayout btnCompass, @NonNull RelativeLayout btnEarthMap,
      @NonNull RelativeLayout btnExit, @NonNull RelativeLayout btnFamousPlaces,
      @NonNull RelativeLayout btnFavPlaces, @NonNull RelativeLayout btnGpsStatus,
      @NonNull RelativeLayout btnMoreApps, @NonNull RelativeLayout btnNearbyPlaces,
      @NonNull RelativeLayout btnPrivacy, @NonNull RelativeLayout btnRateUs,
      @NonNull RelativeLayout btnSavedRoutes, @NonNull RelativeLayout btnShareApp,
      @NonNull RelativeLayout btnShareLocation, @NonNull RelativeLayout btnSpeedometer,
      @NonNull RelativeLayout btnTrafficMap, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull ImageView img, @NonNull ImageView img1, @NonNull ImageView img10,
      @NonNull ImageView img12, @NonNull ImageView img13, @NonNull ImageView img14,
      @NonNull ImageView img2, @NonNull ImageView img20, @NonNull ImageView img21,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
      @NonNull ImageView img9) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.btn2dRoute = btn2dRoute;
    this.btnCompass = btnCompass;
    this.btnEarthMap = btnEarthMap;
    this.btnExit = btnExit;
    this.btnFamousPlaces = btnFamousPlaces;
    this.btnFavPlaces = btnFavPlaces;
    this.btnGpsStatus = btnGpsStatus;
    this.btnMoreApps = btnMoreApps;
    this.btnNearbyPlaces = btnNearbyPlaces;
    this.btnPrivacy = btnPrivacy;
    this.btnRateUs = btnRateUs;
    this.btnSavedRoutes = btnSavedRoutes;
    this.btnShareApp = btnShareApp;
    this.btnShareLocation = btnShareLocation;
    this.btnSpeedometer = btnSpeedometer;
    this.btnTrafficMap = btnTrafficMap;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.img = img;
    this.img1 = img1;
    this.img10 = img10;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.img2 = img2;
    this.img20 = img20;
    this.img21 = img21;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, so attaching or measuring it acts on the same
    // tree the fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, and nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the new root; passing parent still lets the root's layout parameters be
    // generated from it.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in place for the
    // message below. Checks stop at the first absent view: with btn_compass and img3 both absent,
    // only btn_compass is reported.
    missingId: {
      id = R.id.banner_lay;
      // findChildViewById searches only below the root, never the root itself, and yields null
      // when no descendant has the id.
      RelativeLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.btn_2d_route;
      RelativeLayout btn2dRoute = ViewBindings.findChildViewById(rootView, id);
      if (btn2dRoute == null) {
        break missingId;
      }

      id = R.id.btn_compass;
      RelativeLayout btnCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnCompass == null) {
        break missingId;
      }

      id = R.id.btn_earth_map;
      RelativeLayout btnEarthMap = ViewBindings.findChildViewById(rootView, id);
      if (btnEarthMap == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      RelativeLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_famous_places;
      RelativeLayout btnFamousPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnFamousPlaces == null) {
        break missingId;
      }

      id = R.id.btn_fav_places;
      RelativeLayout btnFavPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnFavPlaces == null) {
        break missingId;
      }

      id = R.id.btn_gps_status;
      RelativeLayout btnGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsStatus == null) {
        break missingId;
      }

      id = R.id.btn_more_apps;
      RelativeLayout btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btn_nearby_places;
      RelativeLayout btnNearbyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnNearbyPlaces == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      RelativeLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_saved_routes;
      RelativeLayout btnSavedRoutes = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedRoutes == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      RelativeLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_share_location;
      RelativeLayout btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.btn_speedometer;
      RelativeLayout btnSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedometer == null) {
        break missingId;
      }

      id = R.id.btn_traffic_map;
      RelativeLayout btnTrafficMap = ViewBindings.findChildViewById(rootView, id);
      if (btnTrafficMap == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.img;
      // The result is assigned through a generic return, so a view that has this id but is not an
      // ImageView throws ClassCastException here rather than being treated as missing.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img13;
      ImageView img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img14;
      ImageView img14 = ViewBindings.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img20;
      ImageView img20 = ViewBindings.findChildViewById(rootView, id);
      if (img20 == null) {
        break missingId;
      }

      id = R.id.img21;
      ImageView img21 = ViewBindings.findChildViewById(rootView, id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the inflated root to be a
      // ConstraintLayout, and any other root type throws ClassCastException even though all
      // children were found.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, bannerLay, btn2dRoute,
          btnCompass, btnEarthMap, btnExit, btnFamousPlaces, btnFavPlaces, btnGpsStatus,
          btnMoreApps, btnNearbyPlaces, btnPrivacy, btnRateUs, btnSavedRoutes, btnShareApp,
          btnShareLocation, btnSpeedometer, btnTrafficMap, flAdaptiveBannerContainer, img, img1,
          img10, img12, img13, img14, img2, img20, img21, img3, img4, img5, img6, img7, img8,
          img9);
    }
    // Runs only after a break, and turns the numeric id into its full resource name
    // (package:type/entry) so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
