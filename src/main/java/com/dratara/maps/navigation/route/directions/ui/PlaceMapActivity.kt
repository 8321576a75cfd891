/*
 * Opens a single map at the place given in the launching intent. onCreate reads the coordinates
 * and starts the map view. onMapReady loads the style and, once it has loaded, adds the marker and
 * moves the camera to it at zoom 16 over 5000 ms. Every lifecycle call is forwarded to the map
 * view, and onResume also calls showBanner with the nearby-places flag.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.os.Bundle

import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityPlaceMapBinding
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback

/**
 * Shows one venue of the nearby search on the map: a marker at the "latitude" and "longitude"
 * extras, with the camera on it.
 */
class PlaceMapActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivityPlaceMapBinding
    private var mMap: MapboxMap? = null
    private var placeLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPlaceMapBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra reads as 0.0, so an intent without coordinates puts the marker at 0, 0.
        placeLatLng = LatLng(
            intent.getDoubleExtra("latitude", 0.0),
            intent.getDoubleExtra("longitude", 0.0)
        )

        // MapView needs onCreate before getMapAsync, and each later lifecycle call forwarded
        // below.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        binding.btnBack.setOnClickListener { finish() }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // The marker and camera wait for the style callback so that they are added to a loaded
        // style. placeLatLng is set in onCreate, before the map can be ready.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") {
            mMap!!.addMarker(MarkerOptions().position(placeLatLng))
            val position = CameraPosition.Builder()
                .target(placeLatLng)
                .zoom(16.0)
                .build()
            // The second argument is the animation time in milliseconds.
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_NEARBY_PLACES_ENABLED)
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
        // The map view is destroyed after super.onDestroy, as the last of its forwarded lifecycle
        // calls.
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }
}
