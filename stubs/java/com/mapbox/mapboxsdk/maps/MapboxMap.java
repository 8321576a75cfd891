/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * MapboxMap: the map of one MapView. It keeps the style (loading a style completes at once,
 * synchronously), the camera (camera changes, animated or not, apply at once), the annotations,
 * the click listeners and the location component. performMapClick and performMarkerClick are
 * stand-in hooks that let tests tap the map the way a user would.
 */
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
  private final MapView mapView;
  private final LocationComponent locationComponent;
  private final List<Annotation> annotations = new ArrayList<>();
  private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
  private final List<Style.OnStyleLoaded> awaitingStyleGetters = new ArrayList<>();
  private OnMarkerClickListener markerClickListener;
  private CameraPosition cameraPosition = CameraPosition.DEFAULT;
  private Style style;
  private long nextAnnotationId;

  MapboxMap(MapView mapView) {
    this.mapView = mapView;
    this.locationComponent = new LocationComponent(this);
  }

  // ---- style ----

  public void setStyle(String uri) {
    setStyle(new Style.Builder().fromUri(uri), null);
  }

  public void setStyle(String uri, Style.OnStyleLoaded callback) {
    setStyle(new Style.Builder().fromUri(uri), callback);
  }

  public void setStyle(Style.Builder builder) {
    setStyle(builder, null);
  }

  /**
   * The old style stops being loaded, the new one is built from the builder (its images, sources
   * and layers) and is loaded at once; then the callback runs, then any getStyle blocks waiting.
   */
  public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
    if (style != null) {
      style.clear();
    }
    Style loaded = new Style(builder);
    style = loaded;
    if (callback != null) {
      callback.onStyleLoaded(loaded);
    }
    List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyleGetters);
    awaitingStyleGetters.clear();
    for (Style.OnStyleLoaded getter : waiting) {
      getter.onStyleLoaded(loaded);
    }
  }

  /** The loaded style, or null before one has loaded. */
  public Style getStyle() {
    if (style == null || !style.isFullyLoaded()) {
      return null;
    }
    return style;
  }

  /** Runs the block now if a style is loaded, otherwise once one is. */
  public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
    if (style != null && style.isFullyLoaded()) {
      onStyleLoaded.onStyleLoaded(style);
    } else {
      awaitingStyleGetters.add(onStyleLoaded);
    }
  }

  // ---- camera ----

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void setCameraPosition(CameraPosition cameraPosition) {
    moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  /** A camera change made by the app; like the real SDK, it ends location tracking. */
  public void moveCamera(CameraUpdate update) {
    locationComponent.onDeveloperAnimationStarted();
    cameraPosition = update.getCameraPosition(this);
  }

  public void easeCamera(CameraUpdate update) {
    moveCamera(update);
  }

  /**
   * durationMs is ignored, and a zero or negative value is accepted. The real map throws
   * IllegalArgumentException when the duration is not positive.
   */
  public void easeCamera(CameraUpdate update, int durationMs) {
    moveCamera(update);
  }

  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  /**
   * durationMs is ignored, and a zero or negative value is accepted. The real map throws
   * IllegalArgumentException when the duration is not positive.
   */
  public void animateCamera(CameraUpdate update, int durationMs) {
    moveCamera(update);
  }

  /** Stand-in internals for CameraUpdateFactory.newLatLngBounds: the map view's size. */
  public int getWidth() {
    return mapView.getWidth();
  }

  public int getHeight() {
    return mapView.getHeight();
  }

  public float getPixelRatio() {
    return mapView.getResources().getDisplayMetrics().density;
  }

  // ---- annotations ----

  public Marker addMarker(MarkerOptions markerOptions) {
    Marker marker = markerOptions.getMarker();
    add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions polylineOptions) {
    Polyline polyline = polylineOptions.getPolyline();
    add(polyline);
    return polyline;
  }

  public Polygon addPolygon(PolygonOptions polygonOptions) {
    Polygon polygon = polygonOptions.getPolygon();
    add(polygon);
    return polygon;
  }

  private void add(Annotation annotation) {
    // Ids come from a counter kept per map that starts at 0. On the real map the native renderer
    // assigns annotation ids.
    annotation.setId(nextAnnotationId++);
    annotation.setMapboxMap(this);
    annotations.add(annotation);
  }

  public void removeMarker(Marker marker) {
    removeAnnotation(marker);
  }

  public void removePolyline(Polyline polyline) {
    removeAnnotation(polyline);
  }

  public void removePolygon(Polygon polygon) {
    removeAnnotation(polygon);
  }

  public void removeAnnotation(Annotation annotation) {
    if (annotations.remove(annotation)) {
      annotation.setMapboxMap(null);
    }
  }

  public void removeAnnotations() {
    for (Annotation annotation : annotations) {
      annotation.setMapboxMap(null);
    }
    annotations.clear();
  }

  /** Removes every annotation (markers, polylines, polygons). */
  public void clear() {
    removeAnnotations();
  }

  public List<Annotation> getAnnotations() {
    return new ArrayList<>(annotations);
  }

  public List<Marker> getMarkers() {
    List<Marker> markers = new ArrayList<>();
    for (Annotation annotation : annotations) {
      if (annotation instanceof Marker) {
        markers.add((Marker) annotation);
      }
    }
    return markers;
  }

  public List<Polyline> getPolylines() {
    List<Polyline> polylines = new ArrayList<>();
    for (Annotation annotation : annotations) {
      if (annotation instanceof Polyline) {
        polylines.add((Polyline) annotation);
      }
    }
    return polylines;
  }

  public List<Polygon> getPolygons() {
    List<Polygon> polygons = new ArrayList<>();
    for (Annotation annotation : annotations) {
      if (annotation instanceof Polygon) {
        polygons.add((Polygon) annotation);
      }
    }
    return polygons;
  }

  // ---- listeners ----

  public void addOnMapClickListener(OnMapClickListener listener) {
    mapClickListeners.add(listener);
  }

  public void removeOnMapClickListener(OnMapClickListener listener) {
    mapClickListeners.remove(listener);
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    this.markerClickListener = listener;
  }

  /**
   * Stand-in hook (not in the real SDK): a user's tap on the map at point. The click listeners
   * run in the order they were added until one returns true; returns whether one did.
   */
  public boolean performMapClick(LatLng point) {
    for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
      if (listener.onMapClick(point)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stand-in hook (not in the real SDK): a user's tap on a marker of this map. Only the marker
   * click listener hears it (not the map click listeners); returns what the listener returned.
   */
  public boolean performMarkerClick(Marker marker) {
    if (!annotations.contains(marker)) {
      throw new IllegalArgumentException("Marker is not on this map: " + marker);
    }
    return markerClickListener != null && markerClickListener.onMarkerClick(marker);
  }

  // ---- location ----

  public LocationComponent getLocationComponent() {
    return locationComponent;
  }

  // ---- lifecycle, forwarded by MapView ----

  void onStart() {
    locationComponent.onStart();
  }

  void onStop() {
    locationComponent.onStop();
  }

  void onDestroy() {
    locationComponent.onDestroy();
  }

  public interface OnMapClickListener {
    boolean onMapClick(LatLng point);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }
}
