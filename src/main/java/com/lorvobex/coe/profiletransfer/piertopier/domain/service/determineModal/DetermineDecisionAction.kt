package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal

/** One step of determining a decision: it goes on to the next step with what it captured, or ends the chain. */
interface DetermineDecisionAction {
    suspend fun execute(determinationContext: DetermineDecisionContext): NextAction

    sealed interface NextAction {
        data class Continue(val next: DetermineDecisionAction, val context: DetermineDecisionContext) : NextAction
        object Terminate : NextAction
    }
}
