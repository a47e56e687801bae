/*
 * The user's birthdate as the backend sends it, as text.
 */
package com.aa.swipe.network.domains.profile.model

import com.squareup.moshi.Json

data class BirthdateResponse(@Json(name = "birthdate") val birthdate: String? = null)
