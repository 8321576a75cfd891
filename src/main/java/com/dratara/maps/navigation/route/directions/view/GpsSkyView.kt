/*
 * Draws a GNSS sky plot from the status passed to setGnssStatus, which stores it and asks for a
 * redraw. onMeasure makes the view a square as wide as allowed. onDraw draws the grid first and
 * then, once a status has arrived, one dot per satellite placed by polar coordinates and coloured
 * by cn0Color. Until the first status arrives, only the grid is shown.
 */
package com.dratara.maps.navigation.route.directions.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.location.GnssStatus
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dratara.maps.navigation.route.directions.R

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The sky plot: the horizon circle with rings at 30 and 60 degrees of elevation, north up. Each
 * satellite of the last GnssStatus is a dot at its azimuth and elevation (the zenith is the centre),
 * coloured by its C/N0 in the bands that gps_sky_signal_legend shows.
 */
class GpsSkyView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Null until the first setGnssStatus call; only the latest status is kept.
     */
    private var status: GnssStatus? = null

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Widths are in dp, so 2 dp becomes 6 px at density 3.
        strokeWidth = 2 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.gray)
    }
    private val satPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Also the inset of the horizon circle from the view edge in onDraw.
     */
    private val satRadius = 6 * resources.displayMetrics.density

    fun setGnssStatus(status: GnssStatus) {
        this.status = status
        invalidate()
    }

    /**
     * The plot is a square as wide as the view is allowed to be; inside the fragment's ScrollView
     * the height spec alone would give it no room.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The dots keep their whole radius inside the view at the horizon.
        val radius = min(cx, cy) - satRadius
        canvas.drawCircle(cx, cy, radius, gridPaint)
        // Elevation maps linearly onto the radius, so two thirds of it is the 30 degree ring and
        // one third the 60 degree ring.
        canvas.drawCircle(cx, cy, radius * 2 / 3, gridPaint)
        canvas.drawCircle(cx, cy, radius / 3, gridPaint)
        canvas.drawLine(cx - radius, cy, cx + radius, cy, gridPaint)
        canvas.drawLine(cx, cy - radius, cx, cy + radius, gridPaint)

        // Without a status only the grid is drawn.
        val s = status ?: return
        for (i in 0 until s.satelliteCount) {
            // 90 degrees of elevation is the centre, 0 the horizon circle.
            val r = radius * (90f - s.getElevationDegrees(i)) / 90f
            // Azimuth runs clockwise from north (up): east is to the right.
            val azimuth = Math.toRadians(s.getAzimuthDegrees(i).toDouble())
            // For example, elevation 45 and azimuth 90 give r = radius / 2, sin = 1 and cos = 0,
            // so the dot sits halfway out on the east side.
            val x = cx + r * sin(azimuth).toFloat()
            // Canvas y grows downwards, so north (cos = 1) is subtracted from cy.
            val y = cy - r * cos(azimuth).toFloat()
            satPaint.color = cn0Color(s.getCn0DbHz(i))
            canvas.drawCircle(x, y, satRadius, satPaint)
        }
    }

    /**
     * The legend's bands: below 20, 20 to 30, 30 to 40, and 40 dB-Hz or more. A lower bound belongs
     * to its band, so 20.0 is already "fair".
     */
    private fun cn0Color(cn0DbHz: Float): Int {
        // The checks run from the lowest bound up, so 35 dB-Hz fails the first two and gets
        // gps_cn0_good.
        val colorRes = when {
            cn0DbHz < 20f -> R.color.gps_cn0_weak
            cn0DbHz < 30f -> R.color.gps_cn0_fair
            cn0DbHz < 40f -> R.color.gps_cn0_good
            else -> R.color.gps_cn0_strong
        }
        return ContextCompat.getColor(context, colorRes)
    }
}
