/*
 * Moshi model holding the single integer contactId from a JSON response.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class DateCheckInAddTrustedContactResponse(
    @Json(name = "contactId")
    val contactId: Int
)
