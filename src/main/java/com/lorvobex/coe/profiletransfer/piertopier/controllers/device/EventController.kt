package com.lorvobex.coe.profiletransfer.piertopier.controllers.device

import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.DeliverBrandEventUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.events.DeliverEventUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes each published event that is brand deliverable to the host app (on the main thread); the events kept on
 * the device go to the transfer service when the engine starts and each time the app goes to the background.
 */
class EventController(
    private val androidContextContainer: AndroidContextContainer,
    private val backgroundScope: BackgroundCoroutineScope,
    private val applicationFactory: ApplicationFactory,
    private val eventBus: EventBus,
    private val dispatchers: PierToPierDispatchers,
    private val deliverEventUseCase: DeliverEventUseCase,
    private val deliverBrandEventUseCase: DeliverBrandEventUseCase,
) {
    private val jobs = mutableListOf<Job>()

    fun start() {
        val context = (androidContextContainer.getAndroidContext() as? AndroidContextContainer.Response.ContextAvailable)?.context ?: return
        stop()
        jobs += backgroundScope.launch {
            eventBus.events.collect { event -> withContext(dispatchers.main) { deliverBrandEventUseCase(event) } }
        }
        jobs += backgroundScope.launch {
            deliverEventUseCase()
            applicationFactory.foregroundChanges(context).filter { !it }.collect { deliverEventUseCase() }
        }
    }

    fun stop() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
