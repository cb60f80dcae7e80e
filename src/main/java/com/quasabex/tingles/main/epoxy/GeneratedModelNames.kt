/*
 * Lets callers use model names that end in an underscore while each one resolves to an existing
 * class; a typealias adds no type, so both names denote one class.
 */
package com.quasabex.tingles.main.epoxy

// The names callers use for the generated models, joined to the generated classes.
typealias HeaderModel_ = HeaderModel2
/**
 * HeaderModel_ and HeaderModel2_ both resolve to HeaderModel2, so either name gives the same
 * class.
 */
typealias HeaderModel2_ = HeaderModel2
typealias VideoListModel_ = VideoListModel
typealias VideoFeaturedListModel_ = VideoFeaturedListModel
typealias VideoCompatModel_ = VideoCompatModel
typealias PlaylistFeaturedListModel_ = PlaylistFeaturedListModel
typealias PlaylistHorizontalModel_ = PlaylistHorizontalModel
/**
 * PlaylistGridModel_ points at PlaylistGridModel2, not at a class named PlaylistGridModel.
 */
typealias PlaylistGridModel_ = PlaylistGridModel2
typealias PlaylistMiniGridModel_ = PlaylistMiniGridModel
typealias ShareAppModel_ = ShareAppModel2
typealias PremiumBannerModel_ = PremiumBannerModel2
typealias SendFeedbackModel_ = SendFeedbackModel2
typealias ShuffleBannerModel_ = ShuffleBannerModel2
typealias TextModel_ = TextModel2
typealias InfoCardModel_ = InfoCardModel2
typealias ArtistPreviewCompatModel_ = ArtistPreviewCompatModel
typealias LoadingPlaceholderModel_ = LoadingPlaceholderModel2
typealias FooterModel2_ = FooterModel2
typealias HorizontalMoreModel2_ = HorizontalMoreModel2
