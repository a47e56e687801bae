/*
 * Changes the sensitive state through one shared path: nothing happens if the state already
 * matches; otherwise the matching use case runs and a decision is launched in the background.
 * Repeated enable or disable calls therefore start no extra decisions.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.engine

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionService
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchSensitiveEnabledStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveDisabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.HandleSensitiveEnabledUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import kotlinx.coroutines.launch

/** The host app allows (or no longer allows) the sensitive factors; a change starts a new decision. */
class SensitiveEnabledStateController(
    private val backgroundScope: BackgroundCoroutineScope,
    private val handleSensitiveEnabledUseCase: HandleSensitiveEnabledUseCase,
    private val handleSensitiveDisabledUseCase: HandleSensitiveDisabledUseCase,
    private val fetchSensitiveEnabledStateUseCase: FetchSensitiveEnabledStateUseCase,
    private val determineDecisionService: DetermineDecisionService,
) {
    fun enable() = change(SensitiveEnabledState.Enabled) { handleSensitiveEnabledUseCase() }

    fun disable() = change(SensitiveEnabledState.Disabled) { handleSensitiveDisabledUseCase() }

    private fun change(state: SensitiveEnabledState, handle: () -> Unit) {
        // Compares with the stored state. For example, enable while the state is already Enabled
        // returns here, and no new decision starts.
        if (fetchSensitiveEnabledStateUseCase() == state) return
        // The handler runs before the launch, so the decision is started only after the state has
        // changed.
        handle()
        backgroundScope.launch { determineDecisionService.determineDecision() }
    }
}
