/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * PropertyFactory: makes the layer properties the screens set.
 */
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;

import java.util.Locale;

public class PropertyFactory {
  public static PropertyValue<String> iconImage(String value) {
    return new PropertyValue<>("icon-image", value);
  }

  public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
    return new PropertyValue<>("icon-allow-overlap", value);
  }

  public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
    return new PropertyValue<>("icon-ignore-placement", value);
  }

  /** A colour int is kept as the style's "rgba(r, g, b, a)" text. */
  public static PropertyValue<String> lineColor(int value) {
    return lineColor(String.format(Locale.US, "rgba(%d, %d, %d, %s)", Color.red(value),
        Color.green(value), Color.blue(value), Float.toString(Color.alpha(value) / 255f)));
  }

  public static PropertyValue<String> lineColor(String value) {
    return new PropertyValue<>("line-color", value);
  }

  public static PropertyValue<Float> lineWidth(Float value) {
    return new PropertyValue<>("line-width", value);
  }
}
