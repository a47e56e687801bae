/*
 * Declares session handling for a chat User: login, logout, refresh, current session and id, and
 * per-channel ban toggling.
 */
package com.aa.swipe.communities.repositories

import app.community.CommunitiesUser
import com.sendbird.android.user.User

interface SessionRepository {
    fun banUserInChannel(channelId: String, banned: Boolean): CommunitiesUser?
    suspend fun login(user: User): CommunitiesUser?
    suspend fun logout()
    suspend fun refreshSession()
    val sessionId: String
    val session: CommunitiesUser?
}
