package com.aa.swipe.communities.repositories

import app.community2.ActiveCounters

/**
 * Repository interface for managing spaces.
 */
interface SpaceRepository {
    
    /**
     * Gets all spaces from the repository.
     * 
     * @return List of all spaces
     */
    suspend fun getSpaces(): List<ActiveCounters>
    
    /**
     * Gets a specific space by its ID from the repository.
     * 
     * @param spaceId The ID of the space to retrieve
     * @return The space if found, null otherwise
     */
    suspend fun getSpace(spaceId: String): ActiveCounters?
    
    /**
     * Syncs spaces.
     */
    suspend fun syncSpaces()
    
    /**
     * Clears all spaces.
     */
    suspend fun clearSpaces()
    
}
