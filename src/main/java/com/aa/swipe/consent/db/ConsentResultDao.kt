/*
 * Suspend storage of ConsentResult rows, written and read back by user id.
 */
package com.aa.swipe.consent.db

import com.aa.swipe.consent.repo.ConsentResult

interface ConsentResultDao {
    suspend fun insert(consent: ConsentResult)

    suspend fun getByUserId(userId: String): ConsentResult?
}
