package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * Carries profile fields (age, handle, photos) next to the audio fields, unlike the leaner
 * VoicemailData.
 */
class Voicemail {

    @g_2(name = "age")
    private var age = 0

    @g_2(name = "audioUri")
    private var audioUri: String? = null

    @g_2(name = "duration")
    private var duration = 0

    @g_2(name = "gender")
    private var gender = 0

    @g_2(name = "handle")
    private var handle: String? = null

    @g_2(name = "isAvailableForChat")
    private var isAvailableForChat = false

    @g_2(name = "isOnline")
    private var isOnline = false

    @g_2(name = "isProfileHighlighted")
    private var isProfileHighlighted = false

    @g_2(name = "location")
    private var location: String? = null

    @g_2(name = "primaryPhotoId")
    private var primaryPhotoId: String? = null

    @g_2(name = "primaryPhotoUri")
    private var primaryPhotoUri: String? = null

    @g_2(name = "primaryPhotoUriType")
    private var primaryPhotoUriType = 0

    @g_2(name = "userId")
    private var userId: String? = null

    /**
     * Long, like the id in VoicemailsListenedPostRequest; VoicemailData.id is only an Int.
     */
    @g_2(name = "voicemailId")
    private var voicemailId: Long = 0

    /**
     * Dates here stay raw strings; nothing in this class parses them.
     */
    @g_2(name = "profileCreateDate")
    private var profileCreateDate: String? = null

    @g_2(name = "lastActiveDate")
    private var lastActiveDate: String? = null

    @g_2(name = "photoCount")
    private var photoCount: Int = 0

    @g_2(name = "sentDate")
    private var sentDate: String? = null

    @g_2(name = "hasRecipientListened")
    private var isHasRecipientListened = false

    @g_2(name = "isNew")
    private var isNew = false

    @g_2(name = "phoneNumber")
    private var phoneNumber: String? = null
}
