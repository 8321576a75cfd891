/*
 * Gives typed access to the views of the compass layout. Either inflate overload builds the tree
 * from R.layout.activity_compass and passes its root to bind. bind looks up twelve children by ID
 * in a fixed order and builds the binding only after all of them are found. The root must be a
 * RelativeLayout, and a missing child stops binding with a NullPointerException that names the
 * missing resource.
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

public final class ActivityCompassBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout, so any other root
   * type fails there with ClassCastException.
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
  public final AppCompatImageView compassImage;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtLatLng;

  /**
   * Private and reached only from bind, so every field it sets has already been checked for null.
   */
  private ActivityCompassBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adArea,
      @NonNull RelativeLayout bannerLay, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnMyLocation, @NonNull AppCompatImageView compassImage,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull AppCompatImageView locationIcon,
      @NonNull MapView mapView, @NonNull RelativeLayout toolbar, @NonNull LinearLayout topLay,
      @NonNull TextView txtAddress, @NonNull TextView txtLatLng) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.btnMyLocation = btnMyLocation;
    this.compassImage = compassImage;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.locationIcon = locationIcon;
    this.mapView = mapView;
    this.toolbar = toolbar;
    this.topLay = topLay;
    this.txtAddress = txtAddress;
    this.txtLatLng = txtLatLng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the failing ID, skipping
    // the remaining lookups and the return.
    missingId: {
      id = R.id.ad_area;
      // findChildViewById searches the root's descendants and yields null when no view has the ID.
      // The result is cast to the declared type, so a view of another class under this ID fails
      // here with ClassCastException.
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

      id = R.id.compassImage;
      AppCompatImageView compassImage = ViewBindings.findChildViewById(rootView, id);
      if (compassImage == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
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

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtLatLng;
      TextView txtLatLng = ViewBindings.findChildViewById(rootView, id);
      if (txtLatLng == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new ActivityCompassBinding((RelativeLayout) rootView, adArea, bannerLay, btnBack,
          btnMyLocation, compassImage, flAdaptiveBannerContainer, locationIcon, mapView, toolbar,
          topLay, txtAddress, txtLatLng);
    }
    // Example: with top_lay absent but every earlier view present, the message names top_lay, even
    // if txtAddress or txtLatLng are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
