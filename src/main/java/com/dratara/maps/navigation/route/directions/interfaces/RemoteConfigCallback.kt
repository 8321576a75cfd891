/*
 * Declares a one-method callback that passes its listener a single Boolean flag named fetched.
 */
package com.dratara.maps.navigation.route.directions.interfaces

interface RemoteConfigCallback {
    fun onRemoteCallback(fetched: Boolean)
}
