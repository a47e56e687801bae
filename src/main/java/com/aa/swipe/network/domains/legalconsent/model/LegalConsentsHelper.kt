package com.aa.swipe.network.domains.legalconsent.model

import consent.ConsentDocumentType

object LegalConsentsHelper {
    /** The agreed document of [type] (any document when no type is given), or null. */
    fun findDocument(documents: List<LegalConsentDocument>?, type: ConsentDocumentType?): LegalConsentDocument? =
        documents?.firstOrNull { type == null || it.documentType == type.value }
}
