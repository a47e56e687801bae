/*
 * Moshi-mapped rule result whose five fields are all nullable String values defaulting to null.
 * Because this is a plain class rather than a data class, it has a hand-written toString.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class RuleResults {

    @Json(name = "ruleID")
    var ruleID: String? = null

    @Json(name = "promoID")
    var promoID: String? = null

    @Json(name = "discountWithoutInterstitial")
    var discountWithoutInterstitial: String? = null

    @Json(name = "promoImageName")
    var promoImageName: String? = null

    @Json(name = "bannerStyle")
    var bannerStyle: String? = null

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null' and looks the same
     * as the text null.
     */
    override fun toString(): String {
        return ("RuleResults{"
                + "ruleID='" + ruleID + '\''
                + ", promoID='" + promoID + '\''
                + ", discountWithoutInterstitial='" + discountWithoutInterstitial + '\''
                + ", promoImageName='" + promoImageName + '\''
                + ", bannerStyle='" + bannerStyle + '\''
                + '}')
    }
}
