/*
 * MotionLayout that passes a touch gesture to the base class only once an event lands inside the
 * mini_player_container view, and that runs the transition to its end on a single confirmed tap.
 * The init block installs one forwarding listener on the base class through
 * super.setTransitionListener, and every listener given to addTransitionListener or
 * setTransitionListener goes into a local list. The touchStarted flag ties touch and transitions
 * together: it is set when an event hits the container and cleared on ACTION_UP, ACTION_CANCEL or
 * a completed transition.
 */
package com.quasabex.tingles.main.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.quasabex.tingles.main.R

class SingleViewTouchableMotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MotionLayout(context, attrs, defStyle) {

    private var touchStarted = false
    /**
     * Looked up on first touch, so the container must exist in this layout by the time a touch
     * arrives.
     */
    private val touchDetectView by lazy { findViewById<View>(R.id.mini_player_container) }
    /**
     * Reused for each hit test; getHitRect reports bounds in the container's parent coordinates,
     * which match this layout's event coordinates when the container is a direct child.
     */
    private val hitRect = Rect()
    private val transitionListeners = ArrayList<MotionLayout.TransitionListener>()
    /**
     * onTouchEvent ignores the detector's result, so returning false here changes nothing; a
     * single tap is confirmed only after the double-tap timeout passes with no second tap.
     */
    private val gestureDetector = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            transitionToEnd()
            return false
        }
    })

    init {
        // Lands in transitionListeners through the override, and the list already exists because
        // its declaration comes before this block.
        addTransitionListener(object: MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Clearing the flag makes the next event be hit-tested again after the layout
                // settles.
                touchStarted = false
            }
        })

        // The only listener set on the base class; it forwards changes and completions to all added listeners.
        super.setTransitionListener(object: MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                transitionListeners.forEach { it.onTransitionChange(motionLayout, startId, endId, progress) }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                transitionListeners.forEach { it.onTransitionCompleted(motionLayout, currentId) }

            }
        })
    }

    override fun addTransitionListener(listener: MotionLayout.TransitionListener) {
        transitionListeners.add(listener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // UP and CANCEL always reach the base class, even for gestures that never hit the
        // container, so it can finish any drag in progress.
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStarted = false
                return super.onTouchEvent(event)
            }
        }

        // A gesture is only handled when it started inside the touch detect view.
        if (!touchStarted) {
            // While the flag is false each event is tested, e.g. with a hit rect of (0, 500, 1080,
            // 700) an event at (10, 400) returns false, while one at (10, 600) sets the flag and
            // is handed to the base class.
            touchDetectView.getHitRect(hitRect)
            touchStarted = hitRect.contains(event.x.toInt(), event.y.toInt())
        }

        return if (touchStarted) {
            super.onTouchEvent(event)
        } else {
            // Returning false for ACTION_DOWN tells Android this view does not want the rest of
            // that gesture.
            false
        }
    }

    @Deprecated("Use add transition listener since this class uses transition listeners for view state management.")
    override fun setTransitionListener(listener: MotionLayout.TransitionListener) {
        // Replacing the base class listener instead would stop the forwarder, so no added listener
        // would be called again.
        addTransitionListener(listener)
    }
}
