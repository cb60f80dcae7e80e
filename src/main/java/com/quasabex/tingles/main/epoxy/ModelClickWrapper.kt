/*
 * Adapts a Kotlin lambda to Epoxy's OnModelClickListener, passing the model, the parent view, the
 * clicked view and the position through unchanged and in that order.
 */
package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener

class ModelClickWrapper<M : EpoxyModel<*>, V>(
    private val callback: (M, V, View, Int) -> Unit
) : OnModelClickListener<M, V> {
    override fun onClick(model: M,
        parentView: V,
        clickedView: View,
        position: Int
    ) {
        callback(model, parentView, clickedView, position)
    }
}
