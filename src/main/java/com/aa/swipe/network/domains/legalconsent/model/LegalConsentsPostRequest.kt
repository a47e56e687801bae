package com.aa.swipe.network.domains.legalconsent.model

import com.squareup.moshi.Json
import consent.ConsentDocumentType

/**
 * Records the member's agreement to a legal document at a version.
 */
data class LegalConsentsPostRequest(
    @Json(name = "documentType") val documentType: Int? = null,
    @Json(name = "version") val version: Int = 0,
) {
    constructor(documentType: ConsentDocumentType?, version: Int) : this(documentType?.value, version)
}
