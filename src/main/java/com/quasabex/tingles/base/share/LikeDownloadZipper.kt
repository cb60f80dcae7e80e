package com.quasabex.tingles.base.share

import io.reactivex.functions.BiFunction

// Combines the liked and downloaded flags of a video into one pair
internal object LikeDownloadZipper : BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> {
    /**
     * Pair order follows the zip sources: first liked, second downloaded.
     */
    override fun apply(isLiked: Boolean, isDownloaded: Boolean) = Pair(isLiked, isDownloaded)
}
