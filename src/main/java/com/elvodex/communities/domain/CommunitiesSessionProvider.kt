/*
 * Supplies the chat UI kit with its startup values from injected repositories: the app id is the
 * channel status's name, the access token is the session id, and the user id comes from the
 * current session. Nickname and profile URL are always empty, and the connection manager serves as
 * the init result handler.
 */
package com.elvodex.communities.domain

import app.chat.connection.ChatConnectionManager
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.SessionRepository
import app.chat.callback.ConnectionStatusHandler
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo

class CommunitiesSessionProvider(
    private val communitiesConfigRepository: MutableChannelStatus,
    private val communitiesUserRepository: SessionRepository,
    private val connectionStateHandler: ChatConnectionManager
) : SendbirdUIKitAdapter {
    override fun getAppId(): String = communitiesConfigRepository.name

    override fun getAccessToken(): String = communitiesUserRepository.sessionId

    override fun getUserInfo(): UserInfo {
        return object : UserInfo {
            override fun getNickname(): String = ""
            /**
             * This returns an empty string when no session is present.
             */
            override fun getUserId(): String = communitiesUserRepository.session?.userId ?: ""
            override fun getProfileUrl(): String = ""
        }
    }

    override fun getInitResultHandler(): ConnectionStatusHandler = connectionStateHandler
}
