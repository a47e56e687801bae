package com.aa.swipe.network.legacy.messaging

import wx.JsonName

class Messages {
    /**
     * Nullable, so callers must handle both null and an empty list.
     */
    @JsonName(name = "items")
    var items: List<MessageItem>? = null

    @JsonName(name = "maxResults")
    var maxResults: Int = 0

    @JsonName(name = "pageIndex")
    var pageIndex: Int = 0

    @JsonName(name = "pageSize")
    var pageSize: Int = 0

    @JsonName(name = "totalItems")
    var totalItems: Int = 0

    /**
     * The property is isCanSendMessage, but the JSON key stays "canSendMessage".
     */
    @JsonName(name = "canSendMessage")
    var isCanSendMessage: Boolean = false

    @JsonName(name = "user")
    var user: MessageUser? = null

    /**
     * The three video-call flags are private and have no accessors, so they cannot be read outside
     * this class.
     */
    @JsonName(name = "canInitiateVideoCall")
    private var canInitiateVideoCall: Boolean = false

    @JsonName(name = "shouldShowVideoCallTooltip")
    private var shouldShowVideoCallTooltip: Boolean = false

    @JsonName(name = "canOtherUserReceiveVideoCall")
    private var canOtherUserReceiveVideoCall: Boolean = false

    @JsonName(name = "conversationStatus")
    var conversationStatus: Int = 0

    /**
     * Boolean indicating that Super Like was sent by logged in user
     */
    @JsonName(name = "superLikeSent")
    var isSuperLikeSent: Boolean = false

    /**
     * Boolean indicating that Super Like was received by logged in user
     */
    @JsonName(name = "superLikeReceived")
    var isSuperLikeReceived: Boolean = false
}
