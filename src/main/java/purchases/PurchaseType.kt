package purchases

import com.android.billingclient.api.BillingClient

/** Kind of purchase; [productType] is the store's product type it is bought as. */
enum class PurchaseType(val productType: String) {
    CONSUMABLE(BillingClient.ProductType.INAPP),
    SUBSCRIPTION(BillingClient.ProductType.SUBS),
    UPGRADE(BillingClient.ProductType.SUBS),
}
