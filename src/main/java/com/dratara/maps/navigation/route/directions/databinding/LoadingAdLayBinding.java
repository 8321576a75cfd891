/*
 * Binds the loading_ad_lay layout, whose root is itself the only exposed view, so there are no
 * child lookups. bind checks for null, casts the root once per field, and builds the instance.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratara.maps.navigation.route.directions.R;

public final class LoadingAdLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same LinearLayout object as rootView, not to a child. Changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout loadingAdLay;

  private LoadingAdLayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingAdLay) {
    this.rootView = rootView;
    this.loadingAdLay = loadingAdLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_ad_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdLayBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException named "rootView" before any cast or
    // construction is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the named view, so a root that is not a LinearLayout fails here with a
    // ClassCastException.
    LinearLayout loadingAdLay = (LinearLayout) rootView;

    return new LoadingAdLayBinding((LinearLayout) rootView, loadingAdLay);
  }
}
