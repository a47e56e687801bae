package com.elvodex.communities.domain

import Ph.a_2
import Th.y_2
import app.chat.connection.ChatConnectionManager
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.SessionRepository
import app.chat.callback.s_2

class CommunitiesSessionProvider(
    private val communitiesConfigRepository: MutableChannelStatus,
    private val communitiesUserRepository: SessionRepository,
    private val connectionStateHandler: ChatConnectionManager
) : a_2 {
    override fun a(): String = communitiesConfigRepository.getName()

    override fun b(): String = communitiesUserRepository.getSessionId()

    /**
     * Only the second field carries data; the other two are always empty strings.
     */
    override fun c(): y_2 {
        return object : y_2 {
            override fun a(): String = ""
            /**
             * Without a session this yields an empty string, not null.
             */
            override fun b(): String = communitiesUserRepository.getSession()?.userId ?: ""
            override fun c(): String = ""
        }
    }

    /**
     * The same connection manager passed in is returned, not a wrapper.
     */
    override fun d(): s_2 = connectionStateHandler
}
