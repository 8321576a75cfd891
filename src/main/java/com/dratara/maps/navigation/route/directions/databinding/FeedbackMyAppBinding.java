/*
 * Binds the feedback_my_app layout, whose root is a ConstraintLayout, exposing no, textView2,
 * tvMessage and yes as final fields. bind resolves all four children in that order and throws on
 * the first absent one. The inflate overloads just create the tree and delegate to bind.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class FeedbackMyAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView no;

  /**
   * Declared as AppCompatTextView while its siblings are plain TextView. The view with id
   * textView2 in the layout must therefore be that class or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView yes;

  private FeedbackMyAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView no,
      @NonNull AppCompatTextView textView2, @NonNull TextView tvMessage, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.textView2 = textView2;
    this.tvMessage = tvMessage;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflater call and done by addView instead, so the root is
    // added at most once and only on request.
    View root = inflater.inflate(R.layout.feedback_my_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackMyAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches getRoot's return type. A root of any other class
      // fails here with ClassCastException, after all four lookups have already succeeded.
      return new FeedbackMyAppBinding((ConstraintLayout) rootView, no, textView2, tvMessage, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
