/*
 * Moshi-mapped item of a payment methods list, describing one stored method: type, default and
 * active flags, holder name and card details.
 */
package com.aa.swipe.network.legacy.billing

import ld.CardProviderType
import ld.PaymentMethodType
import com.squareup.moshi.Json

/**
 * Only id, type and the three flags are non-null; type and cardProviderType are read as
 * PaymentMethodType and CardProviderType, so Moshi needs adapters for those types.
 */
data class PaymentMethodsGetResponseItem(
    @Json(name = "id") val id: String,
    @Json(name = "description") val description: String?,
    @Json(name = "type") val type: PaymentMethodType,
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "hasName") val hasName: Boolean,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "bankIdentification") val bankIdentification: String?,
    @Json(name = "accountNumber") val accountNumber: String?,
    @Json(name = "cardProviderType") val cardProviderType: CardProviderType?,
    @Json(name = "expirationMonth") val expirationMonth: Int?,
    @Json(name = "expirationYear") val expirationYear: Int?,
    @Json(name = "paymentMethodTokenId") val paymentMethodTokenId: Int?
)
