/*
 * Moshi collection of PaymentMethodsGetResponseItem entries that needs a total count and an item
 * list, while maxResults may be null.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

data class PaymentMethodsCollectionResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<PaymentMethodsGetResponseItem>
)
