/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * CameraUpdateFactory: the camera changes a screen can ask for; each one computes the new
 * position from the current camera (and, for bounds, from the map view's size).
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {
  /** Width in dp of the whole world at zoom 0 (Mapbox GL tiles are 512 units). */
  private static final double WORLD_SIZE_AT_ZOOM_0 = 512.0;
  private static final double MAX_ZOOM = 25.5;

  private CameraUpdateFactory() {
  }

  /** Unset values in the given position (null target, -1) keep the current ones. */
  public static CameraUpdate newCameraPosition(final CameraPosition position) {
    return new CameraUpdate() {
      @Override
      public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
        CameraPosition current = mapboxMap.getCameraPosition();
        return new CameraPosition(
            position.target != null ? position.target : current.target,
            position.zoom >= 0 ? position.zoom : current.zoom,
            position.tilt >= 0 ? position.tilt : current.tilt,
            position.bearing >= 0 ? position.bearing : current.bearing);
      }
    };
  }

  public static CameraUpdate newLatLng(LatLng latLng) {
    return newCameraPosition(new CameraPosition.Builder().target(latLng).build());
  }

  public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
    return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
  }

  public static CameraUpdate zoomTo(double zoom) {
    return newCameraPosition(new CameraPosition.Builder().zoom(zoom).build());
  }

  public static CameraUpdate tiltTo(double tilt) {
    return newCameraPosition(new CameraPosition.Builder().tilt(tilt).build());
  }

  public static CameraUpdate bearingTo(double bearing) {
    return newCameraPosition(new CameraPosition.Builder().bearing(bearing).build());
  }

  /**
   * Centres the bounds and picks the largest zoom at which they fit the map view, less padding
   * (pixels) on each side. Before the view has a size, the zoom stays as it is.
   */
  public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
    return new CameraUpdate() {
      @Override
      public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
        CameraPosition current = mapboxMap.getCameraPosition();
        double west = mercatorX(bounds.getLonWest());
        double east = mercatorX(bounds.getLonEast());
        double north = mercatorY(bounds.getLatNorth());
        double south = mercatorY(bounds.getLatSouth());
        LatLng center = new LatLng(latitudeOf((north + south) / 2), (bounds.getLonWest()
            + bounds.getLonEast()) / 2);

        double zoom = current.zoom;
        float density = mapboxMap.getPixelRatio();
        double width = (mapboxMap.getWidth() - 2.0 * padding) / density;
        double height = (mapboxMap.getHeight() - 2.0 * padding) / density;
        if (width > 0 && height > 0) {
          double zoomX = Math.log(width / ((east - west) * WORLD_SIZE_AT_ZOOM_0)) / Math.log(2);
          double zoomY = Math.log(height / ((south - north) * WORLD_SIZE_AT_ZOOM_0)) / Math.log(2);
          zoom = Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
      }
    };
  }

  /** Web Mercator x in [0, 1] from west to east. */
  private static double mercatorX(double longitude) {
    return (longitude + 180.0) / 360.0;
  }

  /** Web Mercator y in [0, 1] from north to south. */
  private static double mercatorY(double latitude) {
    double sin = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  private static double latitudeOf(double mercatorY) {
    return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
  }
}
