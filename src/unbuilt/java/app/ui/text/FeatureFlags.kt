/*
 * Global FlagSource forwarding enabledState to a replaceable delegate, initially
 * ComposerFlagSource.
 */
package app.ui.text

import app.ui.state.AnimatedValueState

object FeatureFlags : FlagSource {
    var delegate: FlagSource = ComposerFlagSource()

    override fun enabledState(): AnimatedValueState<Boolean> = delegate.enabledState()
}
