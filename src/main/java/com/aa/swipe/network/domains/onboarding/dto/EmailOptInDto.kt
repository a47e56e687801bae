/*
 * Body of the email opt-in update: whether the user opts in.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.Json

data class EmailOptInDto(
    @Json(name = "optIn") val optIn: Boolean,
)
