/*
 * Answers intrinsic size queries for a layout node by forwarding them to a measure policy held in
 * Compose state. Each query passes the node's measure scope, a child list and the given dimension
 * to the policy. The min variants pass childMeasurables, and the max variants pass
 * lookaheadChildMeasurables. A policy must be set through setMeasurePolicy or updateMeasurePolicy
 * before any query, or the query throws IllegalStateException.
 */
package node

import A0.G_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

@Suppress("TooManyFunctions")
internal class IntrinsicMeasureNode(private val layoutNode: LayoutNode) {

    /**
     * Kept in mutableStateOf so that reads inside snapshot-observed code are tracked and rerun
     * when the policy is replaced.
     */
    private val measurePolicyState: MutableState<G_2?> = mutableStateOf(null)

    val measurePolicy: G_2? get() = measurePolicyState.value

    /**
     * Every query reads the policy through here, so all eight intrinsic methods throw the same
     * message while no policy is set.
     */
    private val measurePolicyOrThrow: G_2
        get() {
            val policy = measurePolicy
            if (policy == null) {
                throw IllegalStateException(
                    "Intrinsic size is queried but there is no measure policy in place."
                )
            }
            return policy
        }

    fun minIntrinsicWidth(width: Int): Int =
        measurePolicyOrThrow.a(
            layoutNode.measureScope(),
            layoutNode.childMeasurables(),
            width,
        )

    fun minIntrinsicHeight(height: Int): Int =
        measurePolicyOrThrow.e(
            layoutNode.measureScope(),
            layoutNode.childMeasurables(),
            height,
        )

    /**
     * Makes the same policy call as minIntrinsicWidth; only the child list differs, here the
     * lookahead one.
     */
    fun maxIntrinsicWidth(width: Int): Int =
        measurePolicyOrThrow.a(
            layoutNode.measureScope(),
            layoutNode.lookaheadChildMeasurables(),
            width,
        )

    fun maxIntrinsicHeight(height: Int): Int =
        measurePolicyOrThrow.e(
            layoutNode.measureScope(),
            layoutNode.lookaheadChildMeasurables(),
            height,
        )

    /**
     * The Alt variants keep the same min and max child lists but call d and b on the policy
     * instead of a and e.
     */
    fun minIntrinsicWidthAlt(width: Int): Int {
        return measurePolicyOrThrow.d(
            layoutNode.measureScope(),
            layoutNode.childMeasurables(),
            width,
        )
    }

    fun minIntrinsicHeightAlt(height: Int): Int = measurePolicyOrThrow.b(
        layoutNode.measureScope(),
        layoutNode.childMeasurables(),
        height,
    )

    fun maxIntrinsicWidthAlt(width: Int): Int {
        return measurePolicyOrThrow.d(
            layoutNode.measureScope(),
            layoutNode.lookaheadChildMeasurables(),
            width,
        )
    }

    fun maxIntrinsicHeightAlt(height: Int): Int = measurePolicyOrThrow.b(
        layoutNode.measureScope(),
        layoutNode.lookaheadChildMeasurables(),
        height,
    )

    fun setMeasurePolicy(value: G_2?) {
        measurePolicyState.value = value
    }

    /**
     * Same effect as setMeasurePolicy but takes only a non-null policy, so it can replace the
     * policy but never clear it.
     */
    fun updateMeasurePolicy(measurePolicy: G_2) {
        setMeasurePolicy(measurePolicy)
    }

    companion object
}
