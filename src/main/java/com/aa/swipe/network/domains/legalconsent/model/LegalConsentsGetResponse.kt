package com.aa.swipe.network.domains.legalconsent.model

import com.squareup.moshi.Json

/**
 * The legal documents (terms, community rules ...) the member has agreed to, each at its version.
 */
data class LegalConsentsGetResponse(
    @Json(name = "documents") val documents: List<LegalConsentDocument>? = null,
)

data class LegalConsentDocument(
    @Json(name = "documentType") val documentType: Int? = null,
    @Json(name = "version") val version: Int = 0,
)
