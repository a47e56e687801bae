/*
 * Orders Compose focus target nodes. Nodes for which k_2.g is true sort before those for which it
 * is false. Two such nodes are ordered by comparing the l0 values of the entries at the first
 * index where the chains built by collectAncestors differ.
 */
package app.focus

import C0.F_2
import X.d_2
import androidx.compose.ui.focus.FocusTargetNode

internal object FocusTargetComparator : Comparator<FocusTargetNode> {

    /**
     * Null arguments throw IllegalArgumentException, and targets that map through C0.k_2.k to the
     * same node compare as 0.
     */
    override fun compare(focusTarget1: FocusTargetNode?, focusTarget2: FocusTargetNode?): Int {
        requireNotNull(focusTarget1) { "compare requires non-null focus targets" }
        requireNotNull(focusTarget2) { "compare requires non-null focus targets" }

        if (!androidx.compose.ui.focus.k_2.g(focusTarget1) || !androidx.compose.ui.focus.k_2.g(focusTarget2)) {
            // We don't compare items that are not focus items.
            val isFocus1 = androidx.compose.ui.focus.k_2.g(focusTarget1)
            val isFocus2 = androidx.compose.ui.focus.k_2.g(focusTarget2)
            return when {
                isFocus1 == isFocus2 -> 0
                isFocus1 -> -1
                else -> 1
            }
        }

        val node1 = C0.k_2.k(focusTarget1)
        val node2 = C0.k_2.k(focusTarget2)

        if (node1 == node2) {
            // Both targets belong to the same layout node.
            return 0
        }

        // Set up the parent chain to find a common parent
        val parents1 = collectAncestors(node1)

        val parents2 = collectAncestors(node2)

        // Scans only up to the shorter chain. If every index within it matches, the error call
        // below throws IllegalStateException.
        val min = minOf(parents1.p() - 1, parents2.p() - 1)
        for (i in 0..min) {
            val foundDifferentParent = parents1.o()[i] != parents2.o()[i]
            if (foundDifferentParent) {
                return (parents1.o()[i] as F_2).l0().compareTo((parents2.o()[i] as F_2).l0())
            }
        }
        error("Could not find a common ancestor between the two FocusModifiers.")
    }

    /**
     * Starts at the given node and follows k0 until it returns null, calling a(0, …) with each
     * node reached. The chain starts with capacity 16.
     */
    fun collectAncestors(layoutNode: F_2): d_2<F_2> {
        val layoutNodes = d_2(arrayOfNulls<F_2>(16), 0)
        var parent: F_2? = layoutNode
        while (parent != null) {
            layoutNodes.a(0, parent)
            parent = parent.k0()
        }
        return layoutNodes
    }
}
