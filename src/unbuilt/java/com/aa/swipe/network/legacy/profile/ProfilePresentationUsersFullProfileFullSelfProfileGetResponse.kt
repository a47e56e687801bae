package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import json.JsonName
import profileenums.HeightUnit
import profileenums.ProfileApprovalStatus
import profilemodels.GenderIdentity
import profilemodels.GeoType

data class ProfilePresentationUsersFullProfileFullSelfProfileGetResponse(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "gender") val gender: Gender,
    @JsonName(name = "genderIdentity") val genderIdentity: GenderIdentity?,
    @JsonName(name = "age") val age: Int,
    @JsonName(name = "height") val height: Float,
    @JsonName(name = "heightCm") val heightCm: Float,
    @JsonName(name = "collegeIds") val collegeIds: List<Int>,
    @JsonName(name = "cityCode") val cityCode: Int?,
    @JsonName(name = "stateCode") val stateCode: Byte?,
    @JsonName(name = "countryCode") val countryCode: Short?,
    @JsonName(name = "postalCode") val postalCode: String?,
    @JsonName(name = "geoTypeId") val geoTypeId: GeoType,
    @JsonName(name = "hometownCityCode") val hometownCityCode: Int?,
    @JsonName(name = "hometownStateCode") val hometownStateCode: Byte?,
    @JsonName(name = "hometownCountryCode") val hometownCountryCode: Short?,
    @JsonName(name = "heightUnit") val heightUnit: HeightUnit,
    @JsonName(name = "approvalStatus") val approvalStatus: ProfileApprovalStatus,
    @JsonName(name = "communityIds") val communityIds: List<Int>,
    @JsonName(name = "displayName") val displayName: String?,
    @JsonName(name = "cityName") val cityName: String?,
    @JsonName(name = "stateShortName") val stateShortName: String?,
    @JsonName(name = "stateName") val stateName: String?,
    @JsonName(name = "countryShortName") val countryShortName: String?,
    @JsonName(name = "countryName") val countryName: String?,
    @JsonName(name = "hometownDisplayName") val hometownDisplayName: String?,
    @JsonName(name = "hometownCityName") val hometownCityName: String?,
    @JsonName(name = "hometownStateShortName") val hometownStateShortName: String?,
    @JsonName(name = "hometownStateName") val hometownStateName: String?,
    @JsonName(name = "hometownCountryShortName") val hometownCountryShortName: String?,
    @JsonName(name = "hometownCountryName") val hometownCountryName: String?
)
