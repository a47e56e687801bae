/*
 * Declares the billing endpoints for Retrofit. Each suspend call returns a Response, so an error
 * status reaches the caller as a value, not an exception. Every path starts with a slash. Retrofit
 * therefore resolves it from the base URL's host and drops any path the base URL has.
 */
package com.aa.swipe.network.domains.billing.service

import com.aa.swipe.network.domains.billing.model.PaymentMethods
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseGooglePlayProvisionRequest
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchasePostResponse
import com.aa.swipe.network.domains.billing.model.SubscriptionSummary
import com.aa.swipe.network.domains.billing.model.SubscriptionsResult
import com.aa.swipe.network.legacy.billing.GoogleIABFailuresPostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** Retrofit calls of the billing endpoints. */
interface BillingApi {
    @GET("/api/billing/paymentmethods")
    suspend fun getPaymentMethods(): Response<PaymentMethods>

    @GET("/api/billing/subscriptionsummary")
    suspend fun getSubscriptionSummary(): Response<SubscriptionSummary>

    @GET("/api/billing/subscriptions")
    suspend fun getSubscriptions(): Response<SubscriptionsResult>

    @POST("/api/billing/googleplay/provision")
    suspend fun provisionGooglePlayPurchase(
        @Body request: ProvisionGooglePlayPurchaseGooglePlayProvisionRequest,
    ): Response<ProvisionGooglePlayPurchasePostResponse>

    /**
     * The Unit body means only the response status carries information.
     */
    @POST("/api/billing/googleplay/iabfailures")
    suspend fun postGooglePlayIabFailures(@Body request: GoogleIABFailuresPostRequest): Response<Unit>

    /**
     * Retrofit leaves out a query parameter whose value is null. A null acctDtlId therefore sends
     * only enabled.
     */
    @PUT("/api/billing/autorenewal")
    suspend fun updateAutoRenewal(
        @Query("acctDtlId") acctDtlId: Int?,
        @Query("enabled") enabled: Boolean,
    ): Response<Unit>
}
