/*
 * The nesting of PlacesResponse and Response mirrors the two object levels that sit above the
 * venue list in the reply.
 */
package com.dratara.maps.navigation.route.directions.model

/**
 * Body of the venue search reply: {"response":{"venues":[...]}}. Only the venue list is read.
 */
class PlacesResponse(val response: Response) {

    class Response(val venues: List<Venues>)
}
