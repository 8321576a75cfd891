/*
 * Checks the GPS status screen by feeding it simulated input through the shadowed LocationManager.
 * The inputs are a fix, a GNSS satellite status with a time to first fix, raw NMEA sentences, and
 * fixes before and after opening the drawer's map page. After each input the main looper is idled
 * so listeners run, and the status fragment's text views are read back as formatted strings. setUp
 * grants fine location and enables the GPS provider before each test builds the activity.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.view.ScrimInsetsScrollView
import com.mapbox.mapboxsdk.maps.MapView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsTestActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Taken once per test instance; JUnit builds a fresh instance for each test.
     */
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun fixAndGnssStatusFillTheStatusView() {
        val activity = Robolectric.buildActivity(GpsTestActivity::class.java).setup().get()
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.858370
            longitude = 2.294481
            altitude = 35.0
            // Speed is in metres per second: 10 × 3.6 gives the 36.0 km/h expected below.
            speed = 10f
            accuracy = 4f
            verticalAccuracyMeters = 6f
        })
        // The eighth builder argument is the used-in-fix flag: true for GPS svid 5 and false for
        // Galileo svid 11, which yields the 1 / 2 count and the Yes/No column.
        locationManager.simulateGnssStatus(
            GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 42f, 60f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 11, 18f, 10f, 300f, true, true, false, false, 0f, false, 0f)
                .build()
        )
        // 3200 ms to first fix is expected as 3.2 s.
        locationManager.simulateGnssStatusFirstFix(3200)
        shadowOf(getMainLooper()).idle()

        val status = statusView(activity)
        assertEquals("48.858370°", status.text(R.id.latitude))
        assertEquals("35.0 m", status.text(R.id.altitude))
        assertEquals("36.0 km/h", status.text(R.id.speed))
        // Horizontal accuracy, then vertical, each with one decimal.
        assertEquals("4.0 m / 6.0 m", status.text(R.id.hor_vert_accuracy))
        assertEquals("1 / 2", status.text(R.id.num_sats))
        assertEquals("3.2 s", status.text(R.id.ttff))
        val list = status.findViewById<RecyclerView>(R.id.status_list)
        // Each row joins svid, constellation, C/N0, elevation, azimuth and the used flag, in that
        // order.
        assertEquals(
            listOf("5 GPS 42.0 60° 120° Yes", "11 Galileo 18.0 10° 300° No"),
            (0 until list.childCount).map { i ->
                val row = list.getChildAt(i)
                listOf(R.id.sat_svid, R.id.sat_constellation, R.id.sat_cn0, R.id.sat_elevation, R.id.sat_azimuth, R.id.sat_used)
                    .joinToString(" ") { row.text(it) }
            }
        )
    }

    @Test
    fun dopRowsStayHiddenUntilAGsaGivesThem() {
        val activity = Robolectric.buildActivity(GpsTestActivity::class.java).setup().get()
        // Not a GSA, then a GSA from a receiver without a fix (empty DOP fields).
        locationManager.simulateNmeaMessage("\$GPGGA,120000.00,4851.50,N,00217.67,E,1,05,1.3,35.0,M,47.0,M,,*5C", 0L)
        // Fix type 1 with every DOP field empty: the PDOP and HDOP/VDOP rows must stay hidden
        // rather than show blanks.
        locationManager.simulateNmeaMessage("\$GNGSA,A,1,,,,,,,,,,,,,,,*00", 0L)
        shadowOf(getMainLooper()).idle()
        val status = statusView(activity)
        assertEquals(View.GONE, status.findViewById<View>(R.id.pdop_label).visibility)
        assertEquals(View.GONE, status.findViewById<View>(R.id.hvdop).visibility)

        // NMEA 4.11 adds the system id after VDOP, before the checksum.
        locationManager.simulateNmeaMessage("\$GNGSA,A,3,05,11,,,,,,,,,,,2.5,1.3,2.1,1*0D", 0L)
        shadowOf(getMainLooper()).idle()
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.pdop_label).visibility)
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.hvdop_label).visibility)
        // After the satellite ids come PDOP, HDOP and VDOP, so 2.5 is the PDOP, and 1.3 and 2.1
        // are joined as HDOP / VDOP.
        assertEquals("2.5", status.text(R.id.pdop))
        assertEquals("1.3 / 2.1", status.text(R.id.hvdop))
    }

    @Test
    fun drawerMapViewShowsTheFixThatCameBeforeItAndFollowsTheNext() {
        val activity = Robolectric.buildActivity(GpsTestActivity::class.java).setup().get()
        locationManager.simulateLocation(fix(48.858370, 2.294481))
        // The first fix arrives before the map page exists; opening that page later must still
        // centre on it.
        shadowOf(getMainLooper()).idle()

        // Rows: status, sky, map.
        val rows = activity.findViewById<ScrimInsetsScrollView>(R.id.navdrawer).getChildAt(0) as ViewGroup
        rows.getChildAt(2).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("Map", activity.supportActionBar!!.title)
        val map = activity.findViewById<MapView>(R.id.mapView).mapboxMap
        // The camera target matches the earlier fix to within 1e-9 degrees.
        assertEquals(48.858370, map.cameraPosition.target.latitude, 1e-9)

        // A second later, past the screen's one-second update interval.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        locationManager.simulateLocation(fix(48.860611, 2.337644))
        shadowOf(getMainLooper()).idle()
        // The camera has moved to the second fix's longitude.
        assertEquals(2.337644, map.cameraPosition.target.longitude, 1e-9)
    }

    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
        // Both wall-clock time and elapsed realtime are set from the current clocks.
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun statusView(activity: GpsTestActivity): View =
        activity.supportFragmentManager.findFragmentById(R.id.nav_drawer_left_pane)!!.requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
