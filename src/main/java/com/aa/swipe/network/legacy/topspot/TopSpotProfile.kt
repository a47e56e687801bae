/*
 * Describes one profile listed in a Top Spot result, mapping each JSON key named in its Json
 * annotation onto a mutable property. Every property has a default, so the no-argument constructor
 * yields an empty profile and keys absent from a payload keep those defaults.
 * TopSpotProfileResultGeneric holds a list of these.
 */
package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

class TopSpotProfile {

    @Json(name = "userId")
    var userId: String? = null

    @Json(name = "handle")
    var handle: String? = null

    @Json(name = "location")
    var location: String? = null

    /**
     * Age, gender and photo type default to 0, so a stored 0 looks the same as a value never sent.
     */
    @Json(name = "age")
    var age: Int = 0

    @Json(name = "gender")
    var gender: Int = 0

    @Json(name = "isOnline")
    var isOnline: Boolean = false

    @Json(name = "primaryPhotoId")
    var primaryPhotoId: String? = null

    @Json(name = "primaryPhotoUri")
    var primaryPhotoUri: String? = null

    @Json(name = "primaryPhotoUriType")
    var primaryPhotoUriType: Int = 0

    @Json(name = "photoCount")
    var photoCount: Int = 0

    @Json(name = "isUserProfileVisible")
    var isUserProfileVisible: Boolean = false

    @Json(name = "isAvailableForChat")
    var isAvailableForChat: Boolean = false

    @Json(name = "isNew")
    var isNew: Boolean = false

    @Json(name = "isProfileHighlighted")
    var isProfileHighlighted: Boolean = false

    @Json(name = "profileCreateDate")
    var profileCreateDate: String? = null

    @Json(name = "lastActiveDate")
    var lastActiveDate: String? = null

    companion object {

        private val TAG = TopSpotProfile::class.java.simpleName
    }

}
