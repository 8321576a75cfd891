/*
 * Binds the fragment_gps_status layout, a NestedScrollView root with seventeen TextViews, one
 * TableRow and one RecyclerView, and stores each as a final field. Three TextViews have a
 * companion whose name ends in Label: horVertAccuracy, hvdop and pdop. The inflate overloads
 * create the tree and call bind. bind finds all nineteen children by id, in alphabetical order of
 * the ids, and throws on the first one missing, so a returned binding has every field set.
 */
package com.dratara.maps.navigation.route.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.maps.navigation.route.directions.R;

public final class FragmentGpsStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView altitudeMsl;

  @NonNull
  public final TextView bearing;

  @NonNull
  public final TextView bearingAcc;

  @NonNull
  public final TextView fixTime;

  @NonNull
  public final TextView horVertAccuracy;

  /**
   * Held as its own field beside horVertAccuracy; the same split exists for hvdop and pdop.
   */
  @NonNull
  public final TextView horVertAccuracyLabel;

  @NonNull
  public final TextView hvdop;

  @NonNull
  public final TextView hvdopLabel;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView numSats;

  @NonNull
  public final TextView pdop;

  @NonNull
  public final TextView pdopLabel;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedAcc;

  /**
   * The only TableRow field. Code can act on that whole row as one view, besides the individual
   * TextViews.
   */
  @NonNull
  public final TableRow speedBearingAccRow;

  /**
   * Only the reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final TextView ttff;

  /**
   * Seventeen parameters are TextViews, so the compiler cannot catch two of them being swapped.
   * The argument order in bind's return must match this list exactly.
   */
  private FragmentGpsStatusBinding(@NonNull NestedScrollView rootView, @NonNull TextView altitude,
      @NonNull TextView altitudeMsl, @NonNull TextView bearing, @NonNull TextView bearingAcc,
      @NonNull TextView fixTime, @NonNull TextView horVertAccuracy,
      @NonNull TextView horVertAccuracyLabel, @NonNull TextView hvdop,
      @NonNull TextView hvdopLabel, @NonNull TextView latitude, @NonNull TextView longitude,
      @NonNull TextView numSats, @NonNull TextView pdop, @NonNull TextView pdopLabel,
      @NonNull TextView speed, @NonNull TextView speedAcc,
      @NonNull TableRow speedBearingAccRow, @NonNull RecyclerView statusList,
      @NonNull TextView ttff) {
    this.rootView = rootView;
    this.altitude = altitude;
    this.altitudeMsl = altitudeMsl;
    this.bearing = bearing;
    this.bearingAcc = bearingAcc;
    this.fixTime = fixTime;
    this.horVertAccuracy = horVertAccuracy;
    this.horVertAccuracyLabel = horVertAccuracyLabel;
    this.hvdop = hvdop;
    this.hvdopLabel = hvdopLabel;
    this.latitude = latitude;
    this.longitude = longitude;
    this.numSats = numSats;
    this.pdop = pdop;
    this.pdopLabel = pdopLabel;
    this.speed = speed;
    this.speedAcc = speedAcc;
    this.speedBearingAccRow = speedBearingAccRow;
    this.statusList = statusList;
    this.ttff = ttff;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException, after the
    // layout has already been inflated.
    View root = inflater.inflate(R.layout.fragment_gps_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsStatusBinding bind(@NonNull View rootView) {
    // Lookups follow the alphabetical order of the ids, altitude first and ttff last. id is
    // reassigned just before each one, so after a break it names the first missing view in that
    // order. With both pdop and speed absent, only pdop is reported.
    int id;
    missingId: {
      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.altitude_msl;
      TextView altitudeMsl = ViewBindings.findChildViewById(rootView, id);
      if (altitudeMsl == null) {
        break missingId;
      }

      id = R.id.bearing;
      TextView bearing = ViewBindings.findChildViewById(rootView, id);
      if (bearing == null) {
        break missingId;
      }

      id = R.id.bearing_acc;
      TextView bearingAcc = ViewBindings.findChildViewById(rootView, id);
      if (bearingAcc == null) {
        break missingId;
      }

      id = R.id.fix_time;
      TextView fixTime = ViewBindings.findChildViewById(rootView, id);
      if (fixTime == null) {
        break missingId;
      }

      id = R.id.hor_vert_accuracy;
      TextView horVertAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (horVertAccuracy == null) {
        break missingId;
      }

      id = R.id.hor_vert_accuracy_label;
      TextView horVertAccuracyLabel = ViewBindings.findChildViewById(rootView, id);
      if (horVertAccuracyLabel == null) {
        break missingId;
      }

      id = R.id.hvdop;
      TextView hvdop = ViewBindings.findChildViewById(rootView, id);
      if (hvdop == null) {
        break missingId;
      }

      id = R.id.hvdop_label;
      TextView hvdopLabel = ViewBindings.findChildViewById(rootView, id);
      if (hvdopLabel == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.num_sats;
      TextView numSats = ViewBindings.findChildViewById(rootView, id);
      if (numSats == null) {
        break missingId;
      }

      id = R.id.pdop;
      TextView pdop = ViewBindings.findChildViewById(rootView, id);
      if (pdop == null) {
        break missingId;
      }

      id = R.id.pdop_label;
      TextView pdopLabel = ViewBindings.findChildViewById(rootView, id);
      if (pdopLabel == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_acc;
      TextView speedAcc = ViewBindings.findChildViewById(rootView, id);
      if (speedAcc == null) {
        break missingId;
      }

      // Found like the TextViews but assigned to TableRow. A different element type with this id
      // fails the assignment with ClassCastException rather than taking the missingId path.
      id = R.id.speed_bearing_acc_row;
      TableRow speedBearingAccRow = ViewBindings.findChildViewById(rootView, id);
      if (speedBearingAccRow == null) {
        break missingId;
      }

      id = R.id.status_list;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.ttff;
      TextView ttff = ViewBindings.findChildViewById(rootView, id);
      if (ttff == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. The
      // root cast requires a NestedScrollView.
      return new FragmentGpsStatusBinding((NestedScrollView) rootView, altitude, altitudeMsl,
          bearing, bearingAcc, fixTime, horVertAccuracy, horVertAccuracyLabel, hvdop, hvdopLabel,
          latitude, longitude, numSats, pdop, pdopLabel, speed, speedAcc, speedBearingAccRow,
          statusList, ttff);
    }
    // Reached only by a break, never by falling off the block, since the block ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
