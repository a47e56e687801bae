package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import units.HeightUnit
import json.JsonName
import search.DistanceUnit
import search.GeoType
import search.Weight

data class ProfilePresentationUsersFullProfileFullSeekProfileGetResponse(

    @JsonName(name = "id")
    val id: String?,

    @JsonName(name = "userId")
    val userId: String?,

    @JsonName(name = "uAge")
    val uAge: Int,

    @JsonName(name = "lAge")
    val lAge: Int,

    @JsonName(name = "ageWeight")
    val ageWeight: Weight,

    @JsonName(name = "uHeight")
    val uHeight: Float,

    @JsonName(name = "lHeight")
    val lHeight: Float,

    @JsonName(name = "heightWeight")
    val heightWeight: Weight,

    @JsonName(name = "upperHeightCm")
    val upperHeightCm: Float,

    @JsonName(name = "lowerHeightCm")
    val lowerHeightCm: Float,

    @JsonName(name = "gender")
    val gender: Gender,

    @JsonName(name = "searchOn")
    val searchOn: Boolean,

    @JsonName(name = "photosOnly")
    val photosOnly: Boolean,

    @JsonName(name = "certifiedOnly")
    val certifiedOnly: Boolean,

    @JsonName(name = "keyword")
    val keyword: String?,

    @JsonName(name = "cityCode")
    val cityCode: Int?,

    @JsonName(name = "stateCode")
    val stateCode: Byte?,

    @JsonName(name = "countryCode")
    val countryCode: Short?,

    @JsonName(name = "postalCode")
    val postalCode: String?,

    @JsonName(name = "withinRadius")
    val withinRadius: Short?,

    @JsonName(name = "distanceKm")
    val distanceKm: Short?,

    @JsonName(name = "distanceWeight")
    val distanceWeight: Weight,

    @JsonName(name = "geoTypeId")
    val geoTypeId: GeoType,

    @JsonName(name = "distanceUnit")
    val distanceUnit: DistanceUnit,

    @JsonName(name = "heightUnit")
    val heightUnit: HeightUnit,

    @JsonName(name = "displayName")
    val displayName: String?,

    @JsonName(name = "cityName")
    val cityName: String?,

    @JsonName(name = "stateShortName")
    val stateShortName: String?,

    @JsonName(name = "stateName")
    val stateName: String?,

    @JsonName(name = "countryShortName")
    val countryShortName: String?,

    @JsonName(name = "countryName")
    val countryName: String?

)
