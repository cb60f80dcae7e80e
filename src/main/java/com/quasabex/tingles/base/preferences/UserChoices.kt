package com.quasabex.tingles.base.preferences

/**
 * The onboarding answers as stored in preferences, synced to the user's database node and sent in
 * request headers. [value] is the stored form; lists are stored comma separated.
 */
enum class SleepGoal(val value: String) {
    FALLING_ASLEEP("falling_asleep"),
    STRESS_AND_ANXIETY("stress_and_anxiety"),
    FOCUS_AND_PRODUCTIVITY("focus_and_productivity"),
    LONELINESS("loneliness"),
    FUN("fun");

    companion object {
        /** Null for no or an unknown value. */
        fun parse(value: String?) = values().find { it.value == value }
        fun fromValue(value: String?) = parse(value)
    }
}

enum class ContentCategory(val value: String) {
    ASMR("asmr"),
    SLEEP_MEDITATIONS("sleep_meditations"),
    NATURE_SOUNDS("nature_sounds"),
    POSITIVE_AFFIRMATIONS("positive_affirmations"),
    BEDTIME_STORIES("bedtime_stories"),
    DONT_KNOW("dont_know");

    companion object {
        fun parse(value: String?) = values().find { it.value == value }
    }
}

enum class TriggerCategory(val value: String) {
    FEMALE("female"),
    MALE("male"),
    NO_TALKING("no_talking"),
    MOUTH_SOUNDS("mouth_sounds"),
    UNINTELLIGIBLE_WHISPERING("unintelligible_whispering"),
    ROLEPLAYS("roleplays"),
    TAPPING("tapping"),
    MIC_SCRATCHING("mic_scratching"),
    INTENSE_TRIGGERS("intense_triggers"),
    TRIGGER_WORDS("trigger_words"),
    MIC_BRUSHING("mic_brushing"),
    EAR_MASSAGE("ear_massage"),
    SCALP_MASSAGE("scalp_massage"),
    LIQUID_SOUNDS("liquid_sounds"),
    BLOWING("blowing"),
    TYPING("typing"),
    STICKY_SOUNDS("sticky_sounds"),
    SLIME("slime"),
    SOFT_SINGING("soft_singing"),
    FOREIGN_LANGUAGES("foreign_languages");

    companion object {
        fun parse(value: String?) = values().find { it.value == value }
    }
}

/** The voice of the player's narrated intros, chosen from the content interests. */
enum class Narrator(val value: String) {
    JANE("jane"),
    SHAUN("shaun")
}
