/*
 * Renders one community notification into a RecyclerView row. Each bind sets a theme-resolved
 * background for cleared versus uncleared items and loads the sender image. It also builds a
 * description that depends on the notification type, with the space name styled, and formats the
 * creation time in the given offset. The read and unread resource ids are resolved from the theme
 * once per holder, on first use, and bind reads them through the two color properties. Rows are
 * recycled, so each bind call overwrites the background, description and timestamp.
 */
package com.aa.swipe.communities.ui.inappnotifications

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.communities.utils.MessageViewBinder
import com.elvodex.databinding.InAppNotificationItemBinding
import com.aa.swipe.analytics.util.ThemeResolver
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import androidx.appcompat.content.res.AppCompatResources
import app.community2.CommunitiesNotificationItem
import notification.NotificationType

class InAppNotificationViewHolder(
    private val binding: InAppNotificationItemBinding,
    private val context: Context,
    private val createdAtFormatter: DateTimeFormatter,
    private val localOffset: ZoneOffset
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Falls back to transparent when the theme does not define the attribute; resolved on first
     * access and then reused by every later bind.
     */
    private val readDrawable by lazy {
        ThemeResolver.resolveResourceId(
            context,
            R.attr.backgroundColorReadNotification,
            android.R.color.transparent
        )
    }

    private val unReadDrawable by lazy {
        ThemeResolver.resolveResourceId(
            context,
            R.attr.backgroundColorUnreadNotification,
            android.R.color.transparent
        )
    }

    fun bind(item: CommunitiesNotificationItem, position: Int) {
        with(binding) {
            // Both values are handed to the data-binding layout, which reads them itself.
            this.position = position
            this.item = item
            if (item.isCleared) {
                root.background = AppCompatResources.getDrawable(context, readDrawableColor)
            } else {
                root.background = AppCompatResources.getDrawable(context, unreadDrawableColor)
            }

            MessageViewBinder.loadImageUrl(senderImage, item.senderProfileUrl)

            // Reaction text takes only the space name, and any other type produces an empty
            // description.
            val descriptionString = when (item.type) {
                NotificationType.DirectReply -> {
                    context.getString(R.string.direct_reply_notification, item.senderName, item.spaceName)
                }

                NotificationType.UserMention -> {
                    context.getString(R.string.user_mention_notification, item.senderName, item.spaceName)
                }

                NotificationType.UserMentionInThread -> {
                    context.getString(R.string.user_mention_in_thread_notification, item.senderName, item.spaceName)
                }

                NotificationType.Reaction -> {
                    context.getString(R.string.user_reaction_notifications, item.spaceName)
                }

                else -> {
                    ""
                }
            }
            // Only the first occurrence is found; for example, "Ann replied in Cats" with space
            // name "Cats" gives index 15, so characters 15 to 19 are styled.
            val index = descriptionString.indexOf(item.spaceName)

            // Styles the text from the space name up to the end of the description
            val spannableBuilder = SpannableStringBuilder(descriptionString)
            if (index >= 0) spannableBuilder.setSpan(
                TextAppearanceSpan(
                    context,
                    ThemeResolver.resolveResourceId(
                        context, R.attr.textAppearanceBodyBoldItalic, R.style.TextAppearanceBodyBoldItalic
                    )
                ),
                index,
                descriptionString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.descriptionText = spannableBuilder

            // Creation time shown in the local offset; empty when missing or not formattable
            val timestamp = try {
                val realCreatedAt = item.notificationCreatedAt
                // Zero or negative epoch milliseconds count as missing; otherwise 12:00 UTC shown
                // with offset +02:00 displays as 14:00.
                if (realCreatedAt > 0) {
                    val displayAt = OffsetDateTime.ofInstant(Instant.ofEpochMilli(realCreatedAt), ZoneOffset.UTC)
                        .withOffsetSameInstant(localOffset)
                    createdAtFormatter.format(displayAt).orEmpty()
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }

            binding.timestampText = timestamp
        }
    }

    /**
     * Returns the cached resource id that bind passes to getDrawable for cleared items.
     */
    val readDrawableColor: Int
        get() = readDrawable

    val unreadDrawableColor: Int
        get() = unReadDrawable
}
