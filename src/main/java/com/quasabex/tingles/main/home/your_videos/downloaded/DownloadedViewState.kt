/*
 * Screen state for downloads: the downloaded items, empty at first, and a loading state that
 * starts at initial loading.
 */
package com.quasabex.tingles.main.home.your_videos.downloaded

import com.airbnb.mvrx.MvRxState
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.tingles.data.download.Download

data class DownloadedViewState(
    val downloadedItems: List<Download> = emptyList(),
    val loadingState: LoadingState = LoadingState.INITIAL_LOADING
): MvRxState
