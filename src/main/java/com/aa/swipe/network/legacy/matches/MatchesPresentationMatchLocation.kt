/*
 * Holds a location's displayName, which Moshi reads from JSON and may be null.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationMatchLocation(
  @Json(name = "displayName")
  val displayName: String?
)
