package com.aa.swipe.network.legacy.irl

import media.MediaState
import media.MediaType
import json.JsonName

/**
 * Every field is nullable, so callers must handle a missing media type, state, URI or text on its
 * own.
 */
data class MeetIRLMatchesHistoryPresentationMatchesHistoryContext(
    @JsonName(name = "mediaType") val mediaType: MediaType?,
    @JsonName(name = "mediaState") val mediaState: MediaState?,
    @JsonName(name = "mediaUri") val mediaUri: String?,
    @JsonName(name = "titleText") val titleText: String?,
    @JsonName(name = "contentText") val contentText: String?,
    @JsonName(name = "deletionText") val deletionText: String?,
    @JsonName(name = "alternativeText") val alternativeText: String?
)
