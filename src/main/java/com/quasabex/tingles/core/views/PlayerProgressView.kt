/*
 * Draws a filled bar from the left edge whose width is the attached player's current position
 * divided by its duration, and keeps redrawing itself while that player reports it is playing. The
 * player is held weakly and set through setPlayerControls, which also triggers the first redraw.
 * With no player, or one that has been collected, only the base view is drawn.
 */
package com.quasabex.tingles.core.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quasabex.tingles.R
import com.quasabex.tingles.player.service.PlayerControl
import java.lang.ref.WeakReference

class PlayerProgressView : View {

    /**
     * Weak so this view does not keep the player alive; draw skips the bar once the reference is
     * cleared.
     */
    var playerRef: WeakReference<PlayerControl>? = null

    var barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context) {
        barPaint.color = ContextCompat.getColor(context, R.color.player_progress_bar)
        barPaint.style = Paint.Style.FILL
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        barPaint.color = ContextCompat.getColor(context, R.color.player_progress_bar)
        barPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        barPaint.color = ContextCompat.getColor(context, R.color.player_progress_bar)
        barPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        barPaint.color = ContextCompat.getColor(context, R.color.player_progress_bar)
        barPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        playerRef?.get()
            ?.let { player ->
                val progress = player.currentPosition() * 1.0f / player.duration()
                // For example, position 30000 of duration 120000 gives 0.25, so a 400 px wide view
                // fills 100 px at full height.
                canvas?.drawRect(0f, 0f, width * progress, height * 1f, barPaint)

                // If playing, then we must keep invalidating in order to see progress
                if (player.isPlaying) invalidate()
            }
    }

    fun setPlayerControls(playerControl: PlayerControl?) {
        this.playerRef = WeakReference(playerControl)
        invalidate()
    }

}
