/*
 * Starts the app the way the launcher does and checks where it lands, with and without location
 * permission. It also holds the helpers other tests use to drive the main looper while real
 * background threads work. waitFor and waitUntil alternate looper runs with short real sleeps,
 * grantAtPrompt answers a pending permission request, and startFromLauncher returns the intent
 * that the splash screen starts.
 */
package com.dratara.maps.navigation.route.directions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.dratara.maps.navigation.route.directions.ui.MainActivity
import com.dratara.maps.navigation.route.directions.ui.PermissionActivity
import com.dratara.maps.navigation.route.directions.ui.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and real background threads) until [done] gives a value. */
fun <T> waitFor(seconds: Int = 20, done: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // idleFor moves the paused looper clock ahead 200 ms each round, so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        done()?.let { return it }
        // The deadline is wall-clock time, 20 seconds by default, and is checked only after done()
        // has been tried.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}

/** Answers the activity's last permission request as the system does when the user grants it. */
fun grantAtPrompt(activity: Activity) {
    val request = shadowOf(activity).lastRequestedPermission
    // The grants are recorded before the callback runs, so any permission check inside the
    // callback already sees them granted.
    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(
        request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
    )
}

/** Runs the main looper, with real background threads at work, until [condition] holds. */
fun waitUntil(condition: () -> Boolean) {
    // 250 rounds of at least 20 ms of sleep allow roughly five seconds; idle() runs only tasks
    // already due and does not advance the clock the way waitFor does.
    for (i in 0 until 250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // The last check is asserted so that a timeout fails with this message.
    assertTrue("condition not met in time", condition())
}

/** The launcher activity, run until the screen that it opens has been started. */
fun startFromLauncher(): Intent {
    val app = RuntimeEnvironment.getApplication()
    // The launch intent carries the manifest's launcher entry, and SplashScreen is built with it.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()
    return waitFor { shadowOf(splash).nextStartedActivity }
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashOpensMainMenuWhenLocationIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val next = startFromLauncher()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // All twelve menu buttons must be on screen; countFeatureButtons counts an id that is
        // missing or hidden as absent.
        assertEquals(12, main.findViewById<android.view.ViewGroup>(R.id.content_main).let { countFeatureButtons(it) })
    }

    @Test
    fun splashOpensPermissionScreenWithoutLocationAndGoLeadsToMainMenu() {
        // No permission is granted here, so the splash screen is expected to open
        // PermissionActivity first.
        val next = startFromLauncher()
        assertEquals(PermissionActivity::class.java.name, next.component!!.className)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, next).setup().get()
        permission.findViewById<android.view.View>(R.id.btn_go).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
    }

    private fun countFeatureButtons(root: android.view.View): Int = listOf(
        R.id.btn_live_earth_map, R.id.btn_famous_places, R.id.btn_route_direction, R.id.btn_save_route,
        R.id.btn_gps_status, R.id.btn_nearby_places, R.id.btn_share_location, R.id.btn_fav_places,
        R.id.btn_traffic_map, R.id.btn_speedometer, R.id.btn_compass, R.id.btn_area_measure
    ).count { root.findViewById<android.view.View>(it)?.isShown == true }
}
