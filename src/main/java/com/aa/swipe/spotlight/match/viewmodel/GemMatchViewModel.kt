/*
 * Drives a match screen. bindMatch stores the matched user and a gem flag, then derives every
 * display value into one LoadedState. The view-facing helpers read those two fields plus the
 * message flow, so they only give meaningful results after bindMatch has run. Screen actions
 * either exit or send the typed text as a mutual-match chat message. A successful send logs an
 * analytics event, marks the thread viewed and exits, while a failed send or a missing user shows
 * an error.
 */
package com.aa.swipe.spotlight.match.viewmodel

import android.content.res.Resources
import android.view.View
import logging.Logger
import com.aa.swipe.R
import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import messaging.ChatType
import messaging.MessageType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.spotlight.repository.SpotlightHelper
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import com.aa.swipe.spotlight.match.model.GemMatchAction
import com.aa.swipe.spotlight.match.model.GemMatchCommand
import com.aa.swipe.spotlight.match.model.GemMatchState

class GemMatchViewModel(
    private val interactionsRepo: InteractionsRepository,
    private val appConfiguration: AppConfiguration,
    private val eventTrackingManager: EventTrackingManager,
    private val resources: Resources
) : MviViewModel<GemMatchState>(GemMatchState.InitialState) {

    /**
     * Both keep their defaults until bindMatch runs; before that, sendMessage reports an error and
     * the helpers take their non-gem branches.
     */
    private var user: User? = null
    private var isGemMatch: Boolean = false
    /**
     * Current draft text; sendMessage sends its value as is, even when it is blank.
     */
    val message: MutableStateFlow<String> = MutableStateFlow("")

    override suspend fun handleAction(action: MviAction) {
        // SendClicked and ProceedToSendMessage lead to the same send; any other action falls
        // through with no effect.
        when(action) {
            GemMatchAction.KeepLookingClicked -> sendCommand(GemMatchCommand.Exit)
            GemMatchAction.SendClicked, GemMatchAction.ProceedToSendMessage -> sendMessage()
        }
    }
    suspend fun sendMessage() {
        val mUser = user
        if (mUser == null) {
            sendCommand(GemMatchCommand.ShowError)
            return
        }

        // clientMessageId is always empty, and the chat is always typed as a mutual match, whether
        // or not this is a gem match.
        val sendMessageDto = SendMessageDto(
            recipientId = mUser.id,
            message = message.value,
            chatType = ChatType.MutualMatch,
            messageType = MessageType.Message,
            isAutoMessage = false,
            isPromptReply = false,
            replyToMessageId = null,
            clientMessageId = ""
        )

        val sendMessageResponse2 = interactionsRepo.sendMessage(sendMessageDto)
        if (sendMessageResponse2.isSuccessful) {
            val map = HashMap<String, String>().apply {
                put(AnalyticsKeys.ORIGIN, "SpotlightMatchActivity")
                put(AnalyticsKeys.USER_ID, mUser.id)
            }

            val event = AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.MUTUAL_MATCH_MESSAGE_SENT)
                .setEventData(map)
                .build()
            eventTrackingManager.track(event)
            // This call is awaited, so the Exit command is only sent after the mark-as-viewed
            // request returns.
            markThreadRead()

            sendCommand(GemMatchCommand.Exit)
        } else {
            sendCommand(GemMatchCommand.ShowError)
        }
    }

    suspend fun markThreadRead() {
        // No request is made without a user; the log then shows null.
        val result = user?.let { interactionsRepo.markAsViewed(it.id, Date()) }
        Logger.log("SwipeApplication", "Thread marked as read: ${result?.isSuccessful}")
    }

    fun sendButtonBackgroundRes(): Int =
        if (message.value.isBlank()) {
            R.drawable.round_mutual_send_disabled
        } else if (isGemMatch) {
            R.drawable.spotlight_round_mutual_send_with_border
        } else {
            R.drawable.round_mutual_send
        }

    fun buttonColorRes(): Int =
        if (isGemMatch) {
            R.drawable.spotlight_secondary_button_text_color
        } else {
           R.color.white
        }

    fun userNameText(): String? =
        if (isGemMatch) {
            user?.name
        } else if (user?.isSuperLikedYou() == true) {
            resources.getString(R.string.matched_super_likes_you, user?.name)
        } else {
            resources.getString(R.string.matched_likes_you, user?.name)
        }

    fun gemFlareVisibility(): Int = if (isGemMatch) View.VISIBLE else View.GONE

    fun nonGemFlareVisibility(): Int = if (isGemMatch) View.GONE else View.VISIBLE

    fun hintText(): String =
        if (isGemMatch) {
            resources.getString(R.string.spotlight_match_hint)
        } else {
            resources.getString(R.string.matched_message_placeholder)
        }

    fun superLikeBadgeVisibility(): Int = if (user?.isSuperLikedYou() == true) View.VISIBLE else View.GONE

    fun bindMatch(user: User, isGemMatch: Boolean) {
        this.user = user
        this.isGemMatch = isGemMatch

        val photoUrl = user.photos.firstOrNull()?.url
        // The flags and texts below are computed from the fields assigned just above, so those
        // assignments must stay first.
        val state = GemMatchState.LoadedState(
            photoUrl = photoUrl,
            isGemMatch = isGemMatch,
            gemFlareVisibility = gemFlareVisibility(),
            nonGemFlareVisibility = nonGemFlareVisibility(),
            userNameText = userNameText(),
            sayHiText = SpotlightHelper.getSayHiText(user, appConfiguration),
            hintText = hintText(),
            buttonColorRes = buttonColorRes(),
            superLikeBadgeVisibility = superLikeBadgeVisibility(),
            name = user.name
        )
        setState(state)
    }
}
