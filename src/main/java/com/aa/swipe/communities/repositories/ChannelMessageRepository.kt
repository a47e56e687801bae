/*
 * Tracks per-channel messaging state for communities: last-read timestamps, messages rejected by
 * the domain or profanity filter, pending message keys, and whether the current user has sent a
 * successful message in a channel. Last-read times sit in a concurrent map. flushPending loads
 * them from the settings store, and clear writes them back, under keys made from
 * channelToReadMessage and the channel id. The "user sent" flag is written to settings once a
 * message succeeds and is also cached in memory, so later checks can skip the store.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import app.dispatchers.DispatcherProvider
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageStatus
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap

class ChannelMessageRepository(
    private val settingsManager: SettingsManager,
    private val scope: DispatcherProvider,
    private val groupSpaceListRepository: GroupSpaceRepository,
    private val userIdProvider: UserIdProvider,
) : MessageStatusRepository {
    private val domainFilteredMessages = mutableSetOf<String>()

    private val profanityFilteredMessages = mutableSetOf<String>()

    private var lastMessageReadPerChannel: MutableMap<String, Long> = ConcurrentHashMap()
    private val pendingMessages = mutableSetOf<String>()
    private val userSentMessagePerChannel = mutableSetOf<String>()
    private val mutex = Mutex()

    override suspend fun flushPending() {
        withContext(scope.ioContext()) {
            groupSpaceListRepository.getAllGroupSpaces().forEach {
                // Reads each group space's stored last-read time. An id with no setting, or with a
                // value that is not a Long, leaves the map unchanged.
                val setting = settingsManager.getSetting("${channelToReadMessage}_${it.id}")
                if (setting != null) {
                    // Stored values are text; the type code tells how to read them back
                    val parsed: Any = when (setting.valueType) {
                        0 -> setting.value.toBoolean()
                        1 -> setting.value.toLong()
                        2 -> setting.value.toInt()
                        else -> setting.value
                    }
                    // Only type code 1 yields a Long, so a value stored as Boolean or Int is
                    // skipped here.
                    val value = parsed as? Long
                    if (value != null) {
                        lastMessageReadPerChannel[it.id] = value
                    }
                }
            }
        }
    }

    override fun markFailed(
        baseMessage: BaseMessage,
        errorCode: Int,
    ) {
        // The send status is recorded first, so a failed message goes through the same bookkeeping
        // as any other message.
        resend(baseMessage)
        when (errorCode) {
            profanityFilteredErrorCode -> {
                // For message type T and channel URL U the key is "T_U_" followed by the error
                // code. Error codes other than the two filter codes record nothing.
                val key = messageKey(baseMessage) + '_' + profanityFilteredErrorCode
                profanityFilteredMessages += key
            }
            domainFilteredErrorCode -> {
                val key = messageKey(baseMessage) + '_' + domainFilteredErrorCode
                domainFilteredMessages += key
            }
        }
    }

    override fun isPending(baseMessage: BaseMessage): Boolean {
        // True only after markFailed saw the domain filter code for a message with the same type
        // and channel URL. Nothing here removes that entry.
        val key = messageKey(baseMessage) + '_' + domainFilteredErrorCode
        return domainFilteredMessages.contains(key)
    }

    override fun canRetry(baseMessage: BaseMessage): Boolean {
        // Same lookup as isPending, but against the profanity set.
        val key = messageKey(baseMessage) + '_' + profanityFilteredErrorCode
        return profanityFilteredMessages.contains(key)
    }

    override fun setLastReadTime(
        channelId: String,
        messageReadInMilli: Long,
    ) {
        lastMessageReadPerChannel[channelId] = messageReadInMilli
    }

    override fun dispose(): Job =
        scope.computeScope.launch {
            // Hold the mutex while touching the shared message sets
            mutex.lock(null)
            try {
                // Only the pending set is emptied; the filter sets and last-read times are kept.
                pendingMessages.clear()
            } finally {
                mutex.unlock(null)
            }
        }

    override fun clear() {
        scope.io.launch {
            coroutineScope {
                // runCatching swallows a store failure, so the entries after it are not written
                // and no error reaches the caller.
                runCatching {
                    lastMessageReadPerChannel.forEach {
                        settingsManager.setSetting("${channelToReadMessage}_${it.key}", it.value)
                    }
                }
            }
        }
    }

    override suspend fun hasUnread(channelId: String): Boolean =
        withContext(scope.ioContext()) {
            val key = CommunitiesConstants.getMessageSentPerChannelKey(
                userIdProvider.getUserId(),
                channelId
            )
            // A key cached by a successful resend in this instance answers without a settings
            // read.
            if (userSentMessagePerChannel.contains(key)) {
                true
            } else {
                val setting = settingsManager.getSetting(key)
                if (setting != null) {
                    // Stored values are text; the type code tells how to read them back
                    val parsed: Any = when (setting.valueType) {
                        0 -> setting.value.toBoolean()
                        1 -> setting.value.toLong()
                        2 -> setting.value.toInt()
                        else -> setting.value
                    }
                    (parsed as? Boolean) == true
                } else {
                    false
                }
            }
        }

    override fun resend(baseMessage: BaseMessage): Job =
        scope.io.launch {
            mutex.lock(null)
            try {
                val key = CommunitiesConstants.getMessageSentPerChannelKey(
                    userIdProvider.getUserId(), baseMessage.channelUrl
                )
                // After the first success in a channel, later messages there return early, so
                // pendingMessages is no longer updated for that channel.
                if (userSentMessagePerChannel.contains(key)) {
                    return@launch
                }
                val messageKey = CommunitiesConstants.getMessageSentLimitKey(
                    baseMessage.messageType,
                    baseMessage.channelUrl
                )
                when (baseMessage.sendingStatus) {
                    // A success persists the flag, caches it and empties every pending key, not
                    // only those of this channel.
                    MessageStatus.SUCCEEDED -> {
                        settingsManager.setSetting(key, true)
                        userSentMessagePerChannel += key
                        pendingMessages.clear()
                    }
                    MessageStatus.PENDING -> pendingMessages += messageKey
                    else -> pendingMessages -= messageKey
                }
            } finally {
                mutex.unlock(null)
            }
        }

    /**
     * -1 marks a channel with no recorded read time.
     */
    override fun getLastReadTime(channelId: String): Long = lastMessageReadPerChannel[channelId] ?: -1

    companion object {
        private const val channelToReadMessage = "ChannelToReadMessage"
        private const val domainFilteredErrorCode = 900065
        private const val profanityFilteredErrorCode = 900060
    }

    /**
     * The filter sets append an underscore and the error code to this key.
     */
    fun messageKey(baseMessage: BaseMessage) = baseMessage.messageType + '_' + baseMessage.channelUrl
}
