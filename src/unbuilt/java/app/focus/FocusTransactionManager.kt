package app.focus

import X.d_2
import androidx.compose.ui.focus.FocusTargetNode

/**
 * Pending focus states stay in focusStates until commitTransaction or cancelTransaction clears
 * them.
 */
internal class FocusTransactionManager {
    // Callbacks that are invoked when the transaction is committed.
    val callbacks = d_2(arrayOfNulls<() -> Unit>(16), 0)

    // Whether or not a focus transaction is in progress.
    var committing: Boolean = false

    // Temporary store used during a focus transaction.
    val focusStates = mutableMapOf<FocusTargetNode, Reaction>()

    fun beginTransaction() {
        this.committing = true
    }

    fun commitTransaction() {
        // Run focus callbacks.
        val callbacks = callbacks
        val size = callbacks.p()
        if (size > 0) {
            val content = callbacks.o()
            var index = 0
            do {
                (content[index] as () -> Unit).invoke()
                index++
            } while (index < size)
        }
        callbacks.j()

        // Apply the pending focus states, then clear them.
        focusStates.keys.forEach { it.k2() }
        focusStates.clear()
        // This is reset only after the callbacks run, so callbacks still see committing as true.
        committing = false
    }

    fun cancelTransaction() {
        // Every node with a pending state gets k2() before the map is cleared. Clearing first
        // would skip them.
        focusStates.keys.forEach { it.k2() }
        focusStates.clear()
        committing = false
    }

    fun getFocusState(focusTargetNode: FocusTargetNode) = focusStates[focusTargetNode]

    fun setFocusState(focusTargetNode: FocusTargetNode, newValue: Reaction?) {
        // A null state throws IllegalStateException, so a null from getFocusState always means no
        // entry.
        checkNotNull(newValue) { "requires a non-null focus state" }
        focusStates[focusTargetNode] = newValue
    }
}
