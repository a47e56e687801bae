/*
 * Keeps the current input mode in Compose state, so a setInputMode call updates readers of
 * getInputMode that observe that state.
 */
package app.inputmode

import androidx.compose.runtime.mutableStateOf

class InputModeHolder(
    initialInputMode: InputMode,
    val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeSource {

    private val inputMode = mutableStateOf(initialInputMode)

    override fun getInputMode(): Int {
        return inputMode.value.value
    }

    fun setInputMode(value: Int) {
        inputMode.value = InputMode(value)
    }
}
