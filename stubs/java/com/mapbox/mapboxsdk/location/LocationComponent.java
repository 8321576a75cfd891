/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * LocationComponent: the user's location on the map. It keeps its activation, enabled flag,
 * camera and render modes and the last location, which comes from forceLocationUpdate or, when
 * activated with the default engine, from a real mapbox-android-core LocationEngine that listens
 * while the component is enabled and the map view is started. In a tracking camera mode each new
 * location moves the camera target to it; a camera move made by the app (MapboxMap's moveCamera,
 * easeCamera, animateCamera) ends tracking (camera mode NONE) while the component is enabled, as
 * in the real SDK. Like the real one, it must be activated (with a loaded style) before use.
 */
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationComponent {
  private static final long DEFAULT_INTERVAL_MILLIS = 1000L;

  private final MapboxMap mapboxMap;
  private final LocationEngineCallback<LocationEngineResult> engineCallback =
      new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
          Location location = result.getLastLocation();
          if (location != null) {
            updateLocation(location);
          }
        }

        @Override
        public void onFailure(Exception exception) {
        }
      };

  private LocationEngine locationEngine;
  private boolean activated;
  private boolean enabled;
  private boolean started;
  private boolean listening;
  private int cameraMode = CameraMode.NONE;
  private int renderMode = RenderMode.NORMAL;
  private Location lastLocation;
  private boolean followingLocation;

  /** Made by MapboxMap; one per map. */
  public LocationComponent(MapboxMap mapboxMap) {
    this.mapboxMap = mapboxMap;
  }

  public void activateLocationComponent(LocationComponentActivationOptions options) {
    if (!options.style().isFullyLoaded()) {
      throw new IllegalStateException("Style in LocationComponentActivationOptions isn't fully"
          + " loaded. Wait for the map to fully load before passing the Style object.");
    }
    if (activated) {
      return;
    }
    activated = true;
    if (options.useDefaultLocationEngine()) {
      locationEngine = LocationEngineProvider.getBestLocationEngine(options.context());
    }
    updateEngine();
  }

  public boolean isLocationComponentActivated() {
    return activated;
  }

  public void setLocationComponentEnabled(boolean isEnabled) {
    checkActivationState("setLocationComponentEnabled");
    enabled = isEnabled;
    updateEngine();
  }

  public boolean isLocationComponentEnabled() {
    return enabled;
  }

  public void setCameraMode(int cameraMode) {
    checkActivationState("setCameraMode");
    this.cameraMode = cameraMode;
    if (lastLocation != null) {
      followCamera(lastLocation);
    }
  }

  public int getCameraMode() {
    checkActivationState("getCameraMode");
    return cameraMode;
  }

  public void setRenderMode(int renderMode) {
    checkActivationState("setRenderMode");
    this.renderMode = renderMode;
  }

  public int getRenderMode() {
    checkActivationState("getRenderMode");
    return renderMode;
  }

  public void forceLocationUpdate(Location location) {
    checkActivationState("forceLocationUpdate");
    updateLocation(location);
  }

  public Location getLastKnownLocation() {
    checkActivationState("getLastKnownLocation");
    return lastLocation;
  }

  public LocationEngine getLocationEngine() {
    checkActivationState("getLocationEngine");
    return locationEngine;
  }

  // ---- lifecycle, forwarded from MapView through MapboxMap ----

  public void onStart() {
    started = true;
    updateEngine();
  }

  public void onStop() {
    started = false;
    updateEngine();
  }

  public void onDestroy() {
    started = false;
    updateEngine();
  }

  private void updateLocation(Location location) {
    lastLocation = location;
    followCamera(location);
  }

  private void followCamera(Location location) {
    if (enabled && isTracking()) {
      followingLocation = true;
      // Only the target changes, and it changes at once. In the real SDK the camera animates to
      // the location. In TRACKING_GPS it also turns to the location's bearing, and in
      // TRACKING_COMPASS it turns to the compass heading.
      mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location)));
      followingLocation = false;
    }
  }

  /** Called by MapboxMap before each camera move; the component's own moves don't count. */
  public void onDeveloperAnimationStarted() {
    if (activated && enabled && !followingLocation) {
      cameraMode = CameraMode.NONE;
    }
  }

  private boolean isTracking() {
    return cameraMode == CameraMode.TRACKING || cameraMode == CameraMode.TRACKING_COMPASS
        || cameraMode == CameraMode.TRACKING_GPS || cameraMode == CameraMode.TRACKING_GPS_NORTH;
  }

  /** The default engine listens only while activated, enabled and started. */
  private void updateEngine() {
    boolean shouldListen = activated && enabled && started && locationEngine != null;
    if (shouldListen && !listening) {
      listening = true;
      LocationEngineRequest request = new LocationEngineRequest.Builder(DEFAULT_INTERVAL_MILLIS)
          .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
          .build();
      locationEngine.requestLocationUpdates(request, engineCallback, Looper.getMainLooper());
      locationEngine.getLastLocation(engineCallback);
    } else if (!shouldListen && listening) {
      listening = false;
      locationEngine.removeLocationUpdates(engineCallback);
    }
  }

  private void checkActivationState(String method) {
    if (!activated) {
      throw new LocationComponentNotInitializedException("The LocationComponent has to be"
          + " activated with one of the LocationComponent#activateLocationComponent overloads"
          + " before calling " + method);
    }
  }
}
