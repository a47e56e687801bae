/*
 * Holds one subscription offer as read through Moshi. It has six non-null fields, each bound to a
 * JSON key equal to its property name, and keeps unitPrice and totalPrice as BigDecimal.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "duration")
    val duration: Int,

    @Json(name = "displayOrder")
    val displayOrder: Int,

    @Json(name = "description")
    val description: String,

    @Json(name = "unitDescription")
    val unitDescription: String,

    @Json(name = "unitPrice")
    val unitPrice: BigDecimal,

    @Json(name = "totalPrice")
    val totalPrice: BigDecimal

) : BaseModel()
