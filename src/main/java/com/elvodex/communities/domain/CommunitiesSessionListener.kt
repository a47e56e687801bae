/*
 * Supplies the chat SDK's session callbacks for Communities. Lifecycle events are logged, and
 * token requests are answered from the session repository's stored session id.
 */
package com.elvodex.communities.domain

import com.aa.swipe.communities.repositories.SessionRepository
import com.sendbird.android.exception.SendbirdException
import logging.Logger
import app.chat.callback.SessionTokenHandler
import app.chat.callback.SessionTokenRequester

class CommunitiesSessionListener(
    private val communitiesUserRepository: SessionRepository,
) : SessionTokenHandler() {

    override fun onSessionClosed() {
        Logger.info("Communities", "Communities session closed.")
    }

    override fun onError(sendbirdException: SendbirdException) {
        // The base handling runs before the error is logged.
        super.onError(sendbirdException)
        Logger.error("Communities", sendbirdException, "Communities session error.")
    }

    override fun onSessionRefreshed() {
        super.onSessionRefreshed()
        Logger.info("Communities", "Communities session refreshed.")
    }

    /**
     * Answers synchronously, and exactly one callback fires per request. An empty stored id calls
     * onFailure, and any other value is passed unchanged to onSuccess.
     */
    override fun requestToken(sessionTokenRequester: SessionTokenRequester) {
        val sessionId = communitiesUserRepository.sessionId
        if (sessionId.isEmpty()) {
            Logger.info("Communities", "Communities failed to refresh sessionId")
            sessionTokenRequester.onFailure()
        } else {
            Logger.debug("Communities", "Communities successfully refreshed sessionId")
            sessionTokenRequester.onSuccess(sessionId)
        }
    }
}
