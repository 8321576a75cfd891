/*
 * Checks the compass screen's two inputs. An orientation sensor event turns the needle image, and
 * pausing unregisters the listener. A GPS fix fills the coordinates line, and when no known place
 * matches, the address line says none was found.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.dratara.maps.navigation.route.directions.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GazetteerGeocoderShadow::class])
class CompassActivityTest {

    @Test
    fun orientationEventTurnsNeedleUntilPaused() {
        val sensorManager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The orientation sensor is added before setup, so it exists when the activity registers
        // for sensors.
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensorManager).addSensor(orientation)
        val controller = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val activity = controller.get()

        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(floatArrayOf(90f, 0f, 0f)).build()
        )
        // The needle turns opposite to the heading: azimuth 90 gives rotation -90.
        assertEquals(-90f, activity.binding.compassImage.rotation)

        controller.pause()
        // The activity itself is the listener, so after pause it must be gone from the sensor
        // manager.
        assertFalse(shadowOf(sensorManager).hasListener(activity))
    }

    @Test
    fun fixWithoutAnAddressSaysNoAddressWasFound() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The shared gazetteer is emptied so this fix matches no place.
        GazetteerGeocoderShadow.places.clear()
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 64.1466; longitude = -21.9426; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // The address arrives later, so the test waits while real threads run; the coordinates
        // show exactly as given.
        waitUntil { activity.binding.txtAddress.text.toString() == "No address found" }
        assertEquals("64.1466, -21.9426", activity.binding.txtLatLng.text.toString())
    }
}
