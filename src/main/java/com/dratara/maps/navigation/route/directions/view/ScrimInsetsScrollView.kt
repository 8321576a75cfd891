package com.dratara.maps.navigation.route.directions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll view at the root of navigation_drawer (NavigationDrawerBinding's navdrawer). It adds
 * nothing to ScrollView; the layout inflates it through the two-argument constructor.
 */
class ScrimInsetsScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
