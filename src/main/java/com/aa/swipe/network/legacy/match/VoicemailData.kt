/*
 * Moshi model of a bare voicemail record with sender and recipient ids but no profile data, listed
 * inside VoicemailDataResultGeneric.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

class VoicemailData {
    @Json(name = "audioUri")
    private var audioUri: String? = null

    @Json(name = "duration")
    private var duration = 0

    /**
     * Int, unlike the Long voicemailId in Voicemail.
     */
    @Json(name = "id")
    private var id = 0

    @Json(name = "senderUserId")
    private var senderUserId: String? = null

    @Json(name = "recipientUserId")
    private var recipientUserId: String? = null

    @Json(name = "sentDate")
    private var sentDate: String? = null

    @Json(name = "hasRecipientListened")
    private var isHasRecipientListened = false
}
