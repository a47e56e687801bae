/*
 * Runs a chain of decision actions, starting from CheckEnabled with a fresh
 * DetermineDecisionContext. Each action returns either Continue, carrying the next action and an
 * updated context, or some other result that ends the chain. Every step is timed, and on debug
 * builds it is also reported to the event bus. A flag makes determineDecision ignore calls that
 * arrive while a run is still active.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions.CheckEnabled
import com.lorvobex.coe.profiletransfer.piertopier.utils.BuildConfigFactory
import com.lorvobex.coe.profiletransfer.piertopier.utils.event.EventBus
import com.lorvobex.coe.profiletransfer.piertopier.utils.performance.DurationMonitorFactory

class DetermineDecisionServiceImplementation(
    private val checkEnabled: CheckEnabled,
    private val eventBus: EventBus,
    private val durationMonitorFactory: DurationMonitorFactory,
    private val buildConfigFactory: BuildConfigFactory,
) : DetermineDecisionService {

    /**
     * Set for the length of one determineDecision run and cleared in its finally block.
     */
    private var inProgress = false

    /**
     * The recursive call is the last expression in the Continue branch, so tailrec turns the chain
     * into a loop and a long chain does not grow the stack.
     */
    private tailrec suspend fun processActionsRecursively(stepCount: Int, action: DetermineDecisionAction, decisionContext: DetermineDecisionContext) {
        val timer = durationMonitorFactory.create().apply { start() }
        val next = action.execute(decisionContext)
        // The timer starts just before execute, so the duration covers only this action.
        val duration = timer.durationInMilliseconds()
        val params = mapOf(
            "modal_action" to action::class.java.simpleName.lowercase(),
            "result" to next::class.java.simpleName.lowercase(),
            "step" to stepCount.toString(),
            "duration" to duration.toString(),
        )
        val buildConfig = buildConfigFactory.current()
        when (next) {
            is DetermineDecisionAction.NextAction.Continue -> {
                if (buildConfig.isDebugVariant) {
                    val nextParameters = params + mapOf("next_modal_action" to next.next::class.java.simpleName.lowercase())
                    eventBus.publish("determine_modal_action", nextParameters)
                }
                // The step count starts at 1 for CheckEnabled, so the action that CheckEnabled
                // returns is reported as step 2.
                processActionsRecursively(stepCount + 1, next.next, next.context)
            }

            else -> if (buildConfig.isDebugVariant) {
                // Any result other than Continue stops the chain here.
                eventBus.publish("determine_modal_terminate", params)
            }
        }
    }

    override suspend fun determineDecision() {
        // A second call during a run returns at once without waiting for the first.
        if (inProgress) return
        inProgress = true
        try {
            processActionsRecursively(1, checkEnabled, DetermineDecisionContext())
        } finally {
            // This runs even when an action throws, so one failure does not block later calls.
            inProgress = false
        }
    }
}
