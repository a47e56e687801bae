/*
 * Runs a single-question survey screen as an MVI state machine. fetchSurvey loads the answers from
 * the repository, and handleSurveyResult either publishes them with the OTHER_ID answer moved last
 * or ends the survey. User actions arrive through handleAction: a selection updates selectedAnswer
 * and the Enabled/Disabled state, Continue submits the stored selection, and Skip goes straight to
 * SurveyCompleted. Every analytics event carries tag as sourceOrigin, so events sent before
 * fetchSurvey report the class name.
 */
package com.aa.swipe.onboarding.survey.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswerResult
import com.aa.swipe.onboarding.survey.repo.SurveyRepository
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import kotlinx.coroutines.launch

class BrandSurveyViewModel(
    private val repo: SurveyRepository,
    private val trackingManager: AnalyticsEventDispatcher,
) : MviViewModel<BrandSurveyState>(BrandSurveyState.Default) {
    /**
     * Set by AnswerSelected; ContinueClicked submits this stored value, since that action carries
     * no answer.
     */
    private var selectedAnswer: SurveyAnswer? = null
    /**
     * True only while the selected answer takes free text; read through isKeyboardVisible.
     */
    private var keyboardVisible: Boolean = false
    /**
     * Replaced by the argument of fetchSurvey and sent as sourceOrigin.
     */
    private var tag: String = BrandSurveyViewModel::class.java.name

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BrandSurveyAction.AnswerSelected -> onAnswerSelected(action.answer)
            is BrandSurveyAction.ContinueClicked -> submitAnswer(selectedAnswer)
            is BrandSurveyAction.SkipClicked -> onSkipClicked()
        }
    }

    fun isKeyboardVisible() = keyboardVisible

    fun showSurveyCompleted() {
        setState(BrandSurveyState.SurveyCompleted)
    }

    /**
     * A free-text answer is ready only if its trimmed text reaches RESPONSE_MIN_LENGTH, e.g. "  ab
     * " trims to "ab" (2), so it stays Disabled. Any other non-null answer is ready at once.
     */
    fun onAnswerSelected(answer: SurveyAnswer?) {
        selectedAnswer = answer
        val ready =
            if (answer?.hasInput == true) {
                keyboardVisible = true
                isValidResponse(answer.otherText.value)
            } else {
                keyboardVisible = false
                answer != null
            }
        updateEnabledState(ready)
    }

    fun onSkipClicked() {
        trackEvent(AnalyticsEventType.BRAND_SURVEY_SKIPPED)
        showSurveyCompleted()
    }

    fun fetchSurvey(tag: String) {
        viewModelScope.launch {
            // Ignores overlapping loads; the check runs inside the coroutine, just before Loading
            // is set.
            if (state.value == BrandSurveyState.Loading) return@launch
            this@BrandSurveyViewModel.tag = tag
            setState(BrandSurveyState.Loading)
            val result = repo.fetchSurveyResult()
            if (result.isSuccessful) {
                // A missing response code is reported as 0.
                handleSurveyResult(result.data, result.code ?: 0)
            } else {
                trackEvent(AnalyticsEventType.BRAND_SURVEY_LOAD_FAILED, result.code)
                showSurveyCompleted()
            }
        }
    }

    fun trackEvent(
        analyticsEvent: AnalyticsEventType,
        responseCode: Int? = null,
    ) {
        trackingManager.dispatchEvent(
            eventData =
                AnalyticsEventBuilder()
                    .setEventType(analyticsEvent.name)
                    .setEventData(
                        mutableMapOf<String, String>().apply {
                            // ResponseCode is added only when a code is given; sourceOrigin is
                            // always added.
                            responseCode?.let {
                                put("ResponseCode", it.toString())
                            }
                            put("sourceOrigin", tag)
                        },
                    ).build(),
        )
    }

    fun updateEnabledState(enabled: Boolean) {
        setState(
            if (enabled) BrandSurveyState.Enabled else BrandSurveyState.Disabled,
        )
    }

    // Moves the "other" answer to the end of the list and renumbers all answers.
    fun moveOtherToEnd(answers: List<SurveyAnswer>): List<SurveyAnswer> {
        val mutableList = answers.toMutableList()
        // Only the first OTHER_ID answer is moved, e.g. ids [8,1,2] become [1,2,8].
        val otherItem = mutableList.firstOrNull { it.id == OTHER_ID }
        if (otherItem != null) {
            mutableList.remove(otherItem)
            mutableList.add(otherItem)
        }

        // Rebuilds each answer from id, label and hasInput, with index set to its new position, so
        // [1,2,8] gets indexes 0,1,2.
        return mutableList.mapIndexed { index, item ->
            SurveyAnswer(item.id, item.label, item.hasInput, index)
        }
    }

    fun submitAnswer(answer: SurveyAnswer?) {
        // Continue with no selection shows Error instead of submitting.
        if (answer == null) {
            setState(BrandSurveyState.Error)
            return
        }
        // Ignores repeat clicks while a submission is running.
        if (state.value == BrandSurveyState.Processing) return

        if (answer.hasInput == true && !isValidResponse(answer.otherText.value)) {
            setState(BrandSurveyState.InputError)
            return
        }

        // Processing is set before launching, so a second click already hits the guard above.
        setState(BrandSurveyState.Processing)
        viewModelScope.launch {
            val submit =
                SurveyAnswer(
                    id = answer.id,
                    index = answer.index,
                    answered = false,
                    text = if (answer.id == OTHER_ID) answer.otherText.value else null,
                )
            repo.submitSurveyAnswer(SURVEY_QUESTION_ID, submit)
            // Completes whatever the submit call returns; its result is not checked.
            showSurveyCompleted()
        }
    }

    fun handleSurveyResult(
        survey: SurveyAnswerResult?,
        responseCode: Int,
    ) {
        // The survey counts as empty when every label is null or blank. If any label is usable,
        // the published list still keeps the blank-labelled answers.
        if (survey == null || survey.answers.filter { !it.label.isNullOrBlank() }.isEmpty()) {
            trackEvent(AnalyticsEventType.BRAND_SURVEY_NO_DATA, responseCode)
            showSurveyCompleted()
            return
        }
        setState(BrandSurveyState.SurveyLoaded(moveOtherToEnd(survey.answers)))
    }

    fun isValidResponse(input: String?): Boolean = input != null && input.trim().length >= RESPONSE_MIN_LENGTH

    companion object {
        private const val RESPONSE_MIN_LENGTH = 3
        private const val SURVEY_QUESTION_ID = 1
        const val OTHER_ID = 8
    }
}
