/*
 * Declares suspending reads and writes of terms-of-service acceptance.
 */
package com.aa.swipe.communities.repositories

interface TosDataSource {
    suspend fun fetchTosAccepted(): Boolean
    suspend fun saveTosAccepted(): Boolean
}
