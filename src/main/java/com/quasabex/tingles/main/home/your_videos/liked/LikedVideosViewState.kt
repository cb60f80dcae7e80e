/*
 * Holds the liked list and its loading state, starting empty and INITIAL_LOADING until the
 * repository first answers.
 */
package com.quasabex.tingles.main.home.your_videos.liked

import com.airbnb.mvrx.MvRxState
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.tingles.data.model.VideoData

data class LikedVideosViewState(
    val likedVideos: List<VideoData> = emptyList(),
    val loadingState: LoadingState = LoadingState.INITIAL_LOADING
) : MvRxState
