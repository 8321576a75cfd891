/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * SymbolLayer: draws icons for the features of its source (here: keeps its properties).
 */
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
  private final String sourceId;

  public SymbolLayer(String layerId, String sourceId) {
    super(layerId);
    this.sourceId = sourceId;
  }

  public String getSourceId() {
    return sourceId;
  }

  public SymbolLayer withProperties(PropertyValue<?>... properties) {
    setProperties(properties);
    return this;
  }

  public PropertyValue<String> getIconImage() {
    return getPropertyValue("icon-image");
  }

  public PropertyValue<Boolean> getIconAllowOverlap() {
    return getPropertyValue("icon-allow-overlap");
  }

  public PropertyValue<Boolean> getIconIgnorePlacement() {
    return getPropertyValue("icon-ignore-placement");
  }
}
