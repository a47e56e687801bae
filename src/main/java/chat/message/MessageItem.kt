/*
 * Immutable value for one chat message row: its text, dates, sender and message-kind flags, and
 * display choices such as background drawable and read-receipt visibility.
 */
package chat.message

import android.graphics.drawable.Drawable

data class MessageItem(
    val message: String,
    val date: String,
    val sentDate: Long,
    val isUserSender: Boolean,
    val isNormalMessage: Boolean,
    val isVibesVisible: Boolean,
    val matchedText: String,
    val matchedDatingType: String,
    val matchedWaveRes: Int,
    val messageBackgroundRes: Drawable?,
    val isReadReceiptVisible: Boolean
)
