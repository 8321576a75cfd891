/*
 * Saves the drawn route's start and end text and coordinates under the typed name, after comparing
 * that trimmed name with each route already in routesList. The database write runs on the caller's
 * dispatcher. Only the two outcome actions switch to the main thread.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.trim

// Stores the route unless one with the same name exists; UI feedback runs on the main thread.
suspend fun RouteDrawingActivity.saveRouteCoroutine(eTxtRouteName: EditText) {
    var nameAvailable = false
    routesList.forEach {
        // Each entry in routesList must have a non-null routeName, or the !! throws.
        if (it.routeName!!.trim() == eTxtRouteName.text.toString().trim()){
            nameAvailable = true
            return@forEach
        }
    }
    if (!nameAvailable) {
        val origin = binding.eTxtCurrentLoc.text.toString().trim { it <= ' ' }
        // latLngOrigin and latLngDestination must both be set before this runs; either being null
        // throws here.
        val originLat = latLngOrigin!!.latitude.toString()
        val originLng = latLngOrigin!!.longitude.toString()

        val destination = binding.eTxtDestinationLoc.text.toString().trim { it <= ' ' }
        val destLat = latLngDestination!!.latitude.toString()
        val destLng = latLngDestination!!.longitude.toString()

        val currentDate = SimpleDateFormat("dd-MM-yyy/HH:mm:ss").format(
            Date()
        )

        val status = dbHelper.insertRoute(
            eTxtRouteName.text.toString().trim(), origin, originLat, originLng, destination,
            destLat, destLng, currentDate
        )
        // A status of zero or less is treated as a failed insert: nothing is shown and no ad runs.
        if (status > 0) {
            withContext(Dispatchers.Main) {
                showInterstitialAdAction()
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            showAlreadySavedToastAction()
        }
    }
}
