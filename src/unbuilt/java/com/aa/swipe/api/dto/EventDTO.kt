/*
 * Moshi JSON shape of an event, with eventKey and eventAction both required and non-null.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import events.EventAction
import events.EventKey

@JsonClass(generateAdapter = true)
data class EventDTO(
    @Json(name = "eventKey")
    val eventKey: EventKey,

    @Json(name = "eventAction")
    val eventAction: EventAction
)
