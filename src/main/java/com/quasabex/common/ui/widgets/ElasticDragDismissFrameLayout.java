/*
 * Lets its content be pulled up or down through vertical nested scrolling from a child, moving and
 * optionally shrinking it with logarithmic damping, and tells registered listeners about each step
 * and about a dismiss. Vertical nested-scroll callbacks feed deltas into applyDrag, which sums
 * them in mTotalDrag, fixes the direction on the first nonzero delta, and sets translation and
 * scale. When the nested scroll stops, onStopNestedScroll either dispatches a dismiss, once the
 * summed drag reaches mDismissDistance, or returns the view to rest. onInterceptTouchEvent records
 * the last touch action for that reset, and onSizeChanged recomputes the distance when it is given
 * as a fraction of the height.
 */
package com.quasabex.common.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.quasabex.tingles.R;
import com.quasabex.tingles.base.messaging.ColorUtils;
import com.quasabex.tingles.base.messaging.InterpolatorCache;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FrameLayout} which elastically drags and dismisses its content. When dragged
 * sufficiently the content is then 'dismissed'.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {

    /**
     * Pixel amount of summed drag that counts as a dismiss. It stays at Float.MAX_VALUE when
     * neither the distance nor the ratio attribute takes effect, so the drag fraction stays near
     * zero and no dismiss is dispatched.
     */
    private float mDismissDistance = Float.MAX_VALUE;
    /**
     * Fraction of the view height used as the dismiss distance; it is read only when no explicit
     * distance is set, and only a positive value is applied.
     */
    private float mDismissRatio = -1;

    /**
     * Scale reached at a drag fraction of 1; scaling is switched on only when the attribute gives
     * a value other than 1.
     */
    private float mDragScale = 1f;
    private boolean mScaleEnabled = false;

    /**
     * Multiplier on the translation: with 0.8, a drag fraction of 1 moves the content 80% of the
     * dismiss distance.
     */
    private float mElasticity = 0.8f;
    /**
     * At most one direction flag is set, chosen by the sign of a drag's first delta; both are
     * cleared when the drag returns past its start or stops short of the dismiss distance.
     */
    private boolean mDraggingDown = false;
    private boolean mDraggingUp = false;
    /**
     * Signed sum of the deltas applied since the last reset; a negative sum is a downward drag.
     */
    private float mTotalDrag;

    /**
     * Last action seen by onInterceptTouchEvent, read by onStopNestedScroll to choose between
     * snapping and animating back.
     */
    private int mLastAction;

    private List<DragListener> mListeners;

    public ElasticDragDismissFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Styleable indices 0 to 3 feed the dismiss distance, the dismiss ratio, the drag scale
        // and the elasticity, in that order.
        TypedArray array =  getContext().obtainStyledAttributes(attrs, R.styleable.ElasticDragDismissFrameLayout, 0, 0);

        // An explicit distance wins; the ratio is read only when no distance is given.
        if (array.hasValue(0)) {
            mDismissDistance = array.getDimensionPixelSize(0, 0);
        } else if (array.hasValue(1)) {
            mDismissRatio = array.getFloat(1, mDismissRatio);
        }

        if (array.hasValue(2)) {
            mDragScale = array.getFloat(2, mDragScale);
            mScaleEnabled = (mDragScale != 1f);
        }

        if (array.hasValue(3)) {
            mElasticity = array.getFloat(3, mElasticity);
        }

        array.recycle();
    }

    /**
     * The list is created on the first registration; a listener added twice is notified twice.
     */
    public void addListener(DragListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(listener);
    }

    public void removeListener(DragListener listener) {
        if (mListeners != null && mListeners.size() > 0) {
            mListeners.remove(listener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only records the action; whether to intercept is left to FrameLayout.
        mLastAction = ev.getAction();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so horizontal ones never reach the nested
        // callbacks below.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // During a drag, deltas that move back toward rest (positive while dragging down, negative
        // while dragging up) are taken here before the child scrolls. The whole vertical delta is
        // marked consumed, so the child does not move as well.
        if ((mDraggingDown && dy > 0) || (mDraggingUp && dy < 0)) {
            applyDrag(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only what the child could not scroll arrives here, so a drag begins when the child is at
        // an edge; a zero remainder is ignored by applyDrag.
        applyDrag(dyUnconsumed);
    }

    private void applyDrag(int dy) {
        if (dy == 0) {
            return;
        }

        // track the total drag
        mTotalDrag += dy;

        // if a drag is starting, capture the current direction and record the pivot point for scaling
        if (dy < 0 && !mDraggingUp && !mDraggingDown) {
            // A negative first delta starts a downward drag, and scaling pivots on the bottom edge
            // so the top appears to pull away.
            mDraggingDown = true;
            if (mScaleEnabled) {
                setPivotY(getHeight());
            }
        } else if (dy > 0 && !mDraggingDown && !mDraggingUp) {
            mDraggingUp = true;
            if (mScaleEnabled) {
                setPivotY(0f);
            }
        }

        // how far have we dragged relative to the distance to perform a dismiss
        // (0–1 where 1 = dismiss distance). Decreasing logarithmically as we approach the limit
        float dragFraction = (float) Math.log10(1 + (Math.abs(mTotalDrag) / mDismissDistance));

        // calculate the desired translation given the drag fraction
        float dragTo = dragFraction * mDismissDistance * mElasticity;

        if (mDraggingUp) {
            // as we use the absolute magnitude when calculating the drag fraction we need
            // to remove it if the user has dragged up
            dragTo *= -1;
        }
        // Example with a 1000 px distance and elasticity 0.8: a total of -500 gives log10(1.5) ≈
        // 0.176 and dragTo ≈ 141 px down; a total of -9000 gives log10(10) = 1 and dragTo = 800,
        // so each extra pixel moves the content less.
        setTranslationY(dragTo);

        if (mScaleEnabled) {
            // Scale falls linearly with the fraction: mDragScale 0.9 at fraction 0.176 gives 1 -
            // 0.1 × 0.176 ≈ 0.982, and past a fraction of 1 the scale drops below mDragScale.
            final float scale = 1 - ((1 - mDragScale) * dragFraction);
            setScaleX(scale);
            setScaleY(scale);
        }

        // if we've reversed direction and gone past the settle point then clear the flags to
        // allow the list to get the scroll events & reset any transforms
        if ((mDraggingDown && mTotalDrag >= 0)
                || (mDraggingUp && mTotalDrag <= 0)) {
            // The local values are zeroed too, so the dispatch below reports a fully settled
            // state.
            mTotalDrag = dragFraction = dragTo = 0;
            mDraggingDown = mDraggingUp = false;
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);
        }

        // dispatch an update event
        dispatchDragUpdate(
                dragFraction,
                dragTo,
                Math.min(1f, Math.abs(mTotalDrag) / mDismissDistance),  // clamp to 1 as we allow
                mTotalDrag);                                            // over-dragging
    }

    @Override
    public void onStopNestedScroll(View child) {
        // A dismiss is dispatched in either direction; in this branch the translation, scale,
        // total and flags are left as they are.
        if (Math.abs(mTotalDrag) >= mDismissDistance) {
            dispatchDragDismissed();
        } else { // settle back to natural position
            // After ACTION_DOWN the view snaps back at once; otherwise it animates back over 200
            // ms.
            if (mLastAction == MotionEvent.ACTION_DOWN) {
                setTranslationY(0f);
                setScaleX(1f);
                setScaleY(1f);
            } else {
                animate()
                        .translationY(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200L)
                        .setInterpolator(InterpolatorCache.getInterpolator(getContext()))
                        .setListener(null)
                        .start();
            }
            mTotalDrag = 0;
            mDraggingUp = mDraggingDown = false;
            // A zero update lets listeners such as WindowColorFader restore their starting state.
            dispatchDragUpdate(0f, 0f, 0f, 0f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: a ratio of 0.5 on a 1600 px tall view gives an 800 px dismiss distance; a ratio
        // of zero or less leaves the distance set in init.
        if (mDismissRatio > 0) {
            mDismissDistance = h * mDismissRatio;
        }
    }

    private void dispatchDragUpdate(float dragFraction, float dragTo, float percentDragAll, float totalDrag) {
        if (mListeners != null && !mListeners.isEmpty()) {
            for (DragListener l : mListeners) {
                l.onDragUpdate(dragFraction, dragTo, percentDragAll, totalDrag);
            }
        }
    }

    private void dispatchDragDismissed() {
        if (mListeners != null && !mListeners.isEmpty()) {
            for (DragListener l : mListeners) {
                l.onDragDismissed();
            }
        }
    }

    /**
     * Listener that fades the status bar on downward drags and the navigation bar on upward ones,
     * restores both when dragTo is zero, and finishes the activity on dismiss.
     */
    public static class WindowColorFader extends DragListener {
        private final Activity activity;
        private final int statusBarAlpha;
        private final int navBarAlpha;
        private final boolean navBarFades;

        public WindowColorFader(Activity activity) {
            this.activity = activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The starting alphas are captured once, so each fade scales from them rather than
                // from an already faded color.
                statusBarAlpha = Color.alpha(activity.getWindow().getStatusBarColor());
                navBarAlpha = Color.alpha(activity.getWindow().getNavigationBarColor());
                // The navigation bar fades when the smallest screen width is at least 600 dp, or
                // in any orientation other than landscape.
                navBarFades = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600 || activity.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
            } else {
                // Before Lollipop no colors are read, and onDragUpdate changes nothing.
                statusBarAlpha = 0;
                navBarAlpha = 0;
                navBarFades = true;
            }
        }

        @Override
        public void onDragUpdate(float dragFraction, float dragTo, float percentDragAll, float totalDrag) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Example: a starting alpha of 200 at percentDragAll 0.25 gives (int) (200 × 0.75)
                // = 150.
                if (dragTo > 0) { // fade out when we're dragging down.
                    activity.getWindow().setStatusBarColor(ColorUtils.withAlpha(
                            activity.getWindow().getStatusBarColor(),
                            (int)(statusBarAlpha * (1 - percentDragAll))));
                } else if (dragTo == 0) { // reset when we return to the top
                    activity.getWindow().setStatusBarColor(ColorUtils.withAlpha(
                            activity.getWindow().getStatusBarColor(),
                            statusBarAlpha));
                    activity.getWindow().setNavigationBarColor(ColorUtils.withAlpha(
                            activity.getWindow().getNavigationBarColor(),
                            navBarAlpha));
                } else if (navBarFades) {
                    // A negative dragTo comes from an upward drag; the status bar is left as it is
                    // in this branch.
                    activity.getWindow().setNavigationBarColor(ColorUtils.withAlpha(
                            activity.getWindow().getNavigationBarColor(),
                            (int)(navBarAlpha * (1 - percentDragAll))));
                }
            }
        }

        @Override
        public void onDragDismissed() {
            // Lets a shared-element return transition run where the platform supports one, then
            // finishes the activity.
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    /**
     * Callbacks default to doing nothing, so a subclass overrides only those it needs.
     */
    public abstract static class DragListener {
        void onDragUpdate(float dragFraction, float dragTo, float percentDragAll, float totalDrag) {}
        void onDragDismissed() {}
    }
}
