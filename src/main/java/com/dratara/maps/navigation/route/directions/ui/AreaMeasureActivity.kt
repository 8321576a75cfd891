/*
 * Measures the length of a path the user taps out on a map and, once the path is closed, the area
 * it encloses. Each map tap adds a point and a marker, and from the second tap on it also adds a
 * red segment whose length goes into running totals kept in parallel lists of kilometres,
 * centimetres and feet. Tapping the first of more than two markers closes the ring, draws a filled
 * polygon and switches the unit spinner to a single area row. The remove button undoes one step at
 * a time using those same lists, and updateAreaDistance with showDistanceInType rebuilds the
 * spinner after each change. Once the map style loads, the location engine stores a fix that the
 * my-location button moves the camera to.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.adapter.SpinnerAdapter
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.databinding.ActivityAreaMeasureBinding
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polygon
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.turf.TurfMeasurement
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lets the user place markers on a map to measure the path distance or, once the
 * first marker is tapped again, the closed area.
 */
class AreaMeasureActivity : BaseActivity(), OnMapReadyCallback, PermissionsListener,
    MapboxMap.OnMapClickListener, MapboxMap.OnMarkerClickListener {

    /**
     * Log tag for the segment-count and undo-exception logs.
     */
    private val TAG = AreaMeasureActivity::class.java.name
    /**
     * Set in onMapReady. The many map!! calls below assume it, so click, undo and location
     * handlers must only run once the map is ready.
     */
    private var map: MapboxMap? = null
    private var polyline: Polyline? = null
    /**
     * True from the tap that closes the ring until the next press of the remove button. While
     * true, map taps and marker taps add nothing.
     */
    private var isPolygon = false
    var polygon: Polygon? = null
    private var myMarker: Marker? = null
    /**
     * The marker placed by the first tap of a measurement, while isFirst is true. Only a tap on
     * this marker can close the ring.
     */
    private var myFirstMarker: Marker? = null
    /**
     * One marker per tapped point, in tap order. The remove button compares its size with
     * latLngArrayList to decide whether the last marker must go.
     */
    private val markerArrayList: MutableList<Marker?> = ArrayList<Marker?>()
    /**
     * True until the first point of a measurement is placed. It is set back to true only when the
     * remove button empties latLngArrayList.
     */
    private var isFirst = true
    /**
     * Tapped points in order. Consecutive entries form the drawn segments, and the whole list is
     * the polygon ring and the input for the area.
     */
    private val latLngArrayList = ArrayList<LatLng>()
    /**
     * Red segments in drawing order: one per point after the first, plus the closing segment while
     * isPolygon is true. Undo always takes the last entry.
     */
    private val polylineArrayList = ArrayList<Polyline>()
    /**
     * Running totals after each segment, one entry per segment, so entry i is the path length up
     * to point i+1. The three lists are appended, trimmed and cleared together, so they keep the
     * same length, and undo restores the second-to-last entry.
     */
    private val distanceKilometersArrayList: MutableList<Double> = ArrayList()
    private val distanceCentimeterArrayList: MutableList<Double> = ArrayList()
    private val distanceFeetArrayList: MutableList<Double> = ArrayList()
    private val symbols = DecimalFormatSymbols(Locale.US)
    private var lastLocation: Location? = null
    private var locationEngine: LocationEngine? = null
    private var callback: LocationListeningCallback? = null
    private var permissionsManager: PermissionsManager? = null
    /**
     * Length of the newest segment in kilometres, rounded to two decimals. The centimetre and foot
     * lengths are derived from it.
     */
    private var disKilometer: Double = 0.0
    private var disCentimeter: Double = 0.0
    private var disFeet: Double = 0.0
    /**
     * Running path totals in three units, each rounded to two decimals after every addition. The
     * miles value is derived from sumKilometers only when formatting.
     */
    private var sumKilometers = 0.0
    private var sumCentimeters = 0.0
    private var sumFeet = 0.0
    private var dis2Meter = 0.0
    /**
     * Centimetre and foot lengths of the closing segment that onMarkerClick adds.
     */
    private var dis2Centimeter = 0.0
    private var dis2Feet = 0.0
    var ispolygonon: Boolean = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Rows shown by the spinner: four formatted path totals (miles, kilometres, centimetres, feet)
     * or, while isPolygon is true, one area row. Every change is followed by showDistanceInType so
     * the adapter is rebuilt.
     */
    var distanceInType = ArrayList<String>()
    /**
     * Last selected spinner row, reapplied whenever the adapter is rebuilt, so switching lists
     * keeps the chosen unit.
     */
    var spinnerPos = 0
    lateinit var binding: ActivityAreaMeasureBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAreaMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Initialize callback
        callback = LocationListeningCallback()
        // MapView must receive onCreate with the saved state before getMapAsync. onMapReady
        // arrives later, so the wiring that needs the map, including the remove button, lives
        // there.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        // With GPS on, the camera moves only if LocationListeningCallback has already stored a
        // fix; otherwise the tap does nothing.
        binding.btnMyLocation.setOnClickListener {
            if (gpsStatus()) {
                if (lastLocation != null) {
                    setCameraPosition(lastLocation)
                }
            } else {
                buildAlertMessageNoGps()
            }
        }

        // Placeholder rows shown before any segment exists, in the same order that
        // updateAreaDistance uses.
        distanceInType.add(0, "0.00 mi")
        distanceInType.add(1, "0.00 km")
        distanceInType.add(2, "0.00 m")
        distanceInType.add(3, "0.00 ft")
        showDistanceInType()

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnMapLayer.setOnClickListener {
            updateMapStyle()
        }

        binding.btnShare.setOnClickListener {
            // Sharing needs all three totals above zero, so there must be at least one segment
            // long enough to survive rounding. The shared text is the row currently selected in
            // the spinner, which may be the area row.
            if (sumKilometers > 0 && sumCentimeters > 0 && sumFeet > 0) {
                val shareText = binding.spinner.selectedItem.toString()
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, binding.txtAreaTitle.text)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                startActivity(Intent.createChooser(sharingIntent, "Share Using"))
            }
        }
    }

    /**
     * Cycles the basemap from SATELLITE_STREETS to TRAFFIC_DAY to OUTDOORS and back to
     * SATELLITE_STREETS. Any other style, including the MAPBOX_STREETS set in onMapReady, goes to
     * OUTDOORS. Failures are swallowed and the style stays as it was.
     */
    private fun updateMapStyle() {
        if (map != null && map?.style != null) {
            try {
                map?.setStyle(
                    when (map?.style!!.uri) {
                        Style.SATELLITE_STREETS -> Style.TRAFFIC_DAY
                        Style.TRAFFIC_DAY -> Style.OUTDOORS
                        Style.OUTDOORS -> Style.SATELLITE_STREETS
                        else -> Style.OUTDOORS
                    }
                ) {

                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Rebuilds the spinner from distanceInType. It must be called after every change to the list,
     * because the adapter is built from the list's contents at that moment.
     */
    private fun showDistanceInType() {

        binding.spinner.onItemSelectedListener = listener

        val customSpinnerAdapter = SpinnerAdapter(this, distanceInType)
        binding.spinner.adapter = customSpinnerAdapter
        // A one-row list, the area row, skips restoring spinnerPos, since a saved position such as
        // 3 would be out of range.
        if (distanceInType.size > 1) binding.spinner.setSelection(spinnerPos)

    }

    /**
     * Listener shared by every rebuilt adapter. It records the chosen row and recolours the shown
     * text.
     */
    private val listener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                spinnerPos = position

                try {
                    // The spinner's first child is the view of the closed spinner. If it is not a
                    // TextView, the cast throws, the exception is swallowed and the colour is left
                    // unchanged.
                    val defaultTextView = if (parent.getChildAt(0) != null) {
                        parent.getChildAt(0) as TextView
                    } else null
                    defaultTextView?.setTextColor(
                        ContextCompat.getColor(
                            this@AreaMeasureActivity,
                            R.color.black
                        )
                    )
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    /**
     * Moves the camera to the last known location.
     */
    private fun enableLocation() {
        // Does nothing while lastLocation is still null. LocationListeningCallback only stores
        // fixes and never moves the camera itself.
        setCameraPosition(lastLocation)
    }

    /**
     * Starts location updates from the best available location engine.
     */
    private fun initializeLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        // Updates every 1000 ms at high accuracy, batched for at most 5 s.
        val request: LocationEngineRequest = LocationEngineRequest.Builder(1000L)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(5 * 1000L).build()
        if (ActivityCompat.checkSelfPermission(
                this@AreaMeasureActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this@AreaMeasureActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Updates arrive on the main looper. The callback removes itself after its first
            // success with a fix, so in practice this yields one fix.
            locationEngine!!.requestLocationUpdates(request, callback!!, mainLooper)
            // Also asks for the cached fix through the same callback, so a known position can be
            // stored without waiting for a fresh update.
            locationEngine!!.getLastLocation(callback!!)
        }
    }

    /**
     * Animates to the location at zoom 13 and ignores a null location. map!! holds here because
     * lastLocation is set only after the engine starts, and the engine starts after onMapReady.
     */
    private fun setCameraPosition(location: Location?) {
        if (location != null) {
            map!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), 13.0
                )
            )
        }
    }


    /**
     * Called with the loaded style from onMapReady and again after permission is granted. With
     * permission, it starts the engine and shows the user's position. Without it, the answer to
     * the request comes back through onRequestPermissionsResult to onPermissionResult.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this@AreaMeasureActivity)) {
            // Activate the LocationComponent
            initializeLocationEngine()
            map!!.locationComponent.apply {
                activateLocationComponent(
                    LocationComponentActivationOptions.builder(
                        this@AreaMeasureActivity,
                        loadedMapStyle
                    ).build()
                )
                if (ActivityCompat.checkSelfPermission(
                        this@AreaMeasureActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        this@AreaMeasureActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Tracking mode keeps the camera following the user, and compass rendering
                    // shows the bearing.
                    isLocationComponentEnabled = true
                    cameraMode = CameraMode.TRACKING
                    renderMode = RenderMode.COMPASS
                }
            }
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }

        // Runs in both branches; without a stored fix it does nothing.
        enableLocation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager exists only if this activity asked for permission; otherwise the
        // result goes no further than super.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
    }

    /**
     * On grant, getStyle waits for a loaded style and reruns enableLocationComponent, which now
     * takes the granted branch. On denial the activity closes, so measuring requires location
     * permission.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            map!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(this, "Location permission not granted", Toast.LENGTH_LONG)
                .show()
            finish()
        }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        map = mapboxMap
        map!!.addOnMapClickListener(this)
        map!!.setOnMarkerClickListener(this)
        // The location component needs a loaded style, so it is enabled from the setStyle
        // callback.
        mapboxMap.setStyle(
            Style.MAPBOX_STREETS
        ) { style -> enableLocationComponent(style) }

        // Each press undoes one step. If the ring is closed, it reopens it by removing the closing
        // segment and the polygon but keeps every point; otherwise it removes the last segment and
        // point. It then drops the surplus marker and restores the previous totals.
        binding.btnRemoveMarker.setOnClickListener {
            if (isPolygon) {
                // Cleared first, so the updateAreaDistance calls later in this handler show the
                // four distance rows again instead of the area.
                isPolygon = false
                ispolygonon = true
                // Only the last entry matches. The break right after removing it stops the loop
                // from iterating a list it has just changed.
                for (polyline in polylineArrayList) {
                    if (polylineArrayList[polylineArrayList.size - 1] == polyline) {
                        polyline.remove()
                        polylineArrayList.remove(polyline)
                        if (polygon != null) map!!.removePolygon(polygon!!)
                        break
                    }
                }
            } else {
                for (polyline in polylineArrayList) {
                    if (polylineArrayList[polylineArrayList.size - 1] == polyline) {
                        polyline.remove()
                        polylineArrayList.remove(polyline)
                        break
                    }
                }
                // Guarded because the button can be pressed with no points left.
                if (latLngArrayList.size != 0) latLngArrayList.removeAt(latLngArrayList.size - 1)
            }


            // The last point is gone: every total and list is reset and isFirst is set again, so
            // the next tap starts a new measurement with a new first marker.
            if (latLngArrayList.size == 0) {
                polylineArrayList.clear()
                sumKilometers = 0.0
                sumCentimeters = 0.0
                sumFeet = 0.0


                // "###.#" shows at most one decimal and drops a trailing zero, so the zero totals
                // here display as "0".
                val totalMI = String.format(
                    "%s miles",
                    DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371),
                )

                val totalKM = String.format(
                    "%s kilometers",
                    DecimalFormat("###.#", symbols).format(sumKilometers)
                )

                val totalCM = String.format(
                    "%s centimeters",
                    DecimalFormat("###.#", symbols).format(sumCentimeters)
                )

                val totalFT = String.format(
                    "%s foot",
                    DecimalFormat("###.#", symbols).format(sumFeet)
                )

                updateAreaDistance(
                    totalMI, totalKM, totalCM, totalFT
                )

                isFirst = true
                distanceKilometersArrayList.clear()
                distanceCentimeterArrayList.clear()
                distanceFeetArrayList.clear()
                polylineArrayList.clear()
                latLngArrayList.clear()
                dis2Meter = 0.0
            }

            if (ispolygonon) ispolygonon = false

            // Path undo has already removed a point, so with 3 markers and now 2 points the last
            // marker is removed. Reopening a ring removes no point, so the counts match and every
            // marker stays.
            if (markerArrayList.size > 0) {
                myMarker = markerArrayList[markerArrayList.size - 1]

                if (markerArrayList.size - 1 >= 0) {
                    if (markerArrayList[markerArrayList.size - 1] == myMarker) {
                        if (markerArrayList.size != latLngArrayList.size) {
                            myMarker?.remove()
                            markerArrayList.remove(myMarker)
                        }
                    }
                }
            }

            // With at least two entries, the previous running total is restored. For example,
            // totals [1.2, 3.0] after points A, B, C become 1.2 with [1.2] once C goes. When
            // reopening a ring, [1.0, 2.5, 4.0] drops the closing segment's 4.0 and restores 2.5.
            if (distanceKilometersArrayList.isNotEmpty() && distanceCentimeterArrayList.isNotEmpty() && distanceFeetArrayList.isNotEmpty()) {
                try {
                    if (distanceKilometersArrayList.size >= 2 && distanceCentimeterArrayList.size >= 2 &&
                        distanceFeetArrayList.size >= 2)
                    {
                        sumKilometers = distanceKilometersArrayList[distanceKilometersArrayList.size - 2]
                        sumCentimeters = distanceCentimeterArrayList[distanceCentimeterArrayList.size - 2]
                        sumFeet = distanceFeetArrayList[distanceFeetArrayList.size - 2]

                        distanceKilometersArrayList.removeAt(distanceKilometersArrayList.size - 1)
                        distanceCentimeterArrayList.removeAt(
                            distanceCentimeterArrayList.size - 1
                        )
                        distanceFeetArrayList.removeAt(distanceFeetArrayList.size - 1)

                        // A restored 2.5 km gives "2.5 kilometers" and "1.6 miles" (2.5 × 0.621371
                        // = 1.553...), while 3.0 km shows as "3 kilometers".
                        val totalMI = String.format(
                            "%s miles",
                            DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371)
                        )

                        val totalKM = String.format(
                            "%s kilometers",
                            DecimalFormat("###.#", symbols).format(sumKilometers)
                        )

                        val totalCM = String.format(
                            "%s centimeters",
                            DecimalFormat("###.#", symbols).format(sumCentimeters)
                        )

                        val totalFT = String.format(
                            "%s foot",
                            DecimalFormat("###.#", symbols).format(sumFeet)
                        )

                        updateAreaDistance(
                            totalMI, totalKM, totalCM, totalFT
                        )

                    } else if (distanceKilometersArrayList.size == 1 && distanceCentimeterArrayList.size == 1 &&
                        distanceFeetArrayList.size == 1)
                    {
                        // A single entry means one segment was left, so removing it leaves zero
                        // totals and empty lists.
                        try {
                            sumKilometers = 0.0
                            sumCentimeters = 0.0
                            sumFeet = 0.0

                            distanceKilometersArrayList.removeAt(distanceKilometersArrayList.size - 1)
                            distanceCentimeterArrayList.removeAt(
                                distanceCentimeterArrayList.size - 1
                            )
                            distanceFeetArrayList.removeAt(distanceFeetArrayList.size - 1)

                            val totalMI = String.format(
                                "%s miles",
                                DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371)
                            )

                            val totalKM = String.format(
                                "%s kilometers",
                                DecimalFormat("###.#", symbols).format(sumKilometers)
                            )

                            val totalCM = String.format(
                                "%s centimeters",
                                DecimalFormat("###.#", symbols).format(sumCentimeters)
                            )

                            val totalFT = String.format(
                                "%s foot",
                                DecimalFormat("###.#", symbols).format(sumFeet)
                            )

                            updateAreaDistance(
                                totalMI, totalKM, totalCM, totalFT
                            )

                        } catch (e: Exception) {
                        }

                    } else {
                        // Reached when the three lists are neither all of size one nor all of size
                        // two or more. The totals are shown as zero and no entry is removed.
                        sumKilometers = 0.0
                        sumFeet = 0.0
                        sumCentimeters = 0.0

                        val totalMI = String.format(
                            "%s miles",
                            DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371)
                        )

                        val totalKM = String.format(
                            "%s kilometers",
                            DecimalFormat("###.#", symbols).format(sumKilometers)
                        )

                        val totalCM = String.format(
                            "%s centimeters",
                            DecimalFormat("###.#", symbols).format(sumCentimeters)
                        )

                        val totalFT = String.format(
                            "%s foot",
                            DecimalFormat("###.#", symbols).format(sumFeet)
                        )

                        updateAreaDistance(
                            totalMI, totalKM, totalCM, totalFT
                        )
                    }


                } catch (e: Exception) {
                    // Any exception while undoing the totals shows zero totals but leaves the
                    // three lists as they are.
                    e.printStackTrace()
                    Log.e(TAG, "exception $e")
                    sumKilometers = 0.0
                    sumFeet = 0.0
                    sumCentimeters = 0.0

                    val totalMI = String.format(
                        "%s miles",
                        DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371)
                    )

                    val totalKM = String.format(
                        "%s kilometers",
                        DecimalFormat("###.#", symbols).format(sumKilometers)
                    )

                    val totalCM = String.format(
                        "%s centimeters",
                        DecimalFormat("###.#", symbols).format(sumCentimeters)
                    )

                    val totalFT = String.format(
                        "%s foot",
                        DecimalFormat("###.#", symbols).format(sumFeet)
                    )

                    updateAreaDistance(
                        totalMI, totalKM, totalCM, totalFT
                    )
                }


                // Once no segment totals remain, the totals show zero. The first point is still
                // there, so isFirst stays false. The map is cleared only when myFirstMarker is null.
                if (distanceKilometersArrayList.size <= 0) {

                    if (myFirstMarker == null) { // no first marker left: clear the whole map
                        if (map != null) map?.clear()
                    }
                    polylineArrayList.clear()
                    sumKilometers = 0.0
                    sumCentimeters = 0.0
                    sumFeet = 0.0
                    distanceKilometersArrayList.clear()
                    distanceCentimeterArrayList.clear()
                    distanceFeetArrayList.clear()
                    val totalMI = String.format(
                        "%s miles",
                        DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371)
                    )

                    val totalKM = String.format(
                        "%s kilometers",
                        DecimalFormat("###.#", symbols).format(sumKilometers)
                    )

                    val totalCM = String.format(
                        "%s centimeters",
                        DecimalFormat("###.#", symbols).format(sumCentimeters)
                    )

                    val totalFT = String.format(
                        "%s foot",
                        DecimalFormat("###.#", symbols).format(sumFeet)
                    )

                    updateAreaDistance(
                        totalMI, totalKM, totalCM, totalFT
                    )

                    polylineArrayList.clear()
                    myMarker = null
                }
            }
        }
    }


    /**
     * Ignored while the ring is closed. The work runs in getStyle's callback, which only fires
     * with a loaded style, so no point is added before the map has one.
     */
    override fun onMapClick(point: LatLng): Boolean {
        if (!isPolygon) {
            map!!.getStyle {
                latLngArrayList.add(point)
                if (binding.btnRemoveMarker.visibility == View.GONE) {
                    binding.btnRemoveMarker.visibility = View.VISIBLE
                }

                // The first marker of a measurement is remembered, because onMarkerClick closes
                // the ring only when that marker is tapped.
                if (isFirst) {
                    myFirstMarker = map!!.addMarker(MarkerOptions().position(point))
                    myMarker = myFirstMarker
                    isFirst = false
                } else {
                    myMarker = map!!.addMarker(MarkerOptions().position(point))
                }
                markerArrayList.add(myMarker)
                // A segment needs two points, so the first tap only places a marker.
                if (latLngArrayList.size > 1) {
                    polyline = map!!.addPolyline(
                        PolylineOptions()
                            .add(
                                LatLng(
                                    latLngArrayList[latLngArrayList.size - 1].latitude,
                                    latLngArrayList[latLngArrayList.size - 1].longitude
                                ),
                                LatLng(
                                    latLngArrayList[latLngArrayList.size - 2].latitude,
                                    latLngArrayList[latLngArrayList.size - 2].longitude
                                )
                            )
                            .color(Color.RED)
                            .width(4f)
                    )

                    // Turf takes longitude first, so Point.fromLngLat reverses the LatLng order.
                    val one = Point.fromLngLat(
                        latLngArrayList[latLngArrayList.size - 1].longitude,
                        latLngArrayList[latLngArrayList.size - 1].latitude
                    )
                    val two = Point.fromLngLat(
                        latLngArrayList[latLngArrayList.size - 2].longitude,
                        latLngArrayList[latLngArrayList.size - 2].latitude
                    )
                    // Distance between the two newest points in kilometres, Turf's default unit.
                    disKilometer = TurfMeasurement.distance(one, two)
                    val mFM = DecimalFormat("0.00", symbols)
                    // Rounding happens before summing. A 1.234 km segment counts as 1.23 km, which
                    // gives 123000 cm and 4035.63 ft. A segment under about 5 m rounds to 0.00 km
                    // and adds nothing.
                    disKilometer = mFM.format(disKilometer).toDouble()
                    sumKilometers += disKilometer
                    // Re-rounding the sum removes floating-point noise from the addition; for
                    // example, 0.1 + 0.2, stored as 0.30000000000000004, becomes 0.3.
                    sumKilometers = mFM.format(sumKilometers).toDouble()
                    distanceKilometersArrayList.add(sumKilometers)

                    // There are 100000 cm in a kilometre, and feet use 3281 per kilometre.
                    disCentimeter = disKilometer * 100000
                    sumCentimeters += disCentimeter
                    sumCentimeters = mFM.format(sumCentimeters).toDouble()
                    distanceCentimeterArrayList.add(sumCentimeters)

                    disFeet = disKilometer * 3281
                    sumFeet += disFeet
                    sumFeet = mFM.format(sumFeet).toDouble()
                    distanceFeetArrayList.add(sumFeet)

                    binding.btnShare.visibility = View.VISIBLE

                    // Unlike the undo path, "0.00" keeps two decimals, so 2.5 km shows as "2.50
                    // kilometers". String.format ignores a trailing argument that has no matching
                    // specifier, such as symbols below.
                    val totalMI = String.format(
                        "%s miles",
                        DecimalFormat("0.00", symbols).format(sumKilometers * 0.621371),
                    )

                    val totalKM = String.format(
                        "%s kilometers",
                        DecimalFormat("0.00", symbols).format(sumKilometers), symbols
                    )

                    val totalCM = String.format(
                        "%s centimeters",
                        DecimalFormat("0.00").format(sumCentimeters), symbols
                    )

                    val totalFT = String.format(
                        "%s foot",
                        DecimalFormat("0.00").format(sumFeet), symbols
                    )

                    // With isPolygon false, updateAreaDistance replaces the spinner rows with
                    // these four strings.
                    updateAreaDistance(
                        totalMI, totalKM, totalCM, totalFT
                    )
                    // Added after the totals, so polylineArrayList and the totals lists each gain
                    // one entry per segment.
                    polylineArrayList.add(polyline!!)
                    Log.e(TAG, "    polyline size is =" + polylineArrayList.size)
                    Log.e(TAG, "    distance is =" + distanceKilometersArrayList.size)
                }
            }
        }
        // Returns false, so the tap is not reported as consumed.
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun updateAreaDistance(
        totalMI: String, totalKM: String, totalCM: String, totalFT: String
    ) {

        // Rebuilds the spinner rows and the title for the current mode. The four distance strings
        // are used only when isPolygon is false.
        distanceInType.clear()
        // In polygon mode the spinner holds a single entry, the enclosed area in square
        // kilometres. Turf measures it in square metres, so 2500000 gives "2.50 sq km".
        if (isPolygon) {
            val mFM = DecimalFormat("0.00", symbols)
            // ring + ring[0] repeats the first point because a GeoJSON polygon ring must end where
            // it starts; taps A, B, C give the ring A, B, C, A.
            val ring = latLngArrayList.map { Point.fromLngLat(it.longitude, it.latitude) }
            val areaKM = String.format(
                "%s sq km",
                mFM.format(TurfMeasurement.area(com.mapbox.geojson.Polygon.fromLngLats(listOf(ring + ring[0]))) / 1000000), symbols
            )
            distanceInType.add(0, areaKM.trim())

            binding.txtAreaTitle.text = "Area"
        } else {
            distanceInType.add(0, totalMI)
            distanceInType.add(1, totalKM)
            distanceInType.add(2, totalCM)
            distanceInType.add(3, totalFT)

            binding.txtAreaTitle.text = "Distance"
        }

        showDistanceInType()
    }

    /**
     * Returns the current time as weekday, day, month, year and 12-hour time with an AM/PM marker,
     * using the device locale.
     */
    private fun getNow(): String {
        val timestampFormat =
            SimpleDateFormat("EEE, d MMM yyyy  hh:mm:ss a", Locale.getDefault())
        return timestampFormat.format(Date())
    }

    /**
     * Closing needs more than two markers and a tap on the first one. With A, B, C placed, tapping
     * A draws segment C to A, fills polygon A, B, C and adds the C-to-A length to the totals.
     * Returns false, so the tap is not reported as consumed.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (isPolygon) {
            return false
        }
        // The share button appears on any marker tap here, even one that does not close the ring.
        binding.btnShare.visibility = View.VISIBLE

        if (!markerArrayList.isEmpty() && markerArrayList.size > 2 && marker == myFirstMarker) {
            val polygonOptions = PolygonOptions()
            for (point in latLngArrayList) {
                polygonOptions.add(point)
            }

            // Set before updateAreaDistance below so that it shows the area row. It also blocks
            // further taps until undo.
            isPolygon = true
            polyline = map!!.addPolyline(
                PolylineOptions()
                    .add(
                        LatLng(
                            latLngArrayList[latLngArrayList.size - 1].latitude,
                            latLngArrayList[latLngArrayList.size - 1].longitude
                        ),
                        LatLng(latLngArrayList[0].latitude, latLngArrayList[0].longitude)
                    )
                    .color(Color.RED)
                    .width(4f)
            )
            // The closing segment becomes the last polyline, which undo removes when it reopens
            // the ring.
            polylineArrayList.add(polyline!!)
            polygon = map!!.addPolygon(
                polygonOptions
                    .fillColor(resources.getColor(R.color.colorAccent))
                    .strokeColor(resources.getColor(R.color.colorTint))

            )

            val one = Point.fromLngLat(
                latLngArrayList[0].longitude,
                latLngArrayList[0].latitude
            )
            val two = Point.fromLngLat(
                latLngArrayList[latLngArrayList.size - 1].longitude,
                latLngArrayList[latLngArrayList.size - 1].latitude
            )
            // Uses the same rounding as onMapClick, so each totals list gains one entry for the
            // closing segment and undo can restore the previous total.
            disKilometer = TurfMeasurement.distance(one, two)
            val mFM = DecimalFormat("0.00", symbols)
            disKilometer = mFM.format(disKilometer).toDouble()
            sumKilometers += disKilometer
            sumKilometers = mFM.format(sumKilometers).toDouble()
            distanceKilometersArrayList.add(sumKilometers)

            dis2Centimeter = disKilometer * 100000
            sumCentimeters += dis2Centimeter
            sumCentimeters = mFM.format(sumCentimeters).toDouble()
            distanceCentimeterArrayList.add(sumCentimeters)

            dis2Feet = disKilometer * 3281
            sumFeet += dis2Feet
            sumFeet = mFM.format(sumFeet).toDouble()
            distanceFeetArrayList.add(sumFeet)

            // These strings are built but not shown, because isPolygon is already true and
            // updateAreaDistance lists only the area. Undo builds the distance rows again after
            // reopening.
            val totalMI = String.format(
                "%s miles",
                DecimalFormat("###.#", symbols).format(sumKilometers * 0.621371)
            )

            val totalKM = String.format(
                "%s kilometers",
                DecimalFormat("0.00", symbols).format(sumKilometers)
            )

            val totalCM = String.format(
                "%s centimeters",
                DecimalFormat("0.0", symbols).format(sumCentimeters)
            )

            val totalFT = String.format(
                "%s foot",
                DecimalFormat("0.00", symbols).format(sumFeet)
            )

            updateAreaDistance(
                totalMI, totalKM, totalCM, totalFT
            )
        }
        return false
    }

    /**
     * This stores the newest location and stops further updates after the first success that
     * carries a fix. Failures are ignored.
     */
    private inner class LocationListeningCallback : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            // The result may carry no location. In that case lastLocation becomes null, the
            // camera does not move and updates go on until a fix arrives.
            lastLocation = result.lastLocation
            // callback is the instance passed to requestLocationUpdates, so removing it stops this
            // engine's updates.
            if (locationEngine != null && lastLocation != null) locationEngine!!.removeLocationUpdates(callback!!)
        }

        override fun onFailure(exception: Exception) {
        }
    }


    /**
     * MapView needs each lifecycle event forwarded, so each override below passes its event on
     * after super.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        showBanner(AdsConfig.ADMOB_BANNER_AREA_MEASURE_ENABLED)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    public override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()

        // Prevent leaks
        if (locationEngine != null) {
            // Stops location updates when the activity leaves the screen. callback is never null
            // here, since onCreate sets it.
            locationEngine!!.removeLocationUpdates(callback!!)
        }
    }
}
