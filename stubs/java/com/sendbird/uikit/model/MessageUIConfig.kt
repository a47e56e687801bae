// Stand-in for the Sendbird UIKit (com.sendbird.uikit.model, not served): text styles of message lists and the
// span a mention is drawn with.
package com.sendbird.uikit.model

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.sendbird.android.user.User

/** Colour (0 = unchanged), size in px (-1 = unchanged) and Typeface style of a text. */
open class TextUIConfig(val textColor: Int, val textSize: Int, val textStyle: Int) {
    fun apply(paint: TextPaint) {
        if (textColor != 0) paint.color = textColor
        if (textSize > 0) paint.textSize = textSize.toFloat()
        if (textStyle >= 0) paint.typeface = Typeface.create(paint.typeface, textStyle)
    }
}

/** The styles of a message list: mentions in the current user's messages and in others'. */
open class MessageUIConfig(val myMentionUIConfig: TextUIConfig?, val otherMentionUIConfig: TextUIConfig?)

/** A mention drawn as [trigger] + [value] in [config]'s style, then in [mentionedCurrentUserUIConfig]'s when the
 *  current user is the one mentioned. */
open class MentionSpan(
    val trigger: String,
    val value: String,
    val mentionedUser: User,
    val config: TextUIConfig,
    val mentionedCurrentUserUIConfig: TextUIConfig?,
) : MetricAffectingSpan() {
    val displayText: String get() = trigger + value

    override fun updateDrawState(tp: TextPaint) = updateMeasureState(tp)

    override fun updateMeasureState(textPaint: TextPaint) {
        config.apply(textPaint)
        mentionedCurrentUserUIConfig?.apply(textPaint)
    }
}
