/*
 * Drives the area-measure screen through map clicks, marker clicks and the undo button, and reads
 * the totals from the unit spinner. The corners A, B, C and D make every expected figure a sum of
 * equal sides. open builds the activity, runs its posted work and caches the map, which the tap,
 * tapMarkerAt, undo, title and shown helpers then use.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.R
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Corners of a square 0.01° a side on the equator: each side is 1.11 km by Turf's haversine
 * (6373 km radius); the closed area shows the squared total of its four sides.
 */
private val A = LatLng(0.0, 0.0)
/**
 * Going A, B, C, D runs east, then north, then west, so four taps trace the square's outline in
 * order.
 */
private val B = LatLng(0.0, 0.01)
private val C = LatLng(0.01, 0.01)
private val D = LatLng(0.01, 0.0)

@RunWith(RobolectricTestRunner::class)
class AreaMeasureActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun grantLocation() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
    }

    private lateinit var screen: AreaMeasureActivity
    private lateinit var map: MapboxMap

    private fun open(intent: Intent = Intent(app, AreaMeasureActivity::class.java)) {
        screen = Robolectric.buildActivity(AreaMeasureActivity::class.java, intent).setup().get()
        // The main looper is drained so that work the activity posted during setup has run before
        // the map is read.
        shadowOf(getMainLooper()).idle()
        map = screen.findViewById<MapView>(R.id.mapView).mapboxMap
    }

    private fun tap(vararg points: LatLng) = points.forEach { map.performMapClick(it) }
    // The marker is looked up by its position, so a point that was never tapped makes first throw
    // NoSuchElementException.
    private fun tapMarkerAt(point: LatLng) = map.performMarkerClick(map.markers.first { it.position == point })
    private fun undo() = screen.findViewById<View>(R.id.btn_remove_marker).performClick()
    private fun title() = screen.findViewById<TextView>(R.id.txt_area_title).text.toString()
    private fun shown(): List<String> =
        screen.findViewById<Spinner>(R.id.spinner).adapter.let { a -> (0 until a.count).map { a.getItem(it) as String } }

    @Test
    fun pathDistanceInFourUnitsSharedAndMapStyleCycledFromTheMainMenu() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_area_measure).performClick()
        open(shadowOf(main).nextStartedActivity)
        // Before any tap the spinner lists zeros with short unit names; after taps the names are
        // written out in full.
        assertEquals(listOf("0.00 mi", "0.00 km", "0.00 m", "0.00 ft"), shown())

        tap(A, B)
        assertEquals("Distance", title())
        // One side gives 1.11 km, and 1.11 × 100000 = 111000 centimeters.
        assertEquals(listOf("0.69 miles", "1.11 kilometers", "111000.00 centimeters", "3641.91 foot"), shown())
        assertEquals(2, map.markers.size)
        assertEquals(1, map.polylines.size)

        val spinner = screen.findViewById<Spinner>(R.id.spinner)
        // Item 1 is the kilometre line, and that is the text the share then carries.
        spinner.setSelection(1)
        shadowOf(getMainLooper()).idle()
        val share = screen.findViewById<View>(R.id.btn_share)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        assertEquals("1.11 kilometers", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Distance", sent.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString())

        val styles = (1..4).map { screen.findViewById<View>(R.id.btnMapLayer).performClick(); map.style!!.uri }
        // Four clicks return to OUTDOORS after three styles, so the button cycles through three.
        assertEquals(listOf(Style.OUTDOORS, Style.SATELLITE_STREETS, Style.TRAFFIC_DAY, Style.OUTDOORS), styles)
    }

    @Test
    fun undoRestoresThePreviousTotalsAndKeepsTheFirstMarkerAsTheOneThatCloses() {
        open()
        tap(A, B, C)
        // Two sides double every figure of one side: 2.22 km and 222000 centimeters.
        assertEquals(listOf("1.38 miles", "2.22 kilometers", "222000.00 centimeters", "7283.82 foot"), shown())

        undo()
        // After undo the figures come back with one decimal or none, not the two decimals a tap
        // shows.
        assertEquals(listOf("0.7 miles", "1.1 kilometers", "111000 centimeters", "3641.9 foot"), shown())
        assertEquals(listOf(A, B), map.markers.map { it.position })
        assertEquals(1, map.polylines.size)

        undo()
        assertEquals(listOf("0 miles", "0 kilometers", "0 centimeters", "0 foot"), shown())
        assertEquals(listOf(A), map.markers.map { it.position })
        assertEquals(0, map.polylines.size)

        // Measuring on from the point left, the first marker still closes the area.
        tap(D, C)
        tapMarkerAt(A)
        assertEquals("Area", title())
        // The triangle A, D, C is half the square: 0.62 against the 1.24 sq km of the full square
        // in the next test.
        assertEquals(listOf("0.62 sq km"), shown())
        assertEquals(listOf(A, D, C), map.polygons.single().points)

        // Four undos clear three markers: one reopens the area, as the next test shows, and three
        // remove C, D and A.
        undo()
        undo()
        undo()
        undo()
        assertEquals(0, map.markers.size)
        assertEquals(listOf("0 miles", "0 kilometers", "0 centimeters", "0 foot"), shown())
    }

    @Test
    fun tappingTheFirstOfThreeOrMoreMarkersClosesTheAreaAndUndoReopensIt() {
        open()
        tap(A, B)
        // With only two markers, tapping the first does not close an area, and tapping B later
        // does not either, since B is not the first marker.
        tapMarkerAt(A)
        tap(C)
        tapMarkerAt(B)
        assertEquals("Distance", title())
        assertEquals(0, map.polygons.size)

        tap(D)
        tapMarkerAt(A)
        assertEquals("Area", title())
        assertEquals(listOf("1.24 sq km"), shown())
        assertEquals(listOf(A, B, C, D), map.polygons.single().points)
        // Closing adds the side from D back to A as the last polyline.
        assertEquals(listOf(D, A), map.polylines.last().points)
        // Once the area is closed, a map tap adds no marker.
        tap(LatLng(0.02, 0.02))
        assertEquals(4, map.markers.size)

        undo()
        assertEquals("Distance", title())
        // Three sides remain: 3.3 km and 333000 centimeters.
        assertEquals(listOf("2.1 miles", "3.3 kilometers", "333000 centimeters", "10925.7 foot"), shown())
        assertEquals(0, map.polygons.size)
        assertEquals(3, map.polylines.size)
        assertEquals(4, map.markers.size)

        // Tapping A again closes the same four markers into the same area.
        tapMarkerAt(A)
        assertEquals(listOf("1.24 sq km"), shown())
    }
}
