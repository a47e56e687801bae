/*
 * Fetches general factors from the host app's registered callback and converts them with the
 * translator. It then publishes one general_factors_provided event on the bus with the result and
 * the elapsed time. It returns Success only when both the host call and the translation produce
 * factors.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.engine

import com.lorvobex.coe.profiletransfer.piertopier.ProvideGeneralFactorsResponse
import com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation.EngineToDomainGeneralFactorsTranslator
import com.lorvobex.coe.profiletransfer.piertopier.di.callback.GeneralFactorsCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.GeneralFactorsRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory

/** Asks the host app for the general factors; how long the host took is published. */
class GeneralFactorsRepositoryImplementation(
    private val callbackContainer: GeneralFactorsCallbackContainer,
    private val translator: EngineToDomainGeneralFactorsTranslator,
    private val eventBus: EventBus,
    private val durationMonitorFactory: DurationMonitorFactory,
) : GeneralFactorsRepository {
    override suspend fun fetch(): GeneralFactorsRepository.Response {
        // With no registered callback the method returns Fail at once, before any timer starts and
        // without publishing an event.
        val callback = callbackContainer.getCallback() as? GeneralFactorsCallbackContainer.Response.Callback
            ?: return GeneralFactorsRepository.Response.Fail
        // The timer starts just before the host is called, so the published duration covers the
        // host call and the translation.
        val timer = durationMonitorFactory.create().apply { start() }
        // Null here means the host answered with something other than Success, or the translator
        // rejected the data, for example a birth date such as 17/05/1990 that is not in yyyy-MM-dd
        // form.
        val factors = (callback.callback() as? ProvideGeneralFactorsResponse.Success)?.data?.let(translator::translate)
        // Published for each fetch that reached a callback, whether it succeeded or failed; the
        // duration is sent as text.
        eventBus.publish("general_factors_provided", mapOf("result" to (if (factors != null) "success" else "fail"), "duration" to timer.durationInMilliseconds().toString()))
        return if (factors == null) GeneralFactorsRepository.Response.Fail else GeneralFactorsRepository.Response.Success(factors)
    }
}
