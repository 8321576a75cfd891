/*
 * Exercises the saved-places list against two rows written straight into DatabaseHelper before
 * each test. The first test reads each row's name, address and timestamp text. It then follows
 * Show on map into EarthMapActivity and checks the address fields, camera and marker there. The
 * second test deletes rows and checks the shown list, the table and the empty notice together.
 * rows() forces a layout pass so the RecyclerView has child views to read.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.waitFor
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoderShadow::class])
class FavoritePlacesActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val db = DatabaseHelper(app)
        // Coordinates are stored as strings; the list is expected to show these two rows in
        // insertion order, Home first.
        db.insertPlace("Home", "Trafalgar Square, London", "51.508", "-0.1281", "01-02-2024/10:00:00")
        db.insertPlace("Tower", "Eiffel Tower, Paris", "48.8584", "2.2945", "02-02-2024/11:00:00")
    }

    @Test
    fun listedPlaceShownOnMapOpensTheEarthMapAtThatPlace() {
        val activity = Robolectric.buildActivity(FavoritePlacesActivity::class.java).setup().get()
        assertEquals(
            listOf(
                listOf("Home", "Trafalgar Square, London", "01-02-2024/10:00:00"),
                listOf("Tower", "Eiffel Tower, Paris", "02-02-2024/11:00:00")
            ),
            rows(activity).map { row -> listOf(R.id.name, R.id.tvPlaceName, R.id.tvDateTime).map { row.text(it) } }
        )

        // Row 1 is Tower, so the earth map should open on the Paris address.
        rows(activity)[1].findViewById<View>(R.id.btnShowOnMap).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EarthMapActivity::class.java.name, intent.component!!.className)

        val earthMap = Robolectric.buildActivity(EarthMapActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            // This fix lies near Trafalgar Square, far from the chosen place, so the checks below
            // show that the screen stays on the place from the intent rather than on the device's
            // position.
            latitude = 51.5081; longitude = -0.1280; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        val b = earthMap.binding
        // The block gives null while the address view is empty, so the test waits until some
        // address text is shown.
        waitFor { b.tvAddress.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Eiffel Tower, Paris", b.tvAddress.text.toString())
        assertEquals("Eiffel Tower, Paris", b.eTxtEnterAddress.text.toString())
        val map = b.mapView.getMapboxMap()
        assertEquals(LatLng(48.8584, 2.2945), map.cameraPosition.target)
        // markerOn is the earth-map test's helper for reading the marker position on this map.
        assertEquals(LatLng(48.8584, 2.2945), EarthMapActivityTest.markerOn(map))
    }

    @Test
    fun deleteRemovesThatPlace_andDeletingTheLastShowsTheEmptyNotice() {
        val activity = Robolectric.buildActivity(FavoritePlacesActivity::class.java).setup().get()
        // Deleting row 0 (Home) updates both the shown list and the table, leaving Tower.
        rows(activity)[0].findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(listOf("Tower"), rows(activity).map { it.text(R.id.name) })
        assertEquals(listOf("Tower"), DatabaseHelper(app).getPlaces().map { it.name })

        // Deleting the last row empties the table and makes the no-place notice visible.
        rows(activity)[0].findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(0, DatabaseHelper(app).getPlaces().size)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNoPlace).visibility)
    }

    private fun rows(activity: FavoritePlacesActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvFavoritePlaces)
        // Idling lets the adapter's pending updates land, then the list is measured and laid out
        // at a fixed 1080x1920; a RecyclerView creates row views during layout, so without this
        // childCount would be 0.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
