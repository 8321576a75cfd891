/*
 * Clears isNavigation, then has the shared InterstitialAdManager show an ad, passing the loading
 * overlay.
 */
package com.dratara.maps.navigation.route.directions.ui

import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager

fun RouteDrawingActivity.showInterstitialAdAction() {
    isNavigation = false
    InterstitialAdManager.instance().showInterstitial(this, binding.loadingAdLay)
}
