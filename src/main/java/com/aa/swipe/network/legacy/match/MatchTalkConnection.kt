package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

/**
 * Mutable Moshi model of one talk connection. It holds the other user's profile details, presence
 * flags, a primary photo reference, and the sent and responded dates. connectionStatus holds a
 * numeric code, and the companion object names three of its values.
 */
class MatchTalkConnection {


    @Json(name = "age")
    var age: Int = 0

    /**
     * A numeric connection state. Values 1, 2 and 3 have names in the companion object below;
     * other values have no name here.
     */
    @Json(name = "connectionStatus")
    var connectionStatus: Int = 0

    @Json(name = "gender")
    var gender: Int = 0

    @Json(name = "handle")
    var handle: String? = null

    @Json(name = "isAvailableForChat")
    var isAvailableForChat: Boolean = false

    @Json(name = "isNew")
    var isNew: Boolean = false

    @Json(name = "isNewConnection")
    var isNewConnection: Boolean = false

    @Json(name = "isOnline")
    var isOnline: Boolean = false

    @Json(name = "isProfileHighlighted")
    var isProfileHighlighted: Boolean = false

    /**
     * Dates here and below are kept as raw strings, and this class does no parsing.
     */
    @Json(name = "lastActiveDate")
    var lastActiveDate: String? = null

    @Json(name = "location")
    var location: String? = null

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null


    @Json(name = "photoCount")
    var photoCount: Int = 0

    @Json(name = "profileCreateDate")
    var profileCreateDate: String? = null

    @Json(name = "primaryPhotoId")
    var primaryPhotoId: String? = null

    @Json(name = "primaryPhotoUriType")
    var primaryPhotoUriType: String? = null

    @Json(name = "primaryPhotoUri")
    var  primaryPhotoUri: String? = null

    @Json(name = "respondedDate")
    var respondedDate: String? = null

    @Json(name = "sentDate")
    var sentDate: String? = null

    @Json(name = "userId")
    var userId: String? = null

    /**
     * Status codes matched to connectionStatus: 1 and 2 are the two pending directions, and 3 is
     * accepted.
     */
    companion object {
        const val STATUS_RECEIVED_PENDING = 1
        const val STATUS_SEND_PENDING = 2
        const val STATUS_ACCEPTED = 3
    }
}
