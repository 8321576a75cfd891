/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * Polygon: a filled area through points, with its fill and stroke colours.
 */
package com.mapbox.mapboxsdk.annotations;

public final class Polygon extends BasePointCollection {
  private int fillColor;
  private int strokeColor;

  Polygon(PolygonOptions options) {
    setPoints(options.getPoints());
    setAlpha(options.getAlpha());
    this.fillColor = options.getFillColor();
    this.strokeColor = options.getStrokeColor();
  }

  public int getFillColor() {
    return fillColor;
  }

  public void setFillColor(int color) {
    this.fillColor = color;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeColor(int color) {
    this.strokeColor = color;
  }
}
