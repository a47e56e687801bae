/*
 * Mutable Moshi model of a discount, made of rule and promo ids, an image URL, a banner style and
 * nested RuleResults, all nullable and null by default.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class Discount {
    @Json(name = "ruleId")
    var ruleId: String? = null

    @Json(name = "promoId")
    var promoId: String? = null

    @Json(name = "imgUrl")
    var imgUrl: String? = null

    @Json(name = "bannerStyle")
    var bannerStyle: String? = null

    @Json(name = "ruleResults")
    var ruleResults: RuleResults? = null

    /**
     * Puts the string fields in single quotes; a null field prints as null, and ruleResults prints
     * through its own toString.
     */
    override fun toString(): String {
        return ("Discount{"
            + "ruleId='"
            + ruleId
            + '\''
            + ", promoId='"
            + promoId
            + '\''
            + ", imgUrl='"
            + imgUrl
            + '\''
            + ", bannerStyle='"
            + bannerStyle
            + '\''
            + ", ruleResults="
            + ruleResults
            + '}')
    }
}
