/*
 * Gives typed access to the two text views of the gps_sky_signal_legend_title layout, so callers
 * do not have to look them up by id. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves both children under the root and passes them with the root to the private
 * constructor. bind can also wrap a tree that was inflated elsewhere. All fields are final and set
 * once, so an instance always refers to the tree it was built from.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class GpsSkySignalLegendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child found under R.id.sky_legend_cn0_title. It is never null, because bind throws before
   * construction whenever the lookup fails.
   */
  @NonNull
  public final TextView skyLegendCn0Title;

  @NonNull
  public final TextView skyLegendCn0Units;

  private GpsSkySignalLegendTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skyLegendCn0Title, @NonNull TextView skyLegendCn0Units) {
    this.rootView = rootView;
    this.skyLegendCn0Title = skyLegendCn0Title;
    this.skyLegendCn0Units = skyLegendCn0Units;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsSkySignalLegendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsSkySignalLegendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params for the root from it. The false argument
    // keeps the call returning the new root rather than parent, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.gps_sky_signal_legend_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsSkySignalLegendTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.sky_legend_cn0_title;
      TextView skyLegendCn0Title = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendCn0Title == null) {
        break missingId;
      }

      id = R.id.sky_legend_cn0_units;
      TextView skyLegendCn0Units = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendCn0Units == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new GpsSkySignalLegendTitleBinding((LinearLayout) rootView, skyLegendCn0Title,
          skyLegendCn0Units);
    }
    // For example, if the title exists but sky_legend_cn0_units does not, id still holds the units
    // constant here. The message then ends with its full resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
