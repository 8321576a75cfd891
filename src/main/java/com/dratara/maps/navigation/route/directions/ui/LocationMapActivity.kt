/*
 * Shared base for map screens that show the user's own position. A subclass hands its MapView to
 * initMapView, sets mMap in onMapReady, and calls enableLocationComponent once its style has
 * loaded. That call either asks for location permission, in which case onPermissionResult repeats
 * it against the current style, or activates the puck and starts an engine. Every engine result
 * passes through the callback to onLocationFix, and the first one accepted ends the updates and
 * moves the puck. Marker, camera, toast and keyboard helpers serve the subclasses.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dratara.maps.navigation.route.directions.R
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

import java.lang.ref.WeakReference

/**
 * Base for map screens that show the user's position as on the earth map: the map view handed
 * over in initMapView gets the activity lifecycle forwarded, and the location component is fed
 * by this screen's own engine, which stops after the first real fix. A subclass sets mMap and
 * the style in onMapReady, calls enableLocationComponent with the loaded style, and says in
 * onLocationFix what a fix does on its screen.
 */
abstract class LocationMapActivity : BaseActivity(), OnMapReadyCallback, PermissionsListener {
    /**
     * Set by the subclass in onMapReady. enableLocationComponent, onPermissionResult and
     * setCameraPosition use !! on it, so each of them needs it set first.
     */
    protected var mMap: MapboxMap? = null
    /**
     * A lateinit field: initMapView must run before onStart, or the forwarded lifecycle calls
     * throw.
     */
    private lateinit var mapView: MapView
    private var permissionsManager: PermissionsManager? = null
    /**
     * Stays null until the component has been enabled; onDestroy uses that to skip removing
     * updates.
     */
    private var locationEngine: LocationEngine? = null
    /**
     * One instance serves both engine calls, so removing updates with it stops what
     * requestLocationUpdates started.
     */
    private val callback = LocationChangeListeningCallback(this@LocationMapActivity)

    /**
     * Whether the camera follows the user's position; a screen whose camera stays on something
     * else sets it to false, and its puck then only shows where the user is.
     */
    protected open val tracksLocation = true

    /** Forwards the lifecycle to this map view from now on and asks it for its map. */
    protected fun initMapView(mapView: MapView, savedInstanceState: Bundle?) {
        this.mapView = mapView
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    /**
     * Handles one result of the engine: keeps what the screen needs of it. Returns false when it
     * carried no position, so the engine keeps listening; otherwise updates stop and the fix is
     * passed to the location component.
     */
    protected abstract fun onLocationFix(result: LocationEngineResult): Boolean

    /**
     * The component is activated without its own engine, so its puck moves only when a fix is
     * passed through forceLocationUpdate, from this screen's own engine.
     */
    @SuppressLint("MissingPermission")
    protected fun enableLocationComponent(loadedMapStyle: Style) {
        // The component must be activated before it is enabled or given a camera or render mode,
        // so activation comes first.
        if (PermissionsManager.areLocationPermissionsGranted(this@LocationMapActivity)) {
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    this@LocationMapActivity,
                    loadedMapStyle
                ).useDefaultLocationEngine(false)
                    .build()
            )

            // When neither fine nor coarse location is held, this returns with the component
            // activated but not enabled and no engine started.
            if (ActivityCompat.checkSelfPermission(
                    this@LocationMapActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@LocationMapActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            locationComponent.isLocationComponentEnabled = true
            // Without TRACKING the camera mode is left as it was, so the camera stays where the
            // subclass put it.
            if (tracksLocation) {
                locationComponent.cameraMode = CameraMode.TRACKING
            }
            // COMPASS draws the puck with the device's heading.
            locationComponent.renderMode = RenderMode.COMPASS
            initLocationEngine()
        } else {
            // The answer comes back through onPermissionResult, which runs this method again with
            // the current style.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    /**
     * Both calls report to the same callback instance, which removes itself after the first real
     * fix.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this@LocationMapActivity)
        // Asks for a fix every 1000 ms at high accuracy and lets results be batched for up to 5000
        // ms.
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()

        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        // The last known location goes to the same callback. If the screen accepts it, updates end
        // before any fresh fix arrives.
        locationEngine!!.getLastLocation(callback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this@LocationMapActivity, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // getStyle runs the lambda once the style has loaded, so the repeated call again
            // enables the component against a loaded style.
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(
                this@LocationMapActivity, R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    internal fun showMessage(message: String) {
        Toast.makeText(this@LocationMapActivity, message, Toast.LENGTH_SHORT).show()
    }

    internal fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        // hideSoftInputFromWindow takes a window token; when nothing has focus, a new View stands
        // in.
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Clears the map's annotations and marks latLng. */
    protected fun setMarkerPosition(latLng: LatLng) {
        if (mMap != null) {
            // clear removes every annotation, so only the newest marker remains.
            mMap!!.clear()
            mMap!!.addMarker(MarkerOptions().position(latLng))
        }
    }

    /** Centres the camera on latLng at zoom 16, animated over 5000 ms. */
    protected fun setCameraPosition(latLng: LatLng) {
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(16.0)
            .build()
        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
    }

    /**
     * Holds the activity weakly; a result the screen takes as a fix stops the updates and moves
     * the component's puck to it.
     */
    inner class LocationChangeListeningCallback(activity: LocationMapActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<LocationMapActivity> =
            WeakReference(activity)

        override fun onSuccess(result: LocationEngineResult) {
            // If the activity is already gone, the result is dropped.
            val activity = activityWeakReference.get() ?: return
            // A false answer leaves the updates running and the puck where it was.
            if (!activity.onLocationFix(result)) {
                return
            }
            // activity.callback is the same instance registered in initLocationEngine, so this
            // removal matches that registration.
            activity.locationEngine?.removeLocationUpdates(activity.callback)
            if (activity.mMap != null) {
                // The component has no engine of its own, so the puck moves only through this
                // call.
                activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
            }
        }

        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                // A failure only shows the exception's message; updates already requested keep
                // running.
                Toast.makeText(activity, exception.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Updates are still running if no result was ever accepted, so they are removed before the
        // map view is destroyed.
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    companion object {
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
    }
}
