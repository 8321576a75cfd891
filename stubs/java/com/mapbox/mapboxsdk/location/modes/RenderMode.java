/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * RenderMode: how the user's location puck would be drawn.
 */
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
  public static final int NORMAL = 18;
  public static final int COMPASS = 4;
  public static final int GPS = 8;

  private RenderMode() {
  }
}
