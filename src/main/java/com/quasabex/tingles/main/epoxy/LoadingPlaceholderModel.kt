/*
 * A placeholder row with a fixed layout and no data or bind logic. The annotation and
 * getDefaultLayout give the same layout.
 */
package com.quasabex.tingles.main.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.tingles.main.R

@EpoxyModelClass(layout = R.layout.view_holder_loading_placeholder)
abstract class LoadingPlaceholderModel : DataBindingEpoxyModel() {

    override fun getDefaultLayout() = R.layout.view_holder_loading_placeholder
}
