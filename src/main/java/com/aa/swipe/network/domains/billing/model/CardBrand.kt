package com.aa.swipe.network.domains.billing.model

import androidx.annotation.StringRes
import com.aa.swipe.R
import com.squareup.moshi.Json

/** A payment card's brand (PaymentMethod.brand): manage billing shows its name; no brand icon ships, so the screen's default icon shows. */
enum class CardBrand(@StringRes val nameRes: Int, val iconRes: Int? = null) {
    @Json(name = "Visa") Visa(R.string.card_brand_visa),
    @Json(name = "MasterCard") MasterCard(R.string.card_brand_mastercard),
    @Json(name = "AmericanExpress") AmericanExpress(R.string.card_brand_american_express),
    @Json(name = "Discover") Discover(R.string.card_brand_discover),
}
