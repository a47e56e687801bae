package app.message

/**
 * AutoResender.resend checks these codes before the message's own retryable flag.
 */
internal object NonRetryableErrorCodes {
    private val IGNORED_ERROR_CODES: Set<Int> = setOf(
        900020,
        900500,
    )

    // Error codes for which a failed resend is treated like a deleted channel.
    val ignoredErrorCodes: Set<Int>
        get() = IGNORED_ERROR_CODES
}
