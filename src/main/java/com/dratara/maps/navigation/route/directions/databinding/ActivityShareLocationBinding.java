/*
 * Holds typed references to the views of the activity_share_location layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and hands all of them to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so a constructed instance has every field set.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class ActivityShareLocationBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts it to RelativeLayout, so
   * a root of another type fails with a ClassCastException.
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
  public final AppCompatImageView btnCopy;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  /**
   * Bound from R.id.klm and required like every other field: if the layout lacks it, bind throws.
   */
  @NonNull
  public final LinearLayout klm;

  @NonNull
  public final LinearLayout location;

  /**
   * Mapbox map widget found by R.id.mapView; this class only stores the reference and makes no
   * calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtAddress;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type, so a
   * swapped argument in bind would still compile; the order here must match that call.
   */
  private ActivityShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnCopy,
      @NonNull AppCompatImageView btnMyLocation, @NonNull AppCompatImageView btnSave,
      @NonNull AppCompatImageView btnShare, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull LinearLayout klm, @NonNull LinearLayout location, @NonNull MapView mapView,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnMyLocation = btnMyLocation;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.klm = klm;
    this.location = location;
    this.mapView = mapView;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
  }

  /**
   * Returns the same view bind received, typed as the layout's RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent to build the root's
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, because with true the
    // inflater returns the parent rather than the layout's root; the parent still supplies
    // matching LayoutParams, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root in both cases, never the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching so that, after a break, id still names the view that was
    // not found; for example, if btnCopy is absent the block exits with id equal to R.id.btnCopy
    // and the later lookups are skipped.
    missingId: {
      id = R.id.ad_area;
      // findChildViewById searches the subtree of rootView and returns null when no view has the
      // id.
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

      id = R.id.btnCopy;
      AppCompatImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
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

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.klm;
      LinearLayout klm = ViewBindings.findChildViewById(rootView, id);
      if (klm == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new ActivityShareLocationBinding((RelativeLayout) rootView, adArea, bannerLay, btnBack,
          btnCopy, btnMyLocation, btnSave, btnShare, flAdaptiveBannerContainer, klm, location,
          mapView, toolbar, txtAddress);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
