/*
 * Holds typed references to the views of the activity_speedo_meter layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and passes the root to bind. bind
 * resolves eighteen child views by id, one after another, and stops at the first that is absent,
 * throwing a NullPointerException that names it. When all are found it calls the private
 * constructor, so every public field of an instance is set. The fields are then read directly to
 * reach the meter widget, the play, pause and stop buttons and the speed, distance and time text
 * views.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.dratara.maps.navigation.route.directions.view.SpeedView;

public final class ActivitySpeedoMeterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adArea;

  @NonNull
  public final RelativeLayout bannerLay;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Looked up by R.id.btn_pause as a plain Button, so the layout must declare a Button or a
   * subclass for the assignment in bind to work.
   */
  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final LinearLayout distanceLay;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  /**
   * A ConstraintLayout Guideline is an invisible positioning aid; it is bound here like any other
   * view and must exist in the layout.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Bound from R.id.guideline_1; the underscore in the id is dropped in the field name.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout maxSpeedLay;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout speedDistanceLay;

  /**
   * Instance of the app's own SpeedView type found by R.id.speed_view.
   */
  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final LinearLayout timeLay;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtSpeedMh;

  @NonNull
  public final TextView txtTime;

  /**
   * Called only from bind with every view already checked for null. Many parameters share a type
   * (three Buttons, two Guidelines, three TextViews), so their order must exactly match the call
   * in bind or references would silently cross.
   */
  private ActivitySpeedoMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adArea, @NonNull RelativeLayout bannerLay,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnPause, @NonNull Button btnPlay,
      @NonNull Button btnStop, @NonNull LinearLayout distanceLay,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull LinearLayout maxSpeedLay,
      @NonNull ConstraintLayout speedDistanceLay, @NonNull SpeedView speedView,
      @NonNull LinearLayout timeLay, @NonNull RelativeLayout toolbar, @NonNull TextView txtDistance,
      @NonNull TextView txtSpeedMh, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.bannerLay = bannerLay;
    this.btnBack = btnBack;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.distanceLay = distanceLay;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.maxSpeedLay = maxSpeedLay;
    this.speedDistanceLay = speedDistanceLay;
    this.speedView = speedView;
    this.timeLay = timeLay;
    this.toolbar = toolbar;
    this.txtDistance = txtDistance;
    this.txtSpeedMh = txtSpeedMh;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySpeedoMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedoMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the return value is the layout's root, not the parent; attaching
    // is done separately below, with the parent only used to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_speedo_meter, parent, false);
    // A true flag with a null parent would call addView on null, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedoMeterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is overwritten just before each search, the value left after a break is the id of
    // the view that failed; for example, a missing R.id.speed_view leaves id equal to it and the
    // remaining five lookups never run.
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

      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.distance_lay;
      LinearLayout distanceLay = ViewBindings.findChildViewById(rootView, id);
      if (distanceLay == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline lookups go through the same generic findChildViewById, whose return type is
      // inferred from the variable it is assigned to.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.max_speed_lay;
      LinearLayout maxSpeedLay = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedLay == null) {
        break missingId;
      }

      id = R.id.speed_distance_lay;
      ConstraintLayout speedDistanceLay = ViewBindings.findChildViewById(rootView, id);
      if (speedDistanceLay == null) {
        break missingId;
      }

      id = R.id.speed_view;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.time_lay;
      LinearLayout timeLay = ViewBindings.findChildViewById(rootView, id);
      if (timeLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtSpeedMh;
      TextView txtSpeedMh = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedMh == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view.
      return new ActivitySpeedoMeterBinding((ConstraintLayout) rootView, adArea, bannerLay, btnBack,
          btnPause, btnPlay, btnStop, distanceLay, flAdaptiveBannerContainer, guideline, guideline1,
          maxSpeedLay, speedDistanceLay, speedView, timeLay, toolbar, txtDistance, txtSpeedMh,
          txtTime);
    }
    // Converts the numeric id to its full resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, keeping the method's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
