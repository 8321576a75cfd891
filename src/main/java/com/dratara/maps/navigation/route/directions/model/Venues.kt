/*
 * Coordinates and distance are kept as strings, so a caller must parse them before doing any
 * arithmetic.
 */
package com.dratara.maps.navigation.route.directions.model

/**
 * One venue of the search reply: its name and its location. The location's distance is in metres
 * from the searched position.
 */
class Venues(val name: String, val location: Location) {

    class Location(val lat: String, val lng: String, val distance: String)
}
