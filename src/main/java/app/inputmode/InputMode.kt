/*
 * A typed Int for input modes, where 1 is Touch and 2 is Keyboard; toString prints any other value
 * as Error.
 */
package app.inputmode

@JvmInline
value class InputMode(val value: Int) {
    override fun toString(): String {
        return describe(value)
    }

    companion object {
        private fun describe(value: Int): String {
            return when {
                value == Touch.value -> "Touch"
                value == Keyboard.value -> "Keyboard"
                else -> "Error"
            }
        }

        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }
}
