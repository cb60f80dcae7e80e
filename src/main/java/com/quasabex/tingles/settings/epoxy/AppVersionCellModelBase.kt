/*
 * Base for the Epoxy row that shows the app version string. The Epoxy annotation processor
 * generates a concrete model from it with a setter for version. bind casts the holder's binding to
 * the version-cell binding type, so the default layout must produce that binding.
 */
package com.quasabex.tingles.settings.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.quasabex.common.epoxy.DataBindingEpoxyModel
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.tingles.settings.R
import com.quasabex.tingles.settings.databinding.ViewHolderSettingsAppVersionCellBinding

@EpoxyModelClass
internal abstract class AppVersionCellModelBase : DataBindingEpoxyModel() {

    /**
     * lateinit, so the version must be set before bind reads it or Kotlin throws.
     */
    @EpoxyAttribute
    @set:JvmSynthetic
    lateinit var version: String

    override fun bind(holder: DataBindingHolder) {
        super.bind(holder)
        val binding = holder.binding as ViewHolderSettingsAppVersionCellBinding
        with(binding) {
            text.text = version
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_holder_settings_app_version_cell
}
