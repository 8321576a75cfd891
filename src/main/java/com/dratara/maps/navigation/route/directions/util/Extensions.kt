/*
 * Context and Activity helpers that open a screen while raising the ad flag, read saved places and
 * routes through DatabaseHelper, and hand a Mapbox DirectionsRoute to the navigation UI.
 */
package com.dratara.maps.navigation.route.directions.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.db.DatabaseHelper
import com.dratara.maps.navigation.route.directions.db.model.Place
import com.dratara.maps.navigation.route.directions.db.model.Route
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions

/**
 * The reified T lets callers name the target screen as a type argument instead of passing a Class.
 */
inline fun <reified T> Context.startActivity(){
    val i = Intent(this,T::class.java)
    startActivity(i)
    // Set after every launch, once startActivity has returned, so any code reading
    // AdsConfig.SHOW_AD sees that a screen change happened.
    AdsConfig.SHOW_AD=true
}

fun Context.getPlaces():ArrayList<Place>{
    // A new DatabaseHelper is made on every call and nothing is cached here.
    val db = DatabaseHelper(this)
    return db.getPlaces()
}

fun Context.getRoutes():ArrayList<Route>{
    val db = DatabaseHelper(this)
    return db.getRoutes()
}

/**
 * Lint's MissingPermission check is silenced, so location permission has to be granted before this
 * runs.
 */
@SuppressLint("MissingPermission")
fun Activity.launchNavigation(currentRoute: DirectionsRoute){
    NavigationLauncher.startNavigation(
        this,
        NavigationLauncherOptions.builder()
        .directionsRoute(currentRoute)
        .shouldSimulateRoute(false)
        .build()
    )
}
