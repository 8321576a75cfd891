/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * Mapbox: the SDK's entry point, holding the application context and the access token.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
  private static Mapbox INSTANCE;

  private final Context context;
  private String accessToken;

  private Mapbox(Context context, String accessToken) {
    this.context = context;
    this.accessToken = accessToken;
  }

  public static synchronized Mapbox getInstance(Context context, String accessToken) {
    if (INSTANCE == null) {
      Context appContext = context.getApplicationContext();
      INSTANCE = new Mapbox(appContext != null ? appContext : context, accessToken);
    } else {
      INSTANCE.accessToken = accessToken;
    }
    return INSTANCE;
  }

  /**
   * Before getInstance this gives null here, as does getApplicationContext, whereas the SDK throws
   * MapboxConfigurationException.
   */
  public static synchronized String getAccessToken() {
    return INSTANCE == null ? null : INSTANCE.accessToken;
  }

  public static synchronized Context getApplicationContext() {
    return INSTANCE == null ? null : INSTANCE.context;
  }
}
