/*
 * Draws a speedometer whose sizes all follow the padded area. speedTo clamps the value and
 * invalidates. onDraw derives stroke, radius and text size from the smaller padded side, then
 * draws the grey dial, the green arc up to the speed, the needle with its hub, and the number.
 */
package com.dratara.maps.navigation.route.directions.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Speedometer gauge: a 270 degree dial from 0 to maxSpeed km/h, a needle and the speed as a
 * number in the middle. speedTo sets the speed and redraws.
 */
class SpeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val maxSpeed = 200

    /** The speed shown, in km/h, kept within 0..maxSpeed. */
    var speed = 0
        private set

    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.DKGRAY
    }
    private val speedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0x2E, 0x7D, 0x32)
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()

    fun speedTo(speed: Int) {
        // Out-of-range input is clamped, not rejected: 250 shows as 200 and -5 as 0.
        this.speed = speed.coerceIn(0, maxSpeed)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        // A view with no room left after padding draws nothing.
        if (size <= 0) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val stroke = size / 16f
        // Example: size 320 gives stroke 20, radius 140 and a text size of about 53; the whole
        // stroke width stays inside the square.
        val radius = size / 2f - stroke
        dialPaint.strokeWidth = stroke
        speedPaint.strokeWidth = stroke
        needlePaint.strokeWidth = stroke / 2f
        textPaint.textSize = size / 6f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)

        // The dial starts bottom left (135 degrees) and sweeps clockwise to bottom right.
        val sweep = SWEEP_ANGLE * speed / maxSpeed
        // The full grey dial is drawn first so the green speed arc paints over it.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, dialPaint)
        canvas.drawArc(oval, START_ANGLE, sweep, false, speedPaint)

        // Example: speed 100 sweeps 270 * 100 / 200 = 135 degrees, so the needle ends at 270
        // degrees, which on the canvas points straight up.
        val angle = Math.toRadians((START_ANGLE + sweep).toDouble())
        val needle = radius * 0.85f
        canvas.drawLine(
            cx, cy,
            cx + (needle * cos(angle)).toFloat(), cy + (needle * sin(angle)).toFloat(),
            needlePaint
        )
        // The hub has radius stroke and covers the needle's base at the centre.
        canvas.drawCircle(cx, cy, stroke, needlePaint)
        canvas.drawText(speed.toString(), cx, cy + radius * 0.6f, textPaint)
    }

    companion object {
        private const val START_ANGLE = 135f
        private const val SWEEP_ANGLE = 270f
    }
}
