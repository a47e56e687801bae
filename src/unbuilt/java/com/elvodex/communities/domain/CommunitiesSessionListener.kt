package com.elvodex.communities.domain

import com.aa.swipe.communities.repositories.SessionRepository
import com.sendbird.android.exception.SendbirdException
import logging.Logger
import app.chat.callback.D_2
import app.chat.callback.E_2

/**
 * Logs session lifecycle events and hands out the stored sessionId when a token is requested.
 */
class CommunitiesSessionListener(
    private val communitiesUserRepository: SessionRepository,
) : D_2() {

    override fun a() {
        Logger.info("Communities", "Communities session closed.")
    }

    /**
     * Base handling runs before logging.
     */
    override fun b(sendbirdException: SendbirdException) {
        super.b(sendbirdException)
        Logger.error("Communities", sendbirdException, "Communities session error.")
    }

    override fun c() {
        super.c()
        Logger.info("Communities", "Communities session refreshed.")
    }

    /**
     * An empty sessionId counts as no token. The requester gets a() instead of an empty string.
     */
    override fun d(sessionTokenRequester: E_2) {
        val sessionId = communitiesUserRepository.sessionId
        if (sessionId.isEmpty()) {
            Logger.info("Communities", "Communities failed to refresh sessionId")
            sessionTokenRequester.a()
        } else {
            Logger.debug("Communities", "Communities successfully refreshed sessionId")
            sessionTokenRequester.onSuccess(sessionId)
        }
    }
}
