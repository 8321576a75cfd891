/*
 * Wraps the intersitial_ad_layout tree and exposes its ProgressBar. The root is kept typed as a
 * RelativeLayout. Inflating and binding follow one path: inflate creates the tree, optionally
 * attaches it, and bind either returns a binding holding the progress bar or throws a
 * NullPointerException naming the absent id.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class IntersitialAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ProgressBar found under R.id.adProgressbar. Because bind throws first when it is missing, this
   * field is always populated.
   */
  @NonNull
  public final ProgressBar adProgressbar;

  private IntersitialAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar adProgressbar) {
    this.rootView = rootView;
    this.adProgressbar = adProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntersitialAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntersitialAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is still passed so that the inflated root gets layout
    // params that fit that parent type.
    View root = inflater.inflate(R.layout.intersitial_ad_layout, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here, since addView is called
      // on parent without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntersitialAdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.adProgressbar;
      ProgressBar adProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (adProgressbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new IntersitialAdLayoutBinding((RelativeLayout) rootView, adProgressbar);
    }
    // getResourceName turns the numeric id into a readable name such as one ending in
    // id/adProgressbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
