/*
 * Suspend storage of consent partners, which are cleared as a whole and read back by their
 * category id.
 */
package com.aa.swipe.consent.db

import consentpartner.ConsentPartner

interface ConsentPartnerDao {
    suspend fun deleteAll()

    suspend fun insert(partner: ConsentPartner)

    suspend fun insertAll(partners: List<ConsentPartner>)

    suspend fun getByCategoryId(categoryId: String): List<ConsentPartner>
}
