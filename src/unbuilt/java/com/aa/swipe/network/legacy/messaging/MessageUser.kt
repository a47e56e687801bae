package com.aa.swipe.network.legacy.messaging

import wx.JsonName

class MessageUser {
    @JsonName(name = "userId")
    var userId: String? = null

    @JsonName(name = "handle")
    var handle: String? = null

    @JsonName(name = "primaryPhotoId")
    var primaryPhotoId: String? = null

    @JsonName(name = "primaryPhotoUri")
    var primaryPhotoUri: String? = null

    @JsonName(name = "primaryPhotoUriType")
    var primaryPhotoUriType: Int = 0

    /**
     * It defaults to 0 when unset, and that cannot be told apart from a real value of 0.
     */
    @JsonName(name = "age")
    var age: Int = 0

    @JsonName(name = "location")
    var location: String? = null

    @JsonName(name = "gender")
    var gender: Int = 0

    /**
     * This field has no JsonName and is private. The mapped conversation status is
     * Messages.conversationStatus.
     */
    private var conversationStatus: Int = 0

    @JsonName(name = "lastLoginDt")
    var lastLoginDt: String? = null

    /**
     * Holds online status string
     */
    @JsonName(name = "onlineStatusString")
    var onlineStatusString: String? = null

    companion object {

        const val OTHER_USER_INITIATED = 3
    }
}
