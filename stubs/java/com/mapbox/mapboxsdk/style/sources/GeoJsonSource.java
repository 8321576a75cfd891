/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * GeoJsonSource: a source holding GeoJSON data (the real com.mapbox.geojson classes); whatever is
 * given is kept as a FeatureCollection.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

import java.util.ArrayList;

public class GeoJsonSource extends Source {
  private FeatureCollection featureCollection =
      FeatureCollection.fromFeatures(new ArrayList<Feature>());

  public GeoJsonSource(String id) {
    super(id);
  }

  public GeoJsonSource(String id, FeatureCollection features) {
    super(id);
    setGeoJson(features);
  }

  public GeoJsonSource(String id, Feature feature) {
    super(id);
    setGeoJson(feature);
  }

  public GeoJsonSource(String id, Geometry geometry) {
    super(id);
    setGeoJson(geometry);
  }

  public void setGeoJson(FeatureCollection features) {
    this.featureCollection = features;
  }

  public void setGeoJson(Feature feature) {
    this.featureCollection = FeatureCollection.fromFeature(feature);
  }

  public void setGeoJson(Geometry geometry) {
    setGeoJson(Feature.fromGeometry(geometry));
  }

  /** Stand-in hook (not in the real SDK): the data last set, for tests to read. */
  public FeatureCollection getGeoJson() {
    return featureCollection;
  }
}
