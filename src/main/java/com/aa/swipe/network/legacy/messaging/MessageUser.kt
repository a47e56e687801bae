/*
 * Holds a user's profile fields for messaging, nested as Messages.user and filled by Moshi from
 * the JSON keys named in each @Json annotation; absent string keys leave null and absent numeric
 * keys leave 0.
 */
package com.aa.swipe.network.legacy.messaging

import com.squareup.moshi.Json

class MessageUser {
    @Json(name = "userId")
    var userId: String? = null

    @Json(name = "handle")
    var handle: String? = null

    @Json(name = "primaryPhotoId")
    var primaryPhotoId: String? = null

    @Json(name = "primaryPhotoUri")
    var primaryPhotoUri: String? = null

    @Json(name = "primaryPhotoUriType")
    var primaryPhotoUriType: Int = 0

    @Json(name = "age")
    var age: Int = 0

    @Json(name = "location")
    var location: String? = null

    @Json(name = "gender")
    var gender: Int = 0

    /**
     * This field has no @Json and is private. The mapped conversation status is
     * Messages.conversationStatus.
     */
    private var conversationStatus: Int = 0

    @Json(name = "lastLoginDt")
    var lastLoginDt: String? = null

    /**
     * Holds online status string
     */
    @Json(name = "onlineStatusString")
    var onlineStatusString: String? = null

    companion object {

        /**
         * Compile-time constant in the companion, read as MessageUser.OTHER_USER_INITIATED with no
         * instance needed.
         */
        const val OTHER_USER_INITIATED = 3
    }
}
