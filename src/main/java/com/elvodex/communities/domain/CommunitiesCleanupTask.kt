/*
 * Contract for a suspending step that clears a community store.
 */
package com.elvodex.communities.domain

interface CommunitiesCleanupTask {
    suspend fun clearStore()
}
