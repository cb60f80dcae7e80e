/*
 * Lists the ASMR trigger options offered during onboarding, pairing each with a title string
 * resource, an icon drawable and the TriggerCategory it stands for. Entries serve as
 * QuestionnaireAnswer values through title and icon, and the companion converts a stored
 * TriggerCategory back into its option.
 */
package com.quasabex.tingles.onboarding.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasabex.tingles.base.preferences.TriggerCategory
import com.quasabex.tingles.onboarding.R

/**
 * The resource ids are private, so callers read them only through the QuestionnaireAnswer
 * properties. Declaration order is the order values() returns, and AsmrPreferencesQuestion passes
 * that array as its options.
 */
enum class AsmrPreference(@StringRes private val titleRes: Int, @DrawableRes private val iconRes: Int, val preference: TriggerCategory) : QuestionnaireAnswer<TriggerCategory> {
    FEMALE(R.string.questionnaire_asmr_preferences_female, R.drawable.ic_female, TriggerCategory.FEMALE),
    MALE(R.string.questionnaire_asmr_preferences_male, R.drawable.ic_male, TriggerCategory.MALE),
    NO_TALKING(R.string.questionnaire_asmr_preferences_no_talking, R.drawable.ic_no_talking, TriggerCategory.NO_TALKING),
    MOUTH_SOUNDS(R.string.questionnaire_asmr_preferences_mouth_sounds, R.drawable.ic_mouth_sounds, TriggerCategory.MOUTH_SOUNDS),
    UNINTELLIGIBLE_WHISPERING(R.string.questionnaire_asmr_preferences_unintelligible_whispering, R.drawable.ic_unintelligible_whispering, TriggerCategory.UNINTELLIGIBLE_WHISPERING),
    ROLEPLAYS(R.string.questionnaire_asmr_preferences_roleplays, R.drawable.ic_roleplays, TriggerCategory.ROLEPLAYS),
    TAPPING(R.string.questionnaire_asmr_preferences_tapping, R.drawable.ic_tapping, TriggerCategory.TAPPING),
    MIC_SCRATCHING(R.string.questionnaire_asmr_preferences_mic_scratching, R.drawable.ic_mic_scratching, TriggerCategory.MIC_SCRATCHING),
    INTENSE_TRIGGERS(R.string.questionnaire_asmr_preferences_intense_triggers, R.drawable.ic_intense, TriggerCategory.INTENSE_TRIGGERS),
    TRIGGER_WORDS(R.string.questionnaire_asmr_preferences_trigger_words, R.drawable.ic_trigger_words, TriggerCategory.TRIGGER_WORDS),
    MIC_BRUSHING(R.string.questionnaire_asmr_preferences_mic_brushing, R.drawable.ic_mic_brushing, TriggerCategory.MIC_BRUSHING),
    EAR_MASSAGE(R.string.questionnaire_asmr_preferences_ear_massage, R.drawable.ic_ear_massage, TriggerCategory.EAR_MASSAGE),
    SCALP_MASSAGE(R.string.questionnaire_asmr_preferences_scalp_massage, R.drawable.ic_scalp_massage, TriggerCategory.SCALP_MASSAGE),
    LIQUID_SOUNDS(R.string.questionnaire_asmr_preferences_liquid_sounds, R.drawable.ic_liquid_sounds, TriggerCategory.LIQUID_SOUNDS),
    BLOWING(R.string.questionnaire_asmr_preferences_blowing, R.drawable.ic_blowing, TriggerCategory.BLOWING),
    TYPING(R.string.questionnaire_asmr_preferences_typing, R.drawable.ic_typing, TriggerCategory.TYPING),
    STICKY_SOUNDS(R.string.questionnaire_asmr_preferences_sticky_sounds, R.drawable.ic_sticky_sounds, TriggerCategory.STICKY_SOUNDS),
    SLIME(R.string.questionnaire_asmr_preferences_slime, R.drawable.ic_slime, TriggerCategory.SLIME),
    SOFT_SINGING(R.string.questionnaire_asmr_preferences_soft_singing, R.drawable.ic_soft_spoken, TriggerCategory.SOFT_SINGING),
    FOREIGN_LANGUAGES(R.string.questionnaire_asmr_preferences_foreign_languages, R.drawable.ic_foreign_languages, TriggerCategory.FOREIGN_LANGUAGES);

    companion object AsmrPreferenceFinder {
        fun findByPreference(category: TriggerCategory?): AsmrPreference? {
            // Scans a fresh values() array and returns the first entry whose category equals the
            // argument; for TAPPING it checks six entries before returning the seventh. A null
            // argument never matches the non-null preference field, so the result is null, as it
            // is for any category that no entry maps to.
            return values().find { it.preference == category }
        }
    }

    /**
     * Satisfies QuestionnaireAnswer with the string resource id given at construction.
     */
    override val title: Int
        get() = titleRes

    /**
     * Satisfies QuestionnaireAnswer with the drawable resource id given at construction.
     */
    override val icon: Int
        get() = iconRes
}
