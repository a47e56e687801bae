/*
 * Models an open chat channel on top of BaseChannel, adding a participant count, an operator list
 * and a custom type that updateFromJson fills from server JSON and toJson writes back. Moderation
 * and lifecycle calls build a request, hand it to the context's request queue and report the
 * outcome to an ErrorCallback or OpenChannelCallback through Dispatcher. reload and getChannel run
 * on a new thread, block on the queue's future, and upsert the fetched channel into the channel
 * manager's cache while holding its cache lock. A separate companion map holds channels whose
 * refreshLazy succeeded, and refreshCachedChannels refreshes each of them one by one and drops
 * those that fail.
 */
package app.channel

import app.chat.ChatContext
import app.chat.callback.ErrorCallback
import app.chat.callback.OpenChannelCallback
import app.core.ApiResult
import app.core.Dispatcher
import app.core.addString
import app.core.toJsonArray
import app.groupchannel.ChannelDetailRequest
import logging.Logger
import app.openchannel.OpenChannelGetRequest
import app.params.OpenChannelUpdateParams
import app.request.DeleteChannelRequest
import chat.main.SendbirdChat
import chat.request.EnterChannelRequest
import chat.request.ExitChannelRequest
import chat.request.ReceivedCommand
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.User
import commands2.ChannelBanUserCommand
import commands2.ChannelMuteUserCommand
import commands2.UserBanCommand
import commands2.UserMuteCommand
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlin.concurrent.withLock

public class OpenChannel public constructor(chatContext: ChatContext, obj: JsonObject) : BaseChannel(chatContext, obj) {
    /**
     * Plain field with no lock, written by setParticipantCount, parseFields and fetchDetails.
     */
    private var participantCount: Int = 0
    /**
     * The list is also its own lock object: getOperators, isOperator, updateOperators and
     * parseFields all synchronize on it, and getOperators hands out a copy rather than the list
     * itself.
     */
    private var operators = mutableListOf<User>()

    public var customType: String? = null
        private set

    /**
     * Runs after BaseChannel's constructor with the same obj, so the open-channel fields are
     * parsed from the same JSON the base class received.
     */
    init {
        updateFromJson(obj)
    }

    /**
     * OPERATOR only when a current user exists and their userId appears in the operator snapshot;
     * with no current user the result is NONE.
     */
    public override fun getTypeInfo(): Role {
        return context.currentUser?.let { user ->
            if (getOperators().any { it.userId == user.userId }) Role.OPERATOR else Role.NONE
        } ?: Role.NONE
    }

    public fun getOperators(): List<User> {
        synchronized(operators) {
            return operators.toList()
        }
    }

    public fun getParticipantCount(): Int = participantCount

    public fun setParticipantCount(count: Int) {
        participantCount = count
    }

    /**
     * A null user answers false without taking the operator lock.
     */
    public fun isOperatorUser(user: User?): Boolean {
        if (user == null) return false
        return isOperator(user.userId)
    }

    /**
     * Linear scan under the list lock; returning from inside synchronized releases the lock.
     */
    public fun isOperator(userId: String): Boolean {
        synchronized(operators) {
            operators.forEach {
                if (it.userId == userId) {
                    return true
                }
            }
        }
        return false
    }

    public fun banUser(userId: String, handler: ErrorCallback?) {
        // Passes null for both description and seconds; banUser is the only caller of
        // banUserWithDescription here.
        banUserWithDescription(userId, null, null, handler)
    }

    public fun muteUser(userId: String, seconds: Int, handler: ErrorCallback?) {
        val command = UserMuteCommand(true, url, userId, null, seconds)
        // Success reports a null error and failure reports the ApiResult's exception, both through
        // Dispatcher; the ban, unmute and unban calls below report results the same way.
        context.requestQueue.enqueue(command) { response ->
            when (response) {
                is ApiResult.Success -> Dispatcher.dispatch(handler) { it.onResult(null) }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    private fun banUserWithDescription(userId: String, description: String?, seconds: Int?, handler: ErrorCallback?) {
        val command = UserBanCommand(true, url, userId, description, seconds)
        context.requestQueue.enqueue(command) { response ->
            when (response) {
                is ApiResult.Success -> Dispatcher.dispatch(handler) { it.onResult(null) }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    public fun unmuteUser(userId: String, handler: ErrorCallback?) {
        val command = ChannelMuteUserCommand(true, url, userId)
        context.requestQueue.enqueue(command) { response ->
            when (response) {
                is ApiResult.Success -> Dispatcher.dispatch(handler) { it.onResult(null) }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    public fun unbanUser(userId: String, handler: ErrorCallback?) {
        val command = ChannelBanUserCommand(true, url, userId)
        context.requestQueue.enqueue(command) { response ->
            when (response) {
                is ApiResult.Success -> Dispatcher.dispatch(handler) { it.onResult(null) }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    public fun refresh(handler: ErrorCallback?) {
        refreshLazy(true, handler)
    }

    /**
     * lazy is forwarded as send's first argument: refresh passes true and refreshBlocking passes
     * false.
     */
    public fun refreshLazy(lazy: Boolean, handler: ErrorCallback?) {
        val request = EnterChannelRequest(url)
        context.requestQueue.send(lazy, request) { response ->
            when (response) {
                is ApiResult.Success -> {
                    // Records this channel in the companion map keyed by url, which is the set
                    // refreshCachedChannels later walks.
                    addToCache(this)
                    // The result of the reload is not reported; the handler only learns of success.
                    reload { handler?.onResult(null) }
                }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    /**
     * Sends ExitChannelRequest eagerly; on success the channel leaves the companion map, and
     * participant_count is read from the returned command's JSON under the same rules as
     * parseFields.
     */
    public fun fetchDetails(handler: ErrorCallback?) {
        val request = ExitChannelRequest(url)
        context.requestQueue.send(true, request) { response ->
            when (response) {
                is ApiResult.Success -> {
                    removeFromCache(url)
                    val json = (response.value as ReceivedCommand).json
                    var participantCountValue: Int? = null
                    if (json.has("participant_count")) {
                        try {
                            // JsonNull is not a JsonPrimitive, so a null value matches no branch
                            // and the count is kept silently; {"participant_count": 12} sets 12,
                            // while "abc" makes asInt throw, which is logged and leaves the count
                            // unchanged.
                            when (json.get("participant_count")) {
                                is JsonPrimitive -> {
                                    val value = json.get("participant_count")
                                    try {
                                        participantCountValue = value.asInt
                                    } catch (e: Exception) {
                                        if (value !is JsonNull) {
                                            Logger.e("Json parse expected : Integer, actual: $value")
                                        }
                                    }
                                }
                                is JsonObject, is JsonArray ->
                                    participantCountValue = json.get("participant_count") as Int
                            }
                        } catch (e: Exception) {
                            Logger.d(e)
                        }
                    }
                    if (participantCountValue != null) {
                        setParticipantCount(participantCountValue)
                    }
                    // The handler gets null even when no count could be parsed.
                    Dispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    /**
     * Fetches this channel's url from the api and upserts it into the channel manager's cache; the
     * upserted object is not handed back, so the handler only receives null or an error.
     */
    public fun reload(handler: ErrorCallback?) {
        val channelManager = context.channelManager
        val channelType = ChannelType.OPEN
        val channelUrl = url

        // An empty url is reported right away through Dispatcher and no thread or request is
        // started.
        if (channelUrl.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.w(e.message)
            Dispatcher.dispatch(handler) {
                it.onResult(e)
            }
            return
        }

        // Always fetches from the api and stores the result in the channel cache.
        thread {
            try {
                if (channelUrl.isEmpty()) {
                    val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                    Logger.w(e.message)
                    throw e
                }

                val request = when (channelType) {
                    ChannelType.OPEN -> OpenChannelGetRequest(channelUrl, false)
                    ChannelType.GROUP -> ChannelDetailRequest(channelUrl, false)
                }
                Logger.e("fetching channel from api: $channelUrl")

                // get() blocks the worker thread until the queue completes the request.
                when (val result = channelManager.requestQueue.submit(request).get()) {
                    is ApiResult.Success -> {
                        Logger.e("return from remote")
                        val obj = result.value
                        // Creating the channel object and upserting it both happen while holding
                        // the manager's cache lock.
                        channelManager.getCacheLock().withLock {
                            try {
                                val channel = channelManager.getOrCreateChannel(channelType, obj, false)
                                channelManager.getChannelCache().upsert(channel, true) as OpenChannel
                            } catch (e: Exception) {
                                // Other exceptions are wrapped because the outer catch only
                                // handles SendbirdException.
                                throw if (e is SendbirdException) e else SendbirdException(e)
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        throw result.exception
                    }
                }
            } catch (e: SendbirdException) {
                Dispatcher.dispatch(handler) {
                    it.onResult(e)
                }
                // Leaving the thread here keeps the handler from also being called with null.
                return@thread
            }
            Dispatcher.dispatch(handler) {
                it.onResult(null)
            }
        }
    }

    public fun delete(handler: ErrorCallback?) {
        // The url is captured before enqueueing so both cache removals use the same key.
        val channelUrl = url
        val deleteRequest = DeleteChannelRequest(true, channelUrl)
        context.requestQueue.enqueue(deleteRequest) { response ->
            when (response) {
                is ApiResult.Success -> {
                    // On success the channel is dropped from the companion map and from the
                    // cacheManager's store before the handler is told.
                    removeFromCache(channelUrl)
                    context.cacheManager.deleteChannel(channelUrl)
                    Dispatcher.dispatch(handler) { it.onResult(null) }
                }
                is ApiResult.Failure -> Dispatcher.dispatch(handler) { it.onResult(response.exception) }
            }
        }
    }

    public fun updateChannel(params: OpenChannelUpdateParams, handler: OpenChannelCallback?) {
        // The handler receives whatever channel and error updateOpenChannel reports, dispatched
        // through Dispatcher.
        context.channelManager.updateOpenChannel(url, params.copy()) { channel, e ->
            Dispatcher.dispatch(handler) { it.onResult(channel, e) }
        }
    }

    public override fun toDebugString(): String {
        return super.toDebugString() + "\nOpenChannel{" +
                "participantCount=" + participantCount + ", " +
                "operators=" + operators + ", " +
                "customType='" + customType + '\''.toString() +
                '}'.toString()
    }

    /**
     * copy() relies on this output being accepted by the constructor, so the keys here must match
     * the ones parseFields reads.
     */
    public override fun toJson(): JsonObject {
        val json = super.toJson()
        json.addProperty("channel_type", ChannelType.OPEN.value)
        json.addProperty("participant_count", getParticipantCount())
        json.addString("custom_type", customType)
        /* operators */
        val ops = getOperators().map { it.toJson() }
        json.add("operators", ops.toJsonArray())
        return json
    }

    override fun updateFromJson(obj: JsonObject) {
        // Base fields are applied first, then the open-channel fields from the same object.
        super.updateFromJson(obj)
        parseFields(obj)
    }

    /**
     * Locks this channel and then the list; when super.updateOperators returns false the list is
     * left unchanged and false is returned.
     */
    @Synchronized
    public override fun updateOperators(operators: List<User>, updateTs: Long): Boolean {
        if (!super.updateOperators(operators, updateTs)) return false
        synchronized(this.operators) {
            this.operators.clear()
            this.operators.addAll(operators)
            return true
        }
    }

    public override fun toString(): String {
        return super.toString() + "\nOpenChannel{participantCount=" + participantCount +
                ", " + "operators=" + operators + ", " + "customType='" + customType + '\''.toString() + '}'.toString()
    }

    /**
     * Each field is overwritten only when its key is present and parses, so a partial JSON update
     * leaves the other fields as they were.
     */
    private fun parseFields(obj: JsonObject) {
        // --int
        var participantCountValue: Int? = null
        if (obj.has("participant_count")) {
            try {
                when (obj.get("participant_count")) {
                    is JsonPrimitive -> {
                        val value = obj.get("participant_count")
                        try {
                            participantCountValue = value.asInt
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.e("Json parse expected : Integer, actual: $value")
                            }
                        }
                    }
                    is JsonObject, is JsonArray ->
                        participantCountValue = obj.get("participant_count") as Int
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // An absent or unparsable count leaves the previous value, including the initial 0.
        if (participantCountValue != null) {
            setParticipantCount(participantCountValue)
        }

        // --array
        var operatorList: JsonArray? = null
        if (obj.has("operators")) {
            try {
                when (obj.get("operators")) {
                    is JsonPrimitive -> {
                        val value = obj.get("operators")
                        try {
                            // A primitive cannot be read as an array, so this throws and is logged
                            // unless the value is JSON null; the old operator list is kept.
                            operatorList = value.asJsonArray
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.e("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $value")
                            }
                        }
                    }
                    is JsonObject, is JsonArray ->
                        operatorList = obj.get("operators") as JsonArray
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // An empty array clears the list; a missing key keeps it.
        if (operatorList != null) {
            // Elements that are not objects are dropped: for [{...}, 5, null] one operator
            // remains, 5 is logged and null is dropped silently.
            val convertedList = operatorList.mapNotNull {
                try {
                    it.asJsonObject
                } catch (e: Exception) {
                    if (it !is JsonNull) {
                        Logger.e("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $it")
                    }
                    null
                }
            }

            // The whole list is replaced under its lock, so readers see either the old or the new
            // operators.
            synchronized(operators) {
                operators.run {
                    clear()
                    addAll(convertedList.map { User(context, it) })
                }
            }
        }

        // --string
        var customTypeValue: String? = null
        if (obj.has("custom_type")) {
            try {
                when (obj.get("custom_type")) {
                    is JsonPrimitive -> {
                        val value = obj.get("custom_type")
                        try {
                            // asString also accepts numbers and booleans, so "custom_type": 5
                            // yields "5".
                            customTypeValue = value.asString
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.e("Json parse expected : String, actual: $value")
                            }
                        }
                    }
                    is JsonObject, is JsonArray ->
                        customTypeValue = obj.get("custom_type") as String
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        if (customTypeValue != null) {
            customType = customTypeValue
        }
    }

    public companion object {
        /**
         * Keyed by channel url and kept separate from the channel manager's cache; only
         * refreshLazy adds entries.
         */
        private val channelCache = ConcurrentHashMap<String, OpenChannel>()
        fun addToCache(channel: OpenChannel) {
            synchronized(channelCache) {
                channelCache[channel.url] = channel
            }
        }

        internal fun clearCache() {
            synchronized(channelCache) {
                channelCache.clear()
            }
        }

        @JvmStatic
        fun copy(channel: OpenChannel): OpenChannel {
            // Round-trips through toJson and the constructor, so the copy shares the context but
            // owns its own operator list.
            val json = channel.toJson()
            return OpenChannel(channel.context, json)
        }

        /**
         * Turns refreshLazy into a blocking call that throws the error the handler received, with
         * refreshLazy's lazy argument set to false.
         */
        fun refreshBlocking(channel: OpenChannel) {
            val countDownLatch = CountDownLatch(1)
            var error: SendbirdException? = null
            channel.refreshLazy(false) { e ->
                error = e
                countDownLatch.countDown()
            }
            // Waits with no timeout, until refreshLazy's handler has run on either the success or
            // the failure path.
            countDownLatch.await()
            error?.let { throw it }
        }

        @JvmStatic
        public fun getChannel(channelUrl: String, handler: OpenChannelCallback?) {
            // Uses the main instance's channel manager rather than a passed context.
            val channelManager = SendbirdChat.main.channelManager
            val channelType = ChannelType.OPEN

            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.w(e.message)
                Dispatcher.dispatch(handler) {
                    it.onResult(null, e)
                }
                return
            }

            // Uses the cached channel unless it is dirty; falls back to the dirty cache if the api fails.
            thread {
                var baseChannel: BaseChannel? = null
                try {
                    if (channelUrl.isEmpty()) {
                        val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                        Logger.w(e.message)
                        throw e
                    }

                    val cachedChannel = channelManager.getChannelCache().getChannel(channelUrl)
                    baseChannel = cachedChannel
                    // A cached OpenChannel that is not dirty is returned with no network call.
                    if (cachedChannel is OpenChannel && !cachedChannel.isDirty) {
                        Logger.e("fetching channel from cache: " + cachedChannel.url)
                    } else {
                        val request = when (channelType) {
                            ChannelType.OPEN -> OpenChannelGetRequest(channelUrl, false)
                            ChannelType.GROUP -> ChannelDetailRequest(channelUrl, false)
                        }
                        Logger.e("fetching channel from api: $channelUrl")

                        when (val result = channelManager.requestQueue.submit(request).get()) {
                            is ApiResult.Success -> {
                                Logger.e("return from remote")
                                val obj = result.value
                                channelManager.getCacheLock().withLock {
                                    try {
                                        val channel = channelManager.getOrCreateChannel(channelType, obj, false)
                                        baseChannel = channelManager.getChannelCache().upsert(channel, true) as OpenChannel
                                    } catch (e: Exception) {
                                        throw if (e is SendbirdException) e else SendbirdException(e)
                                    }
                                }
                            }
                            is ApiResult.Failure -> {
                                // With no cached OpenChannel the api error goes to the handler;
                                // with a dirty one the handler gets that channel and a null error.
                                if (cachedChannel !is OpenChannel) {
                                    throw result.exception
                                }
                                Logger.e("remote failed. return dirty cache " + cachedChannel.url)
                            }
                        }
                    }
                } catch (e: SendbirdException) {
                    Dispatcher.dispatch(handler) {
                        it.onResult(null, e)
                    }
                    return@thread
                }
                // By now baseChannel holds either the clean cached channel, the upserted one or
                // the dirty fallback.
                val openChannel = baseChannel as OpenChannel
                Dispatcher.dispatch(handler) {
                    it.onResult(openChannel, null)
                }
            }
        }

        fun getCachedChannels(): List<OpenChannel> {
            synchronized(channelCache) {
                return channelCache.values.toList()
            }
        }

        fun isCached(channelUrl: String): Boolean {
            // Reads the concurrent map without the synchronized block the other companion methods
            // use.
            return channelCache.containsKey(channelUrl)
        }

        fun removeFromCache(channelUrl: String) {
            synchronized(channelCache) {
                channelCache.remove(channelUrl)
            }
        }

        /**
         * Does nothing while disconnected; when connected, refreshes each cached channel in turn,
         * blocking on each, so three cached channels with one failure leave two in the map.
         */
        fun refreshCachedChannels() {
            val cachedOpenChannels: List<OpenChannel> = getCachedChannels()
            Logger.e("Enter open channels: " + cachedOpenChannels.size)

            if (SendbirdChat.main.connectionManager.isConnected()) {
                val failedChannels = cachedOpenChannels.filter { channel ->
                    try {
                        refreshBlocking(channel)
                        false
                    } catch (e: Exception) {
                        true
                    }
                }
                // Failed channels are removed only after every refresh has finished, working from
                // the snapshot getCachedChannels returned.
                for (channel in failedChannels) {
                    removeFromCache(channel.url)
                }
            }
        }
    }
}
