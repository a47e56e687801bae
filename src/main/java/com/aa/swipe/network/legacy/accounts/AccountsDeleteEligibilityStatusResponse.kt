/*
 * Moshi model saying whether an account may be deleted, and why not; both fields are nullable and
 * default to null.
 */
package com.aa.swipe.network.legacy.accounts

import com.squareup.moshi.Json

data class AccountsDeleteEligibilityStatusResponse(
    @Json(name = "isEligible")
    val isEligible: Boolean? = null,
    @Json(name = "ineligibilityReasons")
    val ineligibilityReasons: List<Any?>? = null
)
