/*
 * Extends PlayerView so a TextureView video surface can be zoomed and panned toward a point chosen
 * per orientation in playbackConfig. updateZoom builds a matrix from the landscape or portrait
 * CenterConfig, then clamps it so the video still covers the view, and sets it on the texture. It
 * reruns when the video size changes, when the surface lays out again, or when the orientation
 * changes. setPlayer moves the shared listener to the new player so those events keep arriving.
 */
package com.quasabex.tingles.player.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import com.quasabex.tingles.data.model.CenterConfig
import com.quasabex.tingles.data.model.PlaybackConfig
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoListener

class ZoomableExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(
    context,
    attrs,
    defStyleAttr
) {

    private inner class LayoutListener : VideoListener,
        View.OnLayoutChangeListener {
        /**
         * Only video size changes and layout changes affect the zoom; this hook and the
         * surface-size one keep the default behavior.
         */
        override fun onRenderedFirstFrame() {
            super<VideoListener>.onRenderedFirstFrame()
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            val layout = videoSurfaceView
            if (layout is TextureView) {
                updateZoom(layout)
            }
        }

        override fun onSurfaceSizeChanged(
            width: Int,
            height: Int
        ) {
            super<VideoListener>.onSurfaceSizeChanged(
                width,
                height
            )
        }

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val surface: TextureView = videoSurfaceView as TextureView
            updateZoom(surface)
        }
    }

    /**
     * Seeded at construction so that a configuration change which keeps the orientation skips the
     * recompute.
     */
    private var lastOrientation: Int? = resources.configuration?.orientation

    var playbackConfig: PlaybackConfig? = null
    private val layoutListener: LayoutListener =
        LayoutListener()

    private fun updateZoom(textureView: TextureView) {

        if (this.width == 0 || this.height == 0) {
            return
        }

        val orientation = resources.configuration

        // Landscape is picked when the configuration says so or when the view is wider than tall,
        // so a wide view in portrait still uses the landscape point.
        val center: CenterConfig? =
            if (orientation?.orientation == Configuration.ORIENTATION_LANDSCAPE || this@ZoomableExoPlayerView.width > this@ZoomableExoPlayerView.height) {
                // Landscape
                playbackConfig?.landscape
            } else {
                // Portrait
                playbackConfig?.portrait
            }
        center?.also {
            // Without the square-ratio flag, and also when no center is configured, the existing
            // transform is left as it is.
            if (playbackConfig?.isSquareRatio != true) {
                return
            }

            val containerBounds = RectF(
                0f,
                0f,
                this@ZoomableExoPlayerView.width.toFloat(),
                this@ZoomableExoPlayerView.height.toFloat()
            )

            val xFactor = center.centerX
            val yFactor = center.centerY
            val scaleFactor = center.scale

            val textureWidth = textureView.width.toFloat()
            val textureHeight = textureView.height.toFloat()

            if (textureWidth == 0f || textureHeight == 0f) {
                // Early exit in case we can't compute the zoom
                // Make sure no transform is applied
                textureView.setTransform(null)
                return
            }

            // The offset is applied before the scale about the texture center, so scaling
            // multiplies it. Example: with width 1000, scale 2 and centerX 0.25, the shift is 250
            // before scaling and 500 after. The chosen point at x 250 then lands on the center at
            // 500; at scale 2 this holds for any center.
            val matrix = Matrix()
            matrix.postTranslate(
                (0.5f - xFactor) * textureWidth * scaleFactor / 2,
                (0.5f - yFactor) * textureHeight * scaleFactor / 2
            )
            matrix.postScale(
                scaleFactor,
                scaleFactor,
                textureWidth / 2,
                textureHeight / 2
            )

            // These are the texture's bounds as centred on the view: in a tall view its extra
            // width spills equally past both sides, otherwise its extra height spills past top and
            // bottom.
            val textureBounds = if (this@ZoomableExoPlayerView.height > this@ZoomableExoPlayerView.width) {
                val widthMargin = (textureWidth - this@ZoomableExoPlayerView.width) / 2
                RectF(
                    -widthMargin,
                    0f,
                    this@ZoomableExoPlayerView.width.toFloat() + widthMargin,
                    textureHeight
                )
            } else {
                val heightMargin =
                    (textureHeight - this@ZoomableExoPlayerView.height) / 2
                RectF(
                    0f,
                    -heightMargin,
                    textureWidth,
                    this@ZoomableExoPlayerView.height.toFloat() + heightMargin
                )
            }

            val imageBounds = RectF()
            matrix.mapRect(imageBounds, textureBounds)

            if (!imageBounds.contains(containerBounds)) {
                // Translate back so that borders don't show at either end
                var horizontalTranslation = 0f
                var verticalTranslation = 0f
                // Edges within 1 px count as flush. If both sides show a gap, only the left or the
                // top one is closed. Example: a left edge at 40 gives a shift of -40.
                if (imageBounds.left >= 1) {
                    horizontalTranslation = containerBounds.left - imageBounds.left
                } else if (imageBounds.right < containerBounds.right) {
                    horizontalTranslation = containerBounds.right - imageBounds.right
                }

                if (imageBounds.top >= 1) {
                    verticalTranslation = containerBounds.top - imageBounds.top
                } else if (imageBounds.bottom < containerBounds.bottom) {
                    verticalTranslation = containerBounds.bottom - imageBounds.bottom
                }

                matrix.postTranslate(horizontalTranslation, verticalTranslation)
            }

            textureView.setTransform(matrix)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Only an orientation change reruns the zoom; other configuration changes are ignored.
        if (lastOrientation == newConfig?.orientation) {
            return
        }

        lastOrientation = newConfig?.orientation

        updateZoom(videoSurfaceView as TextureView)
    }

    override fun setPlayer(player: Player?) {
        // Returning early on the same player keeps the listener from being registered twice on it.
        if (this@ZoomableExoPlayerView.player === player) {
            return
        }

        // The listener leaves the old player before super swaps players, so a replaced player no
        // longer drives zoom updates.
        this@ZoomableExoPlayerView.player?.videoComponent?.removeVideoListener(layoutListener)

        super.setPlayer(player)

        player?.videoComponent?.addVideoListener(layoutListener)

        videoSurfaceView?.addOnLayoutChangeListener(layoutListener)
    }
}
