/*
 * Gives typed access to the nearby places screen: the back button, the category list, and the
 * banner area with its loading placeholder. inflate inflates the layout without attaching it, adds
 * it to the parent if asked, and then hands the root to bind. bind looks up each child by id in a
 * fixed order. It throws NullPointerException naming the first id it cannot find, so the
 * constructor only ever receives views that exist.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Typed references to the views of R.layout.activity_nearby_places. Every field is non-null once
 * bind returns.
 */
public final class ActivityNearbyPlacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLay;

  /**
   * Typed as a plain View, so any view class may carry this id.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final LinearLayout loadingAdLay;

  @NonNull
  public final RecyclerView rvNearbyPlaces;

  private ActivityNearbyPlacesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLay, @NonNull View blankView,
      @NonNull AppCompatImageView btnBack, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull LinearLayout loadingAdLay, @NonNull RecyclerView rvNearbyPlaces) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.blankView = blankView;
    this.btnBack = btnBack;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.loadingAdLay = loadingAdLay;
    this.rvNearbyPlaces = rvNearbyPlaces;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately, so a null parent
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_nearby_places, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyPlacesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner_lay;
      // findChildViewById searches the root's children and their descendants, but never matches
      // the root itself. A view may therefore sit at any depth.
      RelativeLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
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

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.loading_ad_lay;
      LinearLayout loadingAdLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdLay == null) {
        break missingId;
      }

      id = R.id.rv_nearby_places;
      RecyclerView rvNearbyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyPlaces == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast throws ClassCastException otherwise.
      return new ActivityNearbyPlacesBinding((RelativeLayout) rootView, bannerLay, blankView,
          btnBack, flAdaptiveBannerContainer, loadingAdLay, rvNearbyPlaces);
    }
    // This is reached only through a break, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
