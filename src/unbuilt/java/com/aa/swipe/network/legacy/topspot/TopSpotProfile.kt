package com.aa.swipe.network.legacy.topspot

import json.JsonName

/**
 * Every field has a default, so an unset profile has null strings, zero numbers and false flags.
 */
class TopSpotProfile {

    @JsonName(name = "userId")
    var userId: String? = null

    @JsonName(name = "handle")
    var handle: String? = null

    @JsonName(name = "location")
    var location: String? = null

    /**
     * A default of 0 cannot be told apart from a real value of 0.
     */
    @JsonName(name = "age")
    var age: Int = 0

    @JsonName(name = "gender")
    var gender: Int = 0

    @JsonName(name = "isOnline")
    var isOnline: Boolean = false

    @JsonName(name = "primaryPhotoId")
    var primaryPhotoId: String? = null

    @JsonName(name = "primaryPhotoUri")
    var primaryPhotoUri: String? = null

    @JsonName(name = "primaryPhotoUriType")
    var primaryPhotoUriType: Int = 0

    @JsonName(name = "photoCount")
    var photoCount: Int = 0

    @JsonName(name = "isUserProfileVisible")
    var isUserProfileVisible: Boolean = false

    @JsonName(name = "isAvailableForChat")
    var isAvailableForChat: Boolean = false

    @JsonName(name = "isNew")
    var isNew: Boolean = false

    @JsonName(name = "isProfileHighlighted")
    var isProfileHighlighted: Boolean = false

    @JsonName(name = "profileCreateDate")
    var profileCreateDate: String? = null

    @JsonName(name = "lastActiveDate")
    var lastActiveDate: String? = null

    companion object {

        private val TAG = TopSpotProfile::class.java.simpleName
    }

}
