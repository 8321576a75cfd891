/*
 * Wraps the ad_max_applovin layout, whose only bound view is its root FrameLayout. inflate builds
 * the layout and bind casts the root without any child lookups, so frameNative and getRoot return
 * the same object.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratara.maps.navigation.route.directions.R;

public final class AdMaxApplovinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameNative;

  private AdMaxApplovinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameNative) {
    this.rootView = rootView;
    this.frameNative = frameNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMaxApplovinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMaxApplovinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_max_applovin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMaxApplovinBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes frameNative; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout frameNative = (FrameLayout) rootView;

    return new AdMaxApplovinBinding((FrameLayout) rootView, frameNative);
  }
}
