/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * LocationComponentNotInitializedException: a LocationComponent used before it was activated.
 */
package com.mapbox.mapboxsdk.location;

public final class LocationComponentNotInitializedException extends RuntimeException {
  public LocationComponentNotInitializedException(String message) {
    super(message);
  }
}
