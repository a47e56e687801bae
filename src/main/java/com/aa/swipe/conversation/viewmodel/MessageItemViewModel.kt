/*
 * Builds the display state for one conversation message row. Construction runs updateMessageState
 * once, which picks the bubble background, the match caption, the mode label and the wave icon and
 * caches them for the getters. The other accessors read the Message directly. Because the method
 * clears the message's isMutual flag, a later call on the same message treats it as non-mutual.
 */
package com.aa.swipe.conversation.viewmodel

import messaging.MessageDirection
import app.base.BaseViewModel
import messagedate.MessageDateParser
import search.SearchMode
import android.content.Context
import android.graphics.drawable.Drawable
import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.interactions.model.Message
import java.util.Date

class MessageItemViewModel(
    private val message: Message,
    private val context: Context,
    private val appConfiguration: AppConfiguration,
    private val messageDateParser: MessageDateParser
) : BaseViewModel() {
    /**
     * These fields are filled by updateMessageState, and init calls it, so the getters never
     * return these initial values.
     */
    private var messageBackgroundRes: Drawable? = null
    private var matchedText: String = ""
    private var matchedDatingType: String = ""
    private var matchedWaveRes = 0

    init {
        updateMessageState()
    }

    /**
     * Delegates to the parser, passing this row's message together with its position and the whole
     * message list.
     */
    fun formatDate(currentMessageIndex: Int, messages: List<Message>): String {
        return messageDateParser.parse(currentMessageIndex, messages, message)
    }

    fun getTimestampMillis(): Long {
        // A null sentDate yields the current time in milliseconds instead of failing.
        return (message.sentDate ?: Date()).time
    }

    fun getMatchedDatingType(): String {
        return matchedDatingType
    }

    fun getMatchedText(): String {
        return matchedText
    }

    fun getMatchedWaveRes(): Int {
        return matchedWaveRes
    }

    fun getMessageBackgroundRes(): Drawable? {
        return messageBackgroundRes
    }

    fun getMessageText(): String {
        return message.message ?: ""
    }

    fun updateMessageState() {
        // The bubble for a message that is not received depends on whether Social is among the
        // configured search modes.
        val defaultColor = if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            context.getDrawable(R.drawable.conversation_received_match_daters)
        } else
            context.getDrawable(R.drawable.conversation_received_match)
        messageBackgroundRes = if (message.direction == MessageDirection.Received)
            context.getDrawable(R.drawable.conversation_received_gray) else defaultColor

        // The flag is captured before it is cleared below, so the wave choice at the end still
        // sees the original mutual state.
        val wasMutual = message.isMutual
        if (wasMutual) {
            // This clears the flag on the caller's Message object, so a second call to this method
            // takes the non-mutual branch.
            message.isMutual = false
            matchedText = context.getString(R.string.vibe_grid_user_item_vibe_back)
            // Example: a received mutual message whose intent equals the Dating value gets the
            // dating-match background, the vibe-back caption, the selected wave and the Dating
            // label.
            if (message.direction == MessageDirection.Received &&
                    message.interactionIntent == SearchMode.Dating.value
            ) {
                messageBackgroundRes = context.getDrawable(R.drawable.conversation_received_dating_match)
            }
        } else {
            matchedText = if (message.direction == MessageDirection.Sent) {
                context.getString(R.string.match_sent, message.conversationUsername)
            } else {
                context.getString(
                    R.string.daters_notification_sent_match_header_short,
                    message.conversationUsername
                )
            }
        }

        // Any intent other than the Social value, including null, falls to the Dating label and
        // the Dating wave.
        if (message.interactionIntent == SearchMode.Social.value) {
            matchedWaveRes = R.drawable.current_mode_friendwave
            matchedDatingType = context.getString(SearchMode.Social.getLabelRes())
        } else {
            matchedWaveRes =
                if (wasMutual) R.drawable.conversation_history_message_wave_selected else R.drawable.conversation_history_message_wave
            matchedDatingType = context.getString(SearchMode.Dating.getLabelRes())
        }
    }

    /**
     * Returns true for an empty string too, since only null counts as no text, whereas
     * getMessageText turns null into an empty string.
     */
    fun hasMessageText(): Boolean {
        return message.message != null
    }

    fun isMessageStarred(): Boolean {
        return message.showReadReceiptIcon
    }

    fun isSent(): Boolean {
        return message.direction == MessageDirection.Sent
    }

    fun isHidden(): Boolean {
        return message.showVibes
    }
}
