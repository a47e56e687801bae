/*
 * Carries a user's own full profile as read from JSON, with each property tied by a Moshi @Json
 * annotation to the key of the same name. The class only holds data and runs no logic. Location
 * comes in two parallel groups, current and hometown, and each group pairs numeric city, state and
 * country codes with readable names.
 */
package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json
import profileenums.HeightUnit
import profileenums.ProfileApprovalStatus
import profilemodels.GenderIdentity
import profilemodels.GeoType

/**
 * Properties typed without a question mark, such as gender, age, both heights, geoTypeId,
 * heightUnit, approvalStatus and both id lists, are declared as always present. Height appears
 * twice: as a raw value read together with heightUnit, and as heightCm. State codes must fit a
 * Byte (-128 to 127) and country codes a Short.
 */
data class ProfilePresentationUsersFullProfileFullSelfProfileGetResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "gender") val gender: Gender,
    @Json(name = "genderIdentity") val genderIdentity: GenderIdentity?,
    @Json(name = "age") val age: Int,
    @Json(name = "height") val height: Float,
    @Json(name = "heightCm") val heightCm: Float,
    @Json(name = "collegeIds") val collegeIds: List<Int>,
    @Json(name = "cityCode") val cityCode: Int?,
    @Json(name = "stateCode") val stateCode: Byte?,
    @Json(name = "countryCode") val countryCode: Short?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "geoTypeId") val geoTypeId: GeoType,
    @Json(name = "hometownCityCode") val hometownCityCode: Int?,
    @Json(name = "hometownStateCode") val hometownStateCode: Byte?,
    @Json(name = "hometownCountryCode") val hometownCountryCode: Short?,
    @Json(name = "heightUnit") val heightUnit: HeightUnit,
    @Json(name = "approvalStatus") val approvalStatus: ProfileApprovalStatus,
    @Json(name = "communityIds") val communityIds: List<Int>,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "cityName") val cityName: String?,
    @Json(name = "stateShortName") val stateShortName: String?,
    @Json(name = "stateName") val stateName: String?,
    @Json(name = "countryShortName") val countryShortName: String?,
    @Json(name = "countryName") val countryName: String?,
    @Json(name = "hometownDisplayName") val hometownDisplayName: String?,
    @Json(name = "hometownCityName") val hometownCityName: String?,
    @Json(name = "hometownStateShortName") val hometownStateShortName: String?,
    @Json(name = "hometownStateName") val hometownStateName: String?,
    @Json(name = "hometownCountryShortName") val hometownCountryShortName: String?,
    @Json(name = "hometownCountryName") val hometownCountryName: String?
)
