/*
 * Contract for a flag: refreshFlag may return null; isEnabled doesn't suspend.
 */
package com.elvodex.communities.domain

interface SyncFlagStore {
    suspend fun refreshFlag(): Boolean?
    suspend fun fetchFlag(): Boolean
    fun isEnabled(): Boolean
}
