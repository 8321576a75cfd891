/*
 * Asks the Mapbox Directions service for one route between two points and hands back the first
 * route, or null, on the main thread. The request is built and enqueued in a single chain, and
 * Retrofit answers through the anonymous Callback. Both of its branches end in runOnUiThread, so
 * onResult runs on the main thread once per call.
 */
package com.dratara.maps.navigation.route.directions.util

import android.app.Activity

import com.dratara.maps.navigation.route.directions.R
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Point

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The one Mapbox Directions request of the app, used by the route finder and the famous-place
 * map. onResult runs on the main thread with the first route, or null when the request failed or
 * found no route. The system property "directions.base.url" replaces the service's host (the
 * loopback stand-in for runs and tests).
 */
fun Activity.requestDirectionsRoute(
    origin: Point,
    destination: Point,
    profile: String,
    onResult: (DirectionsRoute?) -> Unit
) {
    // The base URL property is read again on every call, so setting it before a request is enough
    // to redirect that request.
    MapboxDirections.builder()
        .origin(origin)
        .destination(destination)
        .profile(profile)
        // The full geometry is drawn, and navigation needs the steps.
        .overview(DirectionsCriteria.OVERVIEW_FULL)
        .steps(true)
        .accessToken(getString(R.string.mapbox_access_token))
        .baseUrl(System.getProperty("directions.base.url", Constants.BASE_API_URL))
        .build()
        .enqueueCall(object : Callback<DirectionsResponse> {
            // Retrofit calls back on a worker thread on the JVM, so the result goes through
            // runOnUiThread.
            override fun onResponse(
                call: Call<DirectionsResponse>,
                response: Response<DirectionsResponse>
            ) {
                // body() is null for a non-2xx response, so an HTTP error also ends as a null
                // route.
                val routes = response.body()?.routes()
                runOnUiThread { onResult(if (routes.isNullOrEmpty()) null else routes[0]) }
            }

            // Network errors and replies that cannot be parsed land here and report no route.
            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                runOnUiThread { onResult(null) }
            }
        })
}
