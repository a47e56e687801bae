/*
 * Contract fetching one group space by id, or null.
 */
package com.elvodex.communities.domain

import app.community2.CommunitiesGroupSpace

interface SpaceFetcher {
    suspend fun fetchSpace(spaceId: String): CommunitiesGroupSpace?
}
