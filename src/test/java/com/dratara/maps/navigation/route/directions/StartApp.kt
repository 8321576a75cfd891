/*
 * Runs the app from its launcher entry against local stub servers and records what the user sees
 * first. It sets the two base URL properties before any activity starts, and passes the permission
 * screen when the splash leads there. It then builds whichever activity comes next, prints its
 * visible texts and draws its decor view into a PNG.
 */
package com.dratara.maps.navigation.route.directions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dratara.maps.navigation.route.directions.ui.PermissionActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.DirectionsStubServer
import stubserver.VenueStubServer
import java.io.File

/**
 * The README's start command (not part of the test suite): starts the stub servers, then the app
 * from the launcher activity that the manifest declares, follows it to the screen it reaches, prints
 * that screen's visible texts and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The properties must be set before the first request, because the directions call and
        // ServiceFactory read them when they run.
        System.setProperty("directions.base.url", DirectionsStubServer.start())
        System.setProperty("venues.base.url", VenueStubServer.start())
        var next = startFromLauncher()
        if (next.component!!.className == PermissionActivity::class.java.name) {
            val permission = Robolectric.buildActivity(PermissionActivity::class.java, next).setup().get()
            printScreen(permission)
            permission.findViewById<View>(R.id.btn_go).performClick()
            next = shadowOf(permission).nextStartedActivity
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        printScreen(activity)
        val root = activity.window.decorView
        // setup() has laid out the window, so the decor view has a real size, and NATIVE graphics
        // mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printScreen(activity: Activity) {
        println("== ${activity.javaClass.simpleName} ==")
        fun walk(view: View) {
            // A hidden view hides its whole subtree, so the walk stops there; buttons print too,
            // since they are TextViews.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println(view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
