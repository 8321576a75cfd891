/*
 * Finds a route between two places and draws it on the map with its distance and time, then offers
 * saving it or navigating it after an interstitial. Typed places become points one at a time:
 * resolvePlaces starts a geocode, GeocoderHandler stores the reply and calls resolvePlaces again,
 * and once both points match their fields getRoute asks for directions. originName and
 * destinationName record which field texts the stored points belong to, so an edited field is
 * geocoded again and hides any shown route. currentRoute is non-null only while a route is on
 * screen, and navigation and travel-mode changes depend on it.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.databinding.ActivityRouteDrawingBinding
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.db.model.Route
import com.dratara.maps.navigation.route.directions.util.GeocoderAddress
import com.dratara.maps.navigation.route.directions.util.GeocoderLatLng
import com.dratara.maps.navigation.route.directions.util.launchNavigation
import com.dratara.maps.navigation.route.directions.util.requestDirectionsRoute
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Route finder: from the current position (or a typed place) to a typed place, by the chosen
 * travel mode, drawn on the map with its distance and time; the route can be saved by name and
 * navigated. Opened with a saved route's extras, it finds that route at once.
 */
class RouteDrawingActivity : LocationMapActivity(), InterstitialAdManager.AdCallback {
    lateinit var binding: ActivityRouteDrawingBinding

    lateinit var dbHelper: DatabaseHelper
    /**
     * Filled from the database on the IO dispatcher just before saveRouteCoroutine runs, so it
     * holds the saved routes as of the latest save attempt.
     */
    var routesList = ArrayList<Route>()
    /**
     * Points of the two places, null until a fix, saved-route extras or a geocode supplies them;
     * getRoute and showRoute dereference both with !!, so both must be set before either is
     * called.
     */
    var latLngOrigin: LatLng? = null
    var latLngDestination: LatLng? = null

    /** True while the interstitial before navigation is up; onAdClosed then starts navigation. */
    var isNavigation = false

    /**
     * Latest non-null fix: a null fix returns from onLocationFix before the assignment, so the
     * previous value is kept. Only the My Location button reads it.
     */
    private var mLastLocation: Location? = null
    /**
     * True when opened with saved-route extras; the first fix then leaves the origin alone, and
     * onMapReady requests the route once the style is loaded.
     */
    private var isIntent = false

    /**
     * The field texts that latLngOrigin and latLngDestination were found for; a field whose text
     * differs is geocoded again before the route is requested.
     */
    private var originName: String? = null
    private var destinationName: String? = null
    /** The travel mode's Directions profile; the car's until another mode is picked. */
    private var profile = DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
    /**
     * Set by showRoute and cleared by hideRoute. The navigation button refuses to start without
     * it, and a travel-mode change finds the route again only while it is set.
     */
    private var currentRoute: DirectionsRoute? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteDrawingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering here is what routes onAdClosed back to this activity.
        InterstitialAdManager.instance().setCallbackListener(this)

        initMapView(binding.mapView, savedInstanceState)
        dbHelper = DatabaseHelper(this)

        // A saved route (ListAdapter, BlankActivity code 4) brings both places; the route is then
        // found as soon as the map's style is loaded.
        val extras = intent.extras
        if (extras != null && extras.containsKey("lat_origin")) {
            isIntent = true
            // The names are stored before the fields are filled, so resolvePlaces later sees both
            // places as resolved and goes straight to getRoute without geocoding.
            originName = extras.getString("origin_name")
            destinationName = extras.getString("destination_name")
            latLngOrigin = LatLng(extras.getDouble("lat_origin"), extras.getDouble("lng_origin"))
            latLngDestination =
                LatLng(extras.getDouble("lat_destination"), extras.getDouble("lng_destination"))
            // Filling the fields fires placeEdited, which finds them equal to the names just
            // stored and leaves the route alone.
            binding.eTxtCurrentLoc.setText(originName)
            binding.eTxtDestinationLoc.setText(destinationName)
        }

        binding.btnBack.setOnClickListener { finish() }
        // Clearing a field fires placeEdited, which hides any shown route.
        binding.btnstartcancel.setOnClickListener { binding.eTxtCurrentLoc.setText("") }
        binding.btndestcancel.setOnClickListener { binding.eTxtDestinationLoc.setText("") }
        // Once a field no longer names the route's place, the route is not offered until Find.
        val placeEdited = { _: Any? ->
            if (fieldText(binding.eTxtCurrentLoc) != originName ||
                fieldText(binding.eTxtDestinationLoc) != destinationName
            ) hideRoute()
        }
        // Both fields share one listener, so an edit to either hides the route whenever either
        // field differs from its stored name.
        binding.eTxtCurrentLoc.doAfterTextChanged(placeEdited)
        binding.eTxtDestinationLoc.doAfterTextChanged(placeEdited)

        binding.btnMyLocation.setOnClickListener {
            // The camera moves only once a fix has arrived; before that the tap does nothing.
            if (gpsStatus()) {
                if (mLastLocation != null) {
                    setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
                }
            } else {
                buildAlertMessageNoGps()
            }
        }

        binding.voiceSearchCurrent.setOnClickListener { startVoiceSearch(REQUEST_VOICE_ORIGIN) }
        binding.voiceSearchDestination.setOnClickListener {
            startVoiceSearch(REQUEST_VOICE_DESTINATION)
        }

        binding.car.setOnClickListener {
            setTravelMode(binding.car, DirectionsCriteria.PROFILE_DRIVING_TRAFFIC)
        }
        binding.bike.setOnClickListener {
            setTravelMode(binding.bike, DirectionsCriteria.PROFILE_DRIVING)
        }
        binding.walk.setOnClickListener {
            setTravelMode(binding.walk, DirectionsCriteria.PROFILE_WALKING)
        }
        binding.cycle.setOnClickListener {
            setTravelMode(binding.cycle, DirectionsCriteria.PROFILE_CYCLING)
        }

        binding.btnFindRoute.setOnClickListener { findRoute() }
        binding.btnSaveRoute.setOnClickListener { saveRouteDialogue() }

        binding.btnNavigation.setOnClickListener {
            if (currentRoute == null) {
                showToastMessage("Please find a route first")
            } else {
                // Set before the ad is requested so that onAdClosed launches navigation rather
                // than opening the saved routes.
                isNavigation = true
                // The blank overlay goes up only when an ad is loaded and ready to show;
                // onAdClosed hides it again.
                if (AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED &&
                    InterstitialAdManager.instance().mInterstitialAd != null
                ) {
                    binding.blankView.visibility = View.VISIBLE
                }
                InterstitialAdManager.instance().showInterstitial(this, binding.loadingAdLay)
            }
        }
    }

    /** Both places are required; the toast names the missing one. */
    private fun findRoute() {
        when {
            fieldText(binding.eTxtCurrentLoc).isEmpty() ->
                showToastMessage("Please enter the starting point")
            fieldText(binding.eTxtDestinationLoc).isEmpty() ->
                showToastMessage("Please enter the destination")
            else -> {
                hideKeyboard(this@RouteDrawingActivity)
                resolvePlaces()
            }
        }
    }

    /**
     * Geocodes whichever field changed since its point was found, one at a time through the
     * handler, then requests the route.
     */
    private fun resolvePlaces() {
        val origin = fieldText(binding.eTxtCurrentLoc)
        val destination = fieldText(binding.eTxtDestinationLoc)
        when {
            // The origin is checked first, so with both fields edited the calls run
            // searchPlace(origin, MSG_ORIGIN), then the reply calls back here for
            // searchPlace(destination, MSG_DESTINATION), and the second reply reaches getRoute. A
            // reply of 0 ends the chain with a toast.
            latLngOrigin == null || origin != originName -> searchPlace(origin, MSG_ORIGIN)
            latLngDestination == null || destination != destinationName ->
                searchPlace(destination, MSG_DESTINATION)
            else -> getRoute()
        }
    }

    /**
     * msg is the code the reply returns with, and it picks which point GeocoderHandler fills; the
     * overlay shown here is hidden on any reply.
     */
    private fun searchPlace(address: String, msg: Int) {
        binding.tvLoading.text = getString(R.string.route_searching_place)
        binding.loading.visibility = View.VISIBLE
        GeocoderLatLng.getLatLngFromAddress(this, address, msg, GeocoderHandler())
    }

    private fun getRoute() {
        // Both points are guaranteed here either by resolvePlaces or by the saved-route extras
        // read in onCreate.
        val origin = latLngOrigin!!
        val destination = latLngDestination!!
        binding.tvLoading.text = getString(R.string.route_finding_route)
        binding.loading.visibility = View.VISIBLE
        requestDirectionsRoute(
            Point.fromLngLat(origin.longitude, origin.latitude),
            Point.fromLngLat(destination.longitude, destination.latitude),
            profile
        ) { route ->
            binding.loading.visibility = View.GONE
            // The overlay is hidden on every outcome; a null route draws nothing and leaves the
            // route panels hidden.
            if (route == null) {
                showToastMessage("No route found")
            } else {
                showRoute(route)
            }
        }
    }

    private fun showRoute(route: DirectionsRoute) {
        // Stored before the map check, so navigation and travel-mode changes can use it even when
        // the map is not ready yet.
        currentRoute = route
        val origin = latLngOrigin!!
        val destination = latLngDestination!!
        if (mMap != null) {
            // clear removes the previous line and markers, so only one route is ever drawn.
            mMap!!.clear()
            // The geometry is an encoded polyline decoded at six-digit precision; its Points hold
            // longitude and latitude and are turned into LatLng for the polyline.
            val line = LineString.fromPolyline(route.geometry()!!, Constants.PRECISION_6)
            mMap!!.addPolyline(
                PolylineOptions()
                    .addAll(line.coordinates().map { LatLng(it.latitude(), it.longitude()) })
                    .color(ContextCompat.getColor(this, R.color.colorPrimary))
                    .width(5f)
            )
            mMap!!.addMarker(MarkerOptions().position(origin).title(originName))
            mMap!!.addMarker(MarkerOptions().position(destination).title(destinationName))
            // Frames both places with 100 pixels of padding over a 2000 ms animation.
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.Builder().include(origin).include(destination).build(), 100
                ), 2000
            )
        }
        // The distance is in metres and the duration in seconds, which is what the two formatters
        // expect.
        binding.routeDistance.text = formatDistance(route.distance())
        binding.routeTime.text = formatDuration(route.duration())
        binding.vehicalLayout.visibility = View.VISIBLE
        binding.navigationLayout.visibility = View.VISIBLE
    }

    private fun hideRoute() {
        // Clearing currentRoute is what stops the navigation button and the travel-mode buttons
        // from using a route whose places were edited.
        currentRoute = null
        binding.vehicalLayout.visibility = View.GONE
        binding.navigationLayout.visibility = View.GONE
    }

    /** Metres as kilometres with two decimals, e.g. 1234.0 gives "1.23 km". */
    private fun formatDistance(metres: Double): String =
        String.format(Locale.US, "%.2f km", metres / 1000)

    /** Seconds as whole minutes, with hours from 60 minutes on, e.g. 3900.0 gives "1 h 5 min". */
    private fun formatDuration(seconds: Double): String {
        // The value is rounded to the nearest minute before it is split, so 3570.0 s is 59.5 min,
        // which rounds to 60 and prints "1 h 0 min", while 29.0 s gives "0 min".
        val minutes = (seconds / 60).roundToInt()
        return if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
    }

    private fun setTravelMode(mode: AppCompatImageView, profile: String) {
        // The profile is kept even when no route is shown, so the next Find uses it.
        this.profile = profile
        binding.directionRouteTypeIcon.setImageDrawable(mode.drawable)
        // With a route shown, the new mode finds it again, as Find does.
        if (currentRoute != null) {
            // hideRoute runs first, so if findRoute stops at an empty field no route of the old
            // mode stays offered. With unchanged fields, findRoute reaches getRoute without
            // geocoding.
            hideRoute()
            findRoute()
        }
    }

    private fun startVoiceSearch(requestCode: Int) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // A device without a speech recognizer has no activity for this intent, so the start
        // throws and the toast is shown instead.
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            showToastMessage("Speech recognition is not available on this device")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognition, or one with no result, leaves both fields as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        if (spoken.isNullOrEmpty()) {
            return
        }
        when (requestCode) {
            // The first entry is the recognizer's best match. Setting the text fires placeEdited,
            // just as typing does.
            REQUEST_VOICE_ORIGIN -> binding.eTxtCurrentLoc.setText(spoken[0])
            REQUEST_VOICE_DESTINATION -> binding.eTxtDestinationLoc.setText(spoken[0])
        }
    }

    /**
     * The name is required; the route is stored by saveRouteCoroutine on the IO dispatcher, with
     * routesList read from the database first for its duplicate check.
     */
    private fun saveRouteDialogue() {
        val saveDialogue = Dialog(this)
        saveDialogue.setContentView(R.layout.save_route_dialogue)
        saveDialogue.setCanceledOnTouchOutside(false)
        saveDialogue.window?.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        saveDialogue.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val eTxtRouteName = saveDialogue.findViewById<EditText>(R.id.eTxtRouteName)
        saveDialogue.findViewById<TextView>(R.id.route_places).text =
            getString(R.string.route_places, fieldText(binding.eTxtCurrentLoc),
                fieldText(binding.eTxtDestinationLoc))
        saveDialogue.findViewById<TextView>(R.id.cancel).setOnClickListener {
            saveDialogue.dismiss()
        }
        saveDialogue.findViewById<TextView>(R.id.save).setOnClickListener {
            // A name made only of whitespace counts as empty.
            if (eTxtRouteName.text.trim().isEmpty()) {
                showToastMessage("Please provide name")
            } else {
                saveDialogue.dismiss()
                hideKeyboard(this@RouteDrawingActivity)
                if (AdsConfig.ADMOB_INTERSTITIAL_NEW_PLACEMENT_ENABLED &&
                    InterstitialAdManager.instance().mInterstitialAd != null
                ) {
                    binding.blankView.visibility = View.VISIBLE
                }
                // The database is read and the route stored off the main thread.
                // saveRouteCoroutine receives the EditText of the dismissed dialog to read the
                // name from.
                CoroutineScope(Dispatchers.IO).launch {
                    routesList = dbHelper.getRoutes()
                    saveRouteCoroutine(eTxtRouteName)
                }
            }
        }
        saveDialogue.show()
    }

    fun showToastMessage(message: String) {
        showMessage(message)
    }

    /**
     * Trims every character up to and including the space, control characters too. All field
     * comparisons go through this, so surrounding blanks never count as an edit.
     */
    private fun fieldText(field: EditText): String = field.text.toString().trim { it <= ' ' }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // A route from saved extras is requested only inside the style callback, so its line and
        // markers go onto a loaded map.
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style ->
            enableLocationComponent(style)
            if (isIntent) {
                getRoute()
            }
        }
    }

    private fun getAddress(latLng: LatLng) {
        // The reply comes back as MSG_ADDRESS, which fills the origin field.
        GeocoderAddress.getAddressFromLocation(
            this@RouteDrawingActivity,
            latLng.latitude,
            latLng.longitude,
            MSG_ADDRESS,
            GeocoderHandler()
        )
    }

    /**
     * The first fix becomes the default origin (unless a saved route brought one),
     * reverse-geocoded into the origin field; then updates stop.
     */
    override fun onLocationFix(result: LocationEngineResult): Boolean {
        mLastLocation = result.lastLocation ?: return false
        val latLng = LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude)
        // The fix becomes the origin only while none exists; otherwise, and whenever a saved route
        // was opened, the fix only updates mLastLocation.
        if (!isIntent && latLngOrigin == null) {
            latLngOrigin = latLng
            getAddress(latLng)
            setCameraPosition(latLng)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_ROUTE_FINDER_ENABLED)
    }

    /**
     * Geocoder replies on the main looper: 0 nothing found, MSG_ADDRESS the fix's address (the
     * origin field), MSG_ORIGIN / MSG_DESTINATION a typed place's point, after which the next
     * place is resolved or the route requested.
     */
    private inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val data = message.data
            // Every reply, failure included, hides the overlay that searchPlace or getAddress left
            // showing.
            binding.loading.visibility = View.GONE
            when (message.what) {
                0 -> showToastMessage("No Location Found")
                MSG_ADDRESS -> {
                    // originName is set before the text, so placeEdited sees no edit, and
                    // resolvePlaces uses the fix's point without geocoding the address.
                    originName = data.getString("address")
                    binding.eTxtCurrentLoc.setText(originName)
                }
                MSG_ORIGIN -> {
                    latLngOrigin = data.getParcelable("latlng")
                    // Recording the current field text marks the origin resolved, so the
                    // resolvePlaces call that follows moves on to the destination.
                    originName = fieldText(binding.eTxtCurrentLoc)
                    resolvePlaces()
                }
                MSG_DESTINATION -> {
                    latLngDestination = data.getParcelable("latlng")
                    destinationName = fieldText(binding.eTxtDestinationLoc)
                    resolvePlaces()
                }
            }
        }
    }

    /**
     * After the interstitial: navigation when it was asked for, otherwise (after a save) on to
     * the saved routes.
     */
    override fun onAdClosed(shown: Boolean) {
        binding.blankView.visibility = View.GONE
        if (isNavigation) {
            // Cleared first, so the next ad close, after a save, goes to the saved routes instead.
            isNavigation = false
            launchNavigation(currentRoute!!)
        } else {
            // Any other close follows a save, and the saved routes list replaces this screen.
            startActivity(Intent(this, SavedRoutesActivity::class.java))
            finish()
        }
    }

    companion object {
        /**
         * Reply codes for GeocoderHandler; none of them is 0, which the handler treats as nothing
         * found.
         */
        private const val MSG_ADDRESS = 1
        private const val MSG_ORIGIN = 2
        private const val MSG_DESTINATION = 3

        /**
         * Request codes that tell onActivityResult which field the spoken text fills.
         */
        private const val REQUEST_VOICE_ORIGIN = 101
        private const val REQUEST_VOICE_DESTINATION = 102
    }
}
