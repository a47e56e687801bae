package com.aa.swipe.consent.db

import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wipes the stored consent choices (categories, partners and partner details), as on sign-out.
 */
class ConsentCleaner(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val scopeManager: DispatcherProvider,
) {
    fun clear(): Job = scopeManager.io.launch {
        consentCategoryDao.deleteAll()
        consentPartnerDao.deleteAll()
        consentPartnerMetadataDao.deleteAll()
    }
}
