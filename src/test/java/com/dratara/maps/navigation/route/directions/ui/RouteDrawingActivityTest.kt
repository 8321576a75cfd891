/*
 * Robolectric tests that drive RouteDrawingActivity through its view binding. The origin comes
 * from a simulated GPS fix that the gazetteer shadow reverse-geocodes, and the destination is
 * typed in. Routes are fetched from a local directions stub server, then handed to
 * NavigationLauncher or saved through DatabaseHelper. setUp runs before every test and points
 * directions at the stub, grants fine location and reseeds the gazetteer. startAtFix and saveAs
 * bundle the steps whose order matters: start, idle, fix, wait for the origin name; and open
 * dialog, type, tap save.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.waitUntil
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.DirectionsStubServer
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Locale
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoderShadow::class])
class RouteDrawingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Route requests go to the URL in this system property. It is set again before each test
        // because the failure test points it at a closed port, and JUnit gives no test order.
        System.setProperty("directions.base.url", DirectionsStubServer.start())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // places is reached through the class, not an instance, so its entries outlive a test;
        // clearing first leaves exactly the two places added below.
        GazetteerGeocoderShadow.places.clear()
        // The simulated fix (48.8557, 2.2987) lies beside this entry, so the origin field is
        // expected to read this name. The saved origin coordinates are the fix's own, not these.
        GazetteerGeocoderShadow.add("Champ de Mars, Paris", 48.8556, 2.2986)
        GazetteerGeocoderShadow.add("Louvre Museum, Paris", 48.8606, 2.3376)
    }

    @Test
    fun walkingRouteFromTheFixToATypedPlaceIsDrawnNavigatedAndSaved() {
        val activity = startAtFix()
        val b = activity.binding
        b.eTxtDestinationLoc.setText("louvre")
        b.walk.performClick()
        b.btnFindRoute.performClick()
        waitUntil { b.navigationLayout.visibility == View.VISIBLE }

        val map = b.mapView.getMapboxMap()
        // The origin marker sits on the fix, not on the gazetteer entry; the destination marker
        // sits on the Louvre entry that the typed "louvre" resolved to.
        assertEquals(listOf(LatLng(48.8557, 2.2987), LatLng(48.8606, 2.3376)), map.markers.map { it.position })
        assertEquals(LatLng(48.8606, 2.3376), map.polylines.single().points.last())
        // Both views hold the same drawable instance, which is how the chosen mode shows beside
        // the route.
        assertSame(b.walk.drawable, b.directionRouteTypeIcon.drawable)

        // Navigation gets the route shown: its real length, at walking speed (5 km/h).
        b.btnNavigation.performClick()
        // The options last handed to the launcher carry the route that navigation starts with.
        val route = NavigationLauncher.getLastOptions().directionsRoute()
        val metres = TurfMeasurement.distance(
            Point.fromLngLat(2.2987, 48.8557), Point.fromLngLat(2.3376, 48.8606), TurfConstants.UNIT_METERS
        )
        // The great-circle distance between the two markers is about 2.9 km; the route must be
        // within 5 m of it.
        assertEquals(metres, route.distance(), 5.0)
        assertEquals(route.distance() / (5 / 3.6), route.duration(), 0.01)
        // Locale.US gives the expected text a dot separator and two decimals, for example "2.90
        // km".
        assertEquals(String.format(Locale.US, "%.2f km", route.distance() / 1000), b.routeDistance.text.toString())
        assertEquals("${(route.duration() / 60).roundToInt()} min", b.routeTime.text.toString())

        // Another mode, with the route shown, finds it again in that mode.
        b.car.performClick()
        waitUntil { b.navigationLayout.visibility == View.VISIBLE }
        b.btnNavigation.performClick()
        val carRoute = NavigationLauncher.getLastOptions().directionsRoute()
        // A shorter duration than the walk shows that a new route was fetched in car mode, not the
        // shown one reused.
        assertTrue(carRoute.duration() < route.duration())
        assertEquals("${(carRoute.duration() / 60).roundToInt()} min", b.routeTime.text.toString())

        saveAs(activity, "Museum walk")
        waitUntil { activity.isFinishing }
        // A successful save finishes this activity and opens the saved-routes list.
        assertEquals(SavedRoutesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val saved = DatabaseHelper(app).getRoutes().single()
        // The destination keeps the typed text "louvre", while the origin keeps its
        // reverse-geocoded name; coordinates are stored as text.
        assertEquals(
            listOf("Museum walk", "Champ de Mars, Paris", "48.8557", "2.2987", "louvre", "48.8606", "2.3376"),
            listOf(saved.routeName, saved.originName, saved.originLat, saved.originLng,
                saved.destinationName, saved.destinationLat, saved.destinationLng)
        )
    }

    @Test
    fun savedRouteIsFoundAtOnce_nameIsRequired_andASavedNameIsRefused() {
        // A route already named "Home" makes the later save of " Home " a duplicate.
        DatabaseHelper(app).insertRoute("Home", "a", "1.0", "1.0", "b", "2.0", "2.0", "t")
        // These are the extras that SavedRoutesActivity sends when a row is shown on the map.
        val extras = Intent(app, RouteDrawingActivity::class.java)
            .putExtra("origin_name", "Champ de Mars, Paris").putExtra("destination_name", "Louvre Museum, Paris")
            .putExtra("lat_origin", 48.8556).putExtra("lng_origin", 2.2986)
            .putExtra("lat_destination", 48.8606).putExtra("lng_destination", 2.3376)
        val activity = Robolectric.buildActivity(RouteDrawingActivity::class.java, extras).setup().get()
        val b = activity.binding
        // No Find click is made: opening with these extras is enough for the route to be shown.
        waitUntil { b.navigationLayout.visibility == View.VISIBLE }
        assertEquals("Champ de Mars, Paris", b.eTxtCurrentLoc.text.toString())
        assertEquals("Louvre Museum, Paris", b.eTxtDestinationLoc.text.toString())
        assertEquals(2, b.mapView.getMapboxMap().markers.size)

        // A name of spaces alone is refused with a toast before anything is stored.
        saveAs(activity, "  ")
        assertEquals("Please provide name", ShadowToast.getTextOfLatestToast())
        saveAs(activity, " Home ")
        // " Home " matches the stored "Home", so the name is trimmed before the duplicate check.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Route already saved" }
        assertFalse(activity.isFinishing)
        assertEquals(listOf("Home"), DatabaseHelper(app).getRoutes().map { it.routeName })

        // An edited place no longer matches the route: it is not offered until Find.
        b.eTxtDestinationLoc.setText("Gare du Nord")
        // Editing either place hides the route at once, and Navigation refuses until Find is
        // pressed again.
        assertEquals(View.GONE, b.navigationLayout.visibility)
        b.btnNavigation.performClick()
        assertEquals("Please find a route first", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingPlacesNoRouteYetAndAFailedAnswerAreToldInToasts() {
        val activity = startAtFix()
        val b = activity.binding
        b.btnFindRoute.performClick()
        // The destination is checked before the origin, even though the origin is filled in.
        assertEquals("Please enter the destination", ShadowToast.getTextOfLatestToast())
        b.eTxtDestinationLoc.setText("louvre")
        // This clears the origin field, so the next Find fails on the starting point.
        b.btnstartcancel.performClick()
        b.btnFindRoute.performClick()
        assertEquals("Please enter the starting point", ShadowToast.getTextOfLatestToast())
        // Loading is never shown when input checks fail.
        assertEquals(View.GONE, b.loading.visibility)
        b.btnNavigation.performClick()
        assertEquals("Please find a route first", ShadowToast.getTextOfLatestToast())

        // Nothing listens on a port just closed: the request fails.
        val port = ServerSocket(0, 0, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("directions.base.url", "http://127.0.0.1:$port")
        b.eTxtCurrentLoc.setText("Champ de Mars")
        b.btnFindRoute.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No route found" }
        assertEquals(View.GONE, b.loading.visibility)
        // A failed request hides the loading view and shows no route.
        assertEquals(View.GONE, b.navigationLayout.visibility)
    }

    /** The route finder as a user opens it, with its first fix reverse-geocoded into the origin. */
    private fun startAtFix(): RouteDrawingActivity {
        val activity = Robolectric.buildActivity(RouteDrawingActivity::class.java).setup().get()
        // Runs work the activity posted while starting, so anything it registers on the main
        // thread is in place before the fix arrives.
        shadowOf(Looper.getMainLooper()).idle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8557; longitude = 2.2987; time = System.currentTimeMillis()
        }
        // Robolectric delivers this fix to listeners registered for the GPS provider.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // The origin text changes only once the fix has been received and reverse-geocoded.
        waitUntil { activity.binding.eTxtCurrentLoc.text.toString() == "Champ de Mars, Paris" }
        return activity
    }

    /**
     * Nothing is awaited here; callers wait for the toast or for the activity to finish, as each
     * case needs.
     */
    private fun saveAs(activity: RouteDrawingActivity, name: String) {
        activity.binding.btnSaveRoute.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.eTxtRouteName).setText(name)
        dialog.findViewById<TextView>(R.id.save).performClick()
    }
}
