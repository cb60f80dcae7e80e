/*
 * Immutable screen state: the video list, empty at first, and its loading state, INITIAL_LOADING
 * until history first emits.
 */
package com.quasabex.tingles.main.home.your_videos.recent

import com.airbnb.mvrx.MvRxState
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.tingles.data.model.VideoData

data class RecentVideosViewState(
    val recentVideos: List<VideoData> = listOf(),
    val loadingState: LoadingState = LoadingState.INITIAL_LOADING
) : MvRxState
