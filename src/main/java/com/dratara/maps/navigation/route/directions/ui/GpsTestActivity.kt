/*
 * Runs the GPS test screen. setupDrawer builds one drawer row per DRAWER_TITLES entry, and
 * showView swaps the matching fragment into the DrawerLayout. If fine location is granted,
 * onResume registers a location listener, a GNSS status callback and an NMEA listener with
 * LocationManager, and onPause removes all three. Each source stores its latest value in a field
 * and forwards it to whichever fragment currentListener finds. A fragment shown later receives the
 * stored values through replay, called from its onViewCreated. parseGsaDop picks the DOP triple
 * out of GSA sentences and drops every other sentence.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.databinding.ActivityGpsTestBinding
import com.dratara.maps.navigation.route.directions.databinding.NavDrawerItemBinding
import com.dratara.maps.navigation.route.directions.databinding.NavigationDrawerBinding
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager

/**
 * What the shown fragment hears from GpsTestActivity. Each fragment takes only what it shows.
 */
interface GpsTestListener {
    /**
     * The empty bodies make every call optional, so the activity can send any value to any
     * fragment without checking which one it is.
     */
    fun onLocationChanged(location: Location) {}
    fun onSatelliteStatusChanged(status: GnssStatus) {}
    fun onFirstFix(ttffMillis: Int) {}
    fun onDopChanged(pdop: Double, hdop: Double, vdop: Double) {}
}

/**
 * The GPS status screen: the drawer switches between the status, sky and map fragments. While the
 * screen is resumed it listens to GPS fixes, GNSS status and NMEA messages and passes them to the
 * fragment shown; the last of each is kept so a newly shown fragment starts filled.
 */
class GpsTestActivity : BaseActivity(), PermissionsListener {
    lateinit var binding: ActivityGpsTestBinding

    private lateinit var locationManager: LocationManager
    private var permissionsManager: PermissionsManager? = null
    private lateinit var drawerItems: List<NavDrawerItemBinding>

    /**
     * These fields survive fragment switches. Each stays null until its first value arrives, and
     * replay skips the nulls.
     */
    private var lastLocation: Location? = null
    private var lastStatus: GnssStatus? = null
    private var ttffMillis: Int? = null
    /**
     * Holds PDOP, HDOP and VDOP, in the order parseGsaDop returns them.
     */
    private var lastDop: DoubleArray? = null

    private val locationListener = LocationListener { location ->
        lastLocation = location
        // currentListener is null when the container holds no fragment or one that is not a
        // GpsTestListener; the value is then only stored.
        currentListener()?.onLocationChanged(location)
    }

    private val gnssCallback = object : GnssStatus.Callback() {
        override fun onFirstFix(ttffMillis: Int) {
            this@GpsTestActivity.ttffMillis = ttffMillis
            currentListener()?.onFirstFix(ttffMillis)
        }

        override fun onSatelliteStatusChanged(status: GnssStatus) {
            lastStatus = status
            currentListener()?.onSatelliteStatusChanged(status)
        }
    }

    private val nmeaListener = OnNmeaMessageListener { message, _ ->
        val dop = parseGsaDop(message)
        if (dop != null) {
            lastDop = dop
            currentListener()?.onDopChanged(dop[0], dop[1], dop[2])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity gives the network and GPS-off prompts.
        super.onCreate(savedInstanceState)
        binding = ActivityGpsTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // setupDrawer must run before showView, which reads drawerItems, a lateinit list.
        setupDrawer()
        // After a recreation the fragment manager has already put back the fragment shown.
        if (savedInstanceState == null) showView(0)

        // The GPS provider needs fine location. A grant comes back while the screen is paused, so
        // onResume starts listening after it.
        if (!hasFineLocation()) {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    private fun setupDrawer() {
        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(
            this,
            binding.navDrawerLeftPane,
            binding.toolbar,
            R.string.gps_drawer_open,
            R.string.gps_drawer_close
        )
        binding.navDrawerLeftPane.addDrawerListener(toggle)
        toggle.syncState()

        // navigation_drawer is included without an id, so its root is found by its own id.
        val navBinding = NavigationDrawerBinding.bind(findViewById(R.id.navdrawer))
        // The scroll view's single child holds the rows.
        val itemsList = navBinding.navdrawer.getChildAt(0) as LinearLayout
        // Row i stands for the fragment at position i in showView, so DRAWER_TITLES, DRAWER_ICONS
        // and the when in showView must keep the same order.
        drawerItems = DRAWER_TITLES.indices.map { position ->
            NavDrawerItemBinding.inflate(layoutInflater, itemsList, true).apply {
                icon.setImageResource(DRAWER_ICONS[position])
                title.setText(DRAWER_TITLES[position])
                root.setOnClickListener {
                    showView(position)
                    binding.navDrawerLeftPane.closeDrawer(GravityCompat.START)
                }
            }
        }
    }

    /**
     * Shows the fragment of drawer row position (0 status, 1 sky, 2 map). The fragments go
     * straight into the DrawerLayout, the only container the layout names; without a gravity they
     * are its content, under the drawer.
     */
    private fun showView(position: Int) {
        val fragment: Fragment = when (position) {
            0 -> GpsStatusFragment()
            1 -> GpsSkyFragment()
            else -> GpsMapFragment()
        }
        // replace removes whatever fragment was in the container, so currentListener only ever
        // finds the one just shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_drawer_left_pane, fragment)
            .commit()
        supportActionBar?.setTitle(DRAWER_TITLES[position])
        // The check mark beside the row shown.
        drawerItems.forEachIndexed { i, item ->
            item.secondaryIcon.visibility = if (i == position) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The fragment is looked up on every call rather than held, so a drawer switch takes effect
     * with the next value.
     */
    private fun currentListener(): GpsTestListener? =
        supportFragmentManager.findFragmentById(R.id.nav_drawer_left_pane) as? GpsTestListener

    /**
     * Called by a fragment once its views exist, so it shows what arrived before it.
     */
    fun replay(listener: GpsTestListener) {
        // Values are replayed in a fixed order: location, status, first fix, then DOP.
        lastLocation?.let { listener.onLocationChanged(it) }
        lastStatus?.let { listener.onSatelliteStatusChanged(it) }
        ttffMillis?.let { listener.onFirstFix(it) }
        lastDop?.let { listener.onDopChanged(it[0], it[1], it[2]) }
    }

    private fun hasFineLocation(): Boolean = ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun startListening() {
        // GNSS status and NMEA callbacks run on the main thread, where the fragments write to
        // their views. The location listener uses the caller's looper, which is the main one when
        // called from onResume.
        val handler = Handler(Looper.getMainLooper())
        // Asks for a fix at most every MIN_TIME_MILLIS with a minimum distance of 0, so no fix is
        // held back because the device has not moved.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            MIN_TIME_MILLIS,
            0f,
            locationListener
        )
        locationManager.registerGnssStatusCallback(gnssCallback, handler)
        locationManager.addNmeaListener(nmeaListener, handler)
    }

    private fun stopListening() {
        locationManager.removeUpdates(locationListener)
        locationManager.unregisterGnssStatusCallback(gnssCallback)
        locationManager.removeNmeaListener(nmeaListener)
    }

    override fun onResume() {
        super.onResume()
        if (hasFineLocation()) startListening()
    }

    override fun onPause() {
        super.onPause()
        // Listening stops whenever the screen leaves the foreground. The stored values remain, so
        // fragments are still filled by replay after a return.
        stopListening()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager exists only if onCreate asked for the permission; otherwise the
        // result is not forwarded.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this@GpsTestActivity, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        // A grant needs nothing here: onResume follows and starts listening.
        if (!granted) {
            Toast.makeText(
                this@GpsTestActivity, R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        private const val MIN_TIME_MILLIS = 1000L

        private val DRAWER_TITLES = arrayOf(
            R.string.gps_view_status,
            R.string.gps_view_sky,
            R.string.gps_view_map
        )
        private val DRAWER_ICONS = arrayOf(
            R.drawable.ic_gps_view_status,
            R.drawable.ic_gps_view_sky,
            R.drawable.ic_gps_view_map
        )

        /**
         * PDOP, HDOP and VDOP from a $GPGSA or $GNGSA sentence: fields 15 to 17 counting the
         * sentence name as field 0 (field 17 ends at the '*' of the checksum). Null for other
         * sentences, or when the receiver left a DOP empty (no fix yet).
         */
        fun parseGsaDop(message: String): DoubleArray? {
            // Only GPS-only and combined-constellation GSA sentences are read; a $GLGSA sentence,
            // for example, returns null.
            if (!message.startsWith("\$GPGSA") && !message.startsWith("\$GNGSA")) return null
            // trim drops the trailing line break, and cutting at '*' keeps the checksum out of
            // VDOP. Example: $GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39 splits into 18 fields
            // and gives 2.5, 1.3 and 2.1.
            val fields = message.trim().substringBefore('*').split(',')
            // The name, mode, fix type and twelve satellite slots take fields 0 to 14, so fewer
            // than 18 fields means the DOPs are absent. Any fields after VDOP are ignored.
            if (fields.size < 18) return null
            // An empty or unreadable field makes the whole sentence return null, never a partial
            // triple.
            val pdop = fields[15].toDoubleOrNull() ?: return null
            val hdop = fields[16].toDoubleOrNull() ?: return null
            val vdop = fields[17].toDoubleOrNull() ?: return null
            return doubleArrayOf(pdop, hdop, vdop)
        }
    }
}
