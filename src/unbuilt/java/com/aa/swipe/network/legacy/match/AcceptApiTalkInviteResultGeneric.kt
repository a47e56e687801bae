package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * Every field is mutable and has a default, so an instance can be built with no arguments.
 */
class AcceptApiTalkInviteResultGeneric {

    @g_2(name = "senderUserId")
    var senderUserId: String? = null

    @g_2(name = "recipientUserId")
    var recipientUserId: String? = null

    @g_2(name = "phoneNumber")
    var phoneNumber: String? = null

    /**
     * This stays 0 if it is never assigned.
     */
    @g_2(name = "inviteStatus")
    var inviteStatus: Int = 0

    @g_2(name = "sentDate")
    var sentDate: String? = null


    @g_2(name = "respondedDate")
    var respondedDate: String? = null

}
