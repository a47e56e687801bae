package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** A new selfie-verification session: the token the face-scan SDK starts with, and the keys it is initialised with. */
data class SelfieVerificationSessionResponse(
    @Json(name = "sessionToken") val sessionToken: String? = null,
    @Json(name = "productionKey") val appKey: String? = null,
    @Json(name = "deviceKeyIdentifier") val deviceKey: String? = null,
    @Json(name = "publicFaceScanEncryptionKey") val encryptionKey: String? = null,
)
