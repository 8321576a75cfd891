/*
 * Shows the "Route already saved" message through the activity's toast helper.
 */
package com.dratara.maps.navigation.route.directions.ui

fun RouteDrawingActivity.showAlreadySavedToastAction() {
    showToastMessage("Route already saved")
}
