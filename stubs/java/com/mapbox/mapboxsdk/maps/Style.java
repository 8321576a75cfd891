/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * Style: the loaded map style (its URI), with the sources, layers and images added to it. A style
 * replaced by a newer one on the map is no longer loaded and refuses further use, as on a device.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
  public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";
  public static final String OUTDOORS = "mapbox://styles/mapbox/outdoors-v11";
  public static final String LIGHT = "mapbox://styles/mapbox/light-v10";
  public static final String DARK = "mapbox://styles/mapbox/dark-v10";
  public static final String SATELLITE = "mapbox://styles/mapbox/satellite-v9";
  public static final String SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v11";
  public static final String TRAFFIC_DAY = "mapbox://styles/mapbox/traffic-day-v2";
  public static final String TRAFFIC_NIGHT = "mapbox://styles/mapbox/traffic-night-v2";

  private final String uri;
  private final Map<String, Source> sources = new LinkedHashMap<>();
  private final Map<String, Layer> layers = new LinkedHashMap<>();
  private final Map<String, Bitmap> images = new HashMap<>();
  private boolean fullyLoaded;

  Style(Builder builder) {
    this.uri = builder.uri;
    this.fullyLoaded = true;
    for (Map.Entry<String, Bitmap> image : builder.images.entrySet()) {
      addImage(image.getKey(), image.getValue());
    }
    for (Source source : builder.sources) {
      addSource(source);
    }
    for (Layer layer : builder.layers) {
      addLayer(layer);
    }
  }

  public String getUri() {
    validateState("getUri");
    return uri;
  }

  public boolean isFullyLoaded() {
    return fullyLoaded;
  }

  /** Called by MapboxMap when a newer style replaces this one. */
  void clear() {
    fullyLoaded = false;
  }

  public void addSource(Source source) {
    validateState("addSource");
    if (sources.containsKey(source.getId())) {
      throw new CannotAddSourceException("Source " + source.getId() + " already exists");
    }
    sources.put(source.getId(), source);
  }

  /**
   * Only sources added through the builder or addSource are found here. On a device, the sources
   * that the style URI itself defines are returned as well.
   */
  public Source getSource(String id) {
    validateState("getSource");
    return sources.get(id);
  }

  @SuppressWarnings("unchecked")
  public <T extends Source> T getSourceAs(String id) {
    validateState("getSourceAs");
    return (T) sources.get(id);
  }

  public List<Source> getSources() {
    validateState("getSources");
    return new ArrayList<>(sources.values());
  }

  public boolean removeSource(String id) {
    validateState("removeSource");
    return sources.remove(id) != null;
  }

  public boolean removeSource(Source source) {
    return removeSource(source.getId());
  }

  public void addLayer(Layer layer) {
    validateState("addLayer");
    if (layers.containsKey(layer.getId())) {
      throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
    }
    layers.put(layer.getId(), layer);
  }

  /**
   * Only layers added through the builder or addLayer are found here. On a device, the layers that
   * the style URI itself defines are returned as well.
   */
  public Layer getLayer(String id) {
    validateState("getLayer");
    return layers.get(id);
  }

  @SuppressWarnings("unchecked")
  public <T extends Layer> T getLayerAs(String id) {
    validateState("getLayerAs");
    return (T) layers.get(id);
  }

  public List<Layer> getLayers() {
    validateState("getLayers");
    return new ArrayList<>(layers.values());
  }

  public boolean removeLayer(String id) {
    validateState("removeLayer");
    return layers.remove(id) != null;
  }

  public boolean removeLayer(Layer layer) {
    return removeLayer(layer.getId());
  }

  public void addImage(String name, Bitmap image) {
    validateState("addImage");
    images.put(name, image);
  }

  public Bitmap getImage(String id) {
    validateState("getImage");
    return images.get(id);
  }

  public void removeImage(String name) {
    validateState("removeImage");
    images.remove(name);
  }

  private void validateState(String methodCall) {
    if (!fullyLoaded) {
      throw new IllegalStateException(
          "Calling " + methodCall + " when a newer style is loading/has loaded.");
    }
  }

  public interface OnStyleLoaded {
    void onStyleLoaded(Style style);
  }

  public static class Builder {
    private String uri = "";
    private final List<Source> sources = new ArrayList<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    public Builder fromUri(String uri) {
      this.uri = uri;
      return this;
    }

    public Builder withSource(Source source) {
      sources.add(source);
      return this;
    }

    public Builder withLayer(Layer layer) {
      layers.add(layer);
      return this;
    }

    public Builder withImage(String id, Bitmap image) {
      images.put(id, image);
      return this;
    }

    public String getUri() {
      return uri;
    }
  }
}
