/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * Polyline: a line through points, with its colour and width.
 */
package com.mapbox.mapboxsdk.annotations;

public final class Polyline extends BasePointCollection {
  private int color;
  private float width;

  Polyline(PolylineOptions options) {
    setPoints(options.getPoints());
    setAlpha(options.getAlpha());
    this.color = options.getColor();
    this.width = options.getWidth();
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }
}
