/*
 * Calls the host app's token callback, times the call and publishes one access_token_provided
 * event with the result and duration. A usable token comes back wrapped as a DomainAccessToken.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.engine.accessToken

import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.AccessTokenCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.AccessTokenRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory

/** Asks the host app for the user's token through the callback it registered; no callback or a blank token is Fail. */
class AccessTokenRemoteFetch(
    private val callbackContainer: AccessTokenCallbackContainer,
    private val eventBus: EventBus,
    private val durationMonitorFactory: DurationMonitorFactory,
) {
    suspend fun fetch(): AccessTokenRepository.Response {
        // With no registered callback the method returns Fail before any timer starts, and no
        // event is published.
        val callback = callbackContainer.getCallback() as? AccessTokenCallbackContainer.Response.Callback
            ?: return AccessTokenRepository.Response.Fail
        // Started just before the host call, so the duration measures only the host's answer.
        val timer = durationMonitorFactory.create().apply { start() }
        // A non-Success answer gives null, and so does a Success whose jwt is empty or only
        // whitespace, such as " "; both end as Fail.
        val jwt = (callback.callback() as? ProvideTokenResponse.Success)?.jwt?.takeIf { it.isNotBlank() }
        // Published on every call that reached a callback, whatever the outcome.
        eventBus.publish("access_token_provided", mapOf("result" to (if (jwt != null) "success" else "fail"), "duration" to timer.durationInMilliseconds().toString()))
        // The jwt is kept exactly as the host gave it, without trimming.
        return if (jwt == null) AccessTokenRepository.Response.Fail else AccessTokenRepository.Response.Token(DomainAccessToken(jwt))
    }
}
