/*
 * Turns the list of settings items into Epoxy models: one clickable cell per item, then a trailing
 * version cell. setData stores the list and schedules a rebuild, and buildModels reads that list
 * when the rebuild runs. Clicks are routed to callbacks, which is looked up at click time, so it
 * may be assigned after models are built. An empty list yields no rows at all, not even the
 * version row.
 */
package com.quasabex.tingles.settings.epoxy

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.formatSettingsApplicationVersion
import com.quasabex.tingles.settings.SettingsActivity

/**
 * [SettingsEpoxyController] is an [com.airbnb.epoxy.EpoxyController]
 */
class SettingsEpoxyController(
    private val context: Context,
    private val appConfig: AppConfig


) : EpoxyController() {

    var settingsItems : List<SettingsActivity.SettingsItem> = listOf()
    var callbacks : SettingsItemCallbacks? = null

    override fun buildModels() {

        settingsItems.forEach { item ->
            SettingsCellModel().apply {
                // The id comes from the option's ordinal, so each option keeps a stable id across
                // rebuilds as long as an option appears at most once.
                textWithId("settingsCell", item.option.ordinal.toLong())
                text(context.getString(item.option.titleRes))
                actionNeeded(item.actionNeeded)
                // A null callbacks makes the click a no-op.
                clickListener(View.OnClickListener { callbacks?.onSettingSelected(item.option) })
            }.addTo(this)
        }

        // The version row is only added after at least one settings row exists.
        if (settingsItems.isNotEmpty()) {
            SettingsAppVersionCellModel().apply {
                text("settingsAppVersionCell")
                version(context.resources.formatSettingsApplicationVersion(
                    appConfig.versionName, appConfig.versionCode))
            }.addTo(this)
        }
    }

    fun setData(settingsItems: List<SettingsActivity.SettingsItem>) {
        this.settingsItems = settingsItems
        // Rebuild is requested, not run inline; buildModels later reads the field just assigned.
        requestModelBuild()
    }

    interface SettingsItemCallbacks {
        fun onSettingSelected(option: SettingsActivity.SettingsOption)
    }
}
