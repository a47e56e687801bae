/*
 * Request body for saving a prompt answer; the @Json names set the wire keys, so
 * promptResponseText goes out as responseText and promptUserId as userPromptToReplace, and all
 * four properties may be null.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePromptRequest(
        @Json(name = "promptId") var promptId: Int?,
        @Json(name = "responseText") var promptResponseText: String?,
        @Json(name = "displayOrder") var promptDisplayOrder: Int?,
        @Json(name = "userPromptToReplace") var promptUserId: String?
)
