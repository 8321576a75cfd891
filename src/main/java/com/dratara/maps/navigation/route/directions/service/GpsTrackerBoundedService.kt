/*
 * A bound service that turns location fixes into speedometer readings: current and top speed in
 * km/h, elapsed time as mm:ss, and straight-line distance from a start point. Binding calls
 * startUsingGps, which starts a self-reposting one-second timer and registers this service with
 * the LocationManager. onLocationChanged stores each fix and its speed. The timer formats the
 * clock and distance and posts a SpeedMeterModel to liveData. Clients reach the instance through
 * LocalBinder and can set isPaused to hold the clock, and unbinding stops updates, stops the
 * timer, clears the session and stops the service.
 */
package com.dratara.maps.navigation.route.directions.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData

class GpsTrackerBoundedService : Service(), LocationListener {

    // flag for GPS status
    var isGPSEnabled = false

    // flag for network status
    var isNetworkEnabled = false

    // flag for whether a location can be obtained
    var canGetLocation = false

    var location // location
            : Location? = null
    var latitude // latitude
            = 0.0
    var longitude // longitude
            = 0.0
    var altitude // altitude
            = 0.0

    // Declaring a Location Manager
    var locationManager: LocationManager? = null

    /**
     * Returned by every onBind; its getService hands the client this same service object.
     */
    private val mBinder: IBinder = LocalBinder()

    // variables for timer start
    private val timeHandler = Handler()
    /**
     * Timer state: startTime is the uptime when the current running stretch began,
     * timeInMilliseconds is that stretch's length, timeSwapBuff sums earlier stretches, and
     * timeBuff records whether the current pause has already been added to timeSwapBuff.
     */
    private var startTime = 0L
    private var timeInMilliseconds = 0L
    private var timeSwapBuff = 0L
    private var timeBuff = false
    private var timeString = ""
    var distanceString: String? = ""

    /**
     * Filled with postValue from both the timer and onLocationChanged, so it can be updated from
     * any thread.
     */
    var liveData = MutableLiveData<SpeedMeterModel>()

    /**
     * Whole km/h, truncated, from the latest fix.
     */
    var speed = 0
    var maxSpeed = 0

    var startLocation: Location? = null
    /**
     * While true, the timer stops the clock and publishes nothing, but onLocationChanged still
     * publishes.
     */
    var isPaused = false
    var isServiceRunning = false
    /**
     * Each bind calls startUsingGps, but only the first bind after creation or unbind starts a
     * session, because getLocation1 sets locationManager.
     */
    override fun onBind(intent: Intent): IBinder? {
        startUsingGps()
        return mBinder
    }

    /**
     * Clears all tracking state so that the next bind starts a new session. maxSpeed is not reset
     * here.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        stopUsingGps()
        // The timer reposts itself forever, so this removal is the only thing that ends it.
        timeHandler.removeCallbacks(updateTimerThread)
        // Clearing this re-arms the null check in startUsingGps for the next bind.
        locationManager = null
        isGPSEnabled = false
        isNetworkEnabled = false
        canGetLocation = false
        location = null
        latitude = 0.0
        longitude = 0.0
        altitude = 0.0
        startTime = 0L
        timeInMilliseconds = 0L
        timeSwapBuff = 0L
        timeBuff = false
        timeString = ""
        distanceString = ""
        speed = 0
        startLocation = null
        stopSelf()
        return super.onUnbind(intent)
    }


    /**
     * Example: timeSwapBuff 30000 and 90000 ms since startTime give 120000 ms, 120 secs, "02:00".
     * Minutes do not wrap, so 75 minutes shows "75:00".
     */
    private val updateTimerThread: Runnable = object : Runnable {

        override fun run() {
            if (!isPaused) {
                timeInMilliseconds = SystemClock.uptimeMillis() - startTime
                val updatedTime = timeSwapBuff + timeInMilliseconds
                val secs = (updatedTime / 1000).toInt()
                val mins = secs / 60
                val secs1 = secs % 60
                timeString = String.format("%02d", mins) + ":" + String.format("%02d", secs1)
                // Re-armed on each running tick so the next pause folds this stretch into
                // timeSwapBuff once.
                timeBuff = false
                if (location != null && startLocation != null)
                    // Straight-line distance, not path length: a fix 2340 m from startLocation
                    // gives "2.3 km".
                    distanceString =
                        String.format("%.1f", location!!.distanceTo(startLocation!!) * 0.001) + " km"
                if (distanceString != null && location != null)
                    liveData.postValue(
                        SpeedMeterModel(
                            maxSpeed,
                            speed.toFloat(),
                            timeString,
                            distanceString!!,
                            location!!
                        )
                    )

            } else {
                // Only the first paused tick adds the last running stretch. Resetting startTime on
                // every paused tick makes the clock count from the last paused tick after
                // resuming.
                if (!timeBuff) {
                    timeSwapBuff += timeInMilliseconds
                    timeBuff = true
                }
                startTime = SystemClock.uptimeMillis()

            }

            // Reschedules itself; runs until onUnbind removes the callback.
            timeHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Network updates are requested first. GPS updates are requested only if no cached network
     * location was found, so with both providers on and a network fix cached, only the network
     * provider feeds onLocationChanged. It returns the cached location or null.
     */
    fun getLocation1(): Location? {
        try {
            locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Updates are requested from each enabled provider. With neither enabled only the
            // toasts below are shown and location stays null.
            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true

                if (isNetworkEnabled) {
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES.toLong(),
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                        this
                    )
                    if (locationManager != null) {
                        location =
                            locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            latitude = location!!.latitude
                            longitude = location!!.longitude
                            altitude = location!!.altitude
                        }
                    }
                }
                if (isGPSEnabled) {
                    if (location == null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES.toLong(),
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                            this
                        )
                        if (locationManager != null) {
                            location =
                                locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                                altitude = location!!.altitude
                            }
                        }
                    }
                }
            } else {
                // Here both providers are off, so both toasts are posted, through a main-looper
                // handler so they show on the main thread.
                if (!isNetworkEnabled) {
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(
                            applicationContext,
                            "Please Check Your Internet Connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    })
                }
                if (!isGPSEnabled) {
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Toast.makeText(
                            applicationContext,
                            "Your Mobile Doesn't Support GPS",
                            Toast.LENGTH_SHORT
                        ).show()
                    })
                }
            }
        } catch (e: Exception) {
            // Any failure, such as the SecurityException thrown when location permission is
            // missing, is printed and swallowed, and the current location is returned.
            e.printStackTrace()
        }
        // May be null. When it is, onLocationChanged makes the session's first fix its start point.
        return location
    }

    /**
     * get latitude of the location
     *
     * @return latitude
     */
    val latitude1: Double
        get() {
            // Refreshes the stored value from the latest fix. With no fix it returns the last
            // stored value, 0.0 after unbind; longitude1 and altitude1 work the same way.
            if (location != null) {
                latitude = location!!.latitude
            }
            return latitude
        }

    /**
     * get longitude of the location
     *
     * @return longitude
     */
    val longitude1: Double
        get() {
            if (location != null) {
                longitude = location!!.longitude
            }
            return longitude
        }

    /**
     * get altitude of the location
     *
     * @return altitude
     */
    val altitude1: Double
        get() {
            if (location != null) {
                altitude = location!!.altitude
            }
            return altitude
        }

    /**
     * Publishes at once with the latest speed but with the timeString and distanceString from the
     * timer's last tick, which the timer updates within a second.
     */
    override fun onLocationChanged(location: Location) {
        Log.e("TAG", "onLocationChanged: " + location.latitude + " && " + location.longitude + " ")
        this.location = location
        // Sets the start point when getLocation1 found no cached location.
        if (startLocation == null) startLocation = location
        // Location.speed is m/s, so 8.5 m/s becomes 30.6 and is truncated to 30 km/h.
        speed = (location.speed * (3600) / 1000).toInt()
        if (speed > maxSpeed)
            maxSpeed = speed
        try {
            if (distanceString != null)
                liveData.postValue(
                    SpeedMeterModel(
                        maxSpeed,
                        speed.toFloat(),
                        timeString,
                        distanceString!!,
                        location
                    )
                )

        } catch (ex: NumberFormatException) {
            if (distanceString != null)
                liveData.postValue(
                    SpeedMeterModel(
                        maxSpeed,
                        5f,
                        timeString,
                        distanceString!!,
                        location
                    )
                )

        }

    }


    /**
     * Removes this listener; does nothing before getLocation1 has set locationManager.
     */
    fun stopUsingGps() {
        if (locationManager != null) {
            locationManager!!.removeUpdates(this@GpsTrackerBoundedService)
        }
    }


    /**
     * Services are called on the main thread, and the timer runs on the handler made with the
     * service, so the zero-delay post runs after startTime is set here. startLocation is a cached
     * fix that may predate the session.
     */
    fun startUsingGps() {
        if (locationManager == null) {
            timeHandler.postDelayed(updateTimerThread, 0)
            startTime = SystemClock.uptimeMillis()
            startLocation = getLocation1()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {
    }

    /**
     * Gives a client in the same process direct calls on the service, such as reading liveData or
     * setting isPaused.
     */
    inner class LocalBinder : Binder() {
        fun getService(): GpsTrackerBoundedService {
            return this@GpsTrackerBoundedService
        }
    }

    /**
     * One snapshot: top and current speed in km/h, the elapsed time as "mm:ss", the distance as
     * "x.x km" and the latest fix.
     */
    data class SpeedMeterModel(
        var maxSpeed: Int,
        var speed: Float,
        var time: String,
        var distance: String,
        var location: Location
    )

    /**
     * Passed to requestLocationUpdates as the minimum interval of 60000 ms and the minimum
     * movement of 10 m between updates.
     */
    companion object {

        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES =
            10L // 10 meters

        // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES =
            1000 * 60L * 1 // 1 minute
    }
}
