/*
 * Runs one chat screen: it keeps the partner's identity, the draft text, the paging position and
 * the read-receipt banner flags in mutable fields, and turns them into ConversationState snapshots
 * and one-shot ConversationCommands. Actions enter through handleAction, which routes them to the
 * paging fetch, the send flow, banner handling and navigation. loadUser has to run first, because
 * it sets the lateinit userId, username and thumbnailUrl that every request and state build reads.
 * fetchMessages loads a page, calls onConversationLoaded to work out the background and badges,
 * then passes the messages to the view. sendMessage clears the draft, posts the text and adjusts
 * the banner flags from the result.
 */
package com.aa.swipe.conversation.viewmodel

import tracking.AnalyticsEventType
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager
import com.aa.swipe.conversation.domain.ConversationPageLoader
import com.aa.swipe.conversation.domain.ReadReceiptVisibilityCheckFacade
import com.aa.swipe.conversation.model.ConversationAction
import com.aa.swipe.conversation.model.ConversationCommand
import com.aa.swipe.conversation.model.ConversationState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import messaging.ChatType
import types.ConnectionType
import messaging.MessageType
import types.ThumbnailType
import kotlinx.coroutines.launch
import logging.Logger
import app.premium.ratecard.SourceOrigin
import search.SearchMode
import presence.OnlineStatus
import profilestatus.SelfieVerificationStatus
import java.util.Date

/**
 * Starts in Loading, moves to UserLoaded after a page loads, and switches to MessageUpdate
 * whenever the draft changes.
 */
class ConversationViewModel(
    private val interactionsRepo: InteractionsRepository,
    private val profileRepo: ProfileRepository,
    private val offensivePhrasesManager: OffensivePhrasesManager,
    private val appConfiguration: AppConfiguration,
    private val readReceiptVisibilityCheckFacade: ReadReceiptVisibilityCheckFacade,
    private val getConversationUseCase: ConversationPageLoader,

) : MviViewModel<ConversationState>(ConversationState.Loading) {

    companion object {
        /**
         * Page size for each fetch; a page that returns fewer messages than this marks the history
         * as exhausted.
         */
        private const val NUM_MESSAGES = 40
        private const val TAG = "ConversationViewModel"
    }

    /**
     * Assigned only in loadUser; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    private lateinit var username: String
    private lateinit var thumbnailUrl: String
    /**
     * Stays null until onConversationLoaded picks an overlay drawable.
     */
    private var backgroundResource: Int? = null
    private var thumbnailType: Int = ThumbnailType.Universal.value
    /**
     * Null means the intent is still unknown; fetchMessages fills it from the response or the
     * search modes.
     */
    private var mutualIntent: Int? = null

    /**
     * Set while a page request is in flight so that only one fetch runs at a time.
     */
    private var isFetchingMessages: Boolean = false
    private var outOfMessages: Boolean = false
    /**
     * Records a refresh that was requested during a fetch, so it can start when that fetch ends.
     */
    private var pendingRefresh: Boolean = false

    private var heartVisibility = View.GONE
    private var selfieVerifiedVisibility = View.GONE

    /**
     * Starts at -1 so the first increment requests page 0.
     */
    private var pageIndex: Int = -1

    private var message: String = ""
    private var conversationStarterVisibility: Int = View.GONE

    private var isReadReceiptBannerVisible : Boolean = false
    /**
     * Stays true until the user sends a message or a message arrives while the banner shows; it
     * decides whether a first send may raise the banner.
     */
    private var noMessageInteraction : Boolean = true

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is ConversationAction.BackTapped -> {
                sendCommand(ConversationCommand.CloseConversation)
            }

            is ConversationAction.UserTapped -> {
                handleUserTapped()
            }

            is ConversationAction.ShowConnectionOptionsTapped -> {
                handleShowConnectionOptions()
            }

            is ConversationAction.UpdateMessage -> {
                updateMessage(action.message)
            }

            is ConversationAction.SendMessageTapped -> {
                handleSendMessageTapped()
            }

            is ConversationAction.RealTimeMessageReceived -> {
                // An incoming message while the banner shows counts as interaction. The banner is
                // hidden locally without recording a dismissal through the facade, and the change
                // reaches the view when the fetch publishes state.
                if(isReadReceiptBannerVisible){
                    noMessageInteraction = false
                    isReadReceiptBannerVisible = false
                }
                // A refresh: it restarts from page 0, replaces the list and marks the conversation
                // viewed.
                fetchMessages(true)
            }

            is ConversationAction.RetrieveMessages -> {
                // True refreshes from the newest page; false appends the next older page.
                fetchMessages(action.markAsRead)
            }

            is ConversationAction.SendMessage -> {
                sendMessage()
            }

            is ConversationAction.ReadReceiptBannerTapped -> {
                dismissReadReceiptBanner()
                // The banner is dismissed before the rate card opens, so it stays hidden when the
                // user returns.
                AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEventType.READ_RECEIPT_BANNER_TAPPED)
                sendCommand(ConversationCommand.LaunchTierThreeRateCard(SourceOrigin.READ_RECEIPT_BANNER_CHAT))
            }

            is ConversationAction.ReadReceiptBannerDismissed -> {
                dismissReadReceiptBanner()
                // The icon stands in for the banner on the latest message once the banner is gone.
                sendCommand(ConversationCommand.UpdateLatestMessageToIncludeReadReceiptIcon)
            }

            is ConversationAction.ReadReceiptMessageIconTapped -> {
                AnalyticsTracker.trackEvent("ConversationActivity", AnalyticsEventType.READ_RECEIPT_ICON_TAPPED)
                sendCommand(ConversationCommand.LaunchTierThreeRateCard(SourceOrigin.READ_RECEIPT_ICON_CHAT))
            }


            else -> Unit
        }
    }


    /**
     * Rebuilds the current state subtype from the fields, so a republish keeps the UI variant.
     * Loading stays Loading, which means the lateinit fields are not read before loadUser.
     */
    fun buildConversationState(): ConversationState {
        val currentState = state.value
        return when (currentState) {
            is ConversationState.MessageUpdate -> ConversationState.MessageUpdate(
                username = username,
                thumbnailUrl = thumbnailUrl,
                thumbnailType = thumbnailType,
                backgroundResource = backgroundResource,
                heartVisibility = heartVisibility,
                conversationStarterVisibility = conversationStarterVisibility,
                selfieVerifiedVisibility = selfieVerifiedVisibility,
                match = match,
                message = message,
                isUserInfoVisible = message.isNotBlank(),
                isReadReceiptBannerVisible = isReadReceiptBannerVisible,
                )

            is ConversationState.UserLoaded -> ConversationState.UserLoaded(
                username = username,
                thumbnailUrl = thumbnailUrl,
                thumbnailType = thumbnailType,
                backgroundResource = backgroundResource,
                heartVisibility = heartVisibility,
                conversationStarterVisibility = conversationStarterVisibility,
                selfieVerifiedVisibility = selfieVerifiedVisibility,
                match = match,
                message = message,
                isUserInfoVisible = message.isNotBlank(),
                isReadReceiptBannerVisible = isReadReceiptBannerVisible
                )

            is ConversationState.Loading -> ConversationState.Loading
        }
    }

    /**
     * Match.DEFAULT until loadUser supplies the real match.
     */
    private var match: Match = Match.DEFAULT

    /**
     * Chooses the overlay from mutualIntent: Dating gives white (plus the heart when Social search
     * is on), Social gives magenta, Mixed gives the gradient, and an unknown value is forced to
     * Dating. If Social search is off, the overlay is then replaced with the dating-only drawable;
     * for example, a Social intent without Social search ends on bg_overlay_dating_only. Heart and
     * selfie visibility are only raised here, never reset.
     */
    suspend fun onConversationLoaded(conversation: Conversation?) {

        val performanceOn = appConfiguration.searchModes.value.contains(SearchMode.Social)

        // A null user leaves the selfie badge as it was.
        val user = profileRepo.fetchUser(userId).data

        backgroundResource = when (mutualIntent) {
            ConnectionType.Dating.code -> {
                if (performanceOn) {
                    heartVisibility = View.VISIBLE
                }
                R.drawable.bg_overlay_white
            }

            ConnectionType.Social.code -> R.drawable.bg_overlay_magenta

            ConnectionType.Mixed.code -> R.drawable.bg_overlay_dual_gradient

            else -> {
                mutualIntent = ConnectionType.Dating.code
                R.drawable.bg_overlay_white
            }

        }

        if (user != null) {
            if (user.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED) {
                selfieVerifiedVisibility = View.VISIBLE
            }
        }

        if(!performanceOn) {
            backgroundResource = R.drawable.bg_overlay_dating_only
        }

        // The banner decision is made only on the first page load, while the state is still
        // Loading; later pages keep the current flag.
        if (state.value is ConversationState.Loading){
            isReadReceiptBannerVisible = readReceiptVisibilityCheckFacade.shouldShowBanner(conversation)
        }

        val newState = ConversationState.UserLoaded(
            username = username,
            thumbnailUrl = thumbnailUrl,
            thumbnailType = thumbnailType,
            backgroundResource = backgroundResource,
            heartVisibility = heartVisibility,
            conversationStarterVisibility = conversationStarterVisibility,
            selfieVerifiedVisibility = selfieVerifiedVisibility,
            match = match,
            message = message,
            isUserInfoVisible = message.isNotBlank(),
            isReadReceiptBannerVisible = isReadReceiptBannerVisible
        )
        setState(newState)
    }

    /**
     * Trace: a refresh moves pageIndex from -1 to 0, and page 0 returns 40 messages, so more pages
     * remain. fetchMessages(false) then requests page 1, which returns 12, so outOfMessages
     * becomes true and further paging calls return early until the next refresh.
     */
    fun fetchMessages(markAsRead: Boolean) {
        if(markAsRead) {
            if (isFetchingMessages) {
                pendingRefresh = true
                return
            }
            outOfMessages = false
            pageIndex = -1
        }
        // A refresh clears the end-of-list flag even after older pages were exhausted; a refresh
        // arriving during a fetch runs once that fetch ends, and other fetches are blocked.
        if (isFetchingMessages || outOfMessages) {
            return
        }
        isFetchingMessages = true

        viewModelScope.launch {

            // Incremented inside the coroutine; isFetchingMessages was already set, so no other
            // fetch can interleave.
            pageIndex++

            val response = getConversationUseCase.fetchConversationPage(userId, pageIndex, NUM_MESSAGES)

            if (!response.isSuccessful) {
                // Rolls back so that a retry requests the same page; a refresh queued meanwhile
                // still runs.
                pageIndex--
                isFetchingMessages = false
                if (pendingRefresh) {
                    pendingRefresh = false
                    fetchMessages(true)
                }
                return@launch
            }
            // Fallback order: the conversation's intent, then the first active search mode, then
            // the default mode.
            if (mutualIntent == null) {
                mutualIntent = response.data?.mutualIntent?: (
                        appConfiguration.searchModes.value.firstOrNull()?.mutualIntent
                            ?: SearchMode.defaultMode().mutualIntent
                        )
            }
            // State is published before the messages are sent to the view.
            onConversationLoaded(response.data)
            val messages = response.data?.messages

            if (messages != null) {
                if (markAsRead) {
                    sendCommand(ConversationCommand.LoadMessages(messages))
                } else {
                    sendCommand(ConversationCommand.AddMessages(messages))
                }
            }

            // Only refreshes mark the conversation viewed; loading older pages does not.
            if (markAsRead) {
                markConversationViewed()
            }

            // Parses as (size ?: 0) < NUM_MESSAGES, so null messages also end paging.
            if (messages?.size ?: 0 < NUM_MESSAGES) {
                outOfMessages = true
            }
            isFetchingMessages = false
            // The flag is cleared before the call so a queued refresh runs once.
            if (pendingRefresh) {
                pendingRefresh = false
                fetchMessages(true)
            }
        }
    }

    suspend fun handleUserTapped() {
        // The debouncer is keyed by string, so each button is throttled separately.
        if (ClickDebouncer.isClickAllowed("GO_TO_USER")) {
            sendCommand(ConversationCommand.GoToUser(userId))
        }
    }

    suspend fun handleSendMessageTapped() {
        // Blank drafts are ignored. When the dialog is shown, sending waits for a later
        // SendMessage action.
        if (ClickDebouncer.isClickAllowed("SEND_MESSAGE") && message.isNotBlank()) {
            // Check if offensive phrase filter is enabled and message contains offensive phrase
            val isOffensivePhraseFilterEnabled = appConfiguration.offensivePhraseFilterEnabled.value
            val containsOffensivePhrase =
                isOffensivePhraseFilterEnabled && containsOffensivePhrase(message)

            if (containsOffensivePhrase) {
                // Send command to show are you sure dialog
                sendCommand(AreYouSureCommand.ShowDialog)
            } else {
                sendMessage()
            }
        }
    }

    fun dismissReadReceiptBanner() {
        if(isReadReceiptBannerVisible){
            // Records the dismissal through the facade before hiding the banner and republishing.
            readReceiptVisibilityCheckFacade.setBannerDismissed(true)
            isReadReceiptBannerVisible = false
            setState(buildConversationState())
        }
    }


    /**
     * Must be called before any fetch or state build. The selfie status is fetched asynchronously
     * and stored without a new state; it appears at the next publish.
     */
    fun loadUser(
        userId: String,
        username: String,
        thumbnailUrl: String,
        thumbnailType: Int,
        match: Match,
        mutualIntent: Int?,
    ) {
        this.userId = userId
        this.username = username
        this.thumbnailUrl = thumbnailUrl
        this.thumbnailType = thumbnailType
        this.match = match
        this.mutualIntent = mutualIntent

        viewModelScope.launch {
            // When the app behavior disables this check, the selfie visibility keeps its current
            // value.
            if(!AppBehaviorProvider.getAppBehavior().isSelfieVerificationCheckDisabled()) {
                val response = profileRepo.fetchUser(userId)
                val user = response.data
                selfieVerifiedVisibility =
                    if (user?.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * Stamps the current time; the result is only logged.
     */
    fun markConversationViewed() {
        viewModelScope.launch {
            val response = interactionsRepo.markAsViewed(userId, Date())

            if (response.isSuccessful) {
                Logger.log(TAG, "Marked conversation as viewed successfully")
            } else {
                Logger.log(TAG, "Failed to mark conversation as viewed")
            }
        }
    }

    /**
     * The draft is captured before it is cleared, and the cleared draft is published before the
     * request starts. A failed send reports the failure but does not restore the text.
     */
    suspend fun sendMessage() {
        val tempMessage = message

        updateMessage("")

        viewModelScope.launch {
            val response =
                interactionsRepo.sendMessage(
                    SendMessageDto(
                        recipientId = userId,
                        message = tempMessage,
                        chatType = ChatType.Conversation,
                        messageType = MessageType.Message,
                        isAutoMessage = false,
                        isPromptReply = false,
                        replyToMessageId = "",
                        clientMessageId = java.util.UUID.randomUUID().toString(),
                    )
                )
            // Shadows the draft field; this is the message the server returned.
            val message = response.data

            if (response.isSuccessful && message != null) {
                // Example: on the first send, with no banner shown and the facade returning true,
                // the banner appears and the state is republished. Any later send while the banner
                // is visible hides it.
                if (noMessageInteraction && !isReadReceiptBannerVisible) {
                    noMessageInteraction = false
                    isReadReceiptBannerVisible = readReceiptVisibilityCheckFacade.shouldShowBannerAfterSending()
                } else if (isReadReceiptBannerVisible) {
                    isReadReceiptBannerVisible = false
                }
                noMessageInteraction = false
                // The icon depends on the banner flag after the adjustment above.
                message.showReadReceiptIcon = readReceiptVisibilityCheckFacade.shouldShowReadReceiptIcon(isReadReceiptBannerVisible)
                // Republishes only when the banner flag changed.
                if(state.value.isReadReceiptBannerVisible != isReadReceiptBannerVisible) {
                    setState(buildConversationState())
                }
                sendCommand(ConversationCommand.AddMessageToList(message))
            } else {
                sendCommand(ConversationCommand.ShowMessageFailedToSend)
            }
        }
    }

    /**
     * Lowercases the message but uses each phrase as stored, escaped, with letter lookarounds.
     * Example: the phrase "cat" matches "my cat." and "cat2" but not "concatenate". An empty
     * lexicon never blocks a message.
     */
    fun containsOffensivePhrase(message: String): Boolean {
        val lexicon = offensivePhrasesManager.offensivePhrases.value
        if (lexicon.isEmpty()) {
            return false // No offensive phrases loaded
        }

        for (phrase in lexicon) {
            val lowerMessage = message.lowercase()
            // Negative lookbehind and lookahead: the phrase must not be directly preceded or followed by a letter
            val regex = "(?<!\\p{L})${Regex.escape(phrase)}(?!\\p{L})".toRegex()

            if (regex.containsMatchIn(lowerMessage)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a Connection from local fields with placeholder values: age -1, no photo URI, ONLINE.
     * mutualIntent becomes the ConnectionType with the same code, or null if no code matches.
     */
    suspend fun handleShowConnectionOptions() {
        if (ClickDebouncer.isClickAllowed("SHOW_CONNECTIONS_OPTIONS")) {
            val connection = Connection(
                userId = userId,
                handle = this.username,
                primaryPhotoThumbnailUri = null,
                primaryPhotoUriType = thumbnailType,
                age = -1,
                onlineStatus = OnlineStatus.ONLINE,
                latestInteractionDate = null,
                canSendMessage = true,
                canSendUserLike = false,
                isFromTopSpot = null,
                mutualIntent = ConnectionType.entries.firstOrNull { it.code == mutualIntent },
            )

            sendCommand(ConversationCommand.ShowConnectionOptionsDialog(connection = connection))
        }
    }

    /**
     * Publishes a MessageUpdate on every edit. isUserInfoVisible follows whether the draft is
     * non-blank.
     */
    suspend fun updateMessage(message: String) {
        this.message = message
        val newState = ConversationState.MessageUpdate(
            username = username,
            thumbnailUrl = thumbnailUrl,
            thumbnailType = thumbnailType,
            backgroundResource = backgroundResource,
            heartVisibility = heartVisibility,
            conversationStarterVisibility = conversationStarterVisibility,
            selfieVerifiedVisibility = selfieVerifiedVisibility,
            match = match,
            message = message,
            isUserInfoVisible = message.isNotBlank(),
            isReadReceiptBannerVisible = isReadReceiptBannerVisible
        )
        setState(newState)
        // if the user removes all the message, we scroll the message edittext to the start
        if(message.length == 0){
            sendCommand(ConversationCommand.ScrollMessageToTop)
        }
    }
}
