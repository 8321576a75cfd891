/*
 * Shows a live speedometer fed by a bound GPS tracking service. The play button binds the service;
 * once it connects, the activity observes the service's live data and writes maximum speed,
 * current speed, elapsed time and distance into the views, or drops the gauge to zero while the
 * service reports itself paused. Stop unbinds and clears the readouts after a short delay, and
 * pause toggles the service's paused flag. The `status` flag is shared by binding, unbinding, the
 * receiver and teardown, and stops the activity from binding twice or unbinding when nothing is
 * bound. `updateSpeedometer` offers a second path that works out maximum speed and running
 * distance from raw location fixes.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivitySpeedoMeterBinding
import com.dratara.maps.navigation.route.directions.service.GpsTrackerBoundedService
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

class SpeedometerActivity : BaseActivity() {
    /**
     * The binding is created without locking on first use, which is the `setContentView` call in
     * `onCreate`.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpeedoMeterBinding.inflate(layoutInflater)
    }
    var locationService: GpsTrackerBoundedService? = null
    /**
     * Becomes true as soon as binding is requested, before the connection exists, and goes false
     * on unbind, reset or disconnect.
     */
    var status = false
    private var locationStart: Location? = null
    /**
     * Holds whole metres per second, because the value compared against it is truncated first.
     */
    private var maxSpeed = 0f
    /**
     * Running distance in kilometres.
     */
    private var distanceValue = 0.0

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast throws `ClassCastException` if the binder is not a `LocalBinder`.
            val binder: GpsTrackerBoundedService.LocalBinder =
                iBinder as GpsTrackerBoundedService.LocalBinder
            locationService = binder.getService()
            status = true
            // The activity is the lifecycle owner, so updates arrive only while it is started and
            // the observer is removed when it is destroyed.
            locationService!!.liveData.observe(
                this@SpeedometerActivity
            ) { speedMeterModel ->
                if (!locationService!!.isPaused) {
                    binding.txtSpeedMh.text = speedMeterModel.maxSpeed.toString()
                    binding.speedView.speedTo(speedMeterModel.speed.toInt())
                    binding.txtTime.text = speedMeterModel.time
                    binding.txtDistance.text = speedMeterModel.distance
                } else binding.speedView.speedTo(0)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            status = false
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The intent must carry a `Location` under "LOCATION"; without it, the `!!` below
            // throws `NullPointerException`.
            val location = intent.getParcelableExtra<Location>("LOCATION")
            Log.i(
                "Location",
                location!!.latitude.toString() + ", " + location.longitude.toString()
            )
            // Fixes are applied only between a bind request and the following unbind, reset or
            // disconnect.
            if (status) updateSpeedometer(location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.apply {
            // Keeps the gauge visible over the lock screen and stops the display from sleeping
            // while this activity is in front.
            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        addListener()
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested again on every resume, gated by its config flag.
        showBanner(AdsConfig.ADMOB_BANNER_SPEEDOMETER_ENABLED)
    }

    private fun addListener() {
        binding.apply {

            btnPlay.setOnClickListener {
                bindService()
            }
            // Unbinding hides stop and pause at once, and the readouts are cleared 500 ms later.
            btnStop.setOnClickListener {
                unbindService()
                resetData()
            }
            btnPause.setOnClickListener {
                pausedata()
            }
            btnBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun pausedata() {
        // Pausing needs both a network and GPS; without them, the user gets the Wi-Fi settings or
        // the no-GPS alert instead.
        if (isNetworkAvailable()) {
            if (gpsStatus()) {
                // Until onServiceConnected has set locationService there is nothing to pause.
                if (locationService == null) return
                if (locationService!!.isPaused) {
                    locationService!!.isPaused = false
                    binding.btnPause.text = resources.getString(R.string.pause)
                } else {
                    locationService!!.isPaused = true
                    binding.btnPause.text = resources.getString(R.string.resume)
                }
            } else buildAlertMessageNoGps()
        } else openWifiSettings()
    }

    private fun resetData() {
        // Each call creates a new `Timer`. The task runs on the timer's thread, so the view
        // changes are posted back to the UI thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    status = false
                    binding.txtSpeedMh.text = "0.0"
                    binding.speedView.speedTo(0)
                    binding.txtTime.text = "00:00"
                    binding.txtDistance.text = "0 Km"
                }
            }
        }, 500)
    }

    private fun bindService() {
        if (isNetworkAvailable()) {
            if (gpsStatus()) {
                if (status) return
                bindService(
                    Intent(applicationContext, GpsTrackerBoundedService::class.java),
                    serviceConnection, BIND_AUTO_CREATE
                )
                // Set before `onServiceConnected` runs, so a repeated tap returns at the check
                // above instead of binding again.
                status = true
                binding.btnPlay.visibility = View.GONE
                binding.btnStop.visibility = View.VISIBLE
                binding.btnPause.visibility = View.VISIBLE
            } else buildAlertMessageNoGps()
        } else openWifiSettings()
    }

    private fun unbindService() {
        // `unbindService` throws `IllegalArgumentException` for a connection that is not bound, so
        // it is only called after a bind request.
        if (!status) return
        unbindService(serviceConnection)
        status = false
        binding.btnStop.visibility = View.GONE
        binding.btnPause.visibility = View.GONE
        binding.btnPlay.visibility = View.VISIBLE
    }

    private fun updateSpeedometer(location: Location) {
        // The first fix received is where the distance starts; each later fix adds its step from
        // the one before.
        if (locationStart == null) locationStart = location
        // Speed is truncated to whole m/s before the comparison. For example, 10.7 m/s is stored
        // as 10 and shown as "36" (10 × 3.6).
        val currentSpeed = location.speed.toInt().toFloat()
        if (currentSpeed > maxSpeed) {
            maxSpeed = currentSpeed
            binding.txtSpeedMh.text = DecimalFormat("###.#").format(maxSpeed * 3.6f)
        }
        // 18/5 is 3.6, which converts m/s to km/h. For example, 10.7 m/s gives 38.52, shown as 38.
        binding.speedView.speedTo((location.speed * 18 / 5).toInt())
        // Each update adds the straight-line step from the previous fix, converted from metres to
        // km. Fixes 100 m and then 200 m from the start add 0.1 + 0.1 = 0.2.
        distanceValue += locationStart!!.distanceTo(location) / 1000.0
        locationStart = location
        // Shown with up to two decimals and no unit, so 0.2 km displays as "0.2".
        binding.txtDistance.text = DecimalFormat("###.##").format(distanceValue)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds here when the user leaves without pressing stop, so the connection is released
        // with the activity.
        if (status) unbindService()
    }
}
