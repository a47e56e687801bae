package com.aa.swipe.network.domains.onboarding.dto

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json

/**
 * The new account's fields, gathered step by step during onboarding and sent once to register.
 */
data class AccountRegistrationDto(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "selfGender") val selfGender: Gender = Gender.UNDEFINED,
    @Json(name = "seekingGender") val seekingGender: Gender = Gender.UNDEFINED,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "phoneNumberCountryCode") val phoneNumberCountryCode: Int? = null,
)
