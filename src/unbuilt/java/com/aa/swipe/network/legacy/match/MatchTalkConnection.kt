package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * Every field has a default, so the no-argument constructor gives zeroed Ints, false Booleans and
 * null Strings.
 */
class MatchTalkConnection {


    @g_2(name = "age")
    var age: Int = 0

    /**
     * This is compared against the STATUS_ constants below and stays 0 if never set.
     */
    @g_2(name = "connectionStatus")
    var connectionStatus: Int = 0

    @g_2(name = "gender")
    var gender: Int = 0

    @g_2(name = "handle")
    var handle: String? = null

    @g_2(name = "isAvailableForChat")
    var isAvailableForChat: Boolean = false

    @g_2(name = "isNew")
    var isNew: Boolean = false

    @g_2(name = "isNewConnection")
    var isNewConnection: Boolean = false

    @g_2(name = "isOnline")
    var isOnline: Boolean = false

    @g_2(name = "isProfileHighlighted")
    var isProfileHighlighted: Boolean = false

    @g_2(name = "lastActiveDate")
    var lastActiveDate: String? = null

    @g_2(name = "location")
    var location: String? = null

    @g_2(name = "phoneNumber")
    var phoneNumber: String? = null


    @g_2(name = "photoCount")
    var photoCount: Int = 0

    @g_2(name = "profileCreateDate")
    var profileCreateDate: String? = null

    @g_2(name = "primaryPhotoId")
    var primaryPhotoId: String? = null

    @g_2(name = "primaryPhotoUriType")
    var primaryPhotoUriType: String? = null

    @g_2(name = "primaryPhotoUri")
    var  primaryPhotoUri: String? = null

    @g_2(name = "respondedDate")
    var respondedDate: String? = null

    @g_2(name = "sentDate")
    var sentDate: String? = null

    @g_2(name = "userId")
    var userId: String? = null

    /**
     * These are the known connectionStatus values, and the default of 0 matches none of them.
     */
    companion object {
        const val STATUS_RECEIVED_PENDING = 1
        const val STATUS_SEND_PENDING = 2
        const val STATUS_ACCEPTED = 3
    }
}
