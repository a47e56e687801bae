/*
 * Suspend storage of consent categories: clear or insert them as a set, read them all, or look one
 * up by id.
 */
package com.aa.swipe.consent.db

import consentcategory.ConsentCategory

interface ConsentCategoryDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<ConsentCategory>

    suspend fun insertAll(categories: List<ConsentCategory>)

    suspend fun getById(id: String): ConsentCategory?

    suspend fun insert(category: ConsentCategory)
}
