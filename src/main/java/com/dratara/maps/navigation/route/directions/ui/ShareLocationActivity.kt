package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityShareLocationBinding
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.util.GeocoderAddress
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the current position with its address and lets the user copy, share or save it.
 */
class ShareLocationActivity : BaseActivity(), OnMapReadyCallback, PermissionsListener {
    lateinit var binding: ActivityShareLocationBinding

    lateinit var dbHelper: DatabaseHelper
    private var mMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    private val callback = LocationChangeListeningCallback(this@ShareLocationActivity)

    var mLatLng: LatLng? = null
    var mAddress: String? = null
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        dbHelper = DatabaseHelper(this)

        binding.btnMyLocation.setOnClickListener {
            if (isNetworkAvailable()) {
                if (gpsStatus()) {
                    if (mLastLocation != null) {
                        setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
                    } else {
                        showMessage(NO_LOCATION)
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        binding.btnCopy.setOnClickListener {
            if (mAddress == null) {
                showMessage(NO_LOCATION)
            } else {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("location", locationText()))
                showMessage("Location copied to clipboard")
            }
        }

        binding.btnShare.setOnClickListener {
            if (mAddress == null) {
                showMessage(NO_LOCATION)
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    locationText() + "\nhttps://maps.google.com/?q=" +
                            mLatLng!!.latitude + "," + mLatLng!!.longitude
                )
                startActivity(Intent.createChooser(intent, "Share location via"))
            }
        }

        binding.btnSave.setOnClickListener {
            if (isNetworkAvailable()) {
                if (gpsStatus()) {
                    if (mLatLng != null && mAddress != null && mAddress!!.isNotEmpty()) {
                        saveDialogue()
                    } else {
                        showMessage(NO_LOCATION)
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        binding.btnBack.setOnClickListener { finish() }
    }

    /** The address, then the coordinates on the next line. */
    private fun locationText(): String =
        mAddress + "\n" + mLatLng!!.latitude + ", " + mLatLng!!.longitude

    private fun saveDialogue() {
        val learnDialogue = Dialog(this)
        learnDialogue.setContentView(R.layout.save_parking_dialogue)
        learnDialogue.setCanceledOnTouchOutside(false)

        learnDialogue.window?.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        learnDialogue.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val imgCancel = learnDialogue.findViewById<TextView>(R.id.cancel)
        val imgSave = learnDialogue.findViewById<TextView>(R.id.save)
        val txtName = learnDialogue.findViewById<EditText>(R.id.name)
        val txtAddress = learnDialogue.findViewById<TextView>(R.id.location_address)

        txtAddress.setText(mAddress)

        imgCancel.setOnClickListener { learnDialogue.dismiss() }

        imgSave.setOnClickListener {
            if (txtName.text.trim().isEmpty()) {
                showMessage("Please provide name")
            } else {
                learnDialogue.dismiss()
                hideKeyboard(this@ShareLocationActivity)
                val name = txtName.text.toString().trim()
                val address = mAddress
                val latLng = mLatLng!!

                CoroutineScope(Dispatchers.IO).launch {
                    // A place counts as saved already when both its name and address match.
                    var isDuplicate = false
                    for (place in dbHelper.getGetPlaces()) {
                        if (place.name.toString().trim() == name &&
                            place.placeName.toString().trim() == address.toString()
                        ) {
                            isDuplicate = true
                            break
                        }
                    }

                    if (!isDuplicate) {
                        val placeId: Long = dbHelper.insertPlace(
                            name,
                            address,
                            latLng.latitude.toString(),
                            latLng.longitude.toString(),
                            currentDateTime
                        )
                        withContext(Dispatchers.Main) {
                            if (placeId > 0) showMessage("Location saved")
                            else showMessage("Error, Location not saved!")
                        }
                    } else {
                        withContext(Dispatchers.Main) { showMessage("Location already saved") }
                    }
                }
            }
        }

        learnDialogue.show()
    }

    internal val currentDateTime: String
        get() = SimpleDateFormat("dd-MM-yyyy/HH:mm:ss").format(Date()).toString()

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style -> enableLocationComponent(style) }
    }

    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        if (PermissionsManager.areLocationPermissionsGranted(this@ShareLocationActivity)) {
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    this@ShareLocationActivity,
                    loadedMapStyle
                ).useDefaultLocationEngine(false)
                    .build()
            )

            if (ActivityCompat.checkSelfPermission(
                    this@ShareLocationActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@ShareLocationActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            locationComponent.isLocationComponentEnabled = true
            locationComponent.cameraMode = CameraMode.TRACKING
            locationComponent.renderMode = RenderMode.COMPASS
            initLocationEngine()
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this@ShareLocationActivity)
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()

        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        locationEngine!!.getLastLocation(callback)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this@ShareLocationActivity, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(
                this@ShareLocationActivity, R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun getAddress(latLng: LatLng) {
        GeocoderAddress.getAddressFromLocation(
            this@ShareLocationActivity,
            latLng.latitude,
            latLng.longitude,
            1,
            GeocoderHandler()
        )
    }

    internal fun showMessage(message: String) {
        Toast.makeText(this@ShareLocationActivity, "" + message, Toast.LENGTH_SHORT).show()
    }

    private fun setMarkerPosition(latLng: LatLng) {
        if (mMap != null) {
            mMap!!.clear()
            mMap!!.addMarker(MarkerOptions().position(latLng))
        }
    }

    private fun setCameraPosition(latLng: LatLng) {
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(16.0)
            .build()
        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
    }

    /**
     * Holds the activity weakly; the first real fix is geocoded and centred on, then updates stop.
     */
    inner class LocationChangeListeningCallback(activity: ShareLocationActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<ShareLocationActivity> =
            WeakReference(activity)

        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation = result.lastLocation
                if (activity.mLastLocation == null) {
                    return
                }
                val latLng = LatLng(
                    activity.mLastLocation!!.latitude,
                    activity.mLastLocation!!.longitude
                )
                activity.mLatLng = latLng
                activity.binding.txtAddress.text =
                    "" + latLng.latitude + ", " + latLng.longitude
                activity.getAddress(latLng)
                activity.setCameraPosition(latLng)
                activity.setMarkerPosition(latLng)

                activity.locationEngine?.removeLocationUpdates(activity.callback)
                if (activity.mMap != null) {
                    activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
                }
            }
        }

        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(activity, exception.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_SHARE_LOCATION_ENABLED)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Geocoder replies on the main looper: 0 means no address was found, 1 carries "address".
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                0 -> showMessage("No address found")
                1 -> {
                    mAddress = message.data.getString("address")
                    binding.txtAddress.text = locationText()
                }
            }
        }
    }

    internal fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
        private const val NO_LOCATION = "Location not found yet, please wait"
    }
}
