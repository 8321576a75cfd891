package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityCompassBinding
import com.dratara.maps.navigation.route.directions.util.GeocoderAddress
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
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
 * A compass needle turned by the orientation sensor, with the current address, coordinates and
 * a small map of the position.
 */
class CompassActivity : BaseActivity(), OnMapReadyCallback, PermissionsListener,
    SensorEventListener {
    lateinit var binding: ActivityCompassBinding

    private lateinit var sensorManager: SensorManager
    private var mMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    private val callback = LocationChangeListeningCallback(this@CompassActivity)
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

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
        binding.btnBack.setOnClickListener { finish() }
    }

    /**
     * values[0] of the orientation sensor is the azimuth in degrees from north, so turning the
     * dial by minus the azimuth keeps its north mark pointing north.
     */
    override fun onSensorChanged(event: SensorEvent) {
        binding.compassImage.rotation = -event.values[0]
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style -> enableLocationComponent(style) }
    }

    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        if (PermissionsManager.areLocationPermissionsGranted(this@CompassActivity)) {
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    this@CompassActivity,
                    loadedMapStyle
                ).useDefaultLocationEngine(false)
                    .build()
            )

            if (ActivityCompat.checkSelfPermission(
                    this@CompassActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@CompassActivity,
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
        locationEngine = LocationEngineProvider.getBestLocationEngine(this@CompassActivity)
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()

        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        locationEngine!!.getLastLocation(callback)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this@CompassActivity, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(
                this@CompassActivity, R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun getAddress(latLng: LatLng) {
        GeocoderAddress.getAddressFromLocation(
            this@CompassActivity,
            latLng.latitude,
            latLng.longitude,
            1,
            GeocoderHandler()
        )
    }

    private fun setCameraPosition(latLng: LatLng) {
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(16.0)
            .build()
        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
    }

    /**
     * Holds the activity weakly; the first real fix is shown, geocoded and centred on, then
     * updates stop.
     */
    inner class LocationChangeListeningCallback(activity: CompassActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<CompassActivity> =
            WeakReference(activity)

        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation = result.lastLocation
                if (activity.mLastLocation == null) {
                    return
                }
                val latLng = LatLng(
                    activity.mLastLocation!!.latitude,
                    activity.mLastLocation!!.longitude
                )
                activity.binding.txtLatLng.text = "" + latLng.latitude + ", " + latLng.longitude
                activity.getAddress(latLng)
                activity.setCameraPosition(latLng)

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
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
        showBanner(AdsConfig.ADMOB_BANNER_COMPASS_ENABLED)
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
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
     * Geocoder replies on the main looper: 0 means no address was found, 1 carries "address".
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                0 -> Toast.makeText(this@CompassActivity, "No address found", Toast.LENGTH_SHORT).show()
                1 -> binding.txtAddress.text = message.data.getString("address")
            }
        }
    }

    companion object {
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
    }
}
