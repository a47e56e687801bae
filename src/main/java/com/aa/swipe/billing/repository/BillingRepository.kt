/*
 * Passes billing requests through to BillingService and returns each call's ApiResponse unchanged;
 * it holds no state of its own. Most methods forward directly; provisionPurchase and
 * reportPurchaseFailure first build a request body. provisionPurchase copies the fields of a Play
 * Billing Purchase into a provisioning request and adds the caller's rate-card values and product
 * type code.
 */
package com.aa.swipe.billing.repository

import com.aa.swipe.network.legacy.billing.GoogleIABFailuresPostRequest
import com.aa.swipe.network.domains.billing.model.PaymentMethods
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseGooglePlayProvisionRequest
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchasePostResponse
import com.aa.swipe.network.domains.billing.model.SubscriptionSummary
import com.aa.swipe.network.domains.billing.model.SubscriptionsResult
import com.aa.swipe.network.domains.billing.service.BillingService
import com.aa.swipe.network.retrofit.ApiResponse
import com.android.billingclient.api.Purchase
import products.ProductType

class BillingRepository(
    private val billingService: BillingService,
) {
    suspend fun fetchPaymentMethods(): ApiResponse<PaymentMethods> = billingService.getPaymentMethods()

    suspend fun fetchSubscriptionSummary(): ApiResponse<SubscriptionSummary> = billingService.getSubscriptionSummary()

    suspend fun fetchSubscriptions(): ApiResponse<SubscriptionsResult> = billingService.getSubscriptions()

    suspend fun provisionPurchase(
        purchase: Purchase,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        productType: ProductType,
    ): ApiResponse<ProvisionGooglePlayPurchasePostResponse> {
        // Inside with(purchase), the unqualified names below read the Purchase's own properties.
        with(purchase) {
            // productId and sku both take the first product ID, or null when the purchase lists
            // none. A null appRateCardKey is sent as 0.
            val request =
                ProvisionGooglePlayPurchaseGooglePlayProvisionRequest(
                    obfuscatedAccountId = accountIdentifiers?.obfuscatedAccountId,
                    orderId = orderId,
                    packageName = packageName,
                    productId = products.firstOrNull(),
                    sku = products.firstOrNull(),
                    purchaseToken = purchaseToken,
                    signature = signature,
                    purchaseTime = purchaseTime,
                    purchaseState = purchaseState,
                    acknowledged = isAcknowledged,
                    autoRenewing = isAutoRenewing,
                    appRateCardKey = appRateCardKey ?: 0,
                    rateCardRefId = rateCardRefId,
                    provisionProductType = productType.code,
                )

            // This return exits provisionPurchase itself, because with takes an inline lambda.
            return billingService.provisionGooglePlayPurchase(request)
        }
    }

    suspend fun reportPurchaseFailure(
        productId: String,
        errorMessage: String?,
        paymentResult: String,
    ): ApiResponse<Unit> {
        val request =
            GoogleIABFailuresPostRequest(
                productId = productId,
                errorMessage = errorMessage,
                paymentResult = paymentResult,
            )
        return billingService.postGooglePlayIabFailures(request)
    }

    /**
     * acctDtlId stays nullable and is forwarded as is.
     */
    suspend fun setAutoRenewal(
        acctDtlId: Int?,
        enabled: Boolean,
    ): ApiResponse<Unit> = billingService.updateAutoRenewal(acctDtlId, enabled)
}
