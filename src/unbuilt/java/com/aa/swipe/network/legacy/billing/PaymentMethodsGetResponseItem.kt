package com.aa.swipe.network.legacy.billing

import ld.CardProviderType
import ld.PaymentMethodType
import wx.g_2

/**
 * Only id, type and the three flags are non-nullable; every name, card and expiry field may be
 * null, so callers must handle absent values.
 */
data class PaymentMethodsGetResponseItem(
    @g_2(name = "id") val id: String,
    @g_2(name = "description") val description: String?,
    @g_2(name = "type") val type: PaymentMethodType,
    @g_2(name = "isDefault") val isDefault: Boolean,
    @g_2(name = "isActive") val isActive: Boolean,
    @g_2(name = "hasName") val hasName: Boolean,
    @g_2(name = "firstName") val firstName: String?,
    @g_2(name = "lastName") val lastName: String?,
    @g_2(name = "bankIdentification") val bankIdentification: String?,
    @g_2(name = "accountNumber") val accountNumber: String?,
    @g_2(name = "cardProviderType") val cardProviderType: CardProviderType?,
    @g_2(name = "expirationMonth") val expirationMonth: Int?,
    @g_2(name = "expirationYear") val expirationYear: Int?,
    @g_2(name = "paymentMethodTokenId") val paymentMethodTokenId: Int?
)
