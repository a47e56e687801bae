/*
 * Collects the communities feature's shared constants: argument key names, -1 markers for invalid
 * values, paging, query and emoji limits, durations, thumbnail sizes and push-notification bundle
 * keys. It also has helpers that build per-channel key strings and pick a date pattern.
 */
package com.aa.swipe.communities.utils

import android.content.Context
import android.text.format.DateFormat

import java.time.Duration

object CommunitiesConstants {
    const val channelMentionTag = "space"
    /**
     * Concatenating constants stays a compile-time constant, and the string evaluates to
     * "@{space}".
     */
    const val channelMentionTagTemplate = "@" + "{$channelMentionTag}"
    /**
     * -1 marks an invalid or absent value here and in the other -1 constants below.
     */
    const val createdAtInvalidValue = -1L
    const val noLastMessageTimestamp = -1L
    const val inAppNotificationPagingSize = 20
    const val messageModeKey = "GROUP_SPACE_MESSAGE_MODE_KEY"
    /**
     * The two message modes are plain Ints, threaded 1 and normal 0.
     */
    const val messageModeThreaded = 1
    const val messageModeNormal = 0
    const val sourceTag = "GroupSpaceSourceArgTag"
    const val targetMessageIdTag = "TargetMessageIdArgTag"

    const val userQueryLimit = 100
    const val photoPreviewItemSize = 20
    const val metaDataMentions = "mentions"
    const val activityIdInvalidValue = -1
    const val messageIdAtInvalidValue = -1L
    const val customEmojisName = "Custom"
    const val frequentlyUsedEmojisName = "Recently Used"
    const val communitiesPhotoPreviewLocalFile = -1L
    const val frequentlyUsedEmojiCount = 6
    const val expandedFrequentlyUsedEmojiCount = 30
    const val maximumEmojiCountPerMessage = 20
    const val emojiVersion = 15

    val routeDuration: Duration = Duration.ofSeconds(30L)

    val activeIndicatorDuration: Duration = Duration.ofSeconds(30L)
    val groupSpacesDuration: Duration = Duration.ofMinutes(1L)

    /**
     * Fixed thumbnail sizes for image sending
     */
    val portraitThumbnailSize = Pair(480, 800)
    val landscapeThumbnailSize = Pair(1000, 1000)

    /**
     * Currently approximate threshold is 100 mb
     */
    const val cachedDataSizeThreshold = 100_000_000L

    /**
     * Disabled emoji will be transparent
     */
    const val disabledEmojiAlpha = 0.4F

    /**
     * For report sent message, duration is 2,5 sec.
     */
    const val reportSentDuration: Long = 2500

    /**
     * Date format pattern following the device's 24-hour setting.
     */
    fun getDateFormatPattern(context: Context) =
        if (DateFormat.is24HourFormat(context)) {
            "MMM dd, HH:mm"
        } else {
            "MMM dd, hh:mm a"
        }

    /**
     * The channel id follows the prefix with no separator, and the request id comes after an
     * underscore: channelId "c1" and requestId "r9" give "MessageSentLimitKeyc1_r9".
     */
    fun getMessageSentLimitKey(
        requestId: String,
        channelId: String,
    ) = "MessageSentLimitKey$channelId" + "_$requestId"

    /**
     * Keyed per user and channel: user "u1" and channel "c1" give
     * "u1_MessageSentPerChannelKey_c1". The read key below has the same shape.
     */
    fun getMessageSentPerChannelKey(
        currentUserId: String,
        channelId: String,
    ) = "${currentUserId}_MessageSentPerChannelKey_$channelId"

    fun getGroupSpaceDetailReadKey(
        currentUserId: String,
        channelId: String,
    ) = "${currentUserId}_GroupSpaceDetailReadKey_$channelId"

    /**
     * Each bundle key is the package name plus a suffix.
     */
    const val pushNotificationChannelBundle = "com.aa.swipe.communities.utils.BUNDLE"
    const val pushNotificationChannelUrlKey = "com.aa.swipe.communities.utils.CHANNEL_URL"
    const val pushNotificationChannelMessageIdKey = "com.aa.swipe.communities.utils.MESSAGE_ID"
    const val pushNotificationActivityIdKey = "com.aa.swipe.communities.utils.ACTIVITY_ID"
    const val pushNotificationCreatedAtKey = "com.aa.swipe.communities.utils.CREATED_AT"
    const val TAG = "Communities"
}
