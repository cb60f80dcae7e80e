/*
 * Builds the same paginated feed models as PaginatedGenericEpoxyController, except that any model
 * produced as a VideoGridModel is set to hide the channel name.
 */
package com.quasabex.tingles.main.artist

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.services.FeedbackEmailSender
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.modules.ModuleType
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.epoxy.VideoGridModel
import com.quasabex.tingles.player.service.PlaybackQueue
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

/**
 * Every constructor dependency is passed through unchanged to the parent controller, so this
 * subclass holds no state of its own.
 */
class ArtistEpoxyController @Inject constructor(context: Context, intentBuilder: FeedbackEmailSender, playlistCache: PlaybackQueue,
                           playerConnection: PlayerConnection, appNavigator: Navigator, appBus: AppBus,
                           shareUtils: ShareManager
) : PaginatedGenericEpoxyController(context, intentBuilder, playlistCache, playerConnection, appNavigator, appBus, shareUtils) {

    override fun translate(moduleType: ModuleType, video: VideoData, parentModels: List<EpoxyModel<*>>, model: EpoxyModel<*>?): EpoxyModel<*>? {
        // The parent does all the mapping from module type and video to a model, and may return
        // null.
        val translatedModel = super.translate(moduleType, video, parentModels, model)
        // The type check also skips null, so null and non-grid results are returned untouched.
        if(translatedModel is VideoGridModel) {
            translatedModel.hideChannelName = true
        }
        return translatedModel
    }
}
