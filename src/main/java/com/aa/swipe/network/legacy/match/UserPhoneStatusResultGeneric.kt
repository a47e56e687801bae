/*
 * Moshi-mapped reply about a user's phone verification; all three fields are private and the class
 * declares no accessors.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

class UserPhoneStatusResultGeneric {
    @Json(name = "verificationStatus")
    private var phoneVerificationStatus = 0

    @Json(name = "phoneNumber")
    private var phoneNumber: String? = null

    @Json(name = "isRegistrationRequired")
    private var isRegistrationRequired: Boolean? = null
}
