/*
 * Moshi model for a response of prompt categories; a missing "categories" key gives an empty list.
 */
package com.aa.swipe.prompts.selectprompt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelectPromptResponse(
    @Json(name = "categories")
    val categories: List<SelectPromptCategory> = emptyList()
)
