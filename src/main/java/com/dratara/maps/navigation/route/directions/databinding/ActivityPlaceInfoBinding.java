/*
 * Gives typed access to the place info screen. inflate creates the layout, adds it to the parent
 * if asked, and passes its root to bind. bind checks five ids in order and throws on the first one
 * that is missing, naming it in the message. A caller therefore gets either a complete binding or
 * an exception, never a partial one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Typed references to the views of R.layout.activity_place_info: the landmark's title, history and
 * address, and the banner containers. Every field is non-null once bind returns.
 */
public final class ActivityPlaceInfoBinding implements ViewBinding {
  /**
   * Kept apart from the bound children and returned by getRoot. The root is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  private ActivityPlaceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLay, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull TextView txtAddress, @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.txtAddress = txtAddress;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Adding the root to parent happens below, so a null
    // parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_place_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner_lay;
      // Only the root's children and their descendants are searched. The root itself is never
      // matched.
      RelativeLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      // The text views are checked after the banner views. This order only decides which id the
      // exception names when several are absent.
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast throws ClassCastException otherwise.
      return new ActivityPlaceInfoBinding((RelativeLayout) rootView, bannerLay,
          flAdaptiveBannerContainer, txtAddress, txtInfo, txtTitle);
    }
    // This is reached only through a break, so id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
