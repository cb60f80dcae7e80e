/*
 * SwipeRefreshLayout whose spinner uses the dark_purple color, set only by the attribute
 * constructor that XML inflation calls.
 */
package com.quasabex.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasabex.tingles.base.R

class TinglesSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setColorSchemeResources(R.color.dark_purple)
    }
}
