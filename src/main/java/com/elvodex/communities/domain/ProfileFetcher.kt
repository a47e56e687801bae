/*
 * Contract fetching the current profile, which may be absent.
 */
package com.elvodex.communities.domain

import app.reaction.ReactionLibrary

interface ProfileFetcher {
    suspend fun fetchCurrentProfile(): ReactionLibrary?
}
