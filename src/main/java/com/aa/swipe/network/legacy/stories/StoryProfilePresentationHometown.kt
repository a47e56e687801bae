/*
 * Holds a hometown display name, which may be null, and an appealsToViewer flag.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationHometown(
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "appealsToViewer")
    val appealsToViewer: Boolean
) {
}
