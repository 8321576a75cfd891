/*
 * The callback has no arguments, so the host learns only that a deletion happened, not which route
 * was deleted.
 */
package com.dratara.maps.navigation.route.directions.interfaces

/**
 * Tells the host of the saved routes list that a route row was deleted, so it can reload the list.
 */
interface OnRouteDeleteListener {
    fun onRouteDelete()
}
