/*
 * Exercises the earth-map screen from a simulated GPS fix: it shows the fix's address, returns to
 * the fix, searches for a place and marks it, and saves it under a name. startAtFix builds the
 * activity, can answer the permission prompt, sends one GPS fix and waits until mAddress is set.
 * save fills in and confirms the name dialog, and markerOn reads the marked point back from the
 * map style.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.grantAtPrompt
import com.dratara.maps.navigation.route.directions.waitFor
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoderShadow::class])
class EarthMapActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Close to, but not equal to, the first gazetteer entry; the tests expect that entry's name as
     * the address at this fix.
     */
    private val fix = LatLng(51.5081, -0.1280)

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The gazetteer is shared state, so it is cleared and refilled before every test.
        GazetteerGeocoderShadow.places.clear()
        GazetteerGeocoderShadow.add("Trafalgar Square, London", 51.5080, -0.1281)
        GazetteerGeocoderShadow.add("Eiffel Tower, Paris", 48.8584, 2.2945)
    }

    @Test
    fun fixShowsAddress_myLocationReturns_searchMarksPlace_savedPlaceLeadsToFavourites() {
        val activity = startAtFix()
        val b = activity.binding
        val map = b.mapView.getMapboxMap()
        assertEquals("Trafalgar Square, London", b.tvAddress.text.toString())
        assertEquals(View.VISIBLE, b.btnSave.visibility)

        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(0.0, 0.0)))
        b.btnMyLocation.performClick()
        // The button recentres on the fix, not on the point the camera was moved to.
        assertEquals(fix, map.cameraPosition.target)

        b.eTxtEnterAddress.setText("eiffel")
        b.btnSearch.performClick()
        // A lower-case query still finds the place, and the answer comes asynchronously, so the
        // test waits for the new address.
        waitFor { activity.mAddress?.takeIf { it.startsWith("Eiffel") } }
        assertEquals("Eiffel Tower, Paris", b.tvAddress.text.toString())
        assertEquals(LatLng(48.8584, 2.2945), map.cameraPosition.target)
        assertEquals(LatLng(48.8584, 2.2945), markerOn(map))

        // Spaces around the name are trimmed before saving, so " Tower " is stored as "Tower".
        save(activity, " Tower ")
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(FavoritePlacesActivity::class.java.name, next.component!!.className)
        // A successful save opens the favourites and finishes this screen.
        assertTrue(activity.isFinishing)
        // The row keeps the searched place's name and coordinates as strings, not those of the
        // fix.
        val place = DatabaseHelper(app).getPlaces().single()
        assertEquals(
            listOf("Tower", "Eiffel Tower, Paris", "48.8584", "2.2945"),
            listOf(place.name, place.placeName, place.placeLat, place.placeLng)
        )
    }

    @Test
    fun unknownAddress_emptyName_andSamePlaceUnderSameNameAreRefused() {
        // A place named Home at the fix's address is saved beforehand, so saving it again as Home
        // must be refused.
        DatabaseHelper(app).insertPlace("Home", "Trafalgar Square, London", "51.508", "-0.1281", "01-01-2024/10:00:00")
        val activity = startAtFix()
        val b = activity.binding

        b.eTxtEnterAddress.setText("Atlantis")
        b.btnSearch.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "No Location Found" } }
        assertEquals(View.GONE, b.loading.visibility)
        // An unknown search leaves no marker source on the style.
        assertNull(b.mapView.getMapboxMap().style!!.getSource("SOURCE_ID"))

        save(activity, "  ")
        assertEquals("Please provide name", ShadowToast.getTextOfLatestToast())
        // A blank name keeps the dialog open, and cancel closes it before the next save.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()

        save(activity, "Home")
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Location already saved" } }
        assertEquals(1, DatabaseHelper(app).getPlaces().size)
        // A refused save neither starts an activity nor finishes the screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun permissionGrantedAtThePromptStartsTheFix() {
        // Permission is denied first, so grantAtPrompt has a pending request to answer.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = startAtFix(grantAtPrompt = true)
        assertEquals("Trafalgar Square, London", activity.binding.tvAddress.text.toString())
    }

    private fun startAtFix(grantAtPrompt: Boolean = false): EarthMapActivity {
        val activity = Robolectric.buildActivity(EarthMapActivity::class.java).setup().get()
        // The looper is drained before the fix is sent, so the activity's setup work has already
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        if (grantAtPrompt) grantAtPrompt(activity)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = fix.latitude; longitude = fix.longitude; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // mAddress turns non-null once the fix's address is resolved, and waitFor returns at that
        // point.
        waitFor { activity.mAddress }
        return activity
    }

    private fun save(activity: EarthMapActivity, name: String) {
        activity.binding.btnSave.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.name).setText(name)
        dialog.findViewById<TextView>(R.id.save).performClick()
    }

    companion object {
        /** The place that EarthMapActivity marks: the single point of its marker source. */
        fun markerOn(map: MapboxMap): LatLng {
            // SOURCE_ID is the source the activity fills; the !! and single() make the test fail
            // if the source is missing or holds anything other than one feature.
            val source = map.style!!.getSourceAs<GeoJsonSource>("SOURCE_ID")!!
            val point = source.geoJson.features()!!.single().geometry() as Point
            return LatLng(point.latitude(), point.longitude())
        }
    }
}
