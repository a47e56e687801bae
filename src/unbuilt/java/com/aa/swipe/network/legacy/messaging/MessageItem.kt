package com.aa.swipe.network.legacy.messaging

import wx.JsonName

/**
 * Class representing each individual chat/message within a conversation
 */
class MessageItem {
    /**
     * ID of message/chat
     */
    @JsonName(name = "id")
    var id: Long = 0

    /**
     * Message sent date
     */
    @JsonName(name = "sentDate")
    var sentDate: String? = null

    /**
     * User ID of message
     */
    private var userID: String? = null

    /**
     * Direction of the message
     */
    @JsonName(name = "direction")
    var direction: Int = 0

    /**
     * Boolean indicating whether user is sender of message
     */
    @JsonName(name = "isSender")
    var isSender: Boolean = false

    /**
     * Type of message
     */
    @JsonName(name = "type")
    var type: Int = 0

    /**
     * Message content
     */
    @JsonName(name = "content")
    var content: String? = null

    /**
     * URI of image
     */
    @JsonName(name = "mediaUri")
    var mediaUri: String? = null

    /**
     * Read date of message
     */
    @JsonName(name = "recipientReadDate")
    var recipientReadDate: String? = null

    /**
     * This is nullable, unlike the other flags. Callers must handle null as well as true and
     * false.
     */
    @JsonName(name = "hasRecipientRead")
    var hasRecipientRead: Boolean? = null

    /**
     * Media ID
     */
    @JsonName(name = "mediaId")
    var mediaId: String? = null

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

    /**
     * The JSON name matches the property name here. The Super Like flags instead map
     * "superLikeSent" to isSuperLikeSent.
     */
    @JsonName(name = "isMissedCallMessage")
    var isMissedCallMessage: Boolean = false
}
