/*
 * Shows a list of venues near the device's current position for a category passed in the launching
 * intent. On creation it checks that GPS is on, shows a spinner dialog the user cannot cancel,
 * gets location permission through PermissionsManager, and then starts a high-accuracy location
 * engine. The first usable fix that reaches the inner callback triggers a venue search over
 * Retrofit and Rx, and location updates are then removed. The observer fills the shared adapter on
 * the main thread, dismisses the dialog, and shows the "no place" text when the search returns no
 * venues.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.adapter.PlacesAdapter
import com.dratara.maps.navigation.route.directions.databinding.ActivitySearchNearbyPlacesBinding
import com.dratara.maps.navigation.route.directions.model.PlacesResponse
import com.dratara.maps.navigation.route.directions.model.Venues
import com.dratara.maps.navigation.route.directions.util.ServiceFactory
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import retrofit2.Response
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implementing PermissionsListener lets PermissionsManager report back through onExplanationNeeded
 * and onPermissionResult.
 */
class SearchNearbyPlacesActivity : BaseActivity(), PermissionsListener {
    private lateinit var binding: ActivitySearchNearbyPlacesBinding

    private var locationEngine: LocationEngine? = null
    private var mCategory: String? = null
    /**
     * Holds the venues from the most recent 200 response that had a body; each such response
     * replaces it.
     */
    private var placeList: List<Venues>? = null
    private var adapter: PlacesAdapter? = null
    private var progressDialog: ProgressDialog? = null
    private var serviceFactory: ServiceFactory? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    private var permissionsManager: PermissionsManager? = null
    /**
     * One instance is created with the activity and shared by requestLocationUpdates,
     * getLastLocation and both removeLocationUpdates calls, because removal only takes effect with
     * the same callback object.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySearchNearbyPlacesBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // The category is sent to the search as a query value; the tag is used only in the title
        // and the dialog text.
        mCategory = intent.getStringExtra("category")
        val tag = intent.getStringExtra("tag")
        binding.txtTitle.text = "Nearby $tag"
        // Today's date is formatted with this pattern as eight digits and sent with every search.
        simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        serviceFactory = ServiceFactory("https://api.foursquare.com/v2/venues/")

        // The adapter starts empty and is attached to the RecyclerView only by reloadDetails or by
        // a response.
        adapter = PlacesAdapter(this, ArrayList())
        binding.rvNearbyPlaces.layoutManager = LinearLayoutManager(this)
        binding.rvNearbyPlaces.setHasFixedSize(true)

        progressDialog = ProgressDialog(this)
        // Because the dialog cannot be cancelled, only onCompleted, onError, the catch block or
        // the callback's onFailure dismiss it.
        progressDialog?.setCancelable(false)
        progressDialog?.setTitle("Please wait")
        progressDialog?.setMessage("Searching nearby '$tag'")
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        binding.btnBack.setOnClickListener {
            finish()
        }

        // In this branch the dialog is not shown and no location lookup starts.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        } else {

            progressDialog?.show()
            // The message text is set now but stays hidden until a search returns no venues or
            // fails.
            binding.txtNoPlace.text = "Sorry, No nearby $tag found!"
            binding.txtNoPlace.visibility = View.GONE

            enableLocationComponent()
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableLocationComponent() {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            initLocationEngine()
        } else {
            // The manager is kept in a field so onRequestPermissionsResult can forward the system
            // result to it, and it answers through onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        // Asks for a fix every 1000 ms and lets the engine batch updates for up to 5000 ms.
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()
        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        // The last known location goes to the same callback, so a cached fix can start the search
        // without waiting for the next update.
        locationEngine!!.getLastLocation(callback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager is null when permissions were already granted at start, and the safe
        // call then skips forwarding.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(this, R.string.user_location_permission_explanation, LENGTH_LONG).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Calling this again passes the permission check and goes on to initLocationEngine.
            enableLocationComponent()
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, LENGTH_LONG).show()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStop() {
        // The engine is null if GPS was off or permission was never granted, because
        // initLocationEngine never ran.
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        super.onStop()
    }

    private fun getAllNearByPlaces(location: Location) {
        try {
            // The list is cleared first, so venues from an earlier search are not shown while the
            // new one loads.
            reloadDetails()
            val mCurrentDate = simpleDateFormat!!.format(Date())
            // Builds "lat,lng", for example latitude 48.85 and longitude 2.35 give "48.85,2.35".
            val mCurrentLatLng = location.latitude.toString() + "," + location.longitude.toString()
            // The request is made on a new thread and observed on the main thread, so the observer
            // methods may touch views directly.
            serviceFactory!!.baseService.explorePlacesNearby(
                resources.getString(R.string.foursquare_client_id), resources.getString(
                R.string.foursquare_client_secret),
                mCurrentDate, mCurrentLatLng, 10000, mCategory
            ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Response<PlacesResponse>> {

                override fun onCompleted() {
                    progressDialog!!.dismiss()
                }

                override fun onError(e: Throwable) {
                    progressDialog!!.dismiss()
                    binding.txtNoPlace.visibility = View.VISIBLE
                }

                override fun onNext(placesResponseResponse: Response<PlacesResponse>) {
                    // Any other status code or an empty body leaves the cleared list in place.
                    // onCompleted then dismisses the dialog, and txtNoPlace stays hidden.
                    if (placesResponseResponse.code() == 200 && placesResponseResponse.body() != null) {
                        placeList = placesResponseResponse.body()!!.response.venues
                        adapter!!.updateList(placeList!!)
                        binding.rvNearbyPlaces.adapter = adapter
                        progressDialog!!.dismiss()
                        if (placeList!!.isNotEmpty()) {
                            binding.txtNoPlace.visibility = View.GONE
                        } else
                            binding.txtNoPlace.visibility = View.VISIBLE
                    }
                }
            })
        } catch (e: Exception) {
            // This catches only failures thrown while building or subscribing to the request;
            // failures of the request itself reach onError.
            e.printStackTrace()
            progressDialog!!.dismiss()
            binding.txtNoPlace.visibility = View.VISIBLE
        }
    }

    private fun reloadDetails() {
        // Reattaching the adapter after giving it an empty list makes the RecyclerView show
        // nothing until new results arrive.
        adapter!!.updateList(ArrayList())
        binding.rvNearbyPlaces.adapter = adapter
    }

    inner class LocationChangeListeningActivityLocationCallback(activity: SearchNearbyPlacesActivity) :
        LocationEngineCallback<LocationEngineResult> {
        /**
         * Both callbacks read the activity through this reference and do nothing once it has been
         * cleared.
         */
        private val activityWeakReference: WeakReference<SearchNearbyPlacesActivity>
        /**
         * The LocationEngineCallback interface's method which fires when the device's location has changed.
         *
         * @param result the LocationEngineResult object which has the last known location within it.
         */
        @SuppressLint("MissingPermission")
        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                // A result without a location returns before updates are removed, so the engine
                // keeps calling back until a fix arrives.
                val location = result.lastLocation ?: return
                getAllNearByPlaces(location)
                if (activity.locationEngine != null) {
                    // Removing updates after the first fix keeps each search tied to a single
                    // position and stops repeated requests.
                    activity.locationEngine!!.removeLocationUpdates(activity.callback)
                }
            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can't be captured
         *
         * @param exception the exception message
         */
        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(
                    activity, resources.getString(R.string.location_error_message),
                    LENGTH_LONG
                ).show()
                // Only the dialog is dismissed here; txtNoPlace stays hidden, so a toast is the
                // only sign of the failure.
                activity.progressDialog!!.dismiss()
            }
        }

        init {
            activityWeakReference = WeakReference(activity)
        }
    }

    companion object {
        /**
         * Used only by initLocationEngine, as the update interval and the maximum batching wait,
         * in milliseconds.
         */
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
    }
}
