/*
 * Moshi-mapped patch edit of one payment-method path.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class PaymentMethodsPatchOperation(@Json(name = "path") val path: String, @Json(name = "value") val value: String?) {
    /**
     * A null or empty value gives remove; anything else gives replace.
     */
    @Json(name = "op")
    var op: String = if (value.isNullOrEmpty()) "remove" else "replace"
}
