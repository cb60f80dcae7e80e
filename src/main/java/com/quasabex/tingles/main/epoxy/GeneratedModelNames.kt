package com.quasabex.tingles.main.epoxy

// The names callers use for the generated models, joined to the generated classes.
typealias HeaderModel_ = HeaderModel2
typealias HeaderModel2_ = HeaderModel2
typealias VideoCompatModel_ = VideoCompatModel
typealias ShareAppModel_ = ShareAppModel2
typealias PremiumBannerModel_ = PremiumBannerModel2
typealias SendFeedbackModel_ = SendFeedbackModel2
typealias ShuffleBannerModel_ = ShuffleBannerModel2
typealias TextModel_ = TextModel2
typealias InfoCardModel_ = InfoCardModel2
typealias LoadingPlaceholderModel_ = LoadingPlaceholderModel2
