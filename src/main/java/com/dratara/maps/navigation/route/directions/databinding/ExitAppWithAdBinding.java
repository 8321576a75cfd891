/*
 * Binds the exit_app_with_ad layout: a LinearLayout root holding the msg, no and yes TextViews
 * plus three containers, ad_container, fl_adPlaceholder and loading_layout. The class sets no
 * visibility or content on any of them and only stores references. Construction always passes
 * through bind, which checks all six children before building the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class ExitAppWithAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * This field and loadingLayout are both FrameLayouts, so swapping the two arguments in the
   * constructor call would still compile. The order at the return in bind must match the parameter
   * order.
   */
  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private ExitAppWithAdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull FrameLayout flAdPlaceholder,
      @NonNull FrameLayout loadingLayout, @NonNull TextView msg, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flAdPlaceholder = flAdPlaceholder;
    this.loadingLayout = loadingLayout;
    this.msg = msg;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppWithAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppWithAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root takes parent's layout params but is added only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.exit_app_with_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppWithAdBinding bind(@NonNull View rootView) {
    // Six lookups run in field order, and the first missing one stops the rest. With both
    // fl_adPlaceholder and msg absent, only fl_adPlaceholder is reported.
    int id;
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_adPlaceholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ExitAppWithAdBinding((LinearLayout) rootView, adContainer, flAdPlaceholder,
          loadingLayout, msg, no, yes);
    }
    // getResourceName turns the stored int id back into its full resource name, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
