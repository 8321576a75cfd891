/*
 * Binds the nav_drawer_list layout and exposes one LinearLayout found under the root. inflate
 * builds the tree and passes it to bind. bind looks up navdrawer_items_list and either returns the
 * binding or throws a NullPointerException with that id's resource name.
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

public final class NavDrawerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child under R.id.navdrawer_items_list. It is a separate object from rootView,
   * because bind resolves it by searching beneath the root.
   */
  @NonNull
  public final LinearLayout navdrawerItemsList;

  private NavDrawerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navdrawerItemsList) {
    this.rootView = rootView;
    this.navdrawerItemsList = navdrawerItemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and the false flag keeps the returned view the
    // new root rather than parent.
    View root = inflater.inflate(R.layout.nav_drawer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.navdrawer_items_list;
      // A null result, which occurs when the layout has no view with this id under the root, jumps
      // to the exception below.
      LinearLayout navdrawerItemsList = ViewBindings.findChildViewById(rootView, id);
      if (navdrawerItemsList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be of that type.
      return new NavDrawerListBinding((LinearLayout) rootView, navdrawerItemsList);
    }
    // This is reached only through the single break, so the message always names
    // navdrawer_items_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
