/*
 * Binds the activity_favorite_places layout to typed fields for its seven required child views,
 * among them a RecyclerView and a TextView named tvNoPlace. Either inflate overload inflates the
 * layout and passes its root to bind, which can also be used on a root inflated elsewhere. bind
 * checks each id in order and builds the binding only when all seven are present, otherwise
 * throwing with the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class ActivityFavoritePlacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  /**
   * Only the view reference is held; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvFavoritePlaces;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNoPlace;

  /**
   * Called only by bind after every lookup succeeded, so none of the stored references is null.
   */
  private ActivityFavoritePlacesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView btnBack, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull RecyclerView rvFavoritePlaces, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvNoPlace) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.rvFavoritePlaces = rvFavoritePlaces;
    this.toolbar = toolbar;
    this.tvNoPlace = tvNoPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; parent, when given,
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_favorite_places, parent, false);
    // With attachToParent true, parent must not be null, because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritePlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: with ad_area present but banner_lay missing, id holds R.id.banner_lay at the break,
    // and btn_back through tvNoPlace are never searched.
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

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.rvFavoritePlaces;
      RecyclerView rvFavoritePlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoritePlaces == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoPlace;
      TextView tvNoPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlace == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException after all seven lookups.
      return new ActivityFavoritePlacesBinding((RelativeLayout) rootView, adArea, bannerLay,
          btnBack, flAdaptiveBannerContainer, rvFavoritePlaces, toolbar, tvNoPlace);
    }
    // Resolves the numeric id to a readable resource name for the error, which is raised as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
