/*
 * Runs the survey interstitial screen as an MVI view model that starts idle. displaySurvey moves
 * it to the displayed state, and for non-portal surveys it also logs a displayed event. User
 * actions then arrive through handleAction. A view sends a View event to the repository. A
 * call-to-action tap or click records entry and then either opens the survey's link in a browser
 * or navigates by its call-to-action. Close and dismiss record a Dismiss event and then send the
 * Dismiss command. Analytics events are skipped for surveys whose ctaType is "portals".
 */
package com.elvodex.interstitial

import android.net.Uri
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.api.ApiSecurity2
import app.dispatchers.DispatcherProvider
import com.aa.swipe.interstitial.network.dtos.InterstitialEvent
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository
import com.aa.swipe.model.CtaAction
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.id.UserIdProvider
import features.FeatureFlags
import interstitial.InterstitialEventType
import kotlinx.coroutines.withContext
import app.interstitials.PortalsAdditionalInfo

class SurveyViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val userIdProvider: UserIdProvider,
    private val scope: DispatcherProvider,
    private val repo: SurveyInterstitialRepository,
) : MviViewModel<SurveyInterstitialState>(initialState = SurveyInterstitialState.IdleState) {
    /**
     * Handlers for the various MVI inputs.
     */

    fun displaySurvey(surveyContest: SurveyContest, portalsAdditionalInfo: PortalsAdditionalInfo? = null) {
        // Portal surveys log no display event here, but their state is still set below.
        if (surveyContest.ctaType != "portals") {
            trackSurveyEvent(AnalyticsEventType.IN_HOUSE_MODAL_DISPLAYED, surveyContest.id)
        }

        setState(
            SurveyInterstitialState.DisplayedState(
                surveyContest = surveyContest,
                portalsAdditionalInfo = portalsAdditionalInfo
            )
        )
    }

    // When an action is dispatched, we can trigger effects and- if needed- new states
    override suspend fun handleAction(action: MviAction) {
        // Tap and click share one handler, and close and dismiss share another, so each pair
        // behaves the same.
        when (action) {
            is SurveyInterstitialAction.ViewAction -> viewSurvey(action.surveyContest)
            is SurveyInterstitialAction.CtaTapAction -> handleCtaAction(action.surveyContest)
            is SurveyInterstitialAction.CtaClickAction -> handleCtaAction(action.surveyContest)
            is SurveyInterstitialAction.CloseAction -> dismissSurvey(action.surveyContest)
            is SurveyInterstitialAction.DismissAction -> dismissSurvey(action.surveyContest)
        }
    }

    private suspend fun handleCtaAction(surveyContest: SurveyContest) {
        when (surveyContest.ctaAction) {
            // For an external link, entry is recorded first. If ctaURL is null, no command is sent
            // and the screen stays open.
            CtaAction.ExternalUrl -> {
                enterSurvey(surveyContest)

                surveyContest.ctaURL?.let {
                    // Building the query, including the user id lookup and signing, runs on the
                    // provider's IO context, and the resulting Uri is returned to the caller.
                    val uri = withContext(scope.ioContext()) {
                        val ctaUri = Uri.parse(surveyContest.ctaURL)
                        // The link keeps its own query and gains utmContent, set to
                        // ApiSecurity2.sign applied to the lowercased user id and the link's
                        // authority.
                        with(ctaUri.buildUpon()) {
                            // Tag the link with a value derived from the user id and the link's host
                            appendQueryParameter(
                                "utmContent",
                                ApiSecurity2.sign(
                                    userIdProvider.getUserId().lowercase(),
                                    ctaUri.authority ?: ""
                                )
                            )
                            build()
                        }
                    }
                    // The built Uri is turned into a string and parsed again for the command.
                    sendCommand(SurveyInterstitialCommand.LaunchBrowser(Uri.parse(uri.toString())))
                }
            }

            else -> {
                // Every other call-to-action also records entry before asking the screen to
                // navigate with it.
                enterSurvey(surveyContest)
                sendCommand(SurveyInterstitialCommand.NavigateToTab(surveyContest.ctaAction))
            }
        }
    }

    /**
     * Sends only the repository View event and no analytics.
     */
    private suspend fun viewSurvey(surveyContest: SurveyContest) =
        repo.sendEvent(InterstitialEvent(surveyContest.id, InterstitialEventType.View))

    private suspend fun enterSurvey(event: SurveyContest) {
        // With the flag off, neither the Enter event nor the click analytics is sent, yet
        // handleCtaAction still launches or navigates.
        if (!FeatureFlags.isEnabled("surveyContestCTA")) {
            return
        }

        repo.sendEvent(
            InterstitialEvent(
                event.id,
                InterstitialEventType.Enter
            )
        )

        if (event.ctaType != "portals") {
            trackSurveyEvent(AnalyticsEventType.IN_HOUSE_MODAL_CLICKED, event.id)
        }
    }

    /**
     * Accepts a null survey: the events are skipped, but the Dismiss command below is still sent
     * so the screen closes.
     */
    private suspend fun dismissSurvey(survey: SurveyContest?) {
        val id = survey?.id

        if (survey != null && id != null) {
            repo.sendEvent(InterstitialEvent(id, InterstitialEventType.Dismiss))

            if (survey.ctaType != "portals") {
                trackSurveyEvent(AnalyticsEventType.IN_HOUSE_MODAL_DISMISSED, id)
            }
        }

        // Sent whether or not a survey with an id was known.
        sendCommand(SurveyInterstitialCommand.Dismiss)
    }

    /**
     * Analytics specific
     */
    private fun trackSurveyEvent(event: AnalyticsEventType, id: String?) =
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(event)
                .setEventData(hashMapOf(AnalyticsKeys.SURVEY_ID to id))
                .build()
        )
}
