/*
 * Contract to load, observe and refresh one group space by id; observed values may be null.
 */
package com.elvodex.communities.domain

import app.community2.CommunitiesGroupSpace
import kotlinx.coroutines.flow.Flow

interface GroupSpaceSource {
    suspend fun loadSpaceDetails(spaceId: String): CommunitiesGroupSpace
    fun observeSpace(spaceId: String): Flow<CommunitiesGroupSpace?>

    suspend fun refreshSpace(spaceId: String)
}
