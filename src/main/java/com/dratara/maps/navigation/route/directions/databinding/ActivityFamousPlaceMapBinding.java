/*
 * Holds typed, direct references to the views of the activity_famous_place_map layout, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, which can also be
 * called directly on a root that was inflated elsewhere. bind resolves sixteen required child
 * views in a fixed order and constructs the binding only when every one is found. The first absent
 * id aborts it with an exception naming that id. All fields are final and set once by the private
 * constructor, so a binding never changes which views it refers to.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityFamousPlaceMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once and is never null, because bind builds the
   * binding only after this view was found.
   */
  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final View blankView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnDirection;

  @NonNull
  public final Button btnNavigation;

  @NonNull
  public final AppCompatImageView fab3d;

  @NonNull
  public final AppCompatImageView fabInfo;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LinearLayout loadingAdLay;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlNavigation;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once all lookups succeeded; its parameters follow the same
   * order as those lookups.
   */
  private ActivityFamousPlaceMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLay, @NonNull View blankView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnDirection,
      @NonNull Button btnNavigation, @NonNull AppCompatImageView fab3d,
      @NonNull AppCompatImageView fabInfo, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull RelativeLayout loading, @NonNull LinearLayout loadingAdLay, @NonNull MapView mapView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlNavigation,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.blankView = blankView;
    this.btnBack = btnBack;
    this.btnDirection = btnDirection;
    this.btnNavigation = btnNavigation;
    this.fab3d = fab3d;
    this.fabInfo = fabInfo;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.loading = loading;
    this.loadingAdLay = loadingAdLay;
    this.mapView = mapView;
    this.progress = progress;
    this.rlNavigation = rlNavigation;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, declared as RelativeLayout rather than View so callers get
   * the narrower type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamousPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, the root's layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since it is dereferenced to add
   * the root.
   */
  @NonNull
  public static ActivityFamousPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout's root; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_famous_place_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamousPlaceMapBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_lay;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when the id is absent. Its result type is inferred from the variable, so a view of another
      // class under this id throws ClassCastException here.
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

      id = R.id.btnDirection;
      Button btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      Button btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.fab3d;
      AppCompatImageView fab3d = ViewBindings.findChildViewById(rootView, id);
      if (fab3d == null) {
        break missingId;
      }

      id = R.id.fabInfo;
      AppCompatImageView fabInfo = ViewBindings.findChildViewById(rootView, id);
      if (fabInfo == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlNavigation;
      RelativeLayout rlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigation == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast of rootView to
      // RelativeLayout comes last, so a root of another type fails with ClassCastException only
      // after every child was found.
      return new ActivityFamousPlaceMapBinding((RelativeLayout) rootView, bannerLay, blankView,
          btnBack, btnDirection, btnNavigation, fab3d, fabInfo, flAdaptiveBannerContainer, loading,
          loadingAdLay, mapView, progress, rlNavigation, toolbar, tvLoading, tvTitle);
    }
    // Example: if fab3d and tv_title are both absent, lookups stop at fab3d, so the message names
    // only that entry; getResourceName gives its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a resource exception, so code that recovers
    // from a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
