/*
 * FrameLayout that passes the same measure spec for width and height in all but the both-zero
 * case, so the layout is measured as a square.
 */
package com.quasabex.tingles.base.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec of 0 is UNSPECIFIED with size 0; when both sides are 0 they pass through
        // unchanged.
        if (widthMeasureSpec == 0 && heightMeasureSpec == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (widthMeasureSpec == 0 || heightMeasureSpec == 0) {
            // With only one side 0, the other side's spec is used for both, e.g. width 0 and
            // height spec h measures with (h, h).
            final int size = widthMeasureSpec == 0 ? heightMeasureSpec : widthMeasureSpec;
            super.onMeasure(size, size);
        } else {
            // With both sides non-zero, the smaller spec value is applied to both sides.
            final int size = Math.min(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(size, size);
        }
    }
}
