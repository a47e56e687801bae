/*
 * Moshi reads each property from its @Json key, pairing a media type, state and URI with title,
 * content, deletion and alternative texts.
 */
package com.aa.swipe.network.legacy.irl

import media.MediaState
import media.MediaType
import com.squareup.moshi.Json

/**
 * All seven fields are nullable, so callers must handle absent values.
 */
data class MeetIRLMatchesHistoryPresentationMatchesHistoryContext(
    @Json(name = "mediaType") val mediaType: MediaType?,
    @Json(name = "mediaState") val mediaState: MediaState?,
    @Json(name = "mediaUri") val mediaUri: String?,
    @Json(name = "titleText") val titleText: String?,
    @Json(name = "contentText") val contentText: String?,
    @Json(name = "deletionText") val deletionText: String?,
    @Json(name = "alternativeText") val alternativeText: String?
)
