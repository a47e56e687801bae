/*
 * Maps an occupation JSON object to two nullable strings, company and job title.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationOccupation(
    @Json(name = "company")
    val company: String?,
    @Json(name = "jobTitle")
    val jobTitle: String?
)
