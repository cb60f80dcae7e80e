/*
 * Lists the single-choice goal options of onboarding, tying each title string and icon drawable to
 * a SleepGoal and exposing them through QuestionnaireAnswer for UseCaseQuestion.
 */
package com.quasabex.tingles.onboarding.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasabex.tingles.base.preferences.SleepGoal
import com.quasabex.tingles.onboarding.R

enum class UseCase(@StringRes private val titleRes: Int, @DrawableRes private val iconRes: Int, val useCase: SleepGoal) : QuestionnaireAnswer<SleepGoal> {
    FALLING_ASLEEP(R.string.questionnaire_use_case_falling_asleep, R.drawable.ic_sleep, SleepGoal.FALLING_ASLEEP),
    STRESS_AND_ANXIETY(R.string.questionnaire_use_case_stress, R.drawable.ic_stress, SleepGoal.STRESS_AND_ANXIETY),
    FOCUS_AND_PRODUCTIVITY(R.string.questionnaire_use_case_focus, R.drawable.ic_focus, SleepGoal.FOCUS_AND_PRODUCTIVITY),
    LONELINESS(R.string.questionnaire_use_case_hard_time, R.drawable.ic_lonelyness, SleepGoal.LONELINESS),
    FUN(R.string.questionnaire_use_case_fun, R.drawable.ic_fun, SleepGoal.FUN);

    companion object UseCaseFinder {
        fun findByUseCase(sleepGoal: SleepGoal?): UseCase? {
            // Returns the first of the five entries whose SleepGoal equals the argument, checked
            // in declaration order. Null matches nothing and gives null, while FUN is found on the
            // last comparison.
            return values().find { it.useCase == sleepGoal }
        }
    }

    override val title: Int
        get() = titleRes

    override val icon: Int
        get() = iconRes
}
