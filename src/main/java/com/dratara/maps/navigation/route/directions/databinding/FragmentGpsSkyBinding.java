/*
 * Binds the fragment_gps_sky layout, a ScrollView root holding a GpsSkyView and an included
 * legend. The legend is exposed not as a view but as its own GpsSkySignalLegendBinding, built by
 * calling that class's bind on the legend's root. Callers therefore reach the legend's children
 * through skyLegendCn0.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;
import com.dratara.maps.navigation.route.directions.view.GpsSkyView;

public final class FragmentGpsSkyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GpsSkySignalLegendBinding skyLegendCn0;

  @NonNull
  public final GpsSkyView skyView;

  private FragmentGpsSkyBinding(@NonNull ScrollView rootView,
      @NonNull GpsSkySignalLegendBinding skyLegendCn0, @NonNull GpsSkyView skyView) {
    this.rootView = rootView;
    this.skyLegendCn0 = skyLegendCn0;
    this.skyView = skyView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsSkyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsSkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gps_sky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsSkyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sky_legend_cn0;
      // Looked up as a plain View because it only serves as the root handed to the nested binding.
      View skyLegendCn0 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendCn0 == null) {
        break missingId;
      }
      // The nested bind runs before sky_view is searched. Anything it throws leaves this method
      // directly and bypasses the missingId handling below.
      GpsSkySignalLegendBinding binding_skyLegendCn0 = GpsSkySignalLegendBinding.bind(skyLegendCn0);

      id = R.id.sky_view;
      GpsSkyView skyView = ViewBindings.findChildViewById(rootView, id);
      if (skyView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's top element must be a ScrollView or this
      // throws ClassCastException.
      return new FragmentGpsSkyBinding((ScrollView) rootView, binding_skyLegendCn0, skyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
