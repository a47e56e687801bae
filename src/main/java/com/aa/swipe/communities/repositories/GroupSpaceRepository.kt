package com.aa.swipe.communities.repositories

import app.community2.CommunitiesGroupSpace

/**
 * Repository for managing group spaces in the Communities feature.
 */
interface GroupSpaceRepository {
    
    /**
     * Creates a new group space.
     * 
     * @param communitiesGroupSpace The community GroupSpace to create
     * @return The created CommunitiesGroupSpace
     */
    suspend fun createGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace): CommunitiesGroupSpace?
    
    /**
     * Retrieves a group space by its ID.
     * 
     * @param id The group space ID
     * @return The CommunitiesGroupSpace if found, null otherwise
     */
    suspend fun getGroupSpace(id: String): CommunitiesGroupSpace?
    
    /**
     * Retrieves all group spaces.
     * 
     * @return List of CommunitiesGroupSpace objects
     */
    suspend fun getAllGroupSpaces(): List<CommunitiesGroupSpace>
    
    /**
     * Updates an existing group space.
     * 
     * @param communitiesGroupSpace The community GroupSpace to update
     * @return The updated CommunitiesGroupSpace
     */
    suspend fun updateGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace): CommunitiesGroupSpace?
    
    /**
     * Removes a group space.
     * 
     * @param channelId The channel ID to remove
     */
    suspend fun removeGroupSpace(channelId: String)
    
    /**
     * Refreshes the group spaces.
     */
    suspend fun refreshGroupSpaces()
    
}
