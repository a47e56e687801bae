/*
 * Contract for a suspending reset of the current session.
 */
package com.elvodex.communities.domain

interface SessionResetter {
    suspend fun resetSession()
}
