package com.quasabex.tingles.main.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener

/**
 * Adapts a plain lambda to Epoxy's OnModelClickListener, passing all four arguments through
 * unchanged.
 */
class ModelClickWrapper(
    private val callback: (EpoxyModel<*>, Any, View, Int) -> Unit
) : OnModelClickListener<EpoxyModel<*>, Any> {
    override fun onClick(model: EpoxyModel<*>,
        parentView: Any,
        clickedView: View,
        position: Int
    ) {
        callback(model, parentView, clickedView, position)
    }
}
