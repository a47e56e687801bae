package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * Only maxResults may be null, while totalItems and items are required.
 */
data class PaymentMethodsCollectionResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<PaymentMethodsGetResponseItem>
)
