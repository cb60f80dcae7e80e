/*
 * Runs a multi-step questionnaire where each question opens its own activity and passes the
 * answers so far to the next step. Each screen builds one answer row per option of its question
 * and tracks what the user has picked. The continue button moves from the use-case question to the
 * content-interests question, and then to the ASMR-preferences question only if ASMR was chosen.
 * The last step saves the collected answers through the user repository and then opens login
 * during onboarding or settings otherwise.
 */
package com.quasabex.tingles.onboarding.questionnaire

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import com.quasabex.common.ui.BaseActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.preferences.ContentCategory
import com.quasabex.tingles.base.preferences.SleepGoal
import com.quasabex.tingles.base.preferences.TriggerCategory
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.onboarding.R
import com.quasabex.tingles.onboarding.databinding.ActivityQuestionnaireBinding
import com.quasabex.tingles.onboarding.databinding.QuestionnaireAnswerLayoutBinding
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class QuestionnaireActivity() : BaseActivity(), LeadStatusProvider {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var services: AbTestManager

    private lateinit var binding: ActivityQuestionnaireBinding
    private val answerBindings: MutableList<QuestionnaireAnswerLayoutBinding> = mutableListOf()
    /**
     * The question shown by this instance; it decides single or multi select, the texts, the
     * options and the lead status.
     */
    private lateinit var question: QuestionnaireQuestion<out QuestionnaireAnswer<*>>
    private lateinit var arguments: Arguments
    /**
     * The answers gathered so far, received from the previous step and passed on to the next one
     * after this step's answer is filled in.
     */
    private lateinit var result: Result
    /**
     * The current picks, in tap order; for single-select questions it holds at most one entry.
     */
    private var selectedAnswers: MutableList<QuestionnaireAnswer<*>> = mutableListOf()

    /**
     * Needs singleAnswer and contentInterests set by earlier steps; asmrPreferences may be null
     * when the ASMR step was skipped.
     */
    private fun submitResult() {
        userRepository.saveUserChoices(
            result.singleAnswer!!.useCase,
            result.contentInterests!!.map { it.contentInterest },
            result.asmrPreferences?.map { it.preference }
        )

        if (arguments.isOnboarding) {
            startActivity(appNavigator.createLoginIntent(true))
        } else {
            // NEW_TASK with CLEAR_TASK drops the stacked questionnaire screens so that back from
            // settings does not return to them.
            startActivity(
                appNavigator.showSettings()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private fun advance() {
        // With nothing selected the button does nothing, which backs up the disabled continue
        // button.
        if (selectedAnswers.size == 0) return

        when (question) {
            is QuestionnaireQuestion.UseCaseQuestion -> {
                result.singleAnswer = selectedAnswers.first() as UseCase
                startActivity(
                    buildIntent(
                        this,
                        QuestionnaireQuestion.ContentInterestsQuestion,
                        result,
                        arguments.isOnboarding
                    )
                )
            }
            is QuestionnaireQuestion.ContentInterestsQuestion -> {
                result.contentInterests = selectedAnswers as List<ContentInterest>
                if (result.contentInterests!!.contains(ContentInterest.ASMR)) {
                    startActivity(
                        buildIntent(
                            this,
                            QuestionnaireQuestion.AsmrPreferencesQuestion,
                            result,
                            arguments.isOnboarding
                        )
                    )
                } else {
                    // Clears ASMR preferences loaded from earlier choices, so they are not saved
                    // once ASMR is no longer an interest.
                    result.asmrPreferences = null
                    submitResult()
                }
            }
            is QuestionnaireQuestion.AsmrPreferencesQuestion -> {
                result.asmrPreferences = selectedAnswers as List<AsmrPreference>
                submitResult()
            }
        }
    }

    /**
     * Updates the selection and its checkmarks, then enables and fades the continue button by
     * whether anything is selected; onCreate also calls it to preselect earlier answers.
     */
    private fun toggleAnswer(answer: QuestionnaireAnswer<*>) {
        if (question.isMultiSelect) {
            if (selectedAnswers.contains(answer)) {
                selectedAnswers.remove(answer)
            } else {
                selectedAnswers.add(answer)
            }
            // Flips the checkmark of the tapped row rather than reading the selection, so it stays
            // in step only while every change goes through this method.
            answerBindings.find { it.root.tag === answer }?.buttonSelection?.apply {
                visibility = if (visibility == VISIBLE) GONE else VISIBLE
            }
            // The hint shows only at exactly one pick; for example the first tap gives size 1 and
            // shows it, and a second pick gives size 2 and hides it.
            binding.multipleChoicesHint.visibility =
                if (selectedAnswers.size == 1) VISIBLE else GONE
        } else {
            // Single select replaces any earlier pick, then shows the checkmark only on the row
            // whose tag is this answer.
            selectedAnswers.clear()
            selectedAnswers.add(answer)
            answerBindings.forEach { binding ->
                binding.buttonSelection.visibility = if (binding.root.tag === answer) VISIBLE else GONE
            }
        }

        if (selectedAnswers.size > 0) {
            binding.continueButton.apply {
                isEnabled = true
                animate().alpha(1.0f)
            }
        } else {
            binding.continueButton.apply {
                isEnabled = false
                animate().alpha(0.5f)
            }
        }
    }

    /**
     * Reads question, so it is valid only after onCreate has set it.
     */
    override val leadStatus get() = question.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lay the content out behind the status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire)
        // The key must match the one written in buildIntent; the activity fails at start if the
        // extra is missing.
        arguments = intent.getParcelableExtra<Arguments>("mvrx:arg")!!
        question = arguments.questionnaireQuestion
        result = arguments.questionnaireResult

        binding.title.setText(question.titleRes)
        binding.description.setText(question.descriptionRes)

        // The close button is hidden during onboarding, so there the flow can only be left by
        // answering.
        binding.closeButton.visibility = if (arguments.isOnboarding) GONE else VISIBLE
        binding.closeButton.setOnClickListener { onBackPressed() }

        question.options.forEach { answer ->
            val answerBinding: QuestionnaireAnswerLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.questionnaire_answer_layout,
                binding.questionsContainer,
                false
            )
            answerBinding.answerIcon.setImageResource(answer.icon)
            answerBinding.answerText.setText(answer.title)
            // The answer object is stored as the row tag so toggleAnswer can find the row by
            // identity.
            answerBinding.root.tag = answer
            binding.questionsContainer.addView(answerBinding.root)
            answerBindings.add(answerBinding)
            answerBinding.root.setOnClickListener { toggleAnswer(answer) }
        }

        // When editing from settings, earlier answers are passed through toggleAnswer so their
        // checkmarks, hint and button state match.
        if (!arguments.isOnboarding) {
            // Preselect previous answers
            if (question == QuestionnaireQuestion.UseCaseQuestion) {
                result.singleAnswer?.run { toggleAnswer(this) }
            } else if (question == QuestionnaireQuestion.ContentInterestsQuestion) {
                result.contentInterests?.forEach { toggleAnswer(it) }
            } else if (question == QuestionnaireQuestion.AsmrPreferencesQuestion) {
                result.asmrPreferences?.forEach { toggleAnswer(it) }
            }
        }

        binding.continueButton.setOnClickListener { advance() }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so coming back to this screen from a later step is logged again.
        appBus.post(AnalyticsEvent.ScreenOpened(leadStatus))
    }

    @Parcelize
    data class Arguments(
        val questionnaireQuestion: QuestionnaireQuestion<out QuestionnaireAnswer<*>>,
        val questionnaireResult: Result,
        val isOnboarding: Boolean
    ) : Parcelable

    /**
     * Mutable and handed from step to step, each step filling in only its own field.
     */
    @Parcelize
    class Result(
        var singleAnswer: UseCase? = null,
        var contentInterests: List<ContentInterest>? = null,
        var asmrPreferences: List<AsmrPreference>? = null
    ) : Parcelable {
        /**
         * Builds a Result from stored strings; list inputs are comma-separated, and any entry that
         * finds no matching answer is dropped by mapNotNull, so "a,b" with one unknown entry gives
         * a one-item list.
         */
        companion object ResultParser {
            fun parse(
                singleAnswer: String?,
                contentInterests: String?,
                asmrPreferences: String?
            ) = Result(
                singleAnswer?.run {
                    UseCase.findByUseCase(SleepGoal.parse(this))
                },
                contentInterests?.split(",")
                    ?.map { ContentCategory.parse(it) }
                    ?.mapNotNull { ContentInterest.findByContentInterest(it) },
                asmrPreferences?.split(",")
                    ?.map { TriggerCategory.parse(it) }
                    ?.mapNotNull { AsmrPreference.findByPreference(it) }
            )
        }
    }

    /**
     * Every entry point starts at the use-case question; the settings path gets preloaded answers,
     * while onboarding gets an empty Result.
     */
    companion object Launcher {
        fun createIntent(
            context: Context,
            singleAnswer: String?,
            contentInterests: String?,
            asmrPreferences: String?
        ) = buildIntent(
            context,
            QuestionnaireQuestion.UseCaseQuestion,
            Result.parse(singleAnswer, contentInterests, asmrPreferences),
            false
        )

        fun createOnboardingIntent(context: Context) = buildIntent(
            context,
            QuestionnaireQuestion.UseCaseQuestion,
            Result(),
            true
        )

        fun buildIntent(
            context: Context,
            questionnaireQuestion: QuestionnaireQuestion<out QuestionnaireAnswer<*>>,
            questionnaireResult: Result,
            isOnboarding: Boolean
        ): Intent {
            return Intent(context, QuestionnaireActivity::class.java).apply {
                putExtra("mvrx:arg", Arguments(questionnaireQuestion, questionnaireResult, isOnboarding))
            }
        }
    }

}
