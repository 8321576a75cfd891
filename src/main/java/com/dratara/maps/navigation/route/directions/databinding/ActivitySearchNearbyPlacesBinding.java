/*
 * Gives the nearby places screen typed references to the five child views of one inflated layout:
 * a back image view, a RecyclerView, a toolbar and two text views. inflate builds
 * R.layout.activity_search_nearby_places and passes its root to bind. bind looks each view up by
 * id and throws naming the first one not found, so a returned binding has no null field.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Only bind creates instances, since the constructor is private; inflate simply builds the layout
 * first and then calls bind.
 */
public final class ActivitySearchNearbyPlacesBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast; bind casts the view it receives
   * to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * An androidx RecyclerView, which shows no items until a layout manager and an adapter are set
   * on it.
   */
  @NonNull
  public final RecyclerView rvNearbyPlaces;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtNoPlace;

  @NonNull
  public final TextView txtTitle;

  private ActivitySearchNearbyPlacesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RecyclerView rvNearbyPlaces,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtNoPlace, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvNearbyPlaces = rvNearbyPlaces;
    this.toolbar = toolbar;
    this.txtNoPlace = txtNoPlace;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNearbyPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNearbyPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. When attachToParent is true, the addView below
    // attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_nearby_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and only the first missing id is reported. If btn_back and txt_title
   * are both absent, btn_back is named.
   */
  @NonNull
  public static ActivitySearchNearbyPlacesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvNearbyPlaces;
      RecyclerView rvNearbyPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyPlaces == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNoPlace;
      TextView txtNoPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPlace == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups found their views; a root that is not a RelativeLayout
      // fails this cast.
      return new ActivitySearchNearbyPlacesBinding((RelativeLayout) rootView, btnBack,
          rvNearbyPlaces, toolbar, txtNoPlace, txtTitle);
    }
    // Resolves the failed id to its full package:type/entry name, for example
    // <package>:id/txt_title, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
