/*
 * Request body with two nullable fields, private so only the constructor sets them.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class ProfileCrossSellPostRequest(
    @Json(name = "targetPassword")
    private val targetPassword: String?,

    @Json(name = "trackingId")
    private val trackingId: String?
) {
}
