/*
 * Shows one landmark on a satellite map and offers a route and turn-by-turn navigation to it from
 * the user's position. The title, address and history come from FamousPlacesUtils, chosen by the
 * position extra. Once the map style loads, the address is geocoded. The reply, handled on the
 * main thread, stores the landmark's point, drops a marker, moves the camera there and reveals the
 * navigation row. Separately, the first location fix is kept in mLastLocation. The direction and
 * navigation buttons use both points.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityFamousPlaceMapBinding
import com.dratara.maps.navigation.route.directions.util.FamousPlacesUtils
import com.dratara.maps.navigation.route.directions.util.GeocoderLatLng
import com.dratara.maps.navigation.route.directions.util.launchNavigation
import com.dratara.maps.navigation.route.directions.util.requestDirectionsRoute
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * One landmark ("POSITION" 0 to 11 of FamousPlacesUtils) on the map: its address geocoded to a
 * marker with the camera on it, its info page, a 3D tilt, and the route or navigation from the
 * current position to it.
 */
class FamousPlaceMapActivity : LocationMapActivity() {
    lateinit var binding: ActivityFamousPlaceMapBinding

    /**
     * Null until the first fix. While it is null, hasFix blocks both route buttons.
     */
    private var mLastLocation: Location? = null

    private var placeTitle: String? = null
    private var placeAddress: String? = null
    private var placeHistory: String? = null
    /**
     * Set only by the geocoder's MSG_LATLNG reply.
     */
    private var placeLatLng: LatLng? = null
    /**
     * Tracks which tilt fab3d last asked for. It starts flat.
     */
    private var is3d = false

    /** The camera stays on the landmark; the puck only shows where the user is. */
    override val tracksLocation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFamousPlaceMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initMapView(binding.mapView, savedInstanceState)

        // A missing extra gives 0, the first landmark. The same index selects the title, address
        // and history.
        val position = intent.getIntExtra("POSITION", 0)
        placeTitle = FamousPlacesUtils.PLACE_NAME[position]
        placeAddress = FamousPlacesUtils.getPlaceAddress(this, position)
        placeHistory = FamousPlacesUtils.getPlaceHistory(this, position)
        binding.tvTitle.text = placeTitle

        binding.btnBack.setOnClickListener { finish() }

        binding.fabInfo.setOnClickListener {
            val intent = Intent(this, PlaceInfoActivity::class.java)
            intent.putExtra("title", placeTitle)
            intent.putExtra("history", placeHistory)
            intent.putExtra("address", placeAddress)
            startActivity(intent)
        }

        // Each tap switches between the tilted 3D view and the flat one.
        binding.fab3d.setOnClickListener {
            if (mMap != null) {
                is3d = !is3d
                // Animates over 1000 ms. Before the map is ready, neither the camera nor is3d
                // changes, so the flag stays in step with the camera.
                mMap!!.animateCamera(CameraUpdateFactory.tiltTo(if (is3d) TILT_3D else 0.0), 1000)
            }
        }

        // The route finder with the same extras as a saved route (ListAdapter), from here to the
        // landmark.
        binding.btnDirection.setOnClickListener {
            if (hasFix()) {
                val intent = Intent(this, RouteDrawingActivity::class.java)
                intent.putExtra("origin_name", getString(R.string.famous_my_location))
                intent.putExtra("destination_name", placeTitle)
                // The origin is the kept fix, labelled with a string resource. The destination is
                // the geocoded landmark, labelled with its title. Each is sent as two doubles.
                intent.putExtra("lat_origin", mLastLocation!!.latitude)
                intent.putExtra("lng_origin", mLastLocation!!.longitude)
                intent.putExtra("lat_destination", placeLatLng!!.latitude)
                intent.putExtra("lng_destination", placeLatLng!!.longitude)
                startActivity(intent)
            }
        }

        binding.btnNavigation.setOnClickListener {
            if (hasFix()) {
                // The overlay shows the route-finding text while the request runs. The callback
                // hides it whatever the result.
                binding.tvLoading.text = getString(R.string.route_finding_route)
                binding.loading.visibility = View.VISIBLE
                // Points are built longitude first, as Point.fromLngLat expects. Swapping the
                // order would place the route elsewhere.
                requestDirectionsRoute(
                    Point.fromLngLat(mLastLocation!!.longitude, mLastLocation!!.latitude),
                    Point.fromLngLat(placeLatLng!!.longitude, placeLatLng!!.latitude),
                    DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
                ) { route ->
                    binding.loading.visibility = View.GONE
                    // A null route means no route came back. Navigation starts only when a route
                    // exists.
                    if (route == null) {
                        showMessage("No route found")
                    } else {
                        launchNavigation(route)
                    }
                }
            }
        }
    }

    /**
     * A route starts at the current fix. The buttons show only once the landmark is found, so its
     * point is known here.
     */
    private fun hasFix(): Boolean {
        if (mLastLocation == null) {
            showMessage("Waiting for your current location")
            return false
        }
        return true
    }

    private fun searchLocation(address: String) {
        // The same overlay used by the route request, here with the searching text, until the
        // geocoder replies.
        binding.tvLoading.text = getString(R.string.route_searching_place)
        binding.loading.visibility = View.VISIBLE
        // MSG_LATLNG is passed along and is the what value the handler below treats as a found
        // point.
        GeocoderLatLng.getLatLngFromAddress(this, address, MSG_LATLNG, GeocoderHandler())
    }

    /** The landmark is looked up once the style is loaded, so its marker has a map to go on. */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // A satellite style with streets, unlike the compass screen's streets style.
        mapboxMap.setStyle("mapbox://styles/mapbox/satellite-streets-v11") { style ->
            enableLocationComponent(style)
            searchLocation(placeAddress!!)
        }
    }

    /** Keeps the first fix for the route; then updates stop. */
    override fun onLocationFix(result: LocationEngineResult): Boolean {
        // A result without a location returns before the assignment, so mLastLocation keeps its
        // earlier value and updates continue.
        mLastLocation = result.lastLocation ?: return false
        return true
    }

    override fun onResume() {
        super.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_FAMOUS_PLACES_ENABLED)
    }

    /** Geocoder replies on the main looper: 0 nothing found, MSG_LATLNG the landmark's point. */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            // The overlay is hidden for every reply, whether or not a point was found.
            binding.loading.visibility = View.GONE
            when (message.what) {
                0 -> showMessage("No Location Found")
                MSG_LATLNG -> {
                    // Stored first, because the route buttons read this point later.
                    placeLatLng = message.data.getParcelable("latlng")
                    mMap?.addMarker(
                        MarkerOptions().position(placeLatLng!!).title(placeTitle)
                            .snippet(placeAddress)
                    )
                    // The camera moves to the landmark at zoom 15 over 3000 ms.
                    mMap?.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(placeLatLng).zoom(15.0).build()
                        ), 3000
                    )
                    // Revealed only on success, so a failed lookup leaves the navigation row
                    // hidden.
                    binding.rlNavigation.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Distinct from 0, which the handler reads as "nothing found".
         */
        private const val MSG_LATLNG = 2
        /**
         * The camera tilt in degrees for the 3D view. The flat view uses 0.0.
         */
        private const val TILT_3D = 60.0
    }
}
