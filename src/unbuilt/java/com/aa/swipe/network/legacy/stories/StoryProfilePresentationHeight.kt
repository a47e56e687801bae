package com.aa.swipe.network.legacy.stories

import json.JsonName

/**
 * value carries meaning only together with the Int code in unit.
 */
data class StoryProfilePresentationHeight(
    @JsonName(name = "value")
    val value: Float,
    @JsonName(name = "unit")
    val unit: Int,
    @JsonName(name = "appealsToViewer")
    val appealsToViewer: Boolean
) {
}
