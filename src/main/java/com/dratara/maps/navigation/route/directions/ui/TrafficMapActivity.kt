/*
 * Shows the map in the traffic day style, centres it on the first location fix, and moves the
 * camera and a marker to an address the user searches for. A search starts from the button or the
 * Enter key, shows a loading overlay that swallows touches, and asks GeocoderLatLng for a point
 * with reply code 2. GeocoderHandler then hides the overlay and either moves to the point or shows
 * that nothing was found.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener

import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityTrafficMapBinding
import com.dratara.maps.navigation.route.directions.util.GeocoderLatLng
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

/**
 * The map in the traffic style with its colour legend; an address search moves the camera and
 * the marker to the place found.
 */
class TrafficMapActivity : LocationMapActivity() {
    lateinit var binding: ActivityTrafficMapBinding

    /**
     * Assigned from every fix, null included; the My Location button moves the camera only while
     * it is set.
     */
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrafficMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Focusing the field selects its text, so typing replaces the previous search.
        binding.eTxtEnterAddress.setSelectAllOnFocus(true)

        initMapView(binding.mapView, savedInstanceState)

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
                    // An empty field is ignored without any message.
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
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (gpsStatus()) {
                    if (binding.eTxtEnterAddress.text.isNotEmpty()) {
                        hideKeyboard(this@TrafficMapActivity)
                        searchLocation(binding.eTxtEnterAddress.text.toString().trim { it <= ' ' })
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            }
            // Returning false lets the key event go on to the field's default handling.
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
        // Reply code 2 must match the branch in GeocoderHandler that reads the point.
        GeocoderLatLng.getLatLngFromAddress(this@TrafficMapActivity, address, 2, GeocoderHandler())
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        mapboxMap.setStyle(Style.TRAFFIC_DAY) { style -> enableLocationComponent(style) }
    }

    /** The first real fix moves the camera; then updates stop. */
    override fun onLocationFix(result: LocationEngineResult): Boolean {
        mLastLocation = result.lastLocation
        if (mLastLocation == null) {
            return false
        }
        setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
        return true
    }

    override fun onResume() {
        super.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_TRAFFIC_MAP_ENABLED)
    }

    /**
     * Geocoder replies on the main looper: 0 means nothing found, 2 carries "latlng". Every reply
     * hides the loading overlay that searchLocation showed.
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            // Hidden before the code is checked, so a failed search also frees the screen.
            binding.loading.visibility = View.GONE
            when (message.what) {
                0 -> showMessage("No Location Found")
                2 -> {
                    // A code-2 reply must carry "latlng", and the !! throws when it does not.
                    val latLng: LatLng = message.data.getParcelable("latlng")!!
                    setCameraPosition(latLng)
                    setMarkerPosition(latLng)
                }
            }
        }
    }
}
