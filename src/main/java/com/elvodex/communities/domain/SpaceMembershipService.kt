/*
 * Declares suspending join and leave calls; leaving takes no space id.
 */
package com.elvodex.communities.domain

interface SpaceMembershipService {
    suspend fun joinSpace(spaceId: String)
    suspend fun leaveSpace()
}
