/*
 * A row that shows a single string. text is lateinit and must be set before bind, or reading it
 * throws UninitializedPropertyAccessException.
 */
package com.quasabex.tingles.main.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.ViewHolderTextBinding

@EpoxyModelClass(layout = R.layout.view_holder_text)
abstract class TextModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var text: String

    override fun getDefaultLayout() = R.layout.view_holder_text

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderTextBinding
        // Reassigned on every bind, so a recycled view shows only this model's text.
        binding.text.text = text
    }
}
