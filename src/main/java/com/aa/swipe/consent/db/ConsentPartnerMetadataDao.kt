/*
 * Suspend storage of partner detail items, inserted one at a time and read back by partner id.
 */
package com.aa.swipe.consent.db

import consentpartner.PartnerItem

interface ConsentPartnerMetadataDao {
    suspend fun deleteAll()

    suspend fun insert(metadata: PartnerItem)

    suspend fun getByPartnerId(partnerId: String): List<PartnerItem>
}
