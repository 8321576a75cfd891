/*
 * Robolectric tests for SpeedometerActivity, with its tracking service bound for real and location
 * fixes simulated on the shared LocationManager shadow. Time moves only when the main looper is
 * advanced with idleFor, so elapsed time and fix ages follow exact steps. Play starts a trip
 * measured from the first fix after it, Pause freezes the readings, and Stop resets them. Each
 * test opens the activity through open, which must run before anything else, because it sets the
 * binding property and the permission.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.view.SpeedView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedometerActivityTest {

    @After
    fun tearDown() {
        // The property is JVM-wide, so it is cleared after each test to keep it from leaking into
        // other test classes.
        System.clearProperty("robolectric.bindRealServices")
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both shadows are taken once per test instance and shared by open, fix delivery and the time
     * steps.
     */
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    private val looper = shadowOf(Looper.getMainLooper())

    private fun open(lastFix: Location? = null): SpeedometerActivity {
        // Robolectric then creates and binds GpsTrackerBoundedService as the system does.
        System.setProperty("robolectric.bindRealServices", "true")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fixes default to the network provider (see fix), so it must be enabled for them to be
        // delivered.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The optional fix is sent before the activity exists, so only what the activity reads
        // from the manager at start can see it.
        lastFix?.let { locationManager.simulateLocation(it) }
        return Robolectric.buildActivity(SpeedometerActivity::class.java).setup().get()
    }

    @Test
    fun playBeforeTheFirstFixMeasuresFromThatFix() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_play).performClick()
        looper.idleFor(Duration.ofSeconds(2))
        locationManager.simulateLocation(fix(0.0, 10f))
        // 0.005 degrees of latitude is about 556 m, which the display rounds to "0.6 km"; distance
        // counts from the first fix after Play.
        looper.idleFor(Duration.ofSeconds(61))
        // 0.005 degrees (556 m) north of the first fix.
        locationManager.simulateLocation(fix(0.005, 20f))
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("0.6 km", activity.findViewById<TextView>(R.id.txtDistance).text.toString())
    }

    @Test
    fun gpsFixesReachTheSpeedometerWithTheNetworkProviderOff() {
        val activity = open()
        // Turning the network provider off after opening must not stop GPS fixes from reaching the
        // display.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        activity.findViewById<View>(R.id.btn_play).performClick()
        looper.idleFor(Duration.ofSeconds(2))
        locationManager.simulateLocation(fix(0.0, 10f, LocationManager.GPS_PROVIDER))
        looper.idleFor(Duration.ofSeconds(1))
        // 10 m/s × 3.6 = 36 km/h, shown without decimals.
        assertEquals("36", activity.findViewById<TextView>(R.id.txtSpeedMh).text.toString())
    }

    @Test
    fun playFixesPauseResumeStop() {
        val activity = open(fix(0.0, 0f))
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        val speedView = activity.findViewById<SpeedView>(R.id.speed_view)

        activity.findViewById<View>(R.id.btn_play).performClick()
        // Lets the click's posted work run, so the pause and stop buttons are shown.
        looper.idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_pause).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_stop).visibility)

        // 61 s later, 0.01 degrees (1.1 km) north at 20 m/s.
        looper.idleFor(Duration.ofSeconds(61))
        locationManager.simulateLocation(fix(0.01, 20f))
        looper.idleFor(Duration.ofSeconds(1))
        // 20 m/s is 72 km/h, on both the text and the gauge.
        assertEquals("72", text(R.id.txtSpeedMh))
        assertEquals(72, speedView.speed)
        // 61 s plus 1 s of looper time reads "01:02" as minutes and seconds.
        assertEquals("01:02", text(R.id.txtTime))
        // 0.01 degrees of latitude is about 1.11 km from the opening fix at latitude 0, shown as
        // "1.1 km".
        assertEquals("1.1 km", text(R.id.txtDistance))

        activity.findViewById<TextView>(R.id.btn_pause).performClick()
        assertEquals("Resume", text(R.id.btn_pause))
        looper.idleFor(Duration.ofSeconds(61))
        locationManager.simulateLocation(fix(0.02, 30f))
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("72", text(R.id.txtSpeedMh))
        assertEquals("01:02", text(R.id.txtTime))
        // While paused, the 30 m/s fix leaves the texts and timer unchanged, but the gauge drops
        // to 0.
        assertEquals(0, speedView.speed)
        activity.findViewById<TextView>(R.id.btn_pause).performClick()
        assertEquals("Pause", text(R.id.btn_pause))

        activity.findViewById<View>(R.id.btn_stop).performClick()
        // The reset does not show right after the click, so this idles and sleeps 20 ms up to 50
        // times, about 1 s, until the time reads "00:00".
        for (i in 0 until 50) {
            looper.idle()
            if (text(R.id.txtTime) == "00:00") break
            Thread.sleep(20)
        }
        assertEquals("0.0", text(R.id.txtSpeedMh))
        assertEquals("00:00", text(R.id.txtTime))
        assertEquals("0 Km", text(R.id.txtDistance))
        assertEquals(0, speedView.speed)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_play).visibility)
    }

    /**
     * elapsedRealtimeNanos comes from SystemClock, which under Robolectric follows the looper
     * clock, so fix ages match the idleFor steps. Longitude is fixed at 0, so distances come from
     * latitude alone.
     */
    private fun fix(latitude: Double, speed: Float, provider: String = LocationManager.NETWORK_PROVIDER) = Location(provider).apply {
        this.latitude = latitude
        longitude = 0.0
        this.speed = speed
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
}
