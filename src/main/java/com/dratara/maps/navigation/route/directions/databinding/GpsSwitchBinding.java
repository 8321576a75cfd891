/*
 * Gives typed access to the single Switch of the gps_switch layout. Inflation and binding both end
 * in bind, which finds the switch under the root and builds the instance, or throws naming the
 * missing id.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class GpsSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Switch resolved from R.id.gps_switch under the root. It is set once and is never null on a
   * constructed instance.
   */
  @NonNull
  public final Switch gpsSwitch;

  private GpsSwitchBinding(@NonNull LinearLayout rootView, @NonNull Switch gpsSwitch) {
    this.rootView = rootView;
    this.gpsSwitch = gpsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, while false keeps the returned view the
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.gps_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.gps_switch;
      Switch gpsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gpsSwitch == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; a tree with a different root
      // throws a ClassCastException here instead of producing a binding.
      return new GpsSwitchBinding((LinearLayout) rootView, gpsSwitch);
    }
    // Only reached after the break, with id equal to R.id.gps_switch, so the exception text names
    // gps_switch as the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
