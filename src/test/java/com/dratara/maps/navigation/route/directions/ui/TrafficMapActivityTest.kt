/*
 * One Robolectric test of TrafficMapActivity's search. A found place gets a marker and the camera,
 * an empty field starts nothing, an unknown place is reported in a toast, and cancel clears the
 * field. The map must use the day traffic style.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.os.Looper
import android.view.View
import com.dratara.maps.navigation.route.directions.waitUntil
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoderShadow::class])
class TrafficMapActivityTest {

    @Test
    fun searchPutsMarkerAndCameraOnPlace_emptyFieldDoesNothing_unknownPlaceSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The gazetteer's places outlive a test, so they are cleared before the single entry is
        // added.
        GazetteerGeocoderShadow.places.clear()
        GazetteerGeocoderShadow.add("Eiffel Tower, Paris", 48.8584, 2.2945)
        val activity = Robolectric.buildActivity(TrafficMapActivity::class.java).setup().get()
        // Runs the posted start-up work before the map style is read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        val map = binding.mapView.getMapboxMap()
        assertEquals(Style.TRAFFIC_DAY, map.style!!.uri)

        binding.btnSearch.performClick()
        // With the field empty, a search never shows the loading view.
        assertEquals(View.GONE, binding.loading.visibility)

        binding.eTxtEnterAddress.setText("eiffel tower")
        binding.btnSearch.performClick()
        // Loading shows at once on click and is hidden when the answer arrives, which the wait
        // below relies on.
        assertEquals(View.VISIBLE, binding.loading.visibility)
        waitUntil { binding.loading.visibility == View.GONE }
        assertEquals(LatLng(48.8584, 2.2945), map.markers.single().position)
        assertEquals(LatLng(48.8584, 2.2945), map.cameraPosition.target)

        binding.eTxtEnterAddress.setText("Atlantis")
        binding.btnSearch.performClick()
        waitUntil { binding.loading.visibility == View.GONE }
        assertEquals("No Location Found", ShadowToast.getTextOfLatestToast())

        binding.btncancel.performClick()
        // Cancel empties the search field.
        assertEquals("", binding.eTxtEnterAddress.text.toString())
    }
}
