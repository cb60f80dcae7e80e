/*
 * Defines the fixed set of questionnaire pages as a sealed class of singleton objects. Each object
 * carries a title and description string resource, the answer constants to offer and the tracking
 * screen. The answer enums are imported under aliases because two of the objects share their
 * names. The two use-case pages offer the same answers and screen and differ only in title. Each
 * object parcels itself as a single marker int and unparcels back to the same singleton, so a
 * question read from an intent is the same instance that was written.
 */
package com.quasabex.tingles.users.onboarding.questionnaire

import android.os.Parcel
import android.os.Parcelable
import com.quasabex.tingles.R
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.users.onboarding.questionnaire.QuestionnaireFamiliarity as FamiliarityAnswer
import com.quasabex.tingles.users.onboarding.questionnaire.QuestionnaireUseCase as UseCaseAnswer

sealed class QuestionnaireQuestion<T : QuestionnaireAnswer>(val titleRes: Int,
                                                            val descriptionRes: Int,
                                                            val answers: Array<T>,
                                                            val screen: Screen) : Parcelable {
    object QuestionnaireFamiliarity : QuestionnaireQuestion<FamiliarityAnswer>(
            R.string.questionnaire_page1_title,
            R.string.questionnaire_page1_description,
            FamiliarityAnswer.values(),
            Screen.QUESTIONNAIRE_ASMR_FAMILIARITY()) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No per-instance state needs saving; the 1 only marks presence for createFromParcel.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireFamiliarity?> = object : Parcelable.Creator<QuestionnaireFamiliarity?> {
            override fun createFromParcel(source: Parcel): QuestionnaireFamiliarity? {
                // Consumes the marker int and returns the singleton; a 0 gives null, though
                // writeToParcel here only writes 1.
                return if (source.readInt() == 0) null else QuestionnaireFamiliarity
            }

            override fun newArray(size: Int): Array<QuestionnaireFamiliarity?> {
                return arrayOfNulls(size)
            }
        }
    }

    object QuestionnaireUseCase : QuestionnaireQuestion<UseCaseAnswer>(
            R.string.questionnaire_page2_familiar_title,
            R.string.questionnaire_page2_description,
            UseCaseAnswer.values(),
            Screen.QUESTIONNAIRE_USE_CASE()) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireUseCase?> = object : Parcelable.Creator<QuestionnaireUseCase?> {
            override fun createFromParcel(source: Parcel): QuestionnaireUseCase? {
                return if (source.readInt() == 0) null else QuestionnaireUseCase
            }

            override fun newArray(size: Int): Array<QuestionnaireUseCase?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same answers and tracking screen as QuestionnaireUseCase, with a different title resource.
     */
    object QuestionnaireNotFamiliarUseCase : QuestionnaireQuestion<UseCaseAnswer>(
            R.string.questionnaire_page2_notfamiliar_title,
            R.string.questionnaire_page2_description,
            UseCaseAnswer.values(),
            Screen.QUESTIONNAIRE_USE_CASE()) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireNotFamiliarUseCase?> = object : Parcelable.Creator<QuestionnaireNotFamiliarUseCase?> {
            override fun createFromParcel(source: Parcel): QuestionnaireNotFamiliarUseCase? {
                return if (source.readInt() == 0) null else QuestionnaireNotFamiliarUseCase
            }

            override fun newArray(size: Int): Array<QuestionnaireNotFamiliarUseCase?> {
                return arrayOfNulls(size)
            }
        }
    }
}
