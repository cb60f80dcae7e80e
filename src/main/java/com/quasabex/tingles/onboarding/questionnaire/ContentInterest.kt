/*
 * Lists the content-type options offered during onboarding, each tying a title string resource and
 * an icon drawable to a ContentCategory, and exposes them as QuestionnaireAnswer values.
 * Declaration order is the options order that ContentInterestsQuestion uses.
 */
package com.quasabex.tingles.onboarding.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasabex.tingles.base.preferences.ContentCategory
import com.quasabex.tingles.onboarding.R

enum class ContentInterest(@StringRes private val titleRes: Int, @DrawableRes private val iconRes: Int, val contentInterest: ContentCategory) : QuestionnaireAnswer<ContentCategory> {
    ASMR(R.string.questionnaire_content_interests_asmr, R.drawable.ic_fun, ContentCategory.ASMR),
    SLEEP_MEDITATIONS(R.string.questionnaire_content_interests_meditation, R.drawable.ic_meditation, ContentCategory.SLEEP_MEDITATIONS),
    NATURE_SOUNDS(R.string.questionnaire_content_interests_nature_sounds, R.drawable.ic_nature, ContentCategory.NATURE_SOUNDS),
    POSITIVE_AFFIRMATIONS(R.string.questionnaire_content_interests_positive_affirmations, R.drawable.ic_positive_affirmations, ContentCategory.POSITIVE_AFFIRMATIONS),
    BEDTIME_STORIES(R.string.questionnaire_content_interests_bedtime_stories, R.drawable.ic_stories, ContentCategory.BEDTIME_STORIES),
    DONT_KNOW(R.string.questionnaire_content_interests_dont_know, R.drawable.ic_question, ContentCategory.DONT_KNOW);

    companion object ContentInterestFinder {
        fun findByContentInterest(category: ContentCategory?): ContentInterest? {
            // Scans the six entries in declaration order and returns the first whose category
            // equals the argument, so null or an unmapped category yields null. BEDTIME_STORIES is
            // found on the fifth comparison.
            return values().find { it.contentInterest == category }
        }
    }

    override val title: Int
        get() = titleRes

    override val icon: Int
        get() = iconRes
}
