/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * Annotation: base of markers, polylines and polygons; holds the id the map gave it and the map
 * it sits on, so remove() takes it off that map.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class Annotation {
  private long id = -1;
  private MapboxMap mapboxMap;

  protected Annotation() {
  }

  public long getId() {
    return id;
  }

  /** Called by the map when it adds this annotation. */
  public void setId(long id) {
    this.id = id;
  }

  /** Called by the map when it adds (or removes, with null) this annotation. */
  public void setMapboxMap(MapboxMap mapboxMap) {
    this.mapboxMap = mapboxMap;
  }

  protected MapboxMap getMapboxMap() {
    return mapboxMap;
  }

  public void remove() {
    if (mapboxMap != null) {
      mapboxMap.removeAnnotation(this);
    }
  }
}
