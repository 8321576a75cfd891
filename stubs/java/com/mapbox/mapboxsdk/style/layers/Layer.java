/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * Layer: base of the style's layers, known by id, keeping its properties by name.
 */
package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
  private final String id;
  private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

  protected Layer(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public void setProperties(PropertyValue<?>... properties) {
    for (PropertyValue<?> property : properties) {
      this.properties.put(property.name, property);
    }
  }

  /** The property set under name, or one with a null value when it was never set. */
  @SuppressWarnings("unchecked")
  protected <T> PropertyValue<T> getPropertyValue(String name) {
    PropertyValue<?> property = properties.get(name);
    return property != null ? (PropertyValue<T>) property : new PropertyValue<T>(name, null);
  }
}
