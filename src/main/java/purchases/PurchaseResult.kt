/*
 * Three plain outcomes and a sealed Failure branch; every failure carries an optional message,
 * with fixed text for Cancelled and EmptyPurchasesFailure.
 */
package purchases

/** Outcome of a purchase flow as the billing client reports it. */
sealed class PurchaseResult {
    data object PurchasePending : PurchaseResult()

    data object PurchaseSuccess : PurchaseResult()

    data object PurchaseCancelled : PurchaseResult()

    sealed class Failure(val message: String? = null) : PurchaseResult() {
        /**
         * Another name for message.
         */
        val reason: String? get() = message

        data object Cancelled : Failure("Cancelled")

        data object EmptyPurchasesFailure : Failure("No purchases")

        class MessageFailure(message: String?) : Failure(message)

        /**
         * The message is the throwable's own and may be null.
         */
        class ExceptionFailure(val exception: Throwable) : Failure(exception.message)
    }
}
