/*
 * Drives the landmark flow end to end under Robolectric. The picker screen starts the landmark map
 * screen, whose buttons open the info page, toggle the camera tilt, and start route drawing or
 * turn-by-turn navigation. Geocoding goes through GazetteerGeocoderShadow seeded with one address,
 * and routing goes through a local stub server. Each screen is built from the intent popped off
 * the previous screen's started-activity queue, so the tests check what each screen hands to the
 * next. The second test covers the path where the location permission is refused.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.waitUntil
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.DirectionsStubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoderShadow::class])
class FamousPlaceMapActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun landmarkIsShownWithItsInfoTiltRouteAndNavigation() {
        // The stub server's address is published as this system property first, so it is in place
        // before any screen is built.
        System.setProperty("directions.base.url", DirectionsStubServer.start())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val eiffel = LatLng(48.8584, 2.2945)
        // places is a static list shared across tests, so it is emptied before seeding; otherwise
        // leftover entries could also match lookups.
        GazetteerGeocoderShadow.places.clear()
        GazetteerGeocoderShadow.add(app.getString(R.string.eiffel_address), eiffel.latitude, eiffel.longitude)

        // The landmark picker: no interstitial ever fills, so a tap opens the map at once.
        val picker = Robolectric.buildActivity(FamousPlacesActivity::class.java).setup().get()
        picker.findViewById<View>(R.id.btn_eiffel_tower).performClick()
        val intent = shadowOf(picker).nextStartedActivity
        // Pins the POSITION extra the picker gives this button; the map screen is then built from
        // this very intent.
        assertEquals(5, intent.getIntExtra("POSITION", -1))
        val activity = Robolectric.buildActivity(FamousPlaceMapActivity::class.java, intent).setup().get()
        val b = activity.binding
        assertEquals("Eiffel Tower", b.tvTitle.text.toString())
        // Waits until the Directions/Navigation bar is visible before checking its position and
        // the map state.
        waitUntil { b.rlNavigation.visibility == View.VISIBLE }
        // With no banner the Directions/Navigation bar keeps to the bottom, clear of the toolbar.
        assertTrue(b.rlNavigation.top > b.toolbar.bottom)
        val map = b.mapView.getMapboxMap()
        // single() fails on zero or several markers, so this demands exactly one marker on the
        // seeded address's coordinates, with the camera centred there.
        assertEquals(eiffel, map.markers.single().position)
        assertEquals(eiffel, map.cameraPosition.target)

        b.fabInfo.performClick()
        val info = shadowOf(activity).nextStartedActivity
        // Building the info page from the same intent checks that it gets the title, the
        // description and the address.
        assertEquals(PlaceInfoActivity::class.java.name, info.component!!.className)
        val page = Robolectric.buildActivity(PlaceInfoActivity::class.java, info).setup().get()
        assertEquals(
            listOf("Eiffel Tower", app.getString(R.string.eiffel), app.getString(R.string.eiffel_address)),
            listOf(R.id.txt_title, R.id.txt_info, R.id.txt_address).map { page.findViewById<TextView>(it).text.toString() }
        )

        b.fab3d.performClick()
        // The 3D button toggles: the first press tilts to 60 degrees and the second returns to 0;
        // a zero delta demands exact values.
        assertEquals(60.0, map.cameraPosition.tilt, 0.0)
        b.fab3d.performClick()
        assertEquals(0.0, map.cameraPosition.tilt, 0.0)

        b.btnNavigation.performClick()
        // With no fix yet, Navigation answers with this toast; a fix is then simulated.
        assertEquals("Waiting for your current location", ShadowToast.getTextOfLatestToast())
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8606; longitude = 2.3376; time = System.currentTimeMillis()
        }
        // The fix goes through the shadowed LocationManager, and the main looper is idled so its
        // callbacks run before the next clicks.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        b.btnDirection.performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals(RouteDrawingActivity::class.java.name, route.component!!.className)
        // Directions hands RouteDrawingActivity the fix as origin and the landmark as destination,
        // as four double extras.
        assertEquals(
            listOf(48.8606, 2.3376, eiffel.latitude, eiffel.longitude),
            listOf("lat_origin", "lng_origin", "lat_destination", "lng_destination").map { route.getDoubleExtra(it, 0.0) }
        )

        // getLastOptions is compared by identity, so the wait ends once a new launch has replaced
        // it and the loading view is gone.
        val before = NavigationLauncher.getLastOptions()
        b.btnNavigation.performClick()
        waitUntil { NavigationLauncher.getLastOptions() !== before && b.loading.visibility == View.GONE }
        val line = NavigationLauncher.getLastOptions().directionsRoute().routeOptions()!!.coordinates()
        // Route coordinates are points in longitude-then-latitude order, origin first: 2.3376,
        // 48.8606 for the fix, then 2.2945, 48.8584 for the landmark.
        assertEquals(listOf(2.3376, 48.8606, 2.2945, 48.8584), line.flatMap { listOf(it.longitude(), it.latitude()) })
    }

    @Test
    fun withoutLocationPermissionALandmarkAsksForItAndARefusalOffersTheSettings() {
        val picker = Robolectric.buildActivity(FamousPlacesActivity::class.java).setup().get()
        picker.findViewById<View>(R.id.btn_london_eye).performClick()
        // The platform's permission prompt opens, not the map.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(picker).nextStartedActivity.action)
        // nextStartedActivity pops the queue, so null here proves the map screen was not also
        // started.
        assertNull(shadowOf(picker).nextStartedActivity)
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // A denial fed back to the picker makes it show an alert; its positive button, once the
        // looper runs, opens this app's details page in Settings.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).nextStartedActivity.action)
    }
}
