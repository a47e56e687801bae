/*
 * Moshi body that reports a Google billing failure under capitalised JSON keys; of its fields,
 * only the error message may be null.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

data class GoogleIABFailuresPostRequest(
    @Json(name = "ProductId")
    val productId: String,
    @Json(name = "ErrorMessage")
    val errorMessage: String?,
    @Json(name = "PaymentResult")
    val paymentResult: String
)
