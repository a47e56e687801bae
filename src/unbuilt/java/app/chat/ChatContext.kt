/*
 * Holds the mutable state shared by the chat components: the app id, session token, current user,
 * connection and cache flags, user-agent parts and references to the managers. Its owner
 * constructs it first, hands it to each component, and then fills the lateinit manager fields, so
 * it acts as a common registry that components read and write. Two flags are atomic (local caching
 * enabled, connection in progress), and the user-agent map is concurrent.
 */
package app.chat

import android.content.Context
import android.os.Build
import app.connection2.CacheSettings
import app.session.RequestDispatcher
import app.session.SessionKeyStore
import app.chat.callback.SessionTokenHandler
import app.data.poll.PollJsonParser
import app.data.poll.PollRepository
import app.message.MessageManager
import chat.main.AppInfo
import cache.data.CacheManager
import app.chat3.ChannelEventProcessor
import com.sendbird.android.user.User
import app.stats.StatCollector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.platform.Broadcaster
import app.chat.callback.ConnectionEventHandler

internal class ChatContext (
    private val appId: String,
    useLocalCache: Boolean,
    internal val applicationContext: Context,
    private val connectionHandlerBroadcaster: Broadcaster<ConnectionEventHandler>,
    isActive: Boolean
) {
    var sessionHandler: SessionTokenHandler? = null
    var sessionToken: String? = null
    var currentUser: User? = null
    var connectionDelegate: AppInfo? = null
    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if it is read before
     * its owner assigns it.
     */
    lateinit var requestQueue: RequestDispatcher
    lateinit var channelManager: ChannelEventProcessor
    lateinit var messageManager: MessageManager
    lateinit var channelCacheManager: CacheManager
    lateinit var pollCacheManager: PollRepository
    lateinit var pollManager: PollJsonParser
    var cacheSettings: CacheSettings = CacheSettings()
    var lastUserId = ""
    /**
     * Starts at Long.MAX_VALUE, the largest value a Long can hold, until something sets it.
     */
    var cacheTimeoutMillis = Long.MAX_VALUE

    val localCacheDatabase: SessionKeyStore = SessionKeyStore(applicationContext)
    var reconnectEnabled = true
        private set
    var networkAvailable = true
    val cacheStore = CacheStore()
    lateinit var statCollector: StatCollector

    val sdkVersion = "4.0.5"
    val osVersion: String = Build.VERSION.SDK_INT.toString()
    var cacheCleared = false
        private set

    /**
     * Because this is a ConcurrentHashMap, parts can be added while buildUserAgent iterates over
     * it without a ConcurrentModificationException. Its iteration order is not insertion order, so
     * the order of the extra segments is unspecified.
     */
    val userAgentParts: MutableMap<UserAgentPart, String> = ConcurrentHashMap()
    private val localCacheEnabled: AtomicBoolean = AtomicBoolean(useLocalCache)
    val connectionInProgress: AtomicBoolean = AtomicBoolean(false)
    var active: Boolean = isActive

    fun getAppId(): String {
        return appId
    }

    fun getConnectionHandlerBroadcaster(): Broadcaster<ConnectionEventHandler> {
        return connectionHandlerBroadcaster
    }

    val isLocalCacheEnabled: Boolean
        get() = localCacheEnabled.get()

    /**
     * Flips the flag only if it currently holds the opposite value, and reports whether it
     * flipped. For example, if it is false, calling with true sets it and returns true; a second
     * call with true returns false and changes nothing.
     */
    fun compareAndSetLocalCacheEnabled(newValue: Boolean): Boolean {
        return localCacheEnabled.compareAndSet(!newValue, newValue)
    }

    val isUserAbsent: Boolean
        get() = currentUser == null

    /**
     * Produces "Android/", then the Core part computed from sdkVersion, then "/" and each map
     * entry rendered by its key's getValue. With an empty map, the result has only those first two
     * segments.
     */
    fun buildUserAgent(): String {
        val stringBuilder = StringBuilder("Android")
                .append("/")
                .append(UserAgentPart.Core.getValue(sdkVersion))
        for (entry in userAgentParts.entries) {
            stringBuilder.append("/")
            stringBuilder.append(entry.key.getValue(entry.value))
        }
        return stringBuilder.toString()
    }
}
