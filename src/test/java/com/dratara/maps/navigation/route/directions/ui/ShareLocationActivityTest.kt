/*
 * Robolectric tests for ShareLocationActivity. A simulated GPS fix is reverse-geocoded by the
 * gazetteer shadow into an address. The text view then shows that address over the fix's
 * coordinates, and the map is centred and marked there. Copy, share and save all work from that
 * text. When the gazetteer has no entry, the coordinates alone take the address's place
 * everywhere. setUp grants fine location and seeds one London address; the second test clears it.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.waitUntil
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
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
class ShareLocationActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GazetteerGeocoderShadow.places.clear()
        // The fix used below (51.5033, -0.1275) is close to this entry; the shown coordinates are
        // the fix's, not these.
        GazetteerGeocoderShadow.add("10 Downing Street, London", 51.5034, -0.1276)
    }

    @Test
    fun fixShowsAddressThenCopyAndSaveOnceOnly() {
        val activity = Robolectric.buildActivity(ShareLocationActivity::class.java).setup().get()
        // Runs the activity's start-up work, so its location listening is in place before any fix
        // is simulated.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.btnCopy.performClick()
        // Before any fix, Copy only warns and puts nothing on the clipboard.
        assertEquals("Location not found yet, please wait", ShadowToast.getTextOfLatestToast())

        simulateFix(51.5033, -0.1275)
        waitUntil { activity.binding.txtAddress.text.startsWith("10 Downing Street") }
        // The shown text is the address, a newline, then latitude and longitude joined by ", ".
        assertEquals("10 Downing Street, London\n51.5033, -0.1275", activity.binding.txtAddress.text.toString())
        val map = activity.binding.mapView.getMapboxMap()
        assertEquals(LatLng(51.5033, -0.1275), map.cameraPosition.target)
        assertEquals(LatLng(51.5033, -0.1275), map.markers.single().position)

        activity.binding.btnCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the whole shown text, both lines, on the clipboard.
        assertEquals(activity.binding.txtAddress.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // This lambda reads the store again on each call.
        val places = { DatabaseHelper(app).getPlaces() }
        repeat(2) {
            activity.binding.btnSave.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.name).setText("Office")
            dialog.findViewById<TextView>(R.id.save).performClick()
            // The first save (it is 0) is stored; the second, with the same fix and name, is
            // refused with "Location already saved".
            waitUntil { ShadowToast.getTextOfLatestToast() == if (it == 0) "Location saved" else "Location already saved" }
        }
        assertEquals(1, places().size)
        // The stored placeName is the address, not the "Office" typed into the dialog.
        assertEquals("10 Downing Street, London", places()[0].placeName)
    }

    @Test
    fun withoutAnAddressCopyShareAndSaveUseTheCoordinates() {
        // With no entries, reverse geocoding finds nothing for this fix.
        GazetteerGeocoderShadow.places.clear()
        val activity = Robolectric.buildActivity(ShareLocationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        simulateFix(64.1466, -21.9426)
        waitUntil { ShadowToast.getTextOfLatestToast() == "No address found" }
        // Without an address, the text falls back to the coordinates alone, with no newline.
        assertEquals("64.1466, -21.9426", activity.binding.txtAddress.text.toString())

        activity.binding.btnCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("64.1466, -21.9426", clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.binding.btnShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Share starts a chooser; the wrapped intent's text starts with the coordinates and a
        // newline, and more text may follow.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("64.1466, -21.9426\n"))

        activity.binding.btnSave.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.name).setText("Harbour")
        dialog.findViewById<TextView>(R.id.save).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Location saved" }
        // With no address, placeName holds the coordinate text rather than the typed "Harbour".
        assertEquals("64.1466, -21.9426", DatabaseHelper(app).getPlaces().single().placeName)
    }

    private fun simulateFix(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }
}
