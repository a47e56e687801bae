package consent

/**
 * The channel a notification consent belongs to.
 */
enum class ConsentType {
    EMAIL,
    PUSH,
}
