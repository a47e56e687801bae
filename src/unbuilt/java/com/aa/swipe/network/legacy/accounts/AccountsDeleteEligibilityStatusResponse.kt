package com.aa.swipe.network.legacy.accounts

import json.JsonName

/**
 * Both fields default to null, so an absent key leaves them null.
 */
data class AccountsDeleteEligibilityStatusResponse(
    @JsonName(name = "isEligible")
    val isEligible: Boolean? = null,
    @JsonName(name = "ineligibilityReasons")
    val ineligibilityReasons: List<Any?>? = null
)
