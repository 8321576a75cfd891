/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * MapView: a FrameLayout that owns one MapboxMap. onCreate posts the map's readiness on the main
 * looper; getMapAsync hands the map over then (or at once when it is ready already). The
 * lifecycle calls forwarded to it start and stop the location component's own engine.
 * getMapboxMap() is a stand-in hook that lets tests reach the map.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
  private final MapboxMap mapboxMap = new MapboxMap(this);
  private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean mapReady;
  private boolean destroyed;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * savedInstanceState is ignored. The real view keeps a saved state from it to restore the map
   * with.
   */
  public void onCreate(Bundle savedInstanceState) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (destroyed) {
          return;
        }
        mapReady = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
          callback.onMapReady(mapboxMap);
        }
      }
    });
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (mapReady && !destroyed) {
      callback.onMapReady(mapboxMap);
    } else {
      pendingCallbacks.add(callback);
    }
  }

  /** Stand-in hook (not in the real SDK): the map of this view, for tests. */
  public MapboxMap getMapboxMap() {
    return mapboxMap;
  }

  public void onStart() {
    mapboxMap.onStart();
  }

  /**
   * This does nothing here. In the real view, onResume, onPause and onLowMemory pass on to the
   * renderer and the native map.
   */
  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
    mapboxMap.onStop();
  }

  public void onLowMemory() {
  }

  public void onDestroy() {
    destroyed = true;
    pendingCallbacks.clear();
    handler.removeCallbacksAndMessages(null);
    mapboxMap.onDestroy();
  }

  /** Nothing is drawn, so there is no view state to save. */
  public void onSaveInstanceState(Bundle outState) {
  }
}
