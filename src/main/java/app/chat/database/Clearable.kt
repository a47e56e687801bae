package app.chat.database

/**
 * The chat cache stores extend this so each one can be wiped as a whole.
 */
internal interface Clearable {
    /**
     * Clears all data.
     */
    fun clear()
}
