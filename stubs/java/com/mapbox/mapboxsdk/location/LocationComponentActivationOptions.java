/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * LocationComponentActivationOptions: the context and loaded style a LocationComponent is
 * activated with, and whether it runs its own (default) location engine.
 */
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {
  private final Context context;
  private final Style style;
  private final boolean useDefaultLocationEngine;

  private LocationComponentActivationOptions(Builder builder) {
    this.context = builder.context;
    this.style = builder.style;
    this.useDefaultLocationEngine = builder.useDefaultLocationEngine;
  }

  public static Builder builder(Context context, Style fullyLoadedMapStyle) {
    return new Builder(context, fullyLoadedMapStyle);
  }

  public Context context() {
    return context;
  }

  public Style style() {
    return style;
  }

  public boolean useDefaultLocationEngine() {
    return useDefaultLocationEngine;
  }

  public static final class Builder {
    private final Context context;
    private final Style style;
    private boolean useDefaultLocationEngine = true;

    public Builder(Context context, Style style) {
      this.context = context;
      this.style = style;
    }

    public Builder useDefaultLocationEngine(boolean useDefaultLocationEngine) {
      this.useDefaultLocationEngine = useDefaultLocationEngine;
      return this;
    }

    public LocationComponentActivationOptions build() {
      return new LocationComponentActivationOptions(this);
    }
  }
}
