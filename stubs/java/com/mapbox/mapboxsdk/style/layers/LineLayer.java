/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * LineLayer: draws the lines of its source (here: keeps its properties).
 */
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {
  private final String sourceId;

  public LineLayer(String layerId, String sourceId) {
    super(layerId);
    this.sourceId = sourceId;
  }

  public String getSourceId() {
    return sourceId;
  }

  public LineLayer withProperties(PropertyValue<?>... properties) {
    setProperties(properties);
    return this;
  }

  public PropertyValue<String> getLineColor() {
    return getPropertyValue("line-color");
  }

  public PropertyValue<Float> getLineWidth() {
    return getPropertyValue("line-width");
  }
}
