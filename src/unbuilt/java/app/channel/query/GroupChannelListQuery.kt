/*
 * Pages through group channels on the server and checks single channels against the same filters
 * locally. The filters are copied once from ChannelListParams, or rebuilt from JSON holding
 * "token", "has_next" and "params". Each nextBlocking call sends the current token with the
 * filters, stores the server's "next" value as the new token, and clears hasNext when that value
 * is empty. It then builds GroupChannel objects under the channel manager's lock and upserts them
 * into the channel cache. Calls must run in sequence, because each page request uses the token
 * stored by the previous one. toJson and the companion serializer save and restore that paging
 * state.
 */
package app.channel.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import kotlin.concurrent.withLock
import api.GroupChannelListRequest
import app.channel.ChannelType
import app.channel.ChannelTypeFilter
import channel.GroupChannel
import app.channel.HiddenState
import app.chat.ChatContext
import json.JsonTypeAdapter
import logging.Logger
import member.MemberState
import app.message.params.ChannelListParams
import chat.main.SendbirdChat
import util.ApiResult
import util.addIfNonNull

/**
 * The filter fields are vals set once in a constructor; token and hasNext are the only state that
 * changes afterwards, through nextBlocking and the two setters.
 */
internal class GroupChannelListQuery {
    private val context: ChatContext
    /**
     * The query keeps params because it reads membersFilterType and membersFilterUserIds from it
     * directly instead of copying them into fields, and because toJson serializes it.
     */
    private val params: ChannelListParams

    private val limit: Int
    private val includeEmpty: Boolean
    private val includeFrozen: Boolean
    private val includeAll: Boolean

    private val order: ChannelOrder
    private val customType: String?

    private val queryType: QueryType
    private val searchQuery: String?
    private val searchFields: List<SearchField>?
    private val customTypePrefix: String?

    private val channelUrls: List<String>?
    private val channelNameFilter: String?
    private val customTypes: List<String>?

    private val superFilter: ChannelTypeFilter
    private val publicFilter: AccessFilter
    private val unreadFilter: UnreadFilter
    private val hiddenFilter: HiddenFilter

    private val memberStateFilter: MemberStateFilter

    private val metadataKey: String?
    private val metadataValues: List<String>?
    private val metadataValueStartsWith: String?

    private val nicknameFilter: String?

    private var token: String = ""
    @get:Synchronized
    var loading: Boolean = false
        private set
    /**
     * The primary constructor sets this to true; nextBlocking only ever sets it to false, and
     * setHasNext is the only way to set it back to true.
     */
    private var hasNext: Boolean = false

    /**
     * It starts with an empty token and hasNext true, so the first nextBlocking asks for the first
     * page.
     */
    constructor(context: ChatContext, params: ChannelListParams) {
        this.context = context
        this.params = params

        this.limit = params.limit
        this.includeEmpty = params.includeEmpty
        this.includeFrozen = params.includeFrozen

        this.order = params.order
        this.customType = params.customType

        this.queryType = params.queryType
        this.searchQuery = params.searchQuery
        this.searchFields = params.searchFields
        this.customTypePrefix = params.customTypePrefix

        this.channelUrls = params.channelUrls
        this.channelNameFilter = params.channelNameFilter
        this.customTypes = params.customTypes

        this.includeAll = params.includeAll
        this.superFilter = params.superFilter
        this.publicFilter = params.publicFilter
        this.unreadFilter = params.unreadFilter
        this.hiddenFilter = params.hiddenFilter

        this.memberStateFilter = params.memberStateFilter

        this.metadataKey = params.metadataKey
        this.metadataValues = params.metadataValues
        this.metadataValueStartsWith = params.metadataValueStartsWith

        this.nicknameFilter = params.nicknameFilter

        this.hasNext = true
    }

    // Falls back to the whole object when no nested "params" object can be read.
    constructor(context: ChatContext, obj: JsonObject) : this(
        context,
        ChannelListParams.fromJson(
            (if (obj.has("params")) {
                // A nested "params" value is used only when it reads as a JSON object; a primitive
                // makes asJsonObject throw, and the catch logs it (except JSON null) and yields
                // null. Any null result makes ChannelListParams.fromJson read the outer object
                // instead. For example, {"token":"t1","has_next":false,"params":{...}} restores
                // params from the nested object, token "t1" and hasNext false.
                try {
                    when (obj.get("params")) {
                        is JsonPrimitive -> {
                            val element: JsonElement = obj.get("params")
                            try {
                                element.asJsonObject
                            } catch (e: Exception) {
                                if (element !is JsonNull) {
                                    Logger.log("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        is JsonObject, is JsonArray -> obj.get("params") as JsonObject
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                }
            } else {
                null
            }) ?: obj
        )
    ) {
        // A string primitive gives the token text; a missing, null or unreadable value becomes ""
        // below, which matches a freshly built query.
        val token: String? = if (obj.has("token")) {
            try {
                when (obj.get("token")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = obj.get("token")
                        try {
                            element.asString
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> obj.get("token") as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        this.token = token ?: ""

        // A missing or unreadable "has_next" defaults to true below, so a restored query still
        // reports another page as available.
        val hasNext: Boolean? = if (obj.has("has_next")) {
            try {
                when (obj.get("has_next")) {
                    is JsonPrimitive -> {
                        val element: JsonElement = obj.get("has_next")
                        try {
                            element.asBoolean
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.log("Json parse expected : " + Boolean::class.javaObjectType.simpleName + ", actual: " + element)
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> obj.get("has_next") as Boolean
                    else -> null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
        } else {
            null
        }
        this.hasNext = hasNext ?: true
    }

    /**
     * nextBlocking does not consult this flag itself; callers read it to decide whether to request
     * another page.
     */
    fun hasNext(): Boolean {
        return hasNext
    }

    fun getIncludeEmpty(): Boolean {
        return this.includeEmpty
    }

    fun getIncludeFrozen(): Boolean {
        return this.includeFrozen
    }

    fun getLimit(): Int {
        return this.limit
    }

    fun getCustomType(): String? {
        return this.customType
    }

    /**
     * This getter and the list getters below return new lists made by toList, so callers cannot
     * change the lists the query holds; a null list stays null.
     */
    fun getMetadataValues(): List<String>? {
        return this.metadataValues?.toList()
    }

    fun getOrder(): ChannelOrder {
        return this.order
    }

    fun getSearchFields(): List<SearchField>? {
        return this.searchFields?.toList()
    }

    fun channelUrls(): List<String>? {
        return this.channelUrls?.toList()
    }

    fun customTypes(): List<String>? {
        return this.customTypes?.toList()
    }

    fun getToken(): String {
        return token
    }

    /**
     * This returns the user ids only when the params filter type is MEMBERS_EXACTLY_IN, and null
     * otherwise. For example, type MEMBERS_INCLUDE_IN with ids [a, b] gives null here and [a, b]
     * from getMembersIncludeIn.
     */
    fun getMembersExactlyIn(): List<String>? {
        return if (this.params.membersFilterType == MembersFilterType.MEMBERS_EXACTLY_IN) {
            this.params.membersFilterUserIds?.toList()
        } else {
            null
        }
    }

    fun getMembersIncludeIn(): List<String>? {
        return if (this.params.membersFilterType == MembersFilterType.MEMBERS_INCLUDE_IN) {
            this.params.membersFilterUserIds?.toList()
        } else {
            null
        }
    }

    /**
     * copyWithParams and nextBlocking use these setters to move paging state between queries and
     * pages.
     */
    fun setToken(token: String) {
        this.token = token
    }

    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    /**
     * The method blocks the calling thread until the response arrives. A Failure rethrows its
     * exception; a Success updates token and possibly hasNext, then returns the GroupChannel
     * objects built from the "channels" array. logEnabled is passed into the request unchanged.
     */
    @Throws(Exception::class)
    @JvmOverloads
    fun nextBlocking(logEnabled: Boolean = true): List<GroupChannel> {
        Logger.log(">> GroupChannelListQuery::nextBlocking()")

        // Member filter type and user ids go out exactly as params holds them, while the
        // list-valued fields are sent as copies taken through the getters.
        val request = GroupChannelListRequest(
            token,
            limit,
            includeEmpty,
            includeFrozen,
            order.value,
            customType,
            params.membersFilterType,
            params.membersFilterUserIds,
            queryType,
            searchQuery,
            getSearchFields(),
            customTypePrefix,
            memberStateFilter.value,
            channelUrls(),
            channelNameFilter,
            customTypes(),
            includeAll,
            superFilter,
            publicFilter,
            unreadFilter,
            hiddenFilter,
            metadataKey,
            getMetadataValues(),
            metadataValueStartsWith,
            context.sessionToken,
            logEnabled,
        )

        // get() on the future returned by send waits for the request to complete, which makes the
        // whole method blocking.
        val result: ApiResult<JsonObject> = context.requestQueue.send(request).get()
        return when (result) {
            is ApiResult.Success -> {
                val response = result.value
                // The response's "next" string becomes the new token; when it is missing, not a
                // string, or unreadable, the token becomes "".
                val token: String = if (response != null) {
                    val next: String? = if (response.has("next")) {
                        try {
                            when (response.get("next")) {
                                is JsonPrimitive -> {
                                    val element: JsonElement = response.get("next")
                                    try {
                                        element.asString
                                    } catch (e: Exception) {
                                        if (element !is JsonNull) {
                                            Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                        }
                                        null
                                    }
                                }
                                is JsonObject, is JsonArray -> response.get("next") as String
                                else -> null
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                            null
                        }
                    } else {
                        null
                    }
                    next ?: ""
                } else {
                    ""
                }
                // An empty token means there is no further page.
                if (token.isEmpty()) {
                    setHasNext(false)
                }
                // The token is stored only after the hasNext check. Nothing here sets hasNext back
                // to true, so once a page ends the list the query stays exhausted until setHasNext
                // is called.
                this.token = token

                // The "ts" value is read as a Long so it can be copied into every channel object
                // of this page; a missing or unreadable value stays null and is passed to
                // addIfNonNull as it is.
                val timestamp: Long? = if (response.has("ts")) {
                    try {
                        when (response.get("ts")) {
                            is JsonPrimitive -> {
                                val element: JsonElement = response.get("ts")
                                try {
                                    element.asLong
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.log("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + element)
                                    }
                                    null
                                }
                            }
                            is JsonObject, is JsonArray -> response.get("ts") as Long
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                        null
                    }
                } else {
                    null
                }

                // A missing or unreadable "channels" value gives null; the step below turns that
                // null into an empty list, so the method then returns no channels.
                val channelsJson: JsonArray? = if (response.has("channels")) {
                    try {
                        when (response.get("channels")) {
                            is JsonPrimitive -> {
                                val element: JsonElement = response.get("channels")
                                try {
                                    element.asJsonArray
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger.log("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                                    }
                                    null
                                }
                            }
                            is JsonObject, is JsonArray -> response.get("channels") as JsonArray
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                        null
                    }
                } else {
                    null
                }
                // Entries that are not JSON objects are dropped, and each one is logged unless it
                // is JSON null. For example, [{...}, 5, null] keeps one object and logs only the
                // 5.
                val channels = channelsJson?.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger.log("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + it)
                        }
                        null
                    }
                } ?: emptyList()
                // The timestamp is added to the parsed objects in place, before they are passed to
                // createOrUpdateChannel.
                channels.forEach { channel ->
                    channel.addIfNonNull("ts", timestamp)
                }

                // The lock is held from channel creation through the cache upsert, so other code
                // that takes the same lock sees both steps together.
                val cacheManager = context.channelManager
                cacheManager.lock.withLock {
                    return@withLock try {
                        channels.map {
                            // Each object is built as a GROUP channel; filterIsInstance drops any
                            // result that is not a GroupChannel, so the returned list can be
                            // shorter than the array.
                            cacheManager.createOrUpdateChannel(
                                ChannelType.GROUP,
                                it,
                                false,
                            )
                        }.filterIsInstance<GroupChannel>().also {
                            val processor = cacheManager.channelCache
                            // The built channels are upserted into the channel cache as one batch
                            // while the lock is still held.
                            processor.upsert(it, true)
                        }
                    } catch (e: Exception) {
                        // Any other exception is wrapped in SendbirdException, so this step throws
                        // only that type to callers; by this point token and hasNext have already
                        // been updated.
                        throw if (e is SendbirdException) {
                            e
                        } else {
                            SendbirdException(e)
                        }
                    }
                }
            }
            is ApiResult.Failure -> {
                // On failure the exception is thrown as it is, and token and hasNext stay
                // unchanged, so the next call asks for the same page again.
                throw result.exception
            }
        }
    }

    /**
     * The new query is built from a copy of the given params (this query's params by default) and
     * carries over token and hasNext, so it continues paging from the same point. For example, a
     * query whose token is "t2" yields a copy whose first nextBlocking sends "t2".
     */
    fun copyWithParams(params: ChannelListParams = this.params): GroupChannelListQuery {
        val channelListQuery = GroupChannelListQuery(context, params.copy())
        channelListQuery.setToken(token)
        channelListQuery.setHasNext(hasNext)

        return channelListQuery
    }

    /**
     * The filters are checked in a fixed order, returning false at the first mismatch and logging
     * which one failed; the method returns true only if every check passes. A null filter, or the
     * ALL or else branches, adds no condition.
     */
    fun matches(channel: GroupChannel): Boolean {
        // A channel counts as empty when lastMessage is null.
        if (includeEmpty.not() && channel.lastMessage == null) {
            Logger.log("++ Channel's empty state doesn't match")
            return false
        }

        if (includeFrozen.not() && channel.isFrozen) {
            Logger.log("++ Channel's frozen state doesn't match")
            return false
        }

        // Any superFilter value other than the three named in these checks lets every channel
        // pass.
        if (this.superFilter === ChannelTypeFilter.SUPER_CHANNEL_ONLY && !channel.isSuper) {
            Logger.log("++ super channel filter isn't match. filter =" + this.superFilter + ", current is NOT super channel")
            return false
        }

        if (this.superFilter === ChannelTypeFilter.NONSUPER_CHANNEL_ONLY && channel.isSuper) {
            Logger.log("++ super channel filter isn't match. filter =" + this.superFilter + ", current is a super channel")
            return false
        }

        if (this.superFilter === ChannelTypeFilter.BROADCAST_CHANNEL_ONLY && !channel.isBroadcast) {
            Logger.log("++ super channel filter isn't match. filter =" + this.superFilter + ", current is NOT broadcast channel")
            return false
        }

        if (this.publicFilter === AccessFilter.PUBLIC && !channel.isPublic) {
            Logger.log("++ public channel filter isn't match. filter =" + this.publicFilter + ", current is NOT a public channel")
            return false
        }

        if (this.publicFilter === AccessFilter.PRIVATE && channel.isPublic) {
            Logger.log("++ public channel filter isn't match. filter =" + this.publicFilter + ", current is a public channel")
            return false
        }

        // A public channel whose member state is NONE is always rejected, whatever filters are
        // set.
        if (channel.isPublic && channel.myMemberState == MemberState.NONE) {
            Logger.log("++ not a member of the public channel. channel is public, but my member state=" + channel.myMemberState)
            return false
        }

        val channelUrls = channelUrls()
        channelUrls?.let {
            // Uses exact equality against each listed url. A
            // non-null but empty list matches no channel.
            if (it.isEmpty() || !it.any { s -> channel.url == s }) {
                Logger.log("++ channel urls filter isn't match. ")
                return false
            }
        }

        val customTypePrefix = customTypePrefix
        customTypePrefix?.let {
            // A channel with a null customType fails whenever a prefix is set, because the safe
            // call yields null, which is not true.
            if (channel.customType?.startsWith(it) != true) {
                Logger.log("++ custom type startsWith filter isn't match. ")
                return false
            }
        }

        val customTypes = customTypes()
        customTypes?.let {
            // This uses exact equality like the url filter; a null channel customType never equals
            // a listed string, and an empty list rejects every channel.
            if (it.isEmpty() || !it.any { channel.customType == it }) {
                Logger.log("++ custom types filter isn't match. ")
                return false
            }
        }

        // Member user ids are collected once here for the member filters below.
        val myMemberUserIds = channel.members.map { it.userId }

        when (params.membersFilterType) {
            MembersFilterType.MEMBERS_INCLUDE_IN -> {
                when (queryType) {
                    QueryType.AND -> {
                        // AND requires every listed id to be a member, and a null or empty list
                        // skips the check; for example, [a, b] against members [a, c] fails.
                        if (!getMembersIncludeIn().isNullOrEmpty()) {
                            if (!getMembersIncludeIn()!!.all { myMemberUserIds.contains(it) }) {
                                Logger.log("++ user ids include filter isn't match. query type : $queryType, userIdsIncludeFilter =${getMembersIncludeIn()}")
                                return false
                            }
                        }
                    }
                    QueryType.OR -> {
                        // OR requires at least one listed id to be a member; for example, [a, b]
                        // against members [a, c] passes.
                        if (getMembersIncludeIn() != null) {
                            if (!getMembersIncludeIn()!!.any { myMemberUserIds.contains(it) }) {
                                Logger.log("++ user ids include filter isn't match. query type : $queryType, userIdsIncludeFilter =${getMembersIncludeIn()}")
                                return false
                            }
                        }
                    }
                    else -> {}
                }
            }
            MembersFilterType.MEMBERS_EXACTLY_IN -> {
                if (getMembersExactlyIn() != null) {
                    // The comparison is between sets, so order and duplicates are ignored: [a, b,
                    // a] equals members [b, a], but [a] against [a, b] fails.
                    if (getMembersExactlyIn()!!.toSet() != myMemberUserIds.toSet()) {
                        Logger.log("++ user ids exact filter isn't match. ")
                        return false
                    }
                }
            }
            MembersFilterType.MEMBERS_NICKNAME_CONTAINS -> {
                if (nicknameFilter != null) {
                    val myMemberNicknames = channel.members.map { it.nickname }
                    // The check passes when any member nickname contains the filter, ignoring
                    // case; a channel with no members fails.
                    if (myMemberNicknames.isEmpty() || !myMemberNicknames.any { it.contains(nicknameFilter, true) }) {
                        Logger.log("++ nickname contains filter isn't match. ")
                        return false
                    }
                }
            }
            MembersFilterType.ALL -> {
                // nothing to do
            }
        }

        // A null or empty channel name filter skips this check; otherwise the name must contain
        // the filter, ignoring case.
        if (!channelNameFilter.isNullOrEmpty()) {
            if (!channel.name.contains(channelNameFilter, true)) {
                Logger.log("++ channel name contains filter isn't match. ")
                return false
            }
        }

        // MemberState.matches decides this check on its own, using the channel's own member state
        // and the filter.
        if (!channel.myMemberState.matches(memberStateFilter)) {
            Logger.log("++ member state filter isn't match. memberState=%s, memberStateFilter=%s", channel.myMemberState, memberStateFilter)
            return false
        }

        // When a value list is set, it takes precedence over startsWith; with a key but neither
        // value filter, nothing is checked. A channel without the key fails either active check.
        if (metadataKey != null) {
            val channelMetadataValue: String? = channel.metaData[metadataKey]
            val metadataValues = getMetadataValues()
            if (metadataValues != null) {
                if (channelMetadataValue == null || !metadataValues.contains(channelMetadataValue)) {
                    Logger.log(
                        "++ channel metadata values doesn't match. metadataKey=$metadataKey, " +
                                "metadataValues=$metadataValues, channel metadataValue=$channelMetadataValue"
                    )
                    return false
                }
            } else if (metadataValueStartsWith != null) {
                if (channelMetadataValue == null || !channelMetadataValue.startsWith(metadataValueStartsWith)) {
                    Logger.log(
                        "++ channel metadata value startWith doesn't match. metadataKey=$metadataKey, " +
                                "metadataValueStartsWith=$metadataValueStartsWith, channel metadataValue=$channelMetadataValue"
                    )
                    return false
                }
            }
        }

        // HIDDEN and UNHIDDEN look only at isHidden; the two auto-unhide variants also require a
        // matching hiddenState, and any other filter value passes.
        when (hiddenFilter) {
            HiddenFilter.HIDDEN -> if (!channel.isHidden) {
                Logger.log("++ hidden channel filter doesn't match. filter=$hiddenFilter, current is NOT a hidden channel")
                return false
            }
            HiddenFilter.UNHIDDEN -> if (channel.isHidden) {
                Logger.log("++ hidden channel filter doesn't match. filter=$hiddenFilter, current is a hidden channel")
                return false
            }
            HiddenFilter.HIDDEN_ALLOW_AUTO_UNHIDE -> {
                if (!(channel.isHidden && channel.hiddenState == HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE)) {
                    Logger.log("++ hidden channel filter doesn't match. filter=$hiddenFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
                    return false
                }
            }
            HiddenFilter.HIDDEN_PREVENT_AUTO_UNHIDE -> {
                if (!(channel.isHidden && channel.hiddenState == HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE)) {
                    Logger.log("++ hidden channel filter doesn't match. filter=$hiddenFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
                    return false
                }
            }
            else -> {}
        }

        val fields = getSearchFields()
        val query = searchQuery
        // The search applies only when both fields and query are set, and every listed field must
        // match, ignoring case. For example, fields [CHANNEL_NAME, MEMBER_NICKNAME] with query
        // "ann" pass for a channel named "Planning" that has a member "Joanna".
        if (fields != null && query != null) {
            for (field in fields) {
                when (field) {
                    SearchField.CHANNEL_NAME -> {
                        if (!channel.name.contains(query, ignoreCase = true)) {
                            Logger.log("++ search filter doesn't match. searchField = $field, query = $query, channel name = ${channel.name}")
                            return false
                        }
                    }
                    SearchField.MEMBER_NICKNAME -> {
                        val myMemberNicknames = channel.members.map { it.nickname }
                        if (!myMemberNicknames.any { it.contains(query, ignoreCase = true) }) {
                            Logger.log("++ search filter doesn't match. searchField = $field, query = $query and member doesn't exist")
                            return false
                        }

                    }
                    else -> {}
                }
            }
        }

        // UNREAD_MESSAGE requires an unread count above zero; any other unread filter passes.
        if (unreadFilter == UnreadFilter.UNREAD_MESSAGE && channel.unreadMessageCount <= 0) {
            Logger.log("++ unread channel filter doesn't match. filter = $unreadFilter, unreadMessageCount = ${channel.unreadMessageCount}")
            return false
        }
        return true
    }

    /**
     * The result uses the same keys the JSON constructor reads, so a query written here and read
     * back keeps its token, hasNext and params.
     */
    fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("has_next", hasNext)
            add("params", params.toJson())
        }
    }

    /**
     * Each constant's value is its wire string; fromValue compares strings ignoring case, so
     * "MEMBERS_EXACTLY_IN" gives MEMBERS_EXACTLY_IN, while null or an unknown string such as "x"
     * gives ALL.
     */
    enum class MembersFilterType(val value: String) {
        ALL("all"),
        MEMBERS_EXACTLY_IN("members_exactly_in"),
        MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
        MEMBERS_INCLUDE_IN("members_include_in");

        companion object {
            fun fromValue(value: String?): MembersFilterType {
                return values().firstOrNull {
                    it.value.equals(value, true)
                } ?: ALL
            }
        }
    }

    companion object {
        @JvmField
        val serializer = object : JsonTypeAdapter<GroupChannelListQuery>() {
            override fun fromJson(jsonObject: JsonObject): GroupChannelListQuery {
                // Restored queries take their context from SendbirdChat.getChatMain(false), not
                // from the JSON.
                return GroupChannelListQuery(SendbirdChat.getChatMain(false).context, jsonObject)
            }

            override fun toJson(instance: GroupChannelListQuery): JsonObject {
                // asJsonObject succeeds here because toJson always builds a JsonObject.
                return instance.toJson().asJsonObject
            }
        }
    }
}
