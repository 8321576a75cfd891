/*
 * Tests the nearby-places flow: a category grid, a search screen that asks the stub venue server
 * for places near the device fix, and a map screen for one result. setUp publishes the stub
 * server's address as a system property and enables the GPS provider. Fixes are then simulated
 * through the shadowed LocationManager. Results are read by laying out the RecyclerView by hand
 * and reading each row's text. The other tests check that no search starts without permission or
 * network, and that granting at the prompt starts one.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.model.NearbyPlace
import com.dratara.maps.navigation.route.directions.grantAtPrompt
import com.dratara.maps.navigation.route.directions.waitUntil
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.VenueStubServer

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locationManager = app.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        // Published before any screen is built.
        System.setProperty("venues.base.url", VenueStubServer.start())
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun pickedCategoryListsVenuesNearTheFixAndOpensOneOnTheMap() {
        // Granted up front, so the Park tap goes straight to the search screen.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val grid = Robolectric.buildActivity(NearbyPlacesActivity::class.java).setup().get()
        clickCategory(grid, "Park")
        val searchIntent = shadowOf(grid).nextStartedActivity
        assertEquals(SearchNearbyPlacesActivity::class.java.name, searchIntent.component!!.className)

        // Near Trafalgar Square: four parks within 10 km, nearest first; Richmond Park (12.5 km)
        // is outside the radius.
        val search = Robolectric.buildActivity(SearchNearbyPlacesActivity::class.java, searchIntent).setup().get()
        // No fix yet: the location engine has no last location to give.
        assertEquals("Unable to get your current location.", ShadowToast.getTextOfLatestToast())
        // Trafalgar Square; results arrive asynchronously, so the test waits for the adapter to
        // fill before laying the list out.
        shadowOf(locationManager).simulateLocation(fix(51.5074, -0.1278))
        val list = search.findViewById<RecyclerView>(R.id.rvNearbyPlaces)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        // Each row reads name, space-comma, distance with one decimal and km, sorted nearest
        // first.
        assertEquals(
            listOf("St James's Park , 0.7 km", "Hyde Park , 2.6 km", "Regent's Park , 3.3 km", "Greenwich Park , 9.4 km"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtPlace).text.toString() }
        )

        // Tapping the nearest row opens PlaceMapActivity for that venue.
        list.getChildAt(0).performClick()
        val mapIntent = shadowOf(search).nextStartedActivity
        val mapScreen = Robolectric.buildActivity(PlaceMapActivity::class.java, mapIntent).setup().get()
        shadowOf(getMainLooper()).idle()
        var map: MapboxMap? = null
        // getMapAsync hands over the map through the main looper, so map is set only after the
        // next idle.
        mapScreen.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        shadowOf(getMainLooper()).idle()
        // Marker and camera sit on the tapped venue's coordinates as the stub server supplies
        // them.
        assertEquals(51.5025, map!!.markers.single().position.latitude, 1e-9)
        assertEquals(-0.1348, map!!.cameraPosition.target.longitude, 1e-9)

        // Both airports of London lie beyond 10 km of the same position.
        val none = Robolectric.buildActivity(
            SearchNearbyPlacesActivity::class.java,
            Intent(app, SearchNearbyPlacesActivity::class.java)
                .putExtra("category", "4bf58dd8d48988d1ed931735").putExtra("tag", "Airport")
        ).setup().get()
        val noPlace = none.findViewById<TextView>(R.id.txtNoPlace)
        // The category and tag extras are set by hand here, and the empty message quotes the tag.
        waitUntil { noPlace.visibility == View.VISIBLE }
        assertEquals("Sorry, No nearby Airport found!", noPlace.text.toString())
    }

    @Test
    fun categoryTapStartsNoSearchWithoutPermissionOrNetwork() {
        val grid = Robolectric.buildActivity(NearbyPlacesActivity::class.java).setup().get()
        clickCategory(grid, "Park")
        // Without permission the tap requests exactly one permission, and no search screen is
        // started.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(grid).lastRequestedPermission.requestedPermissions.single())
        assertFalse(startedSearch(grid))

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Permission is now granted but there is no active network, so the tap shows the internet
        // dialog instead of searching.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        clickCategory(grid, "Park")
        assertFalse(startedSearch(grid))
        assertEquals(
            "Internet Disable,Enable it Now",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.msg).text.toString()
        )
    }

    @Test
    fun permissionGrantedAtThePromptStartsTheSearch() {
        // The category id and tag come from the same list the grid uses, so this search matches a
        // Park tap.
        val park = NearbyPlace.getNearbyPlacesList().first { it.name == "Park" }
        val search = Robolectric.buildActivity(
            SearchNearbyPlacesActivity::class.java,
            Intent(app, SearchNearbyPlacesActivity::class.java).putExtra("category", park.id).putExtra("tag", park.name)
        ).setup().get()
        grantAtPrompt(search)
        shadowOf(locationManager).simulateLocation(fix(51.5074, -0.1278))
        val list = search.findViewById<RecyclerView>(R.id.rvNearbyPlaces)
        // Four items are the four parks in range of this fix, as in the first test.
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        // No dialog is left showing after the grant.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun clickCategory(grid: NearbyPlacesActivity, name: String) {
        val rv = grid.findViewById<RecyclerView>(R.id.rv_nearby_places)
        val position = NearbyPlace.getNearbyPlacesList().indexOfFirst { it.name == name }
        // Scrolling and then laying out gives the row at that position a view holder; the !! fails
        // if it did not.
        rv.scrollToPosition(position)
        layOut(rv)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling runs the click's posted work, such as starting an activity or requesting
        // permission, before any checks.
        shadowOf(getMainLooper()).idle()
    }

    /**
     * generateSequence pops intents until the queue yields null, so this both looks for a search
     * screen and drains the queue.
     */
    private fun startedSearch(grid: NearbyPlacesActivity) = generateSequence { shadowOf(grid).nextStartedActivity }
        .any { it.component?.className == SearchNearbyPlacesActivity::class.java.name }

    /**
     * A RecyclerView makes row views only during layout, which nothing triggers in these tests, so
     * it is measured and laid out here at a fixed 1080x1920.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        rv.layout(0, 0, 1080, 1920)
    }

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }
}
