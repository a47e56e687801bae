/*
 * Shares one false ConstantState; every falseState call returns that instance.
 */
package app.ui.text

internal object ConstantStates {
    private val FALSE_STATE = ConstantState(false)

    fun falseState(): ConstantState = FALSE_STATE
}
