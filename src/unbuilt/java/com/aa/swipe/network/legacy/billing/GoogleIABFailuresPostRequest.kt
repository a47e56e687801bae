package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * Keys are PascalCase on the wire, and only errorMessage may be null.
 */
data class GoogleIABFailuresPostRequest(
    @JsonName(name = "ProductId")
    val productId: String,
    @JsonName(name = "ErrorMessage")
    val errorMessage: String?,
    @JsonName(name = "PaymentResult")
    val paymentResult: String
)
