package com.aa.swipe.network.legacy.billing

import json.JsonName

class Discount {
    @JsonName(name = "ruleId")
    var ruleId: String? = null

    @JsonName(name = "promoId")
    var promoId: String? = null

    @JsonName(name = "imgUrl")
    var imgUrl: String? = null

    @JsonName(name = "bannerStyle")
    var bannerStyle: String? = null

    @JsonName(name = "ruleResults")
    var ruleResults: RuleResults? = null

    /**
     * String fields are wrapped in single quotes, so a null prints as 'null' inside them.
     * ruleResults uses its own toString.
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
