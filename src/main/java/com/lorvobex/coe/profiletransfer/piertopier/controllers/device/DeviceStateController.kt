/*
 * Each time the app returns to the foreground, clears which modals count as displayed and then
 * runs a new decision. start begins a single collection in the background scope, and stop cancels
 * it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.device

import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.ResetDisplayedTransferModalsUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** When the app comes back from the background, the modals shown before may be offered again and the decision is checked. */
class DeviceStateController(
    private val androidContextContainer: AndroidContextContainer,
    private val backgroundScope: BackgroundCoroutineScope,
    private val applicationFactory: ApplicationFactory,
    private val determineDecisionService: DetermineDecisionService,
    private val resetDisplayedTransferModalsUseCase: ResetDisplayedTransferModalsUseCase,
) {
    private var job: Job? = null

    fun start() {
        // Without an available Android context, start returns here and leaves any earlier job
        // running.
        val context = (androidContextContainer.getAndroidContext() as? AndroidContextContainer.Response.ContextAvailable)?.context ?: return
        // Cancelling first means that calling start twice still leaves only one collector.
        job?.cancel()
        job = backgroundScope.launch {
            // Only true values pass, that is, returns from the background; going to the background
            // triggers nothing here.
            applicationFactory.foregroundChanges(context).filter { it }.collect {
                // The reset runs before the decision, so the decision can offer the modals shown
                // earlier again.
                resetDisplayedTransferModalsUseCase()
                determineDecisionService.determineDecision()
            }
        }
    }

    fun stop() {
        job?.cancel()
    }
}
