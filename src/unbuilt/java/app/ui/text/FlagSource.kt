/*
 * Supplies whether a feature is enabled, as an AnimatedValueState of Boolean.
 */
package app.ui.text

import app.ui.state.AnimatedValueState

interface FlagSource {
    fun enabledState(): AnimatedValueState<Boolean>
}
