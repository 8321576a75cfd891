/*
 * Binds one row of the lv_routes_row_item layout and exposes two image buttons and four text views
 * by field. inflate creates the row, optionally attaches it to a parent, and delegates to bind.
 * bind resolves the six children in a fixed order and passes them all to the private constructor.
 * A view holder or adapter can keep the returned instance to reach a row's views repeatedly
 * without further lookups.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class LvRoutesRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompatImageView under R.id.btnDelete, the first child resolved by bind.
   */
  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnShowOnMap;

  /**
   * TextView under R.id.name. Like every view field here, it is assigned once and never null on a
   * built instance.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtDestinationLocation;

  @NonNull
  public final TextView txtTime;

  private LvRoutesRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnShowOnMap,
      @NonNull TextView name, @NonNull TextView txtCurrentLocation,
      @NonNull TextView txtDestinationLocation, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShowOnMap = btnShowOnMap;
    this.name = name;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtDestinationLocation = txtDestinationLocation;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvRoutesRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvRoutesRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, since a false attach flag keeps inflate
    // returning the row root itself.
    View root = inflater.inflate(R.layout.lv_routes_row_item, parent, false);
    if (attachToParent) {
      // Callers that set attachToParent must also pass a non-null parent, because addView is
      // called on it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvRoutesRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in constructor order, so if several children are absent, only the first one
      // checked is reported. For example, with both btnDelete and txtTime missing, the message
      // names btnDelete.
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShowOnMap;
      AppCompatImageView btnShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOnMap == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txtCurrentLocation;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txtDestinationLocation;
      TextView txtDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinationLocation == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; otherwise this cast throws a ClassCastException even
      // when all six children were found.
      return new LvRoutesRowItemBinding((LinearLayout) rootView, btnDelete, btnShowOnMap, name,
          txtCurrentLocation, txtDestinationLocation, txtTime);
    }
    // id holds whichever constant failed last, so the exception text gives that child's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
