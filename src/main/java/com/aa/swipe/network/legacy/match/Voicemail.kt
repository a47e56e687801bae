/*
 * Moshi model of one voicemail entry. It combines the message's own data (audio link, length, sent
 * date, listened and new flags, numeric id) with profile details of a user, and lists of these
 * arrive inside VoicemailResultGeneric.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

class Voicemail {

    @Json(name = "age")
    private var age = 0

    @Json(name = "audioUri")
    private var audioUri: String? = null

    @Json(name = "duration")
    private var duration = 0

    @Json(name = "gender")
    private var gender = 0

    @Json(name = "handle")
    private var handle: String? = null

    @Json(name = "isAvailableForChat")
    private var isAvailableForChat = false

    @Json(name = "isOnline")
    private var isOnline = false

    @Json(name = "isProfileHighlighted")
    private var isProfileHighlighted = false

    @Json(name = "location")
    private var location: String? = null

    @Json(name = "primaryPhotoId")
    private var primaryPhotoId: String? = null

    @Json(name = "primaryPhotoUri")
    private var primaryPhotoUri: String? = null

    @Json(name = "primaryPhotoUriType")
    private var primaryPhotoUriType = 0

    @Json(name = "userId")
    private var userId: String? = null

    /**
     * Long here, while VoicemailData uses Int for its id; VoicemailsListenedPostRequest also takes
     * a Long.
     */
    @Json(name = "voicemailId")
    private var voicemailId: Long = 0

    @Json(name = "profileCreateDate")
    private var profileCreateDate: String? = null

    @Json(name = "lastActiveDate")
    private var lastActiveDate: String? = null

    @Json(name = "photoCount")
    private var photoCount: Int = 0

    @Json(name = "sentDate")
    private var sentDate: String? = null

    /**
     * The Kotlin name differs from the JSON key; Moshi binds by the annotation, so the property
     * name can change without affecting the key.
     */
    @Json(name = "hasRecipientListened")
    private var isHasRecipientListened = false

    @Json(name = "isNew")
    private var isNew = false

    @Json(name = "phoneNumber")
    private var phoneNumber: String? = null
}
