package com.elvodex.interstitial

import app.interstitials.PortalsAdditionalInfo
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviState

/** The survey interstitial: nothing shown yet, or the survey (with a portal's extra info) on screen. */
sealed class SurveyInterstitialState(val surveyContest: SurveyContest? = null) : MviState() {
    data object IdleState : SurveyInterstitialState()

    class DisplayedState(
        surveyContest: SurveyContest,
        val portalsAdditionalInfo: PortalsAdditionalInfo? = null,
    ) : SurveyInterstitialState(surveyContest)
}
