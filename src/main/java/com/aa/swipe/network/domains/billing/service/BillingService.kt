/*
 * Wraps each BillingApi call in BaseApiRepository.execute, which turns its Response into an
 * ApiResponse for BillingRepository. The three reads use execute's default. The purchase
 * provision, the IAB failure report and the auto-renewal change pass isNeedRetry = true.
 */
package com.aa.swipe.network.domains.billing.service

import com.aa.swipe.network.domains.billing.model.PaymentMethods
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseGooglePlayProvisionRequest
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchasePostResponse
import com.aa.swipe.network.domains.billing.model.SubscriptionSummary
import com.aa.swipe.network.domains.billing.model.SubscriptionsResult
import com.aa.swipe.network.legacy.billing.GoogleIABFailuresPostRequest
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

/** Service for the billing API calls that BillingRepository makes. */
class BillingService(
    api: Provider<BillingApi>,
    moshi: Moshi,
) : BaseApiRepository<BillingApi>(api, moshi) {
    suspend fun getPaymentMethods(): ApiResponse<PaymentMethods> = execute { api.getPaymentMethods() }

    suspend fun getSubscriptionSummary(): ApiResponse<SubscriptionSummary> = execute { api.getSubscriptionSummary() }

    suspend fun getSubscriptions(): ApiResponse<SubscriptionsResult> = execute { api.getSubscriptions() }

    /**
     * The request goes to the API unchanged, and the result keeps the backend's response type.
     */
    suspend fun provisionGooglePlayPurchase(
        request: ProvisionGooglePlayPurchaseGooglePlayProvisionRequest,
    ): ApiResponse<ProvisionGooglePlayPurchasePostResponse> = execute(isNeedRetry = true) {
        api.provisionGooglePlayPurchase(request)
    }

    /**
     * The endpoint returns no body, so the ApiResponse is typed Unit.
     */
    suspend fun postGooglePlayIabFailures(request: GoogleIABFailuresPostRequest): ApiResponse<Unit> =
        execute(isNeedRetry = true) { api.postGooglePlayIabFailures(request) }

    /**
     * acctDtlId may be null; BillingApi then sends the call with only the enabled parameter.
     */
    suspend fun updateAutoRenewal(acctDtlId: Int?, enabled: Boolean): ApiResponse<Unit> =
        execute(isNeedRetry = true) { api.updateAutoRenewal(acctDtlId, enabled) }
}
