/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * InvalidLatLngBoundsException: thrown by LatLngBounds.Builder.build() with fewer than two points.
 */
package com.mapbox.mapboxsdk.exceptions;

public class InvalidLatLngBoundsException extends RuntimeException {
  public InvalidLatLngBoundsException(int latLngsListSize) {
    super("Cannot create a LatLngBounds from " + latLngsListSize + " items");
  }
}
