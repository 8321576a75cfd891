/*
 * Draws the GPS fix on a Mapbox map inside the GPS test screen. onCreateView starts the map view
 * and asks for the map, and onMapReady loads the streets style. Only once that style has loaded
 * does enableLocationComponent activate the puck and set componentActive. Fixes reach
 * onLocationChanged either live from the activity or through replay after the view is created, and
 * each one is stored first. The component gets the fix only after activation, and the stored one
 * is pushed right after activation. Every lifecycle call the fragment receives is forwarded to the
 * map view.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dratara.maps.navigation.route.directions.databinding.FragmentGpsMapBinding
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

/**
 * The GPS fix on the map. The location component shows each fix the activity passes on, and its
 * tracking camera follows it. A fix that comes before the style has loaded waits in lastLocation.
 */
class GpsMapFragment : Fragment(), GpsTestListener, OnMapReadyCallback {
    private var _binding: FragmentGpsMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var mMap: MapboxMap? = null
    /**
     * True only after the component is activated against a loaded style; until then fixes are only
     * stored. It is cleared with the view, since the map goes with it.
     */
    private var componentActive = false
    private var lastLocation: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGpsMapBinding.inflate(inflater, container, false)
        // MapView needs onCreate before getMapAsync, and each later lifecycle call forwarded
        // below.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        return binding.root
    }

    /**
     * replay runs here, after getMapAsync was called. If the map is not ready yet, a replayed fix
     * only lands in lastLocation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as GpsTestActivity).replay(this)
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // The location component can only be activated against a loaded style, so activation waits
        // for the style callback.
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style -> enableLocationComponent(style) }
    }

    /**
     * The component gets no engine of its own: it moves only with the fixes of the activity's GPS
     * listener, through forceLocationUpdate.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Without permission there are no fixes to show; the activity has asked for it.
        if (!PermissionsManager.areLocationPermissionsGranted(requireContext())) return
        // mMap is set in onMapReady before setStyle is called, so it is non-null here while the
        // view lives.
        mMap!!.locationComponent.apply {
            activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle)
                    .useDefaultLocationEngine(false)
                    .build()
            )
            isLocationComponentEnabled = true
            // TRACKING moves the camera with each fix forced into the component.
            cameraMode = CameraMode.TRACKING
            renderMode = RenderMode.GPS
        }
        componentActive = true
        // A fix that arrived before activation is shown now, instead of waiting for the next one
        // from the activity.
        lastLocation?.let { mMap!!.locationComponent.forceLocationUpdate(it) }
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        // Before activation, or after onDestroyView clears the flag, the fix is only kept.
        if (componentActive) mMap!!.locationComponent.forceLocationUpdate(location)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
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

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView belongs to the view, so it is destroyed here rather than in onDestroy. mMap
        // and componentActive are cleared with it so that a later fix never reaches a destroyed
        // map.
        binding.mapView.onDestroy()
        _binding = null
        mMap = null
        componentActive = false
    }
}
