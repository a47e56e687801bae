/*
 * Holds the survey interstitial's user actions as data classes that SurveyViewModel matches on.
 * The model sends tap and click down one call-to-action path and close and dismiss down one
 * dismiss path.
 */
package com.elvodex.interstitial

import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviAction

/** What the user does with a survey interstitial; the layouts build them with [imageAction], [ctaAction], [exitAction]. */
sealed class SurveyInterstitialAction : MviAction() {
    data class ViewAction(val surveyContest: SurveyContest) : SurveyInterstitialAction()
    data class CtaTapAction(val surveyContest: SurveyContest) : SurveyInterstitialAction()
    data class CtaClickAction(val surveyContest: SurveyContest) : SurveyInterstitialAction()
    /**
     * The survey may be null; SurveyViewModel then still sends Dismiss but records no dismiss
     * event.
     */
    data class CloseAction(val surveyContest: SurveyContest?) : SurveyInterstitialAction()
    data class DismissAction(val surveyContest: SurveyContest?) : SurveyInterstitialAction()

    companion object {
        fun imageAction(surveyContest: SurveyContest): SurveyInterstitialAction = CtaTapAction(surveyContest)
        fun ctaAction(surveyContest: SurveyContest): SurveyInterstitialAction = CtaClickAction(surveyContest)
        fun exitAction(surveyContest: SurveyContest?): SurveyInterstitialAction = CloseAction(surveyContest)
    }
}
