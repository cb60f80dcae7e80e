/*
 * Base for one tappable settings row: a label, an optional action-needed icon and a click
 * listener. bind writes all three into the data-bound layout. unbind detaches the listener before
 * the view is recycled. The annotation processor generates the concrete model, with setters for
 * these attributes.
 */
package com.quasabex.tingles.settings.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.settings.R
import com.quasabex.tingles.settings.databinding.ViewHolderSettingsCellBinding

@EpoxyModelClass
internal abstract class SettingsCellModelBase : DataBindingEpoxyModel() {

    @EpoxyAttribute
    @set:JvmSynthetic
    lateinit var text: String

    /**
     * The getter is given a JVM name so Java callers and generated code see isShowActionIcon.
     */
    @EpoxyAttribute
    @get:JvmName("isShowActionIcon")
    var showActionIcon: Boolean = false

    /**
     * Excluded from the model hash, so a new listener instance alone does not count as a model
     * change.
     */
    @EpoxyAttribute(hash=false)
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)

        val binding = holder.binding as ViewHolderSettingsCellBinding
        with(binding) {
            // The this@ qualifier is required because inside with(binding) a bare text resolves to
            // the binding's text view.
            text.text = this@SettingsCellModelBase.text
            // GONE rather than INVISIBLE, so the icon takes no space when hidden.
            actionNeedIcon.visibility = if (showActionIcon) View.VISIBLE else View.GONE
            root.setOnClickListener(clickListener)
        }
    }

    /**
     * Clearing the listener first keeps a recycled view from firing the previous row's callback.
     */
    override fun unbind(holder: DataBindingHolder) {
        val binding = holder.binding as ViewHolderSettingsCellBinding
        with(binding) {
            root.setOnClickListener(null)
        }
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_settings_cell
}
