/*
 * Holds one profile photo as Moshi reads it from JSON, with each property bound to the key named
 * in its @Json annotation. The class is Serializable. Properties are mutable and keep their
 * initial null, false or 0 when a key is absent.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import com.squareup.moshi.Json

class ProfilePhoto : Serializable {

    @Json(name = "id")
    var id: String? = null
    @Json(name = "isPrimary")
    var isPrimary: Boolean = false
    @Json(name = "isPrimaryCapable")
    var isPrimaryCapable: Boolean = false
    @Json(name = "uri")
    var uri: String? = null
    @Json(name = "caption")
    var caption: String? = null
    @Json(name = "approvalStatus")
    var approvalStatus: Int = 0
    @Json(name = "captionApprovalStatus")
    var captionApprovalStatus: Int = 0
    @Json(name = "totalPhotoCommentsCount")
    var totalPhotoCommentsCount: Int = 0
    @Json(name = "totalPhotoLikesCount")
    var totalPhotoLikesCount: Int = 0
    @Json(name = "userId")
    var userId: String? = null
    @Json(name = "lastModified")
    private var lastModified: String? = null
    @Json(name = "ordinal")
    var ordinal: Int = 0
    var isLikedByUser: Boolean = false

    override fun toString(): String {
        // Labels id as getId, and leaves out userId, lastModified, ordinal and isLikedByUser.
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
         * Photo approval uses 1 for pending and 2 for approved, while the caption scale below
         * swaps them.
         */
        private var APPROVAL_STATUS_NONE = 0
        private var APPROVAL_STATUS_PENDING = 1
        private var APPROVAL_STATUS_APPROVED = 2

        private var CAPTION_STATUS_NOT_SUBMITTED = 0
        private var CAPTION_STATUS_APPROVED = 1
        private var CAPTION_STATUS_PENDING = 2
        private var CAPTION_STATUS_REJECTED = 3
    }
}
