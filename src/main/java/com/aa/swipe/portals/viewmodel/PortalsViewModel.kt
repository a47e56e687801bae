/*
 * Drives a portal screen: it loads a portal, sends reactions to its users, reports and blocks
 * users, and fetches one user's details. handleAction routes each incoming action either to a
 * direct effect via sendCommand or to a method that launches a coroutine in viewModelScope and
 * calls a repository. A loaded portal is posted to portalsResponse, and reactToPortalUser later
 * reads its portal id from there. Feature flags keyed by the companion ids decide whether block
 * and bottom-button effects are sent, and isBlocking links blockUser to blockUserIfEnabled.
 */
package com.aa.swipe.portals.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.portals.model.PortalUser
import com.aa.swipe.portals.model.PortalsReactionRequest
import com.aa.swipe.portals.model.PortalsReactionResponse
import com.aa.swipe.portals.model.PortalsResponse
import com.aa.swipe.portals.repo.PortalProfilesRepository
import features.FeatureFlags

import logging.Logger


import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import com.aa.swipe.portals.model.PortalsAction
import com.aa.swipe.portals.model.PortalsEffect
import com.aa.swipe.portals.model.PortalsState

import interactions.InteractionEffect

class PortalsViewModel(
    private val portalProfilesRepo: PortalProfilesRepository,
    private val interactionsRepo: InteractionsRepository,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<PortalsState>(PortalsState.Initial) {
    val portalsResponse = MutableLiveData<PortalsResponse>()
    val portalReactionResults = MutableLiveData<PortalsReactionResponse>()
    /**
     * Set to true when a block request starts and cleared 250 ms after its result arrives. While
     * it is true, blockUserIfEnabled sends no BlockUser effect.
     */
    private var isBlocking = false

    private val mSelectedUserInfo = MutableSharedFlow<User>()
    val selectedUserInfo: SharedFlow<User> = mSelectedUserInfo.asSharedFlow()

    /**
     * Actions that match none of these PortalsAction cases fall through and do nothing.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PortalsAction.Initialize -> sendCommand(PortalsEffect.Initialize)
            is PortalsAction.BackAction -> sendCommand(PortalsEffect.Close)
            is PortalsAction.BlockUser -> blockUser(action.portalUser, action.position)
            is PortalsAction.ConfirmBlock -> blockUserIfEnabled(
                userId = action.userId,
                userName = action.userName
            )
            is PortalsAction.ReportUser -> reportUser(
                userId = action.userId,
                trackingId = action.trackingId,
                details = action.details,
                reason = action.reason,
                position = action.position
            )
            is PortalsAction.BottomButtonClick -> onBottomButtonClick(
                action.portalUser,
                action.position
            )
        }
    }

    /**
     * Both branches send UserRemoved when the report succeeds and ReportFailed when it fails. Only
     * a reason other than -1 also blocks the user. For example, with reason 3, a successful report
     * and a failed block, the failure is only logged and UserRemoved is still sent.
     */
    fun reportUser(
        userId: String,
        trackingId: String,
        details: String,
        reason: Int,
        position: Int?
    ) {
        // A reason of -1 reports the user without a reason code
        if (reason == -1) {
            viewModelScope.launch {
                if (interactionsRepo.reportUser(
                        userId = userId,
                        reason = reason,
                        details = details,
                    ).isSuccessful
                ) {
                    sendCommand(InteractionEffect.UserRemoved(userId = userId))
                } else {
                    sendCommand(InteractionEffect.ReportFailed(userId = userId))
                }
            }
        } else {
            viewModelScope.launch {
                if (interactionsRepo.reportUser(
                        userId = userId,
                        reason = reason,
                        details = details,
                    ).isSuccessful
                ) {
                    // Upon successfully reporting a user, we also remove the user.
                    if (interactionsRepo.blockUser(userId = userId)
                            .isSuccessful
                    ) {
                        Logger.log("SwiperViewModel", "Successfully removed a user after reporting.")
                    } else {
                        Logger.log("SwiperViewModel", "Failed to remove a user after reporting.")
                    }
                    sendCommand(InteractionEffect.UserRemoved(userId = userId))
                } else {
                    sendCommand(InteractionEffect.ReportFailed(userId = userId))
                }
            }
        }
    }

    /**
     * Builds an event with only its type set. loadPortal calls this when a fetch fails.
     */
    fun trackFetchError() {
        eventTrackingManager.track(
            AnalyticsEventBuilder().setEventType(AnalyticsEventType.PORTALS_FETCH_ERROR).build(),
        )
    }

    fun reactToPortalUser(
        portalUser: PortalUser,
        reactionValue: Int?,
    ) {
        viewModelScope.launch {
            // A null reactionValue is passed through to the request unchanged.
            val portalsReactionRequest = PortalsReactionRequest(portalUsrId = portalUser.id, value = reactionValue)
            val result =
                portalProfilesRepo.reactToPortal(
                    portalId = portalsResponse.value?.portal?.id,
                    portalsReactionRequest = portalsReactionRequest,
                )

            // A failed reaction leaves portalReactionResults unchanged and reports nothing.
            if (result.isSuccessful) {
                portalReactionResults.postValue(result.data)
            }
        }
    }

    suspend fun blockUserIfEnabled(
        userId: String,
        userName: String
    ) {
        // Both conditions must hold: the flag must be on and no block from blockUser may be in
        // progress or inside its 250 ms hold.
        if (FeatureFlags.isEnabled(BLOCK_BUTTON_ID) && !isBlocking) {
            sendCommand(
                InteractionEffect.BlockUser(
                    userId = userId,
                    userName = userName
                )
            )
        }
    }

    /**
     * Returns the launched Job so the caller can join or cancel it. A null portalUser is forwarded
     * in the effect as is.
     */
    fun onBottomButtonClick(portalUser: PortalUser?, position: Int): Job =
        viewModelScope.launch {
            if (FeatureFlags.isEnabled(BOTTOM_BUTTONS_ID)) {
                sendCommand(
                    PortalsEffect.BottomButtonSelected(
                        portalUser = portalUser,
                        position = position
                    )
                )
            }
        }

    fun blockUser(portalUser: PortalUser, position: Int) {
        // With the flag off this returns before isBlocking is touched, so no request runs and no
        // effect is sent.
        if (!FeatureFlags.isEnabled(BLOCK_DIALOG_ID)) {
            return
        }

        isBlocking = true

        viewModelScope.launch {
            // On success the screen gets PortalsEffect.UserBlocked with the list position. On
            // failure it gets InteractionEffect.BlockFailed with the user id.
            if (interactionsRepo.blockUser(userId = portalUser.id).isSuccessful
            ) {
                sendCommand(PortalsEffect.UserBlocked(position = position))
            } else {
                sendCommand(InteractionEffect.BlockFailed(userId = portalUser.id))
            }

            // Keeps isBlocking true for 250 ms after the result, so a ConfirmBlock that arrives
            // right after it still sees the block as in progress.
            delay(250L)

            isBlocking = false
        }
    }

    fun fetchSelectedUser(id: String) {
        viewModelScope.launch {
            val user = portalProfilesRepo.fetchSelectedUser(id = id)
            // The data is emitted without checking success (a failed fetch has no data and emits nothing). With no replay, only current
            // collectors receive it; if none are collecting, the value is dropped.
            user.data?.let { mSelectedUserInfo.emit(it) }
        }
    }

    fun loadPortal(id: String?) {
        // The Loading state is set at once, before the request starts. On success this method does
        // not change the state; the data goes to portalsResponse. On failure an analytics event is
        // tracked and a FetchFailed effect is sent.
        this.setState(PortalsState.Loading())

        viewModelScope.launch {
            val portalsResult = portalProfilesRepo.loadPortal(id)
            if (portalsResult.isSuccessful) {
                portalsResponse.postValue(portalsResult.data)
            } else {
                trackFetchError()
                sendCommand(PortalsEffect.FetchFailed)
            }
        }
    }

    /**
     * These strings are the keys passed to FeatureFlags.isEnabled.
     */
    companion object {
        const val BLOCK_BUTTON_ID = "blockUser"

        const val BLOCK_DIALOG_ID = "blockConfirmDialog"

        const val BOTTOM_BUTTONS_ID = "bottomButtons"
    }
}
