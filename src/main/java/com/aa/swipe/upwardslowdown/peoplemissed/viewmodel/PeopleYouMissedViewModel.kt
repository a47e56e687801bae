/*
 * Drives a screen of missed user profiles that has a countdown. It keeps its own mutable profile
 * list and republishes it as ProfilesLoaded state. Taps open a profile, and a removal registers a
 * swipe decision through the interactions repository. The profile is taken off the list before the
 * request and put back at its old index if the request fails. Commands go out for rate cards,
 * matches and closing. setUserProfiles must run first, because insert and remove publish state
 * only once the state holds a countdown time.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.viewmodel

import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.viewModelScope
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import app.swipe.SwipeDecision
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.Match
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.ui.countdowntextview.CountDownController
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState
import com.aa.swipe.analytics.util.ClickDebouncer
import kotlinx.coroutines.launch
import logging.Logger
import events.AnalyticsEventBuilder
import java.util.Date
import java.util.LinkedHashMap

private const val TAG = "Upward Slowdown"

/**
 * Failure codes that bring up a rate card; any other failure only restores the profile.
 */
private const val SHOW_PREMIUM_CARD_RESULT_CODE = 429
private const val SHOW_SUPERLIKE_CARD_RESULT_CODE = 402

/**
 * Used both as the debouncer key and as the analytics sourceOrigin parameter.
 */
private val sourceOrigin = SourceOrigin.PEOPLE_YOU_MISSED.value

class PeopleYouMissedViewModel(
    private val interactionsRepo: InteractionsRepository,
    private val appConfiguration: AppConfiguration,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val memberManager: MemberManager,
) : MviViewModel<PeopleMissedState>(PeopleMissedState.Default) {

    companion object {
        @ColorRes
        const val suffixColorRes = R.color.upward_slowdown_member_matched_at_users_name
    }
    /**
     * Asking for the finished text also dispatches CloseAction, so the screen closes as soon as
     * the controller reports the end of the countdown.
     */
    val countDownController = object : CountDownController() {
        override fun getFinishedText(): String {
            dispatch(PeopleMissedAction.CloseAction)
            return super.getFinishedText()
        }
    }

    /**
     * Replaced whole by setUserProfiles and edited in place by insertUserProfile and
     * removeUserProfile.
     */
    private var userProfiles = arrayListOf<User>()

    /**
     * Restores a profile at the index removeUserProfile returned, which keeps the original order.
     * No state is published while countdownTime is null.
     */
    private fun insertUserProfile(user: User, index: Int){
        userProfiles.add(index, user)
        val countdown = state.value.countdownTime
        countdown?.let {
            setState(
                PeopleMissedState.ProfilesLoaded(
                    userProfiles,
                    countdown,
                    profilesVisibility()
                )
            )
        }
    }

    /**
     * Reads the index before removing, so it can be handed back to insertUserProfile. It is -1 if
     * the user is absent; indexOf and remove both compare by equals.
     */
    private fun removeUserProfile(user: User): Int {
        val index = userProfiles.indexOf(user)
        userProfiles.remove(user)

        val countdown = state.value.countdownTime
        countdown?.let {
            setState(
                PeopleMissedState.ProfilesLoaded(
                    userProfiles,
                    countdown,
                    profilesVisibility()
                )
            )
        }

        return index
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PeopleMissedAction.CloseAction -> sendCommand(PeopleMissedCommand.CloseCommand)

            is PeopleMissedAction.UserProfileTapped -> {
                // Taps within the debounce window for this origin are dropped before analytics
                // runs.
                if(!ClickDebouncer.isClickAllowed(sourceOrigin)) return
                triggerAnalyticTrackingProfileTapped()
                // With no countdown in state, the tap is tracked but no profile command is sent.
                val countdown = state.value.countdownTime
                countdown?.let {
                    sendCommand(PeopleMissedCommand.GoToUserProfileCommand(action.user, countdown))
                }
            }

            is PeopleMissedAction.UserProfileRemoved -> {
                registerUserDecision(action)
            }
        }
    }

    fun closeIfCountdownFinished(){
        viewModelScope.launch {
            if (countDownController.isFinished) {
                sendCommand(PeopleMissedCommand.CloseCommand)
            }
        }
    }

    /**
     * Any string that matches none of the four values, including an empty one, maps to UNKNOWN.
     */
    fun convertSwipeDecisionString(decision: String): SwipeDecision{
        return when(decision) {
            SwipeDecision.YES.value -> SwipeDecision.YES
            SwipeDecision.NO.value -> SwipeDecision.NO
            SwipeDecision.SUPER.value -> SwipeDecision.SUPER
            SwipeDecision.BLOCK.value -> SwipeDecision.BLOCK
            else -> SwipeDecision.UNKNOWN
        }
    }

    fun profilesVisibility() = if(userProfiles.isEmpty()) View.GONE else View.VISIBLE

    /**
     * The list is copied, so later edits here do not touch the caller's list.
     */
    fun setUserProfiles(users: List<User>, countdownTime: Date) {
        userProfiles = ArrayList(users)
        setState(PeopleMissedState.ProfilesLoaded(users, countdownTime, profilesVisibility()))
    }

    suspend fun registerUserDecision(action: PeopleMissedAction.UserProfileRemoved) {

        // An id that is not in the list ends the call with no effect.
        val profile = userProfiles.firstOrNull { it.id == action.userId }
            ?: return

        // A super like with no super likes left shows the rate card and leaves the profile in the
        // list.
        if(action.decision == SwipeDecision.SUPER.value
            && !memberManager.hasSuperLike()) {
            sendCommand(PeopleMissedCommand.ShowSuperlikeRateCardCommand(profile))
            return
        }

        // The profile leaves the list before the network call, so state already shows it gone
        // while the request runs.
        val profileIndex = removeUserProfile(profile)

        // A block only removes the profile locally; no decision is sent to the repository.
        if(action.decision == SwipeDecision.BLOCK.value) {
            return
        }

        val eventInfo = EventInfoDTO(
            distance = profile.distance,
            sourceEvent = SourceEvent.BUTTON_CLICK,
            sourceOrigin = SourceOrigin.PEOPLE_YOU_MISSED
        )

        val response = interactionsRepo.registerDecision(
            profile,
            convertSwipeDecisionString(action.decision),
            eventInfo
        )

        // On success, a super like is consumed only after the member info refresh, and a match
        // also consumes a pending like.
        if (response.isSuccessful) {
            Logger.log("SwipeApplication", "Successfully registered decision.")
            memberManager.refreshMemberInfo()

            if(action.decision == SwipeDecision.SUPER.value) {
                memberManager.consumeSuperLike()
            }

            if (response.data?.isMatch == true) {
                memberManager.consumePendingLike()
                sendCommand(PeopleMissedCommand.ShowUserMatchedCommand(profile, Match.DEFAULT))
            }
        } else if(response.code == SHOW_PREMIUM_CARD_RESULT_CODE) {
            // The profile is put back so it stays available after the rate card
            insertUserProfile(profile, profileIndex)
            sendCommand(PeopleMissedCommand.ShowPremiumRateCardCommand(profile))
        } else  if(response.code == SHOW_SUPERLIKE_CARD_RESULT_CODE) {
            insertUserProfile(profile, profileIndex)
            sendCommand(PeopleMissedCommand.ShowSuperlikeRateCardCommand(profile))
        } else {
            // Other failures restore the profile without sending any command.
            Logger.log("SwipeApplication", "Registering decision failed.")
            insertUserProfile(profile, profileIndex)
        }

        // After a successful removal of the last profile this closes the screen; a failure puts
        // the profile back, so the list is not empty.
        if(userProfiles.isEmpty()) {
            dispatch(PeopleMissedAction.CloseAction)
        }
    }

    /**
     * Sends a USD_PROFILE_TAPPED event whose only parameter is sourceOrigin.
     */
    fun triggerAnalyticTrackingProfileTapped() {
        val params = LinkedHashMap<String, String>()
        params["sourceOrigin"] = sourceOrigin
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("USD_PROFILE_TAPPED")
                .setEventData(params)
                .build()
        )
    }
}
