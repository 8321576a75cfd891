/*
 * Builds a full-screen dialog with a transparent window background around the
 * intersitial_ad_layout resource and returns it unshown, so the caller decides when to show and
 * dismiss it.
 */
package com.dratara.maps.navigation.route.directions.util

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

import com.dratara.maps.navigation.route.directions.R

fun Context.loadingadlayout(): Dialog {

    val dialog = Dialog(this)
    dialog.setContentView(R.layout.intersitial_ad_layout)
    // A touch outside the content area closes the dialog.
    dialog.setCanceledOnTouchOutside(true)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
}
