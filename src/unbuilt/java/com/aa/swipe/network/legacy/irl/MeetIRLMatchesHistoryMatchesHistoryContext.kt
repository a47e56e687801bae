/*
 * Holds the optional context attached to a history entry: a media descriptor made of type, state
 * and URI, plus several display texts. Every field is nullable, so any of them may be absent from
 * the JSON.
 */
package com.aa.swipe.network.legacy.irl

import model.MediaState
import model.MediaType
import com.squareup.moshi.Json

/**
 * The enum fields use MediaType and MediaState from the model package.
 */
data class MeetIRLMatchesHistoryMatchesHistoryContext(
    @Json(name = "mediaType") private val mediaType: MediaType?,
    @Json(name = "mediaState") private val mediaState: MediaState?,
    @Json(name = "mediaUri") private val mediaUri: String?,
    @Json(name = "titleText") private val titleText: String?,
    @Json(name = "contentText") private val contentText: String?,
    @Json(name = "deletionText") private val deletionText: String?,
    @Json(name = "alternativeText") private val alternativeText: String?,
)
