package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** A new selfie-verification session: the token the face-scan SDK starts with. */
data class SelfieVerificationSessionResponse(@Json(name = "sessionToken") val sessionToken: String? = null)
