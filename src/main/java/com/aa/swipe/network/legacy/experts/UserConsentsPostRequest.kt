/*
 * Request body that Moshi serializes to a single integer documentVersion field.
 */
package com.aa.swipe.network.legacy.experts

import com.squareup.moshi.Json

data class UserConsentsPostRequest(
  @Json(name = "documentVersion")
  val documentVersion: Int,
)
