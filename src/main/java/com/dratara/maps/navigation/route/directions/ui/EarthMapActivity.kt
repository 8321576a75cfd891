/*
 * Shows a satellite map centred on the device's first location fix, or on a place passed in
 * through intent extras, and lets the user search an address and save the shown spot to a local
 * database. Once the map style loads, enableLocationComponent either starts a location engine or
 * asks for permission, and a granted permission runs it again. The first fix fills mLastLocation
 * and mLatLng, then either starts reverse geocoding or shows the passed place, and after that
 * updates stop. Geocoder results arrive on GeocoderHandler on the main thread, which sets mAddress
 * or mLatLng and reveals Save. Saving checks for duplicates on an IO coroutine, inserts the place,
 * shows an interstitial, and onAdClosed opens FavoritePlacesActivity.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.databinding.ActivityEarthMapBinding
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.db.model.Place
import com.dratara.maps.navigation.route.directions.util.GeocoderAddress
import com.dratara.maps.navigation.route.directions.util.GeocoderLatLng
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as map-ready, permission and ad-close listener at once, and all three callbacks feed the
 * single flow described above.
 */
class EarthMapActivity : BaseActivity(), OnMapReadyCallback, PermissionsListener,
    InterstitialAdManager.AdCallback {
    lateinit var binding: ActivityEarthMapBinding

    lateinit var dbHelper: DatabaseHelper
    private var mMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    /**
     * One callback instance is built with the activity and used both to register and to remove
     * location updates, so removeLocationUpdates must receive this same object.
     */
    private val callback = LocationChangeListeningCallback(this@EarthMapActivity)
    lateinit var placesList: ArrayList<Place>
    /**
     * placeLat, placeLng and placeName are read only when isIntent is true; extras that lack the
     * keys leave 0.0 from getDouble and null from getString.
     */
    private var placeLat = 0.0
    private var placeLng = 0.0
    private var placeName: String? = null
    private var isIntent = false

    /**
     * Coordinates that Save stores; they are set by the first location fix and replaced by each
     * search result in GeocoderHandler case 2.
     */
    var mLatLng: LatLng? = null
    /**
     * Set only by GeocoderHandler case 1; Save opens its dialog only when this is non-null and
     * non-empty.
     */
    var mAddress: String? = null
    /**
     * Holds the first address the handler receives, whichever lookup produced it, because case 1
     * assigns it only while it is still null; the My Location button shows it again.
     */
    private var mCurrentLocationAddress: String? = null
    private var mLastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarthMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InterstitialAdManager.instance().setCallbackListener(this)
        binding.eTxtEnterAddress.setSelectAllOnFocus(true)

        // MapView needs its own onCreate before getMapAsync, and every later lifecycle callback
        // below forwards to it in the same way.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        dbHelper = DatabaseHelper(this)


        // Any extras bundle at all sets isIntent, even one without the place keys, in which case
        // the map centres on 0.0, 0.0 with no name.
        val extras = intent.extras
        if (extras != null) {
            isIntent = true
            placeName = extras.getString("place_name")
            placeLat = extras.getDouble("place_lat")
            placeLng = extras.getDouble("place_lng")
        }

        // Moves the camera back to the stored fix without asking for a new one; before any fix has
        // arrived it changes nothing.
        binding.btnMyLocation.setOnClickListener {
            run {
                if (isNetworkAvailable()) {
                    if (gpsStatus()) {
                        if (mLastLocation != null) {
                            setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
                        }
                        if (mCurrentLocationAddress != null) {
                            binding.tvAddress.setText(mCurrentLocationAddress)
                        }
                    } else {
                        buildAlertMessageNoGps()
                    }
                } else {
                    openWifiSettings()
                }
            }
        }



        // Needs network and enabled GPS; an empty field does nothing. The trim lambda drops every
        // character up to and including space, so control characters are removed as well.
        binding.btnSearch.setOnClickListener {

            if (isNetworkAvailable()) {

                if (gpsStatus()) {
                    if (binding.eTxtEnterAddress.text.isNotEmpty()) {
                        hideKeyboard(this@EarthMapActivity)
                        searchLocation(binding.eTxtEnterAddress.text.toString().trim { it <= ' ' })
                    }

                } else {
                    buildAlertMessageNoGps()
                }
            } else {
                openWifiSettings()
            }
        }

        // Opens the save dialog only after both a position and an address exist; the catch turns
        // any exception thrown while building the dialog into a toast.
        binding.btnSave.setOnClickListener {
            if (isNetworkAvailable()) {
                if (gpsStatus()) {
                    try {
                        if (mLatLng != null) {
                            if (mAddress != null && mAddress!!.isNotEmpty()) {
                                saveDialogue()
                            }
                        }
                    } catch (e: Exception) {
                        showMessage("Error, Location not saved!")
                    }
                } else {
                    buildAlertMessageNoGps()
                }
            } else {

                openWifiSettings()
            }
        }


        // Enter works like the search button but skips the network check; returning false lets the
        // EditText still receive the key event.
        binding.eTxtEnterAddress.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (gpsStatus()) {
                    if (binding.eTxtEnterAddress.text.isNotEmpty()) {
                        hideKeyboard(this@EarthMapActivity)
                        searchLocation(binding.eTxtEnterAddress.text.toString().trim { it <= ' ' })
                    }

                } else {
                    buildAlertMessageNoGps()
                }
            }
            false
        })



        binding.btncancel.setOnClickListener {
            binding.eTxtEnterAddress.setText("")

        }
        // Consumes every touch while the loading overlay is visible, so the map and buttons cannot
        // be used during a geocoder lookup.
        binding.loading.setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener true }
        binding.btnBack.setOnClickListener { finish() }



    }

    /**
     * Builds the naming dialog; saving runs only with a non-blank name and stores mAddress and
     * mLatLng together with the current time.
     */
    private fun saveDialogue() {

        val saveDialog = Dialog(this)
        saveDialog.setContentView(R.layout.save_parking_dialogue)
        saveDialog.setCanceledOnTouchOutside(false)

        saveDialog.window?.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        saveDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnCancel = saveDialog.findViewById<TextView>(R.id.cancel)
        val btnSave = saveDialog.findViewById<TextView>(R.id.save)
        val txtName = saveDialog.findViewById<EditText>(R.id.name)
        val txtAddress = saveDialog.findViewById<TextView>(R.id.location_address)

        txtAddress.setText(mAddress)

        btnCancel.setOnClickListener { saveDialog.dismiss() }

        btnSave.setOnClickListener {
            if (txtName.text.trim().isEmpty()) {
                showMessage("Please provide name")
            } else {
                saveDialog.dismiss()
                hideKeyboard(this@EarthMapActivity)

                // The ad overlay appears only when an interstitial is already loaded; the
                // duplicate branch hides it again.
                if (AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED &&
                    InterstitialAdManager.instance().mInterstitialAd != null
                ) {
                    binding.blankView.visibility = View.VISIBLE
                    binding.loadingAdLay.visibility = View.VISIBLE
                }

                // Database reads and the insert run on the IO dispatcher, and every view change is
                // switched back to Main with withContext.
                CoroutineScope(Dispatchers.IO).launch {
                    placesList = dbHelper.getPlaces()
                    // A place counts as saved already when both its name and address match
                    var isDuplicate = false
                    // A duplicate needs both a matching trimmed name and a stored trimmed address
                    // equal to mAddress. For example, an existing "Home" at "1 Main St" blocks
                    // saving " Home " at "1 Main St", but not "Home" at another address.
                    for (place in placesList) {


                       if (place.name!!.trim() == txtName.text.toString().trim()) {
                           if (place.placeName!!.trim() == mAddress.toString()) {

                               isDuplicate = true
                               break
                           }

                       }
                    }

                    if (!isDuplicate) {
                        // Latitude and longitude are stored as strings; the interstitial is shown
                        // only when the returned row id is above zero.
                        val placeId: Long = dbHelper.insertPlace(
                            txtName.text.trim().toString(),
                            mAddress,
                            mLatLng!!.latitude.toString(),
                            mLatLng!!.longitude.toString(),
                            currentDateTime
                        )
                        withContext(Dispatchers.Main) {
                            if (placeId > 0) {
                                InterstitialAdManager.instance().showInterstitial(
                                    this@EarthMapActivity,
                                    binding.loadingAdLay
                                )
                            }

                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            showMessage("Location already saved")
                            binding.blankView.visibility = View.GONE
                            binding.loadingAdLay.visibility = View.GONE
                        }
                        hideKeyboard(this@EarthMapActivity)
                    }


                }

            }

        }

        saveDialog.show()

    }


    /**
     * Formats the current time with this pattern each time the property is read.
     */
    internal val currentDateTime: String
        get() =
            SimpleDateFormat("dd-MM-yyy/HH:mm:ss").format(Date())


    /**
     * Shows the loading overlay, which GeocoderHandler hides when any result message arrives.
     */
    private fun searchLocation(address: String) {
        binding.loading.visibility = View.VISIBLE
        GeocoderLatLng.getLatLngFromAddress(this@EarthMapActivity, address, 2, GeocoderHandler())
    }

    /**
     * The location component needs a loaded style, so it is enabled from the setStyle callback and
     * not straight after mMap is assigned.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {

        mMap = mapboxMap
        mapboxMap.setStyle(
                "mapbox://styles/mapbox/satellite-streets-v11"
        ) { style -> enableLocationComponent(style) }
    }

    /**
     * The default engine is turned off, so the component shows only the fixes that
     * LocationChangeListeningCallback passes to it through forceLocationUpdate.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this@EarthMapActivity)) {

            // Get an instance of the component
            val locationComponent = mMap!!.locationComponent

            // Activate with options
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(
                            this@EarthMapActivity,
                            loadedMapStyle
                    ).useDefaultLocationEngine(false)
                            .build())

            // Returns without enabling the component if neither fine nor coarse location
            // permission is held.
            if (ActivityCompat.checkSelfPermission(
                    this@EarthMapActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@EarthMapActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // Enable the component so the location icon appears on the map
            locationComponent.isLocationComponentEnabled = true

            // TRACKING keeps the camera on the user's position, and COMPASS draws the puck with
            // its bearing.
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
        // Asks for high-accuracy fixes every 1000 ms, batched for at most 5000 ms. getLastLocation
        // also sends a cached fix to the same callback, so onSuccess can be called from either
        // source.
        locationEngine = LocationEngineProvider.getBestLocationEngine(this@EarthMapActivity)
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()

        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        locationEngine!!.getLastLocation(callback)
    }


    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The manager exists only after a permission request; it routes the result to
        // onExplanationNeeded and onPermissionResult.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this@EarthMapActivity, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // After permission is granted, enableLocationComponent runs again with the style that
            // is already loaded.
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(
                this@EarthMapActivity, R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Puts the intent place in both text fields, drops the marker and centres on it;
     * setMarkerPosition takes longitude first.
     */
    private fun showLocationOnMap() {
        binding.eTxtEnterAddress.setText(placeName)
        binding.tvAddress.setText(placeName)
        setMarkerPosition(placeLng, placeLat)
        setCameraPosition(LatLng(placeLat, placeLng))
    }

    /**
     * Reverse-geocodes the point; GeocoderHandler receives the result as case 1 with an address,
     * or as case 0 when nothing is found.
     */
    private fun getAddress(latLng: LatLng) {
        GeocoderAddress.getAddressFromLocation(
            this@EarthMapActivity,
            latLng.latitude,
            latLng.longitude,
            1,
            GeocoderHandler()
        )

    }

    internal fun showMessage(message: String) {
        Toast.makeText(
                this@EarthMapActivity, message, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Clears the map and replaces the whole style with one that carries the marker image, a
     * one-feature source and a symbol layer tied together by ICON_ID, SOURCE_ID and LAYER_ID, so
     * each call leaves exactly one marker. Allowing overlap and ignoring placement keeps the icon
     * drawn even when it collides with labels.
     */
    private fun setMarkerPosition(longitude: Double, latitude: Double) {
        if (mMap != null) {
            mMap!!.clear()
            val featureList = ArrayList<Feature>()

            val feature =
                    Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
            featureList.add(feature)
            mMap!!.setStyle(Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11")
                    .withImage(
                            ICON_ID, BitmapFactory.decodeResource(
                            this@EarthMapActivity.resources, R.drawable.mapbox_marker_icon_default
                    )
                    )
                    .withSource(
                            GeoJsonSource(
                                    SOURCE_ID,
                                    FeatureCollection.fromFeatures(featureList)
                            )
                    )
                    .withLayer(
                            SymbolLayer(LAYER_ID, SOURCE_ID)
                                    .withProperties(
                                            iconImage(ICON_ID),
                                            iconAllowOverlap(true),
                                            iconIgnorePlacement(true)
                                    )
                    ))
        }
    }

    /**
     * Requires that onMapReady has already set mMap; it animates for 5000 ms to zoom 16 over the
     * target.
     */
    private fun setCameraPosition(latLng: LatLng) {
        val position = CameraPosition.Builder()
                .target(latLng)
                .zoom(16.0)
                .build()

        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
    }


    /**
     * Reaches the activity through a weak reference and skips all work once the activity has been
     * collected.
     */
    inner class LocationChangeListeningCallback(activity: EarthMapActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<EarthMapActivity>

        init {
            activityWeakReference = WeakReference(activity)
        }

        /**
         * Stores the fix; a result without a last location returns before anything else happens.
         */
        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation = result.lastLocation
                if (activity.mLastLocation == null) {
                    return
                }

                activity.mLatLng = LatLng(
                    activity.mLastLocation!!.latitude,
                    activity.mLastLocation!!.longitude
                )

                // Without extras the device position is reverse-geocoded and centred. With extras
                // the passed place is shown instead, while mLatLng still holds the device fix.
                if (!activity.isIntent) {
                    activity.getAddress(activity.mLatLng!!)
                    activity.setCameraPosition(activity.mLatLng!!)
                } else {

                    activity.showLocationOnMap()
                }

                // Updates stop after the first usable fix, so later movement neither moves the
                // camera nor changes mLatLng.
                if (activity.locationEngine != null) {
                    activity.locationEngine?.removeLocationUpdates(activity.callback)
                }
                if (activity.mMap != null && result.lastLocation != null) {
                    // Because the default engine is off, the fix reaches the location component
                    // only through this call.
                    activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
                }
            }
        }

        /**
         * Shows the engine's error text and leaves location state unchanged.
         */
        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(
                        activity, exception.localizedMessage,
                        Toast.LENGTH_SHORT
                ).show()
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
        showBanner(AdsConfig.ADMOB_BANNER_EARTH_MAP_ENABLED)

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

    /**
     * Stops location updates before the MapView is destroyed, so the callback no longer receives
     * fixes.
     */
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
     * Runs on the main looper so it can update views. Case 0 means no result, case 1 carries an
     * address string and case 2 carries coordinates; every case hides the loading overlay.
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val data = message.data
            binding.loading.visibility = View.GONE
            when (message.what) {
                0 -> {
                    showMessage("No Location Found")
                }
                1 -> {
                    // Only the first address is kept for the My Location button.
                    if (mCurrentLocationAddress == null) {
                        mCurrentLocationAddress = data.getString("address")
                    }
                    binding.tvAddress.setText(data.getString("address"))
                    binding.eTxtEnterAddress.setText(data.getString("address"))
                    mAddress = data.getString("address")
                    // Save becomes visible only after an address has been received.
                    binding.btnSave.visibility = View.VISIBLE
                }

                2 -> {
                    // A search result replaces mLatLng and is then reverse-geocoded, so a
                    // successful search also ends in case 1, which fills mAddress for saving.
                    mLatLng = data .getParcelable("latlng")
                    Log.e("TAG", "Lat: " + mLatLng!!.latitude + ", Lng: " + mLatLng!!.longitude)
                    hideKeyboard(this@EarthMapActivity)
                    getAddress(mLatLng!!)
                    setCameraPosition(mLatLng!!)
                    setMarkerPosition(mLatLng!!.longitude, mLatLng!!.latitude)
                }
            }
        }
    }


    /**
     * Closes the soft keyboard from whichever window currently holds focus.
     */
    internal fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Back finishes the activity and returns false for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {


        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish()

        }
        return false
    }

    /**
     * Whether or not the ad was shown, the favourites list opens and this screen closes.
     */
    override fun onAdClosed(shown: Boolean) {
        startActivity(Intent(this, FavoritePlacesActivity::class.java))
        finish()

    }

    /**
     * The interval and wait time set up the location request in initLocationEngine; the three IDs
     * link the marker image, source and layer in setMarkerPosition.
     */
    companion object {
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
        private const val ICON_ID = "ICON_ID"
        private const val LAYER_ID = "LAYER_ID"
        private const val SOURCE_ID = "SOURCE_ID"
    }

}
