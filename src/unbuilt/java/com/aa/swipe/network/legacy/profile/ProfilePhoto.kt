package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import json.JsonName

/**
 * Serializable, so every field must stay a serializable type for a photo to be passed or stored
 * whole.
 */
class ProfilePhoto : Serializable {

    @JsonName(name = "id")
    var id: String? = null
    @JsonName(name = "isPrimary")
    var isPrimary: Boolean = false
    @JsonName(name = "isPrimaryCapable")
    var isPrimaryCapable: Boolean = false
    @JsonName(name = "uri")
    var uri: String? = null
    @JsonName(name = "caption")
    var caption: String? = null
    @JsonName(name = "approvalStatus")
    var approvalStatus: Int = 0
    @JsonName(name = "captionApprovalStatus")
    var captionApprovalStatus: Int = 0
    @JsonName(name = "totalPhotoCommentsCount")
    var totalPhotoCommentsCount: Int = 0
    @JsonName(name = "totalPhotoLikesCount")
    var totalPhotoLikesCount: Int = 0
    @JsonName(name = "userId")
    var userId: String? = null
    @JsonName(name = "lastModified")
    private var lastModified: String? = null
    @JsonName(name = "ordinal")
    var ordinal: Int = 0
    var isLikedByUser: Boolean = false

    /**
     * Leaves out userId, lastModified, ordinal and isLikedByUser.
     */
    override fun toString(): String {
        return "ProfilePhoto{" +
                "getId=" + id +
                ", uri=" + uri +
                ", isPrimary=" + isPrimary +
                ", isPrimaryCapable=" + isPrimaryCapable +
                ", caption=" + caption +
                ", approvalStatus=" + approvalStatus +
                ", captionApprovalStatus=" + captionApprovalStatus +
                ", totalPhotoCommentsCount=" + totalPhotoCommentsCount +
                ", totalPhotoLikesCount=" + totalPhotoLikesCount + '}'.toString()
    }

    companion object {

        /**
         * Codes for approvalStatus; its default of 0 equals NONE.
         */
        private var APPROVAL_STATUS_NONE = 0
        private var APPROVAL_STATUS_PENDING = 1
        private var APPROVAL_STATUS_APPROVED = 2

        /**
         * Codes for captionApprovalStatus, whose default of 0 equals NOT_SUBMITTED. Approved and
         * pending swap values compared with the photo codes (approved is 1 here, 2 there), so the
         * two sets must not be mixed.
         */
        private var CAPTION_STATUS_NOT_SUBMITTED = 0
        private var CAPTION_STATUS_APPROVED = 1
        private var CAPTION_STATUS_PENDING = 2
        private var CAPTION_STATUS_REJECTED = 3
    }
}
