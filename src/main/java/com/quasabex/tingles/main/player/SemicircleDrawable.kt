/*
 * Fills a half-oval pie wedge facing one of four sides: it scales and shifts the canvas, copies
 * the bounds into a reused rectangle, then draws a 180° arc whose start angle depends on the side.
 */
package com.quasabex.tingles.main.player

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class SemicircleDrawable(private var color: Int = Color.BLUE, private val angle: Side = Side.LEFT) : Drawable() {
    private val paint: Paint =
            Paint().apply {
                color = this@SemicircleDrawable.color
                style = Paint.Style.FILL
                isAntiAlias = true
            }
    private val arcBounds = RectF()

    enum class Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    override fun draw(canvas: Canvas) {
        // Paired with restore at the end so the scale and translations do not leak into later
        // drawing on this canvas.
        canvas.save()
        val bounds = bounds
        // Enlarge the canvas and offset it according to the side the semicircle faces
        when (angle) {
            Side.TOP, Side.BOTTOM -> {
                // Doubling the height makes the oval twice as tall as the bounds in device pixels,
                // e.g. 100x50 bounds give a 100x100 oval.
                canvas.scale(1f, 2f)
                if (angle == Side.BOTTOM) {
                    // Translations after scaling move in scaled units: bottom 100 shifts up 50
                    // units, which is 100 pixels; Int division drops odd remainders.
                    canvas.translate(0f, -(bounds.bottom / 2).toFloat())
                }
            }
            Side.LEFT, Side.RIGHT -> {
                canvas.scale(2f, 2f)
                if (angle == Side.RIGHT) {
                    canvas.translate(-(bounds.right / 2).toFloat(), 0f)
                }
                canvas.translate(0f, -(bounds.bottom / 4).toFloat())
            }
        }
        arcBounds.set(bounds)
        when (angle) {
            // Angles run clockwise from 3 o'clock, so start 90 (bottom) sweeping 180 covers the
            // left half; useCenter closes it into a filled wedge.
            Side.LEFT -> canvas.drawArc(arcBounds, 90f, 180f, true, paint)
            Side.RIGHT -> canvas.drawArc(arcBounds, 270f, 180f, true, paint)
            Side.BOTTOM -> canvas.drawArc(arcBounds, 0f, 180f, true, paint)
            Side.TOP -> canvas.drawArc(arcBounds, -180f, 180f, true, paint)
        }
        canvas.restore()
    }

    /**
     * Alpha and color filters are ignored, so the paint keeps the constructor color.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("DEPRECATION") override fun getOpacity() = PixelFormat.UNKNOWN
}
