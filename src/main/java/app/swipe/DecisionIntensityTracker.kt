/*
 * Turns a signed swipe intensity into a YES/NO/UNKNOWN decision and a confidence that is capped at
 * 1 once the magnitude exceeds the threshold. Before the first call it reports UNKNOWN with zero
 * confidence.
 */
package app.swipe

import kotlin.math.abs

class DecisionIntensityTracker @JvmOverloads constructor(
    private var decisionThreshold: Float = DECISION_THRESHOLD
) {

    companion object {
        private const val DECISION_THRESHOLD = 0.4F
    }

    private var decisionIntensity = 0F
    private var currentDecision: SwipeDecision = SwipeDecision.UNKNOWN

    val decision: SwipeDecision
        get() = currentDecision

    val isDecisive: Boolean
        get() = abs(decisionIntensity) > decisionThreshold

    /**
     * Below the threshold the ratio keeps its sign, so -0.2 over 0.4 gives -0.5.
     */
    val confidence: Float
        get() = if (isDecisive) 1F else decisionIntensity / decisionThreshold

    fun setDecisionIntensity(decisionIntensity: Float) {
        this.decisionIntensity = decisionIntensity
        // Only an exact zero resets to UNKNOWN.
        if (decisionIntensity == 0F) {
            currentDecision = SwipeDecision.UNKNOWN
        } else {
            currentDecision = when {
                decisionIntensity < 0F -> SwipeDecision.NO
                else -> SwipeDecision.YES
            }
        }
    }
}
