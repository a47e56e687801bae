/*
 * The user's accounts, each carrying only its creation date as a string.
 */
package com.aa.swipe.network.domains.onboarding.model

import com.squareup.moshi.Json

data class UserAccountInfo(
    @Json(name = "accounts") val accounts: List<Account>? = null,
) {
    data class Account(
        @Json(name = "createdDate") val createdDate: String? = null,
    )
}
