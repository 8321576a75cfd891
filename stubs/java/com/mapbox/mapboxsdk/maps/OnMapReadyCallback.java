/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * OnMapReadyCallback: receives the MapboxMap once MapView has it ready.
 */
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
  void onMapReady(MapboxMap mapboxMap);
}
