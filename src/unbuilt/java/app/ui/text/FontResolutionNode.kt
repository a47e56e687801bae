package app.ui.text

import app.ui.state.AnimatedValueState
import android.graphics.Typeface

internal class FontResolutionNode(
    resolveResult: AnimatedValueState<*>,
    private val next: FontResolutionNode?
) {
    /**
     * Unchecked cast, so the element type is not checked at runtime.
     */
    val result = resolveResult as AnimatedValueState<Any>

    // Value captured at creation; later compared by reference to detect a change.
    val initialValue = resolveResult.value

    fun getTypeface(): Typeface {
        // Throws ClassCastException if the captured value is not a Typeface.
        return initialValue as Typeface
    }

    /**
     * Returns true if the result's value changed since creation, or if a following node reports a change.
     */
    fun isResolved(): Boolean {
        // Compares by reference, so an equal but new object still counts as changed.
        return (result.value !== initialValue || (next != null && next.isResolved()))
    }
}
