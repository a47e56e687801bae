/*
 * Declares accepting terms of service and checking whether they are accepted.
 */
package com.aa.swipe.communities.repositories

interface TosRepository {
    suspend fun acceptTos(): Boolean
    suspend fun isTosAccepted(): Boolean
}
