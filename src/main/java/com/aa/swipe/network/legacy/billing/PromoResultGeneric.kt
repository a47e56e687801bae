/*
 * Moshi-mapped promotion result carrying banner style, image URL and promo and rule ids, all
 * nullable and null until set.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class PromoResultGeneric() {
    @Json(name = "bannerStyle")
    var bannerStyle: String? = null

    @Json(name = "imgUrl")
    var imgUrl: String? = null

    @Json(name = "promoId")
    var promoId: String? = null

    @Json(name = "ruleId")
    var ruleId: String? = null
}
