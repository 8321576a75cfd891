/*
 * Wraps the drawer_cell_item layout, whose root is a LinearLayout, and exposes its icon and name
 * children as final fields. Both inflate methods end in bind, and bind can also wrap a view
 * inflated elsewhere. bind either finds every child or throws, so a binding is never partial.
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

public final class DrawerCellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView optionIcon;

  @NonNull
  public final TextView optionName;

  private DrawerCellItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView optionIcon, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is a separate step below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerCellItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so a break leaves it holding the id that failed. If
    // option_icon is absent, the exception names it and option_name is never searched.
    int id;
    missingId: {
      id = R.id.option_icon;
      AppCompatImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      return new DrawerCellItemBinding((LinearLayout) rootView, optionIcon, optionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
