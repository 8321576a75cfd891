/*
 * Binds the signal legend layout by finding its one child with an id, the included title, and
 * wrapping that child in the title's own binding. inflate inflates without attaching, adds the
 * root to the parent if asked, and passes the root to bind. bind throws NullPointerException
 * naming the id if the title is absent.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

/**
 * Binding for R.layout.gps_sky_signal_legend, whose root is a LinearLayout. Its only bound child is
 * the included gps_sky_signal_legend_title layout; the colour bands below it carry no ids.
 */
public final class GpsSkySignalLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views of the title layout are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final GpsSkySignalLegendTitleBinding skyLegendTitle;

  private GpsSkySignalLegendBinding(@NonNull LinearLayout rootView,
      @NonNull GpsSkySignalLegendTitleBinding skyLegendTitle) {
    this.rootView = rootView;
    this.skyLegendTitle = skyLegendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSkySignalLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSkySignalLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gps_sky_signal_legend, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSkySignalLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sky_legend_title;
      // The root of the included title layout takes the include's id, so it is found as a plain
      // View and handed to the title's own binding.
      View skyLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendTitle == null) {
        break missingId;
      }
      // The title's binding checks its own children and throws the same way if one of them is
      // missing.
      GpsSkySignalLegendTitleBinding binding_skyLegendTitle =
          GpsSkySignalLegendTitleBinding.bind(skyLegendTitle);

      // Throws ClassCastException if the legend's root is not a LinearLayout.
      return new GpsSkySignalLegendBinding((LinearLayout) rootView, binding_skyLegendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
