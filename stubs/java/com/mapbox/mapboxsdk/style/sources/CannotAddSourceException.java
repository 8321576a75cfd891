/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * CannotAddSourceException: thrown when a style already holds a source with the same id.
 */
package com.mapbox.mapboxsdk.style.sources;

public class CannotAddSourceException extends RuntimeException {
  public CannotAddSourceException(String message) {
    super(message);
  }
}
