/*
 * Runs a compass screen on top of LocationMapActivity's map and location handling. Orientation
 * sensor events rotate the dial only while the activity is resumed: the listener is registered in
 * onResume and removed in onPause. The map loads the streets style and turns on the location
 * component. The first fix then fills in the coordinates, starts a reverse geocode whose reply
 * reaches GeocoderHandler on the main thread, and centres the camera. The my-location button
 * reuses that stored fix.
 */
package com.dratara.maps.navigation.route.directions.ui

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

import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityCompassBinding
import com.dratara.maps.navigation.route.directions.util.GeocoderAddress
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

/**
 * A compass needle turned by the orientation sensor, with the current address, coordinates and
 * a small map of the position.
 */
class CompassActivity : LocationMapActivity(), SensorEventListener {
    /**
     * Set in onCreate, before the sensor listener or the geocoder handler can use it.
     */
    lateinit var binding: ActivityCompassBinding

    private lateinit var sensorManager: SensorManager
    /**
     * Null until the first fix. While it is null, the my-location button does nothing even when
     * the network and GPS are on.
     */
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Needs the inflated binding, so it comes after setContentView.
        initMapView(binding.mapView, savedInstanceState)

        binding.btnMyLocation.setOnClickListener {
            // The checks run in order: network first, then GPS. Without a network, the Wi-Fi
            // settings open even if GPS is also off.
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
        // The location component needs a loaded style, so it is enabled in the style callback
        // rather than right after setStyle.
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style -> enableLocationComponent(style) }
    }

    private fun getAddress(latLng: LatLng) {
        // A fresh GeocoderHandler is passed with each request, and the reply arrives as a Message
        // handled below.
        GeocoderAddress.getAddressFromLocation(
            this@CompassActivity,
            latLng.latitude,
            latLng.longitude,
            1,
            GeocoderHandler()
        )
    }

    /** The first real fix is shown, geocoded and centred on; then updates stop. */
    override fun onLocationFix(result: LocationEngineResult): Boolean {
        mLastLocation = result.lastLocation
        // A result with no location returns false, so location updates go on until a real fix
        // arrives.
        if (mLastLocation == null) {
            return false
        }
        val latLng = LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude)
        // Shows raw degrees with no rounding, for example "12.5, -3.25".
        binding.txtLatLng.text = "" + latLng.latitude + ", " + latLng.longitude
        getAddress(latLng)
        setCameraPosition(latLng)
        return true
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_GAME asks for events faster than the default UI rate. Registering here
        // pairs with unregistering in onPause.
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
        showBanner(AdsConfig.ADMOB_BANNER_COMPASS_ENABLED)
    }

    override fun onPause() {
        super.onPause()
        // Without this, the listener would keep the sensor running and keep rotating the dial
        // after the screen leaves the foreground.
        sensorManager.unregisterListener(this)
    }

    /**
     * Geocoder replies on the main looper: 0 means no address was found, 1 carries "address".
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                0 -> {
                    // A failure is shown both in the address text and as a toast. Any what value
                    // other than 0 or 1 is ignored.
                    binding.txtAddress.text = "No address found"
                    Toast.makeText(this@CompassActivity, "No address found", Toast.LENGTH_SHORT).show()
                }
                1 -> binding.txtAddress.text = message.data.getString("address")
            }
        }
    }
}
