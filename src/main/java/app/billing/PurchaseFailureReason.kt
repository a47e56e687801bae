package app.billing

/** Why a rate card's purchase did not complete, as it is logged. */
enum class PurchaseFailureReason(val message: String) {
    InvalidState("Purchase started without an activity"),
    PurchaseFailed("Purchase failed"),
    ;

    fun describe(detail: String): String = "$message: $detail"
}
