/*
 * Holds a fixed Boolean exposed as an AnimatedValueState's value.
 */
package app.ui.text

import app.ui.state.AnimatedValueState

internal class ConstantState(override val value: Boolean) : AnimatedValueState<Boolean>
