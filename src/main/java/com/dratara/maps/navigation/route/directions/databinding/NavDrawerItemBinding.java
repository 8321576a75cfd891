/*
 * Binds one entry of the nav_drawer_item layout: a RelativeLayout root holding two ImageViews and
 * a title TextView. inflate creates the entry, may attach it, and delegates to bind. bind resolves
 * icon, secondary_icon and title in that order, then constructs the binding, or throws naming the
 * first absent id.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class NavDrawerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageView under R.id.icon, the first child checked by bind.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView title;

  private NavDrawerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView secondaryIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag gives the entry layout params that match the parent while
    // still returning the entry root. attachToParent then adds it, and a null parent would fail
    // there.
    View root = inflater.inflate(R.layout.nav_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Because icon is checked before secondary_icon and title, a layout missing all three
      // reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type makes this cast throw a
      // ClassCastException after all lookups pass.
      return new NavDrawerItemBinding((RelativeLayout) rootView, icon, secondaryIcon, title);
    }
    // Turns the failing id into its resource name, for example one ending in id/secondary_icon, so
    // the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
