package com.dratara.maps.navigation.route.directions.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

    @Test
    fun orientationEventTurnsNeedleUntilPaused() {
        val sensorManager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensorManager).addSensor(orientation)
        val controller = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val activity = controller.get()

        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(floatArrayOf(90f, 0f, 0f)).build()
        )
        assertEquals(-90f, activity.binding.compassImage.rotation)

        controller.pause()
        assertFalse(shadowOf(sensorManager).hasListener(activity))
    }
}
