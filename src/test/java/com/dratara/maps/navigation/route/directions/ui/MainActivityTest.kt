/*
 * Covers the main menu screen. It checks each feature button's target activity, the sensor and
 * permission gates in front of some features, and the interstitial route through BlankActivity. It
 * also covers the drawer's five options, back handling, and the GPS and internet prompts shown at
 * start-up. Tests build MainActivity through mainMenu, press views and read the outcome from the
 * started-intent queue or from the latest dialog's msg text. The interstitial switch is a global
 * flag, so it is reset after every test.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so each use fetches the current application rather than one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetSwitches() {
        // A global switch; resetting it keeps the interstitial test from changing how other tests'
        // buttons behave.
        AdsConfig.ADMOB_INTERSTITIAL_EARTH_MAP_ENABLED = false
    }

    private fun mainMenu(granted: Boolean = true): MainActivity {
        // Permission is granted before the activity is built, so it is already held during
        // start-up.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun dialogText(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.msg).text.toString()

    @Test
    fun eachFeatureButtonOpensItsScreen() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The compass button starts nothing without an orientation sensor (see the next test), so
        // one is registered before the loop.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val main = mainMenu()
        val screens = mapOf(
            R.id.btn_live_earth_map to EarthMapActivity::class, R.id.btn_famous_places to FamousPlacesActivity::class,
            R.id.btn_route_direction to RouteDrawingActivity::class, R.id.btn_save_route to SavedRoutesActivity::class,
            R.id.btn_gps_status to GpsTestActivity::class, R.id.btn_nearby_places to NearbyPlacesActivity::class,
            R.id.btn_share_location to ShareLocationActivity::class, R.id.btn_fav_places to FavoritePlacesActivity::class,
            R.id.btn_traffic_map to TrafficMapActivity::class, R.id.btn_speedometer to SpeedometerActivity::class,
            R.id.btn_compass to CompassActivity::class, R.id.btn_area_measure to AreaMeasureActivity::class
        )
        // mapOf keeps insertion order, and each click's intent is popped before the next click, so
        // every assertion sees only its own button's intent.
        for ((button, screen) in screens) {
            main.findViewById<View>(button).performClick()
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun compassNeedsTheOrientationSensor() {
        val main = mainMenu()
        main.findViewById<View>(R.id.btn_compass).performClick()
        // No orientation sensor is registered here, so the compass press starts nothing.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun interstitialSwitchGoesThroughBlankActivityWhichOpensTheScreen() {
        AdsConfig.ADMOB_INTERSTITIAL_EARTH_MAP_ENABLED = true
        val main = mainMenu()
        main.findViewById<View>(R.id.btn_live_earth_map).performClick()
        val blankIntent = shadowOf(main).nextStartedActivity
        assertEquals(BlankActivity::class.java.name, blankIntent.component!!.className)
        // Code 1 in the activity extra is what BlankActivity turns into EarthMapActivity below.
        assertEquals(1, blankIntent.getIntExtra("activity", -1))
        // No ad fills, so BlankActivity moves straight on to the screen and closes itself.
        val blank = Robolectric.buildActivity(BlankActivity::class.java, blankIntent).setup().get()
        assertEquals(EarthMapActivity::class.java.name, shadowOf(blank).nextStartedActivity.component!!.className)
        assertTrue(blank.isFinishing)
    }

    @Test
    fun blankActivityForwardsThePlaceExtrasForCodeEight() {
        // Code 8 also leads to EarthMapActivity, and the place_name extra is copied onto the
        // forwarded intent.
        val intent = Intent(app, BlankActivity::class.java).putExtra("activity", 8).putExtra("place_name", "Home")
        val blank = Robolectric.buildActivity(BlankActivity::class.java, intent).setup().get()
        val next = shadowOf(blank).nextStartedActivity
        assertEquals(EarthMapActivity::class.java.name, next.component!!.className)
        assertEquals("Home", next.getStringExtra("place_name"))
    }

    @Test
    fun drawerOptions() {
        val main = mainMenu()
        val options = main.findViewById<ListView>(R.id.lv_options)
        // Five options at positions 0 to 4: privacy policy, rate, more apps, share and exit.
        assertEquals(5, options.adapter.count)
        // The row view comes straight from the adapter and is passed to performItemClick with its
        // position.
        fun choose(position: Int) = options.performItemClick(options.adapter.getView(position, null, options), position, 0)

        choose(0)
        assertEquals("Do you want to read our Privacy Policy?", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)

        choose(1)
        val rate = ShadowDialog.getLatestDialog()
        // With a 5-star rating the dialog's button reads as the store prompt, and pressing it
        // opens a link ending in this app's package id.
        rate.findViewById<RatingBar>(R.id.rating).rating = 5f
        assertEquals("Rate Us on Play Store", rate.findViewById<TextView>(R.id.btn).text)
        rate.findViewById<View>(R.id.btn).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("id=" + main.packageName))

        choose(2)
        assertEquals("More Apps", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)

        choose(3)
        val share = shadowOf(main).nextStartedActivity
        // Share wraps a send intent in a chooser; the text inside ends with the package name.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(main.packageName))

        choose(4)
        assertEquals("Do you want to Exit?", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // Confirming exit starts the home screen and finishes this activity.
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(main.isFinishing)
    }

    @Test
    fun backClosesTheOpenDrawerThenOffersExit() {
        val main = mainMenu()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opened without animation, so the drawer is fully open before the first back press.
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        // The drawer's slide is stepped in computeScroll, which a real frame's draw would call.
        waitFor { drawer.computeScroll(); if (drawer.isDrawerOpen(GravityCompat.START)) null else true }
        // The first back press closes the drawer without prompting; comparing with == true also
        // passes when no dialog was ever shown.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // With the drawer closed, back asks whether to exit.
        main.onBackPressed()
        assertEquals("Do you want to Exit?", dialogText())
    }

    @Test
    fun gpsAndNetworkPrompts() {
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is turned off before the first activity is built, so its start-up shows the GPS
        // prompt.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        mainMenu()
        assertEquals("GPS is disabled. Enable it now?", dialogText())

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // A second activity is built after the network is removed; its internet prompt becomes the
        // latest dialog, and Yes opens Wi-Fi settings.
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Internet Disable,Enable it Now", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(offline).nextStartedActivity.action)
    }

    @Test
    fun featureWithoutPermissionAsksForItAndARefusalLeadsToSettings() {
        val main = mainMenu(granted = false)
        main.findViewById<View>(R.id.btn_live_earth_map).performClick()
        val request = shadowOf(main as Activity).lastRequestedPermission
        // Pops the system permission prompt's intent so that the settings intent is next in the
        // queue.
        shadowOf(main).nextStartedActivity // the system's permission prompt
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        // A denial makes the screen show an alert; its positive button, once the looper runs,
        // opens the app details settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
