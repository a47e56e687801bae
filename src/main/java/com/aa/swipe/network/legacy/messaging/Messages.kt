/*
 * Models one page of a conversation: message items, paging counters, send and video call flags and
 * a MessageUser profile, all mapped by Moshi from the keys named in @Json.
 */
package com.aa.swipe.network.legacy.messaging

import com.squareup.moshi.Json

class Messages {
    /**
     * Stays null, not an empty list, when the response omits items.
     */
    @Json(name = "items")
    var items: List<MessageItem>? = null

    @Json(name = "maxResults")
    var maxResults: Int = 0

    @Json(name = "pageIndex")
    var pageIndex: Int = 0

    @Json(name = "pageSize")
    var pageSize: Int = 0

    @Json(name = "totalItems")
    var totalItems: Int = 0

    @Json(name = "canSendMessage")
    var isCanSendMessage: Boolean = false

    @Json(name = "user")
    var user: MessageUser? = null

    /**
     * Private, so these three parsed video call flags cannot be read from outside the class.
     */
    @Json(name = "canInitiateVideoCall")
    private var canInitiateVideoCall: Boolean = false

    @Json(name = "shouldShowVideoCallTooltip")
    private var shouldShowVideoCallTooltip: Boolean = false

    @Json(name = "canOtherUserReceiveVideoCall")
    private var canOtherUserReceiveVideoCall: Boolean = false

    @Json(name = "conversationStatus")
    var conversationStatus: Int = 0

    /**
     * Boolean indicating that Super Like was sent by logged in user
     */
    @Json(name = "superLikeSent")
    var isSuperLikeSent: Boolean = false

    /**
     * Boolean indicating that Super Like was received by logged in user
     */
    @Json(name = "superLikeReceived")
    var isSuperLikeReceived: Boolean = false
}
