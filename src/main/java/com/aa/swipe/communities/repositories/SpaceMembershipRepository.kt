/*
 * Declares joining, leaving and archiving a space identified by its id.
 */
package com.aa.swipe.communities.repositories

interface SpaceMembershipRepository {
    suspend fun archiveSpace(spaceId: String)
    suspend fun joinSpace(spaceId: String)
    suspend fun leaveSpace(spaceId: String)
}
