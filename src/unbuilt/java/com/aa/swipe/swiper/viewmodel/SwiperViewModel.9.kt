package com.aa.swipe.swiper.viewmodel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.PromptRefreshState
import app.swipe.SwipeDecision
import origin.OriginType
import connection.ConnectionType2
import search.SearchMode
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ClickDebouncer
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState

// Part of SwiperViewModel: the rewind click handler, the missed-match toast on a decision,
// the swipe-completed handler and the prompts empty-state update. Members used here but
// declared in other parts:
// fun getCurrentSearchMode(): L_2<SearchMode>
// suspend fun showCrossSellModalIfNeeded()
// fun getTutorialVisibility(): Int
// fun getSelfUser(): User
// fun getRewindResponses(): MutableMap<Int, ApiResponse<*>>
// fun buildRewindResponse(response: ApiResponse<*>, user: User): ApiResponse<*>
// fun forwardSkipTooltipRefresh(enabled: Boolean)
// val userPrefs: UserPreferenceStore
// val interactionsRepo: InteractionsRepository
// fun loadSavedUser(): User?
// suspend fun handleCommand(command: MviCommand)
class SwiperViewModel(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberManager,
    private val resources: Resources,
) : MviViewModel<SwiperState>() {
    private var missedMatchCoolDownCount = 0
    private var missedMatchShownOnce = false
    private var dismissMissedMatchOnNextSwipe = false
    private val willCauseMutualMatchList = mutableListOf<User>()

    private val currentSearchMode: StateFlow<SearchMode> = appConfiguration.currentSearchMode

    /**
     * Handle rewind button click.
     *
     * Pattern:
     * 1. Check debounce
     * 2. If rewind is not enabled for the member and a rate card applies: show subscriptions
     * 3. If rewind is enabled and there is a user: call the rewind API in the view model scope
     * 4. If the API returns isRewound=true: play rewindPlayer, rebuild the stored response
     * 5. If the API returns 403 and a rate card applies: show subscriptions
     * 6. Otherwise: play rewindPlayerDeclined animation
     */
    suspend fun handleRewindClick() {
        // Clicks on the shared "intentButtons" key within 500 ms of the last accepted one are
        // dropped, so a double tap sends one rewind request.
        if (!ClickDebouncer.canClick("intentButtons", 500)) return

        val user = loadSavedUser()
        // Tier one is checked before tier two. Null means no rate card applies, so no subscription
        // screen can be offered.
        val tierTypeForRateCard =
            when {
                appConfiguration.tierOneEnabled().value -> RateCardType.TierOneType
                appConfiguration.tierTwoEnabled().value -> RateCardType.TierTwoType
                else -> null
            }

        // If rewind is off and no tier applies, this falls through to the declined animation
        // below.
        if (!memberManager.isFeatureEnabled(MemberFeature.Rewind) &&
            tierTypeForRateCard != null
        ) {
            // Feature is not enabled - show subscription
            sendCommand(
                SwiperCommand.ShowSubscriptions(
                    tierType = tierTypeForRateCard,
                    origin = SourceOrigin.MAIN,
                    event = SourceEvent.REWIND_CTA,
                    clickedUser = user,
                ),
            )
            return
        }

        if (memberManager.isFeatureEnabled(MemberFeature.Rewind) && user != null) {
            viewModelScope.launch {
                val currentMatchMethod = getCurrentSearchMode()
                val searchMode = currentMatchMethod.value

                // A null search mode counts as dating and gives Swiper. Any other non-dating mode
                // gives SwiperSocial.
                val originType =
                    if (searchMode != null && searchMode != SearchMode.Dating) {
                        OriginType.SwiperSocial
                    } else {
                        OriginType.Swiper
                    }
                interactionsRepo
                    .rewindDislike(
                        userId = user.id,
                        trackingId = user.trackingId ?: "",
                        originType = originType,
                    ).also { response ->
                        val rewindState = response.body()
                        // A null body counts as not rewound.
                        if (rewindState?.isRewound() == true) {
                            // Rewound - play success animation
                            handleCommand(
                                SwiperCommand.PlayRewind(
                                    user = user,
                                ),
                            )
                            // The stored rewind user is cleared only after a success. On any other
                            // outcome it is kept.
                            userPrefs.setRewindUser(null)

                            // Here a null mode falls back to the default mode, not to Dating as
                            // the origin check above does.
                            val searchMode = getCurrentSearchMode().value ?: SearchMode.defaultMode()
                            val existingResponse = getRewindResponses()[searchMode.id()]
                            // Only a cached response already stored for this mode is rebuilt. None
                            // is created when absent.
                            if (existingResponse != null) {
                                getRewindResponses()[searchMode.id()] = buildRewindResponse(existingResponse, user)
                            }
                            forwardSkipTooltipRefresh(false)
                        } else if (response.code() == 403 && tierTypeForRateCard != null) {
                            handleCommand(
                                SwiperCommand.ShowSubscriptions(
                                    tierType = tierTypeForRateCard,
                                    origin = SourceOrigin.MAIN,
                                    event = SourceEvent.REWIND_CTA,
                                    clickedUser = user,
                                ),
                            )
                        } else {
                            // Not rewound or error - show declined
                            handleCommand(SwiperCommand.PlayRewindDeclined)
                        }
                    }
            }
        } else {
            // Rewind not available - show declined animation
            sendCommand(SwiperCommand.PlayRewindDeclined)
        }
    }

    fun updatePromptsEmptyState() {
        // Null prompts and an empty prompt list both count as empty.
        PromptRefreshState.setSelfUserPromptEmpty(
            getSelfUser()
                .userPrompts
                ?.prompts()
                .isNullOrEmpty(),
        )
    }

    suspend fun onDecisionFinalized(data: SwiperAction.DecisionFinalized) {
        // Missed match needs its flag and at least one tier enabled.
        if (!appConfiguration.missedMatchEnabled().value ||
            !(appConfiguration.tierOneEnabled().value || appConfiguration.tierTwoEnabled().value)
        ) {
            return
        }

        // The toast from the previous decision is hidden before the cooldown check, so it goes
        // away even when no new toast can show.
        if (dismissMissedMatchOnNextSwipe) {
            dismissMissedMatchOnNextSwipe = false
            sendCommand(SwiperCommand.HideMissedMatchToast)
        }

        // This counts every decision that passes the gate. After the first toast, female users see
        // it again only on the decision where the count equals the cooldown. With a cooldown of 5,
        // that is the fifth decision after the last toast. Other users have no cooldown.
        missedMatchCoolDownCount++
        if (getSelfUser().gender == Gender.FEMALE &&
            missedMatchShownOnce &&
            missedMatchCoolDownCount != appConfiguration.missedMatchCoolDown().value
        ) {
            return
        }

        // Only users listed as causing a mutual match can trigger the toast.
        val missedUser = willCauseMutualMatchList.firstOrNull { it.id == data.user.id } ?: return
        // The toast is shown only to members without a subscription level, while the tutorial is
        // visible, on a NO decision.
        if (!memberManager.hasSubscriptionLevel() &&
            getTutorialVisibility() == View.VISIBLE &&
            data.decision == SwipeDecision.NO
        ) {
            dismissMissedMatchOnNextSwipe = true
            missedMatchCoolDownCount = 0
            missedMatchShownOnce = true
            // A missing intent counts as dating
            val text =
                (missedUser.interactionHistory?.receivedIntent ?: ConnectionType2.Dating)
                    .takeIf { it.value() == ConnectionType2.Dating.value() && currentSearchMode.value == SearchMode.Dating }
                    ?.let {
                        resources.getString(R.string.missed_match_dating_message)
                    } ?: run {
                    resources.getString(R.string.missed_match_socializing_message)
                }

            val image =
                (missedUser.interactionHistory?.receivedIntent ?: ConnectionType2.Dating)
                    .takeIf { it.value() == ConnectionType2.Dating.value() && currentSearchMode.value == SearchMode.Dating }
                    ?.let {
                        R.drawable.icn_heart_missed_match_things
                    } ?: run {
                    R.drawable.icn_smile_missed_match
                }
            sendCommand(
                SwiperCommand.ShowMissedMatchToast(
                    missedMatchUser = missedUser,
                    message = text,
                    image = image,
                ),
            )
        }
    }

    suspend fun onSwipeCompleted(decisionCompleted: SwiperAction.SwipeCompleted) {
        // The voice prompt is reset before the super likes modal check, and the cross-sell modal
        // comes last.
        sendCommand(SwiperCommand.ResetVoicePrompt)
        sendCommand(SwiperCommand.MaybeShowSuperLikesModal(decisionCompleted))
        showCrossSellModalIfNeeded()
    }

    companion object {
    }
}
