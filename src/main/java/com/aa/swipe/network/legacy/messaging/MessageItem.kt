package com.aa.swipe.network.legacy.messaging

import com.squareup.moshi.Json

/**
 * Class representing each individual chat/message within a conversation
 */
class MessageItem {
    /**
     * ID of message/chat
     */
    @Json(name = "id")
    var id: Long = 0

    /**
     * Message sent date
     */
    @Json(name = "sentDate")
    var sentDate: String? = null

    /**
     * User ID of message
     */
    private var userID: String? = null

    /**
     * Direction of the message
     */
    @Json(name = "direction")
    var direction: Int = 0

    /**
     * Boolean indicating whether user is sender of message
     */
    @Json(name = "isSender")
    var isSender: Boolean = false

    /**
     * Type of message
     */
    @Json(name = "type")
    var type: Int = 0

    /**
     * Message content
     */
    @Json(name = "content")
    var content: String? = null

    /**
     * URI of image
     */
    @Json(name = "mediaUri")
    var mediaUri: String? = null

    /**
     * Read date of message
     */
    @Json(name = "recipientReadDate")
    var recipientReadDate: String? = null

    /**
     * This is nullable, unlike the other flags. Callers must handle null as well as true and
     * false.
     */
    @Json(name = "hasRecipientRead")
    var hasRecipientRead: Boolean? = null

    /**
     * Media ID
     */
    @Json(name = "mediaId")
    var mediaId: String? = null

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

    /**
     * The JSON name matches the property name here. The Super Like flags instead map
     * "superLikeSent" to isSuperLikeSent.
     */
    @Json(name = "isMissedCallMessage")
    var isMissedCallMessage: Boolean = false
}
