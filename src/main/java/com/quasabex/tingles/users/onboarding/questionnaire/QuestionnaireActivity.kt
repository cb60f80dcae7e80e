/*
 * Runs one page of the onboarding questionnaire; each launch carries the question to show and the
 * answers gathered so far, both as Parcelable extras. createIntent with only a context starts at
 * the familiarity question with an empty result. The three-argument form can launch a page with
 * any other question and an existing result. initViews binds the title, description, answer
 * container and next button. injectDependencies hands those views, the question and the result to
 * the presenter it builds, so initViews has to run first.
 */
package com.quasabex.tingles.users.onboarding.questionnaire

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import common.core.app.databinding.QuestionnaireBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.base.PresenterActivity
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

class QuestionnaireActivity : PresenterActivity<QuestionnairePresenter, QuestionnaireState>() {
    private lateinit var questionnaireBinding: QuestionnairePresenter.Views
    private lateinit var binding: QuestionnaireBinding

    /**
     * Holds the two answers as nullable enums, where null means that question has no answer yet.
     */
    class QuestionnaireResult(var familiarity: QuestionnaireFamiliarity? = null, var useCase: QuestionnaireUseCase? = null) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuestionnaireResult> {
                override fun createFromParcel(source: Parcel): QuestionnaireResult {
                    // Reads in the same order writeToParcel writes. For example, with familiarity
                    // set and use case null the parcel holds 1, the familiarity name, then 0: the
                    // first flag leads to readString and valueOf, and the second yields null.
                    // valueOf throws if a name matches no enum constant.
                    return QuestionnaireResult(
                            if (source.readInt() == 0) null else QuestionnaireFamiliarity.valueOf(source.readString()),
                            if (source.readInt() == 0) null else QuestionnaireUseCase.valueOf(source.readString()))
                }

                override fun newArray(size: Int): Array<QuestionnaireResult?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // Each answer is written as a presence flag (1 or 0) followed by its enum name
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Copied into a local so the null check smart-casts, since a mutable property cannot
            // be smart-cast; the same applies to useCase below.
            val familiarity = familiarity
            if (familiarity != null) {
                parcel.writeInt(1)
                parcel.writeString(familiarity.name)
            } else {
                parcel.writeInt(0)
            }

            val useCase = useCase
            if (useCase != null) {
                parcel.writeInt(1)
                parcel.writeString(useCase.name)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // Both extras are expected from createIntent; the concrete question object is rebuilt
        // through its own CREATOR.
        val questionnaireQuestion: QuestionnaireQuestion<out QuestionnaireAnswer> = intent.getParcelableExtra("extra.parcelable.questionnaireQuestion")
        val questionnaireResult: QuestionnaireResult = intent.getParcelableExtra("extra.parcelable.questionnaireResult")
        QuestionnaireComponent.builder()
                .appComponent(appComponent)
                .playerPresenter(
                        PlayerPresenter(
                                this,
                                questionnaireBinding,
                                questionnaireQuestion,
                                questionnaireResult)
                ).build().inject(this)
    }

    override fun initViews() {
        binding = bindLayout(R.layout.questionnaire_layout)
        questionnaireBinding = QuestionnairePresenter.Views(
                binding.title,
                binding.description,
                binding.questionsContainer,
                binding.next)

        setSupportActionBar(binding.toolbar)
    }

    companion object {
        private val defaultState: ScreenState = ScreenState.ChromeStyleLight()
        fun createIntent(context: Context): Intent {
            return createIntent(context, QuestionnaireQuestion.QuestionnaireFamiliarity, QuestionnaireResult())
        }

        fun createIntent(context: Context, questionnaireQuestion: QuestionnaireQuestion<out QuestionnaireAnswer>, questionnaireResult: QuestionnaireResult): Intent {
            val intent = IntentUtils.TinglesIntent(context, QuestionnaireActivity::class.java)
            intent.putExtra("extra.parcelable.questionnaireQuestion", questionnaireQuestion)
            intent.putExtra("extra.parcelable.questionnaireResult", questionnaireResult)
            intent.setStyle(defaultState)
            return intent
        }
    }
}
