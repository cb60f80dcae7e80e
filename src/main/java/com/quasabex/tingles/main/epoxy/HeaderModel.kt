/*
 * Shows a section header whose only bound value, title, is written into headerTitle on each bind.
 * There is no unbind override because nothing else is attached.
 */
package com.quasabex.tingles.main.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderHeaderBinding

@EpoxyModelClass
abstract class HeaderModel : DataBindingEpoxyModel() {
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderHeaderBinding
        binding.headerTitle.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_header

}
