/*
 * Drives the mutual-match screen: loadMatch stores the matched user, fills styling and text fields
 * from both users' search modes, may override some of them from a saved note, and publishes them
 * all as one Loaded state. Later UI actions come through handleAction. Typing republishes the same
 * fields as an Updated state that carries the draft, and sending reads that draft back from the
 * current state. A send may first ask the UI for moderation consent; otherwise it posts the
 * message, dispatches an analytics event, marks the thread viewed and asks the UI to close.
 * loadMatch must run before any send, because user is lateinit.
 */
package com.aa.swipe.match.viewmodel

import messaging.ChatType
import messaging.MessageType
import features.FeatureFlags
import events.AnalyticsEventBuilder
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import app.notes.ConnectionNotesHelper
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.match.model.MatchAction
import com.aa.swipe.match.model.MatchCommand
import com.aa.swipe.match.model.MatchState
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import kotlinx.coroutines.launch
import logging.Logger
import search.SearchMode
import java.util.Date
import java.util.HashMap

/**
 * Starts in MatchState.Loading. The private fields act as a cache that updateMessage copies into
 * every Updated state, so they must be filled by loadMatch first.
 */
class MatchViewModel(
    private val interactionsRepo: InteractionsRepository,
    private val resources: Resources,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val appConfiguration: AppConfiguration,
    private val notesHelper: ConnectionNotesHelper,
) : MviViewModel<MatchState>(MatchState.Loading) {
    /**
     * Resource fields use -1 to mean not set yet. Same-mode matches never assign the they-side
     * fields, so those keep -1 or null on a first load, or whatever an earlier loadMatch call left
     * in them.
     */
    private var backgroundMatched: Int = -1
    private var myMatchedWaveRes: Int = -1
    private var theyMatchedWaveRes: Int = -1
    private var vibesVisibility: Int = View.GONE
    private var noteVisibility: Int = View.GONE
    private var profileImageBorderRes: Int = -1
    private var matchedTextImageRes: Int = -1
    private var textColor: Int = -1
    private var buttonBackground: Int = -1
    private var buttonTextColor: Int = -1

    private var myMatchedText: String? = null
    private var theyMatchedText: String? = null
    private var myMatchedDatingType: String? = null
    private var theyMatchedDatingType: String? = null
    private var profileImageUrl: String? = null
    private var noteMessageName: String? = null
    private var noteMessage: String? = null
    /**
     * Shared by both note paths and copied into both Loaded and Updated states.
     */
    private var hasNote = false

    private lateinit var user: User

    /**
     * Each action maps to one step. SendClicked goes through the consent check, while
     * ProceedToSendMessage calls sendMessage directly and skips it.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is MatchAction.KeepLookingClicked -> sendCommand(MatchCommand.CloseMutualMatch)
            is MatchAction.SendClicked -> checkConsentAndSend()
            is MatchAction.MessageUpdated -> updateMessage(action.message)
            is MatchAction.ProceedToSendMessage -> sendMessage()
        }
    }

    fun loadMatch(
        user: User,
        profileImageUrl: String,
        mySearchMode: SearchMode,
        theirSearchMode: SearchMode,
    ) {
        // Must come before applySearchModeLabels, which reads user.name when the modes differ;
        // reading it before this assignment would throw.
        this.user = user

        // Sets the default pink and white styling first so that applyNoteAndStyling, which runs
        // afterwards, can overwrite parts of it.
        applySearchModeLabels(profileImageUrl, mySearchMode, theirSearchMode)

        // The note-only path runs only when both the app behavior and the configuration flow
        // agree. Otherwise the fuller path also restyles a noted match.
        if (AppBehaviorProvider.getAppBehavior().isNoteOnlyMatchEnabled() &&
            appConfiguration.getNoteOnlyMatchFlow().value
        ) {
            applyNoteOnly(user)
        } else {
            applyNoteAndStyling(user)
        }

        setState(
            MatchState.Loaded(
                backgroundMatched,
                profileImageBorderRes,
                this.profileImageUrl,
                matchedTextImageRes,
                textColor,
                myMatchedText,
                theyMatchedText,
                myMatchedWaveRes,
                theyMatchedWaveRes,
                myMatchedDatingType,
                theyMatchedDatingType,
                vibesVisibility,
                buttonBackground,
                buttonTextColor,
                hasNote = hasNote,
                noteMessageVisibility = noteVisibility,
                noteMessageName = noteMessageName,
                noteMessage = noteMessage,
            ),
        )
    }

    // Shows the note but keeps the default match styling.
    private fun applyNoteOnly(user: User) {
        // If the user has no note, every note field keeps its previous value, which is View.GONE
        // and null on a first load.
        hasNote = notesHelper.isUserNoted(user)
        if (hasNote) {
            noteVisibility = View.VISIBLE
            noteMessageName = user.name
            noteMessage = notesHelper.getUserNote(user)
        }
    }

    private fun applyNoteAndStyling(user: User) {
        hasNote = notesHelper.isUserNoted(user)
        if (hasNote) {
            noteVisibility = View.VISIBLE
            noteMessageName = user.name
            noteMessage = notesHelper.getUserNote(user)

            // Overrides the colours and drawables that applySearchModeLabels just set. The two
            // wave images and the vibes visibility are left alone.
            textColor = R.color.match_note_text
            profileImageBorderRes = R.drawable.oval_blue
            // Uses wavey_day_blue_img when the user's own search modes include Social, and the
            // _social variant in every other case.
            matchedTextImageRes =
                if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
                    R.drawable.wavey_day_blue_img
                } else {
                    R.drawable.wavey_day_blue_img_social
                }

            backgroundMatched = R.drawable.mutual_match_blue
            buttonBackground = R.drawable.white_rounded_corner
            buttonTextColor = R.color.black
        }
    }

    private fun applySearchModeLabels(
        profileImageUrl: String,
        mySearchMode: SearchMode,
        theirSearchMode: SearchMode,
    ) {
        this.profileImageUrl = profileImageUrl
        textColor = R.color.pink
        profileImageBorderRes = R.drawable.oval_white
        matchedTextImageRes = R.drawable.its_a_match_img
        buttonBackground = R.drawable.bottom_navigation_mode_active
        buttonTextColor = R.color.White

        // Equal modes show one shared headline and only the my-side wave and label, and Dating is
        // the only mode that gets the pink set. For example, Social with Social takes the purple
        // branch and leaves the they-side fields untouched.
        if (mySearchMode == theirSearchMode) {
            vibesVisibility = View.GONE
            myMatchedText = resources.getString(R.string.mm_you_both_student_fan)
            if (mySearchMode == SearchMode.Dating) {
                backgroundMatched = R.drawable.mutual_match
                myMatchedWaveRes = R.drawable.wavey_day_pink_img
                myMatchedDatingType = resources.getString(SearchMode.Dating.getLabelRes())
            } else {
                backgroundMatched = R.drawable.mutual_match_purple
                myMatchedWaveRes = R.drawable.wavey_day_purple_img
                myMatchedDatingType = resources.getString(SearchMode.Social.getLabelRes())
            }
        } else {
            // Different modes show both sides, each named with user.name, and each side gets its
            // own label and wave chosen by its own mode.
            vibesVisibility = View.VISIBLE
            backgroundMatched = R.drawable.mutual_match_background_edittext
            myMatchedText = resources.getString(R.string.mm_you_matched_dating, user.name)
            theyMatchedText = resources.getString(R.string.mm_they_matched_dating, user.name)

            if (mySearchMode == SearchMode.Dating) {
                myMatchedDatingType = resources.getString(SearchMode.Dating.getLabelRes())
                myMatchedWaveRes = R.drawable.wavey_day_pink_img_social
            } else {
                myMatchedDatingType = resources.getString(SearchMode.Social.getLabelRes())
                myMatchedWaveRes = R.drawable.wavey_day_purple_img
            }

            if (theirSearchMode == SearchMode.Dating) {
                theyMatchedDatingType = resources.getString(SearchMode.Dating.getLabelRes())
                theyMatchedWaveRes = R.drawable.wavey_day_pink_img_social
            } else {
                theyMatchedDatingType = resources.getString(SearchMode.Social.getLabelRes())
                theyMatchedWaveRes = R.drawable.wavey_day_purple_img
            }
        }
    }

    private fun updateMessage(message: String) {
        // Rebuilds the whole screen state from the cached fields on every keystroke, but always
        // with the edit-text background. The flag after message is true only when the draft has a
        // non-whitespace character, so "  " yields false.
        setState(
            MatchState.Updated(
                R.drawable.mutual_match_background_edittext,
                profileImageBorderRes,
                profileImageUrl,
                matchedTextImageRes,
                textColor,
                myMatchedText,
                theyMatchedText,
                myMatchedWaveRes,
                theyMatchedWaveRes,
                myMatchedDatingType,
                theyMatchedDatingType,
                vibesVisibility,
                buttonBackground,
                buttonTextColor,
                message,
                message.isNotBlank(),
                hasNote = hasNote,
                noteMessageVisibility = noteVisibility,
                noteMessageName = noteMessageName,
                noteMessage = noteMessage,
            ),
        )
    }

    private suspend fun markThreadAsRead() {
        // Uses the current time as the viewed timestamp. Only the success flag is logged; a failed
        // response does not stop the close that follows.
        val response = interactionsRepo.markAsViewed(user.id, Date())
        Logger.e("SwipeApplication", "Thread marked as read: ${response.isSuccessful}")
    }

    private suspend fun checkConsentAndSend() {
        // Consent is requested only when the feature flag and the configuration flow are both
        // true. In that case the send waits for a later ProceedToSendMessage action.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() &&
            appConfiguration.getMessageConsentFlow().value
        ) {
            sendCommand(MatchCommand.CheckModerationConsents)
        } else {
            sendMessage()
        }
    }

    private fun sendMessage() {
        // Reads the draft from the state published by updateMessage. When the current state has no
        // message, nothing is sent and no command is issued.
        state.value.message?.let {
            // The network call runs in viewModelScope, so a send still in progress is cancelled if
            // the view model is cleared.
            viewModelScope.launch {
                val sendMessage =
                    SendMessageDto(
                        recipientId = user.id,
                        message = it,
                        chatType = ChatType.MutualMatch,
                        messageType = MessageType.Message,
                        isAutoMessage = false,
                        isPromptReply = false,
                        replyToMessageId = null,
                        clientMessageId = "",
                    )
                // Only a successful response leads to the analytics event, the read marker and the
                // close. Any other response leaves the screen open and asks the UI for an error
                // toast.
                val response = interactionsRepo.sendMessage(sendMessage)
                if (response.isSuccessful) {
                    val params = HashMap<String, String>()
                    params["sourceOrigin"] = "MatchActivity"
                    params["PublicUserId"] = user.id
                    eventTrackingManager.dispatchEvent(
                        AnalyticsEventBuilder()
                            .setEventType("MUTUAL_MATCH_MESSAGE_SENT")
                            .setEventData(params)
                            .build(),
                    )
                    // Runs before CloseMutualMatch, so the close command goes out only after the
                    // mark-as-viewed request returns.
                    markThreadAsRead()
                    sendCommand(MatchCommand.CloseMutualMatch)
                } else {
                    sendCommand(MatchCommand.ShowErrorSendingMessageToast)
                }
            }
        }
    }
}
