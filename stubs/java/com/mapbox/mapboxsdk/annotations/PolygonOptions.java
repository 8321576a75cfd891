/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * PolygonOptions: what MapboxMap.addPolygon builds a Polygon from.
 */
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
  private final List<LatLng> points = new ArrayList<>();
  private int fillColor = Color.BLACK;
  private int strokeColor = Color.BLACK;
  private float alpha = 1.0f;

  public PolygonOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public PolygonOptions add(LatLng... points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  public PolygonOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  public PolygonOptions fillColor(int color) {
    this.fillColor = color;
    return this;
  }

  public PolygonOptions strokeColor(int color) {
    this.strokeColor = color;
    return this;
  }

  public PolygonOptions alpha(float alpha) {
    this.alpha = alpha;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public int getFillColor() {
    return fillColor;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public float getAlpha() {
    return alpha;
  }

  public Polygon getPolygon() {
    return new Polygon(this);
  }
}
