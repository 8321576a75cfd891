/*
 * Gives typed access to the views of the activity_famous_places layout: twelve ShapeableImageView
 * entries, a back control, an ad placeholder, two loading containers, a toolbar and a blank view.
 * Creation always runs through bind, reached either from the inflate overloads or directly with an
 * already inflated root. bind resolves all eighteen children one after another and constructs the
 * binding only when none is missing. Otherwise it stops at the first missing id and throws with
 * that id's resource name. The private constructor sets each final field once, so the references
 * never change afterwards.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dratara.maps.navigation.route.directions.R;

public final class ActivityFamousPlacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null like every public field, since the binding only exists once this lookup succeeded.
   */
  @NonNull
  public final View blankView;

  /**
   * Typed as ShapeableImageView, as are eleven other fields; the layout entry under each such id
   * must be that class or a subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final ShapeableImageView btnAlcartraz;

  /**
   * Declared as AppCompatImageView, unlike the twelve ShapeableImageView fields, so the layout
   * entry for btn_back only needs to be that broader type.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ShapeableImageView btnBlueMosque;

  @NonNull
  public final ShapeableImageView btnBurjAlarab;

  @NonNull
  public final ShapeableImageView btnChinaWall;

  @NonNull
  public final ShapeableImageView btnChrist;

  @NonNull
  public final ShapeableImageView btnEiffelTower;

  @NonNull
  public final ShapeableImageView btnForbiddenCity;

  @NonNull
  public final ShapeableImageView btnGoldenGate;

  @NonNull
  public final ShapeableImageView btnGreatSpinx;

  @NonNull
  public final ShapeableImageView btnLondonEye;

  @NonNull
  public final ShapeableImageView btnMountEverest;

  @NonNull
  public final ShapeableImageView btnOrientalPearl;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final LinearLayout loadingAdLay;

  @NonNull
  public final LinearLayout loadingCard;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Reached only from bind; its argument order mirrors the lookup order there, and none of the
   * arguments can be null at that point.
   */
  private ActivityFamousPlacesBinding(@NonNull RelativeLayout rootView, @NonNull View blankView,
      @NonNull ShapeableImageView btnAlcartraz, @NonNull AppCompatImageView btnBack,
      @NonNull ShapeableImageView btnBlueMosque, @NonNull ShapeableImageView btnBurjAlarab,
      @NonNull ShapeableImageView btnChinaWall, @NonNull ShapeableImageView btnChrist,
      @NonNull ShapeableImageView btnEiffelTower, @NonNull ShapeableImageView btnForbiddenCity,
      @NonNull ShapeableImageView btnGoldenGate, @NonNull ShapeableImageView btnGreatSpinx,
      @NonNull ShapeableImageView btnLondonEye, @NonNull ShapeableImageView btnMountEverest,
      @NonNull ShapeableImageView btnOrientalPearl, @NonNull FrameLayout flAdPlaceholder,
      @NonNull LinearLayout loadingAdLay, @NonNull LinearLayout loadingCard,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.btnAlcartraz = btnAlcartraz;
    this.btnBack = btnBack;
    this.btnBlueMosque = btnBlueMosque;
    this.btnBurjAlarab = btnBurjAlarab;
    this.btnChinaWall = btnChinaWall;
    this.btnChrist = btnChrist;
    this.btnEiffelTower = btnEiffelTower;
    this.btnForbiddenCity = btnForbiddenCity;
    this.btnGoldenGate = btnGoldenGate;
    this.btnGreatSpinx = btnGreatSpinx;
    this.btnLondonEye = btnLondonEye;
    this.btnMountEverest = btnMountEverest;
    this.btnOrientalPearl = btnOrientalPearl;
    this.flAdPlaceholder = flAdPlaceholder;
    this.loadingAdLay = loadingAdLay;
    this.loadingCard = loadingCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's XML layout parameters are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would then return the parent rather
    // than the layout root; passing parent still lets the root's layout parameters be built for
    // it.
    View root = inflater.inflate(R.layout.activity_famous_places, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because it is
    // dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamousPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btn_alcartraz and btn_oriental_pearl are both absent, the break happens at
    // btn_alcartraz, none of the later lookups run, and only that id appears in the message.
    missingId: {
      id = R.id.blank_view;
      // ViewBindings.findChildViewById looks through rootView's children and their descendants and
      // yields null, not an exception, when nothing carries the id.
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.btn_alcartraz;
      ShapeableImageView btnAlcartraz = ViewBindings.findChildViewById(rootView, id);
      if (btnAlcartraz == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_blue_mosque;
      ShapeableImageView btnBlueMosque = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueMosque == null) {
        break missingId;
      }

      id = R.id.btn_burj_alarab;
      ShapeableImageView btnBurjAlarab = ViewBindings.findChildViewById(rootView, id);
      if (btnBurjAlarab == null) {
        break missingId;
      }

      id = R.id.btn_china_wall;
      ShapeableImageView btnChinaWall = ViewBindings.findChildViewById(rootView, id);
      if (btnChinaWall == null) {
        break missingId;
      }

      id = R.id.btn_christ;
      ShapeableImageView btnChrist = ViewBindings.findChildViewById(rootView, id);
      if (btnChrist == null) {
        break missingId;
      }

      id = R.id.btn_eiffel_tower;
      ShapeableImageView btnEiffelTower = ViewBindings.findChildViewById(rootView, id);
      if (btnEiffelTower == null) {
        break missingId;
      }

      id = R.id.btn_forbidden_city;
      ShapeableImageView btnForbiddenCity = ViewBindings.findChildViewById(rootView, id);
      if (btnForbiddenCity == null) {
        break missingId;
      }

      id = R.id.btn_golden_gate;
      ShapeableImageView btnGoldenGate = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldenGate == null) {
        break missingId;
      }

      id = R.id.btn_great_spinx;
      ShapeableImageView btnGreatSpinx = ViewBindings.findChildViewById(rootView, id);
      if (btnGreatSpinx == null) {
        break missingId;
      }

      id = R.id.btn_london_eye;
      ShapeableImageView btnLondonEye = ViewBindings.findChildViewById(rootView, id);
      if (btnLondonEye == null) {
        break missingId;
      }

      id = R.id.btn_mount_everest;
      ShapeableImageView btnMountEverest = ViewBindings.findChildViewById(rootView, id);
      if (btnMountEverest == null) {
        break missingId;
      }

      id = R.id.btn_oriental_pearl;
      ShapeableImageView btnOrientalPearl = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientalPearl == null) {
        break missingId;
      }

      id = R.id.fl_adPlaceholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_ad_lay;
      LinearLayout loadingAdLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdLay == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups succeeded. rootView is cast here, so a root that
      // is not a RelativeLayout throws ClassCastException only after every child was found.
      return new ActivityFamousPlacesBinding((RelativeLayout) rootView, blankView, btnAlcartraz,
          btnBack, btnBlueMosque, btnBurjAlarab, btnChinaWall, btnChrist, btnEiffelTower,
          btnForbiddenCity, btnGoldenGate, btnGreatSpinx, btnLondonEye, btnMountEverest,
          btnOrientalPearl, flAdPlaceholder, loadingAdLay, loadingCard, toolbar);
    }
    // getResourceName converts the numeric id to its package:type/entry name so the message is
    // readable, and may itself throw Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing view, so callers guarding a bind must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
