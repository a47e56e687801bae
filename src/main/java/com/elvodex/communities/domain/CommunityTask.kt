/*
 * Contract for one suspending Communities operation, started through execute().
 */
package com.elvodex.communities.domain

interface CommunityTask {
    suspend fun execute()
}
