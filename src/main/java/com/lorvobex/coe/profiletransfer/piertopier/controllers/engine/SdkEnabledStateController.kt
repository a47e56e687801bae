/*
 * Turns the host's enable and disable calls into use cases and reports the stored enabled state.
 * Enabling also launches a decision in the background scope; disabling does not.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.engine

import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchEnabledStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKDisabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSDKEnabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import kotlinx.coroutines.launch

/** The host app enables and disables the engine; enabling it starts a decision. */
class SdkEnabledStateController(
    private val backgroundScope: BackgroundCoroutineScope,
    private val handleSDKEnabledUseCase: HandleSDKEnabledUseCase,
    private val handleSDKDisabledUseCase: HandleSDKDisabledUseCase,
    private val fetchEnabledStateUseCase: FetchEnabledStateUseCase,
    private val determineDecisionService: DetermineDecisionService,
) {
    fun isEnabled(): Boolean = fetchEnabledStateUseCase()

    fun enable() {
        handleSDKEnabledUseCase()
        // The decision runs asynchronously, so enable returns before it finishes, and a caller
        // cannot assume a modal is ready right afterwards.
        backgroundScope.launch { determineDecisionService.determineDecision() }
    }

    /**
     * Returns whatever the disable use case returns.
     */
    fun disable() = handleSDKDisabledUseCase()
}
