package com.aa.swipe.network.legacy.stories

import json.JsonName

/**
 * displayName may be null, so callers need a fallback before showing it.
 */
data class StoryProfilePresentationHometown(
    @JsonName(name = "displayName")
    val displayName: String?,
    @JsonName(name = "appealsToViewer")
    val appealsToViewer: Boolean
) {
}
