/*
 * Maps a banner response to BannerData, keeping only its type plus the tracking title the caller
 * supplies.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.BannerData
import com.quasabex.tingles.data.remote.modules.BannerResponse
import javax.inject.Inject

class BannerMapper @Inject constructor() {
    fun map(from: BannerResponse, trackingTitle: String?): BannerData =
        from.run { BannerData(type = type, trackingTitle = trackingTitle) }
}
