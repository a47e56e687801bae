/*
 * Pairs a User with an integer resultCode read from JSON. Both are required and non-null.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedUser(
    @Json(name = "user")
    val user: User,

    @Json(name = "resultCode")
    val resultCode: Int
) : BaseModel() {

  /**
   * Each constant carries a fixed integer code. Nothing shown here converts resultCode into one of
   * these constants.
   */
  enum class ShareResult(val value: Int) {
    UNKNOWN(0),
    SUCCESS(10),
    MUTUALMATCH(20),
    ISSELFPROFILE(30),

    UNAVAILABLE(100),
    NOLONGERINSEARCHPOOL(110),
    EXPIRED(120),
    HASEXISTINGYESVOTE(130);
  }
}
