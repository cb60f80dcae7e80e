/*
 * Builds the search screen's Epoxy models, showing either recent searches or the search results
 * depending on SearchViewState.showSearchHistory. Results fall through to the generic paginated
 * controller, while each history row forwards taps to the callbacks object the host assigns.
 */
package com.quasabex.tingles.main.search

import android.content.Context
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.services.FeedbackEmailSender
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.search.SearchHistoryData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.epoxy.HeaderModel_
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.search.history.SearchHistoryModel_
import com.quasabex.tingles.player.service.PlaybackQueue
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class SearchEpoxyController @Inject constructor(
    private val context: Context,
    intentBuilder: FeedbackEmailSender,
    playlistCache: PlaybackQueue,
    playerConnection: PlayerConnection,
    appNavigator: Navigator,
    appBus: AppBus,
    shareUtils: ShareManager
) : PaginatedGenericEpoxyController(context, intentBuilder, playlistCache, playerConnection, appNavigator, appBus, shareUtils) {

    override fun buildModels(list: List<ModuleData<Any>>) {
        // viewState comes from the base controller and must be a SearchViewState here, or the cast
        // throws.
        val state = viewState as SearchViewState
        if (state.showSearchHistory) {
            // A null or empty history adds no models at all, not even the header, and the passed
            // list is ignored in this branch.
            state.searchHistoryItems?.takeIf { it.isNotEmpty() }?.let { searchHistoryItems ->
                val title = context.getString(R.string.search_recent_searches)

                val header = HeaderModel_().apply {
                    id("header", title)
                    title(title)
                }

                add(header)

                for (searchHistoryData in searchHistoryItems) {
                    val searchHistoryModel = SearchHistoryModel_().apply {
                        // The term forms the row id, so ids stay distinct only while terms do.
                        id("searchHistory", searchHistoryData.term)
                        searchHistoryData(searchHistoryData)
                        // Both listeners read the data from the clicked model at click time and do
                        // nothing while searchControllerCallbacks is null; the remove control
                        // reports through onSearchHistoryItemLongClick.
                        itemClickListener { model, _, _, _ -> searchControllerCallbacks?.onSearchHistoryItemClick(model.searchHistoryData()) }
                        removeClickListener { model, _, _, _ -> searchControllerCallbacks?.onSearchHistoryItemLongClick(model.searchHistoryData()) }
                    }

                    add(searchHistoryModel)
                }
            }
        } else {
            super.buildModels(list)
        }
    }

    var searchControllerCallbacks: SearchControllerCallbacks? = null

    interface SearchControllerCallbacks {
        fun onSearchHistoryItemLongClick(searchHistoryData: SearchHistoryData)
        fun onSearchHistoryItemClick(searchHistoryData: SearchHistoryData)
    }
}
