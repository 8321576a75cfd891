/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * CameraPosition: where the map camera looks (target, zoom, tilt, bearing). A Builder value left
 * unset (null target, -1 for the numbers) keeps the map's current value when the position is
 * applied through CameraUpdateFactory.newCameraPosition.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
  public static final CameraPosition DEFAULT = new CameraPosition(new LatLng(), 0, 0, 0);

  public final LatLng target;
  public final double zoom;
  public final double tilt;
  public final double bearing;

  public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CameraPosition)) {
      return false;
    }
    CameraPosition other = (CameraPosition) o;
    return (target == null ? other.target == null : target.equals(other.target))
        && Double.compare(zoom, other.zoom) == 0
        && Double.compare(tilt, other.tilt) == 0
        && Double.compare(bearing, other.bearing) == 0;
  }

  @Override
  public int hashCode() {
    int result = target != null ? target.hashCode() : 0;
    result = 31 * result + Double.hashCode(zoom);
    result = 31 * result + Double.hashCode(tilt);
    result = 31 * result + Double.hashCode(bearing);
    return result;
  }

  @Override
  public String toString() {
    return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing + ", Tilt:" + tilt;
  }

  public static final class Builder {
    private LatLng target;
    private double zoom = -1;
    private double tilt = -1;
    private double bearing = -1;

    public Builder() {
    }

    public Builder(CameraPosition previous) {
      if (previous != null) {
        target = previous.target;
        zoom = previous.zoom;
        tilt = previous.tilt;
        bearing = previous.bearing;
      }
    }

    public Builder target(LatLng location) {
      this.target = location;
      return this;
    }

    public Builder zoom(double zoom) {
      this.zoom = zoom;
      return this;
    }

    /**
     * Kept as given here, whereas the SDK's builder clamps tilt into 0 to 60, so 75 becomes 60 and
     * -5 becomes 0.
     */
    public Builder tilt(double tilt) {
      this.tilt = tilt;
      return this;
    }

    /**
     * Kept as given here, whereas the SDK folds a bearing into [0, 360), so 400 becomes 40 and -90
     * becomes 270; here -90 stays negative, which newCameraPosition takes as unset.
     */
    public Builder bearing(double bearing) {
      this.bearing = bearing;
      return this;
    }

    public CameraPosition build() {
      return new CameraPosition(target, zoom, tilt, bearing);
    }
  }
}
