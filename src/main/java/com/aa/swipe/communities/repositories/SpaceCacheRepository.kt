/*
 * Declares a local cache of CommunitiesGroupSpace records: save a list, read all or by id, clear.
 */
package com.aa.swipe.communities.repositories

import app.community2.CommunitiesGroupSpace

interface SpaceCacheRepository {
    suspend fun clearSpaces()
    suspend fun getAllSpaces(): List<CommunitiesGroupSpace>
    suspend fun getSpaceById(id: String): CommunitiesGroupSpace?
    suspend fun saveSpaces(list: List<CommunitiesGroupSpace>)
}
