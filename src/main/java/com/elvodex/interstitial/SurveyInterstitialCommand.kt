package com.elvodex.interstitial

import android.net.Uri
import com.aa.swipe.model.CtaAction
import com.aa.swipe.mvi.vm.MviCommand

/** What the screen showing a survey does: open the survey's link, go where its call to action leads, or close it. */
sealed class SurveyInterstitialCommand : MviCommand() {
    data class LaunchBrowser(val uri: Uri) : SurveyInterstitialCommand()
    data class NavigateToTab(val ctaAction: CtaAction) : SurveyInterstitialCommand()
    data object Dismiss : SurveyInterstitialCommand()
}
