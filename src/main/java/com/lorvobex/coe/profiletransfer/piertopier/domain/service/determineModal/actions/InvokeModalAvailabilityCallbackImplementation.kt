/*
 * Ends the determination chain by notifying the registered availability listener, if one exists,
 * and then always returning Terminate.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.di.callback.DecisionAvailabilityDeterminedCallbackContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction
import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionContext

class InvokeModalAvailabilityCallbackImplementation(
    private val decisionAvailabilityDeterminedCallbackContainer: DecisionAvailabilityDeterminedCallbackContainer,
) : InvokeModalAvailabilityCallback {
    override suspend fun execute(
        determinationContext: DetermineDecisionContext,
    ): DetermineDecisionAction.NextAction {
        // The container returns a Response, and only its Callback case carries a function to
        // invoke.
        val callback = decisionAvailabilityDeterminedCallbackContainer.getCallback()
        // Only a registered callback is notified; the chain ends either way
        if (callback is DecisionAvailabilityDeterminedCallbackContainer.Response.Callback) {
            // The callback takes no arguments, so nothing from the determination context is passed
            // to the listener.
            callback.callback.invoke()
        }
        return DetermineDecisionAction.NextAction.Terminate
    }
}
