/*
 * Each entry carries the billing client's integer constant in code, so a numeric response can be
 * told by its entry's name. The entries' order does not follow the constants' values, so ordinal
 * must never stand in for code.
 */
package billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** Names of the store's billing response codes, as reported with a failed purchase. */
enum class BillingErrorCode(val code: Int) {
    SERVICE_TIMEOUT(BillingResponseCode.SERVICE_TIMEOUT),
    FEATURE_NOT_SUPPORTED(BillingResponseCode.FEATURE_NOT_SUPPORTED),
    SERVICE_DISCONNECTED(BillingResponseCode.SERVICE_DISCONNECTED),
    /**
     * OK is the success code, listed alongside the failure codes.
     */
    OK(BillingResponseCode.OK),
    USER_CANCELED(BillingResponseCode.USER_CANCELED),
    SERVICE_UNAVAILABLE(BillingResponseCode.SERVICE_UNAVAILABLE),
    BILLING_UNAVAILABLE(BillingResponseCode.BILLING_UNAVAILABLE),
    ITEM_UNAVAILABLE(BillingResponseCode.ITEM_UNAVAILABLE),
    DEVELOPER_ERROR(BillingResponseCode.DEVELOPER_ERROR),
    ERROR(BillingResponseCode.ERROR),
    ITEM_ALREADY_OWNED(BillingResponseCode.ITEM_ALREADY_OWNED),
    ITEM_NOT_OWNED(BillingResponseCode.ITEM_NOT_OWNED),
    NETWORK_ERROR(BillingResponseCode.NETWORK_ERROR),
}
