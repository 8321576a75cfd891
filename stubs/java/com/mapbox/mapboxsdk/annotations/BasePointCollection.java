/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * BasePointCollection: the points and alpha shared by Polyline and Polygon.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePointCollection extends Annotation {
  private List<LatLng> points = new ArrayList<>();
  private float alpha = 1.0f;

  protected BasePointCollection() {
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public void setPoints(List<LatLng> points) {
    this.points = new ArrayList<>(points);
  }

  public void addPoint(LatLng point) {
    points.add(point);
  }

  public float getAlpha() {
    return alpha;
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }
}
