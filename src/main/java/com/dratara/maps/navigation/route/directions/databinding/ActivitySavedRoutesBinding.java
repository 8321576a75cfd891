/*
 * Gives the saved routes screen typed references to the views of one inflated layout: a ListView,
 * a TextView, a back image view, a toolbar and two banner containers. inflate builds
 * R.layout.activity_saved_routes and passes the root to bind. bind finds the seven child views by
 * id and throws naming the first absent one, so a returned binding never holds a null field.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Built only through bind or inflate, because the constructor is private. getRoot satisfies
 * ViewBinding.
 */
public final class ActivitySavedRoutesBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout so getRoot needs no cast; bind's cast of the incoming view
   * enforces that type.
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
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final ListView lvRoutes;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtNoRoutes;

  private ActivitySavedRoutesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView btnBack, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull ListView lvRoutes, @NonNull RelativeLayout toolbar, @NonNull TextView txtNoRoutes) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.lvRoutes = lvRoutes;
    this.toolbar = toolbar;
    this.txtNoRoutes = txtNoRoutes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. A layout lacking both lvRoutes and
   * txtNoRoutes reports lvRoutes.
   */
  @NonNull
  public static ActivitySavedRoutesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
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

      id = R.id.lvRoutes;
      // The generic lookup casts to ListView at this assignment, so a different view class under
      // this id throws ClassCastException here.
      ListView lvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (lvRoutes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNoRoutes;
      TextView txtNoRoutes = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRoutes == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast is checked last.
      return new ActivitySavedRoutesBinding((RelativeLayout) rootView, adArea, bannerLay, btnBack,
          flAdaptiveBannerContainer, lvRoutes, toolbar, txtNoRoutes);
    }
    // Resolves the failed id to its package:type/entry name, for example <package>:id/txtNoRoutes,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
