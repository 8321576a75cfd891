package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityTrafficMapBinding
import com.dratara.maps.navigation.route.directions.util.GeocoderLatLng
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
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

import java.lang.ref.WeakReference

/**
 * The map in the traffic style with its colour legend; an address search moves the camera and
 * the marker to the place found.
 */
class TrafficMapActivity : BaseActivity(), OnMapReadyCallback, PermissionsListener {
    lateinit var binding: ActivityTrafficMapBinding

    private var mMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    private val callback = LocationChangeListeningCallback(this@TrafficMapActivity)
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrafficMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.eTxtEnterAddress.setSelectAllOnFocus(true)

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        binding.btnMyLocation.setOnClickListener {
            if (isNetworkAvailable()) {
                if (gpsStatus()) {
                    if (mLastLocation != null) {
                        setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        binding.btnSearch.setOnClickListener {
            if (isNetworkAvailable()) {
                if (gpsStatus()) {
                    if (binding.eTxtEnterAddress.text.isNotEmpty()) {
                        hideKeyboard(this@TrafficMapActivity)
                        searchLocation(binding.eTxtEnterAddress.text.toString().trim { it <= ' ' })
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        binding.eTxtEnterAddress.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (gpsStatus()) {
                    if (binding.eTxtEnterAddress.text.isNotEmpty()) {
                        hideKeyboard(this@TrafficMapActivity)
                        searchLocation(binding.eTxtEnterAddress.text.toString().trim { it <= ' ' })
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            }
            false
        })

        binding.btncancel.setOnClickListener {
            binding.eTxtEnterAddress.setText("")
        }
        // Consuming every touch keeps the map and buttons unusable while a geocode is pending.
        binding.loading.setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener true }
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun searchLocation(address: String) {
        binding.loading.visibility = View.VISIBLE
        GeocoderLatLng.getLatLngFromAddress(this@TrafficMapActivity, address, 2, GeocoderHandler())
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        mapboxMap.setStyle(Style.TRAFFIC_DAY) { style -> enableLocationComponent(style) }
    }

    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        if (PermissionsManager.areLocationPermissionsGranted(this@TrafficMapActivity)) {
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    this@TrafficMapActivity,
                    loadedMapStyle
                ).useDefaultLocationEngine(false)
                    .build()
            )

            if (ActivityCompat.checkSelfPermission(
                    this@TrafficMapActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@TrafficMapActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            locationComponent.isLocationComponentEnabled = true
            locationComponent.cameraMode = CameraMode.TRACKING
            locationComponent.renderMode = RenderMode.COMPASS
            initLocationEngine()
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this@TrafficMapActivity)
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()

        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        locationEngine!!.getLastLocation(callback)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this@TrafficMapActivity, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(
                this@TrafficMapActivity, R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    internal fun showMessage(message: String) {
        Toast.makeText(this@TrafficMapActivity, "" + message, Toast.LENGTH_SHORT).show()
    }

    private fun setMarkerPosition(latLng: LatLng) {
        if (mMap != null) {
            mMap!!.clear()
            mMap!!.addMarker(MarkerOptions().position(latLng))
        }
    }

    private fun setCameraPosition(latLng: LatLng) {
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(16.0)
            .build()
        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
    }

    /**
     * Holds the activity weakly; the first real fix moves the camera, then updates stop.
     */
    inner class LocationChangeListeningCallback(activity: TrafficMapActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<TrafficMapActivity> =
            WeakReference(activity)

        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation = result.lastLocation
                if (activity.mLastLocation == null) {
                    return
                }
                activity.setCameraPosition(
                    LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude)
                )
                activity.locationEngine?.removeLocationUpdates(activity.callback)
                if (activity.mMap != null) {
                    activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
                }
            }
        }

        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(activity, exception.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_TRAFFIC_MAP_ENABLED)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Geocoder replies on the main looper: 0 means nothing found, 2 carries "latlng". Every reply
     * hides the loading overlay that searchLocation showed.
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            binding.loading.visibility = View.GONE
            when (message.what) {
                0 -> showMessage("No Location Found")
                2 -> {
                    val latLng: LatLng = message.data.getParcelable("latlng")!!
                    setCameraPosition(latLng)
                    setMarkerPosition(latLng)
                }
            }
        }
    }

    internal fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
    }
}
