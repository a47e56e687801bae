/*
 * Fetches sensitive factors from the host app's registered callback, converts them with the
 * translator and publishes one sensitive_factors_provided event on the bus with the result and the
 * elapsed time. A missing callback gives Fail with no event.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.engine

import com.lorvobex.coe.profiletransfer.piertopier.ProvideSensitiveFactorsResponse
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainSensitiveFactorsTranslator
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.SensitiveFactorsCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory

/** Asks the host app for the sensitive factors; how long the host took is published. */
class SensitiveFactorsRepositoryImplementation(
    private val callbackContainer: SensitiveFactorsCallbackContainer,
    private val translator: EngineToDomainSensitiveFactorsTranslator,
    private val eventBus: EventBus,
    private val durationMonitorFactory: DurationMonitorFactory,
) : SensitiveFactorsRepository {
    override suspend fun fetch(): SensitiveFactorsRepository.Response {
        // With no registered callback the method returns Fail before any timer starts or event is
        // published.
        val callback = callbackContainer.getCallback() as? SensitiveFactorsCallbackContainer.Response.Callback
            ?: return SensitiveFactorsRepository.Response.Fail
        // The timer starts just before the host is called, so the published duration covers the
        // host call and the translation.
        val timer = durationMonitorFactory.create().apply { start() }
        // Because the translator always returns a value, null here means only that the host
        // answered with something other than Success.
        val factors = (callback.callback() as? ProvideSensitiveFactorsResponse.Success)?.data?.let(translator::translate)
        // Sent on every fetch that reached a callback, as success or fail, with the duration as
        // text.
        eventBus.publish("sensitive_factors_provided", mapOf("result" to (if (factors != null) "success" else "fail"), "duration" to timer.durationInMilliseconds().toString()))
        // Success carries the translated factors; the translator itself never returns null.
        return if (factors == null) SensitiveFactorsRepository.Response.Fail else SensitiveFactorsRepository.Response.Success(factors)
    }
}
