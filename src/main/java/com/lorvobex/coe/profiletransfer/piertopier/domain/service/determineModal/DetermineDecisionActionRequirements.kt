/*
 * Holds the guards used inside decision steps. Each one pulls a single captured value out of the
 * context and hands it to the block, or yields Terminate when that value is null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainCompanionAd
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import java.nio.file.Path

/** A step runs its block only when what it needs has been captured; otherwise the chain ends. */
object DetermineDecisionActionRequirements {
    /**
     * The guards nest, as in SetDecisionAvailable. The first null value found decides the result,
     * and inner blocks never run.
     */
    inline fun decision(
        determinationContext: DetermineDecisionContext,
        block: (DomainTransferDecision) -> DetermineDecisionAction.NextAction,
    ): DetermineDecisionAction.NextAction = determinationContext.decision?.let(block) ?: DetermineDecisionAction.NextAction.Terminate

    inline fun assetsPath(
        determinationContext: DetermineDecisionContext,
        block: (Path) -> DetermineDecisionAction.NextAction,
    ): DetermineDecisionAction.NextAction = determinationContext.path?.let(block) ?: DetermineDecisionAction.NextAction.Terminate

    /**
     * Ends the chain both when no decision was captured and when the decision has no companion ad.
     * For example, a decision whose companionAd is null terminates here even though a decision
     * exists.
     */
    inline fun requiredCompanionAd(
        determinationContext: DetermineDecisionContext,
        block: (DomainCompanionAd) -> DetermineDecisionAction.NextAction,
    ): DetermineDecisionAction.NextAction = determinationContext.decision?.companionAd?.let(block) ?: DetermineDecisionAction.NextAction.Terminate
}
