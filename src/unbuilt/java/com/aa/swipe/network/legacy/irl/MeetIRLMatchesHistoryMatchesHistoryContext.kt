package com.aa.swipe.network.legacy.irl

import model.MediaState
import model.MediaType
import json.JsonName

/**
 * Context attached to a history item. Every field is nullable, so any mix of media and text values
 * may be null.
 */
data class MeetIRLMatchesHistoryMatchesHistoryContext(
    @JsonName(name = "mediaType") private val mediaType: MediaType?,
    @JsonName(name = "mediaState") private val mediaState: MediaState?,
    @JsonName(name = "mediaUri") private val mediaUri: String?,
    @JsonName(name = "titleText") private val titleText: String?,
    @JsonName(name = "contentText") private val contentText: String?,
    @JsonName(name = "deletionText") private val deletionText: String?,
    @JsonName(name = "alternativeText") private val alternativeText: String?,
)
