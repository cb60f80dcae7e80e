/*
 * Extends the shared module controller with a footer for paged lists. Callers pass the module list
 * together with a PaginatedViewState. buildModels adds the module models through the parent class.
 * It then appends either a loading placeholder while more pages remain, or an error placeholder
 * whose button calls back to retry the next page.
 */
package com.quasabex.tingles.main.epoxy

import android.content.Context
import android.view.View
import com.airbnb.epoxy.OnModelBoundListener
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.quasabex.common.epoxy.ErrorPlaceholderModel_
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginatedViewState
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.services.FeedbackEmailSender
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.data.model.ModuleData
import javax.inject.Inject
import com.quasabex.tingles.player.service.PlaybackQueue
import com.quasabex.tingles.player.service.PlayerConnection

open class PaginatedGenericEpoxyController @Inject constructor(context: Context, intentBuilder: FeedbackEmailSender,
                                           playlistCache: PlaybackQueue, playerConnection: PlayerConnection,
                                           appNavigator: Navigator, appBus: AppBus, shareUtils: ShareManager)
    : TinglesGenericEpoxyController(context, intentBuilder, playlistCache, playerConnection, appNavigator, appBus, shareUtils) {

    interface PaginatedCallbacks {
        fun retry()
    }

    /**
     * Set only through the two-argument setData; buildModels refuses to run until it has been
     * assigned.
     */
    protected lateinit var viewState: PaginatedViewState<*, *>
    var paginatedCallbacks: PaginatedCallbacks? = null

    fun setData(list: List<ModuleData<Any>>, viewState: PaginatedViewState<*, *>) {
        // Assigned before setData(list) because that call triggers a model build, which reads this
        // state.
        this.viewState = viewState
        setData(list)
    }

    override fun buildModels(list: List<ModuleData<Any>>) {
        if (!this::viewState.isInitialized) {
            throw IllegalStateException("setData(list: List<ModuleData<Any>>, viewState: PaginatedViewState) was not called!")
        }
        super.buildModels(list)

        // If we have next page...
        if (viewState.nextPage != null && viewState.nextPage!! > 0 && viewState.loadingState != LoadingState.ERROR_NEXT_PAGE) {
            // Show loading
            LoadingPlaceholderModel_().apply {
                // Example: nextPage 3 with no error gives this loading footer. nextPage null or 0
                // gives no footer. ERROR_NEXT_PAGE gives the error footer whatever nextPage holds.
                // Fixed ids keep each footer one stable item across rebuilds.
                id("LoadingPlaceholderModel")
                setBoundListener(LoadingPlaceholderBoundListener)
            }.addTo(this)
        } else if (viewState.loadingState == LoadingState.ERROR_NEXT_PAGE) {
            ErrorPlaceholderModel_().apply {
                id("ErrorPlaceholderModel")
                // With no paginatedCallbacks set, the button does nothing.
                tryAgainClickListener(View.OnClickListener { paginatedCallbacks?.retry() })
            }.addTo(this)
        }
    }

    private object LoadingPlaceholderBoundListener : OnModelBoundListener<LoadingPlaceholderModel_, DataBindingHolder> {
        override fun onModelBound(model: LoadingPlaceholderModel_, holder: DataBindingHolder, position: Int) {
            // Nothing to do when the loading placeholder is bound
        }
    }
}
