/*
 * Actions of the brand survey step: an answer picked (possibly null), Continue, or Skip.
 */
package com.aa.swipe.onboarding.survey.vm

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer

sealed class BrandSurveyAction : MviAction() {
    class AnswerSelected(val answer: SurveyAnswer?) : BrandSurveyAction()
    object ContinueClicked : BrandSurveyAction()
    object SkipClicked : BrandSurveyAction()
}
