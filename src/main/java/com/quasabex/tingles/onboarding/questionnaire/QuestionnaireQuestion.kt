package com.quasabex.tingles.onboarding.questionnaire

import android.os.Parcelable
import androidx.annotation.StringRes
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.onboarding.R
import kotlinx.android.parcel.Parcelize

/**
 * `QuestionnaireQuestion` is a sealed base class representing a question in the questionnaire.
 * Each question is a `Parcelable` singleton with a title, a description and a set of answer options.
 *
 * @param T the type of the questionnaire answers the question presents to the user
 * @param titleRes the question text
 * @param descriptionRes the description of the question
 * @param options the options associated with the question
 * @param isMultiSelect Indicates whether this question is a multi select question, User can select multiple answers.
 * @param type the screen associated with the question
 */
sealed class QuestionnaireQuestion<T : QuestionnaireAnswer<*>>(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val options: Array<T>,
    val isMultiSelect: Boolean,
    val type: Screen,
) : Parcelable {

    /**
     * The use case question in the questionnaire, offering the `UseCase` options with single selection.
     */
    @Parcelize
    object UseCaseQuestion : QuestionnaireQuestion<UseCase>(
        R.string.questionnaire_use_case_question,
        R.string.questionnaire_use_case_description,
        UseCase.values(),
        isMultiSelect = false,
        Screen.QuestionnaireUseCaseScreen,
    )

    /**
     * The content interests question in the questionnaire, offering the `ContentInterest` options with multiple selection.
     */
    @Parcelize
    object ContentInterestsQuestion : QuestionnaireQuestion<ContentInterest>(
        R.string.questionnaire_content_interests_question,
        R.string.questionnaire_content_interests_description,
        ContentInterest.values(),
        isMultiSelect = true,
        Screen.QuestionnaireContentInterestsScreen,
    )

    /**
     * The ASMR preferences question in the questionnaire, offering the `AsmrPreference` options with multiple selection.
     */
    @Parcelize
    object AsmrPreferencesQuestion : QuestionnaireQuestion<AsmrPreference>(
        R.string.questionnaire_asmr_preferences_question,
        R.string.questionnaire_asmr_preferences_description,
        AsmrPreference.values(),
        isMultiSelect = true,
        Screen.QuestionnaireAsmrPreferencesScreen,
    )
}
