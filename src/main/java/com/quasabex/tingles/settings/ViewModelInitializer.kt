/*
 * Supplies the SettingsViewModel for the lazy delegate in SettingsActivity. MvRxViewModelProvider
 * returns the view model stored for this activity under the class-name key, or creates one with
 * SettingsViewState. It passes the intent's "mvrx:arg" extra as the argument, or null when the
 * intent has no extras.
 */
package com.quasabex.tingles.settings

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import kotlin.reflect.KClass

class ViewModelInitializer(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<SettingsViewModel>,
    private val viewModelNameClass: KClass<SettingsViewModel>
) : () -> SettingsViewModel {
    override fun invoke() =
        MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = SettingsViewState::class.java,
            viewModelContext = ActivityViewModelContext(activity, activity.intent.extras?.get("mvrx:arg")),
            key = viewModelNameClass.java.name
        )
}
