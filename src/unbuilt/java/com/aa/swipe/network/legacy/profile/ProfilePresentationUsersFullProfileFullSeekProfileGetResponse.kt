/*
 * Holds a seek profile decoded from JSON with Moshi, each property bound to the key in its @Json
 * annotation. It carries upper and lower bounds for age and height, each with a Weight, and
 * gender, on/off filters, a keyword and location by codes, radius, distance and names. Properties
 * marked nullable may be null, while ages, heights, flags and the Weight, GeoType and unit types
 * are declared non-null with no defaults.
 */
package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import units.HeightUnit
import com.squareup.moshi.Json
import search.DistanceUnit
import search.GeoType
import search.Weight

/**
 * Data class, so equality, hashCode and copy come from all constructor properties. No bound is
 * checked, so an lAge above uAge or an lHeight above uHeight is kept exactly as received.
 */
data class ProfilePresentationUsersFullProfileFullSeekProfileGetResponse(

    @Json(name = "id")
    val id: String?,

    @Json(name = "userId")
    val userId: String?,

    @Json(name = "uAge")
    val uAge: Int,

    @Json(name = "lAge")
    val lAge: Int,

    @Json(name = "ageWeight")
    val ageWeight: Weight,

    @Json(name = "uHeight")
    val uHeight: Float,

    @Json(name = "lHeight")
    val lHeight: Float,

    @Json(name = "heightWeight")
    val heightWeight: Weight,

    @Json(name = "upperHeightCm")
    val upperHeightCm: Float,

    @Json(name = "lowerHeightCm")
    val lowerHeightCm: Float,

    @Json(name = "gender")
    val gender: Gender,

    @Json(name = "searchOn")
    val searchOn: Boolean,

    @Json(name = "photosOnly")
    val photosOnly: Boolean,

    @Json(name = "certifiedOnly")
    val certifiedOnly: Boolean,

    @Json(name = "keyword")
    val keyword: String?,

    @Json(name = "cityCode")
    val cityCode: Int?,

    @Json(name = "stateCode")
    val stateCode: Byte?,

    @Json(name = "countryCode")
    val countryCode: Short?,

    @Json(name = "postalCode")
    val postalCode: String?,

    @Json(name = "withinRadius")
    val withinRadius: Short?,

    @Json(name = "distanceKm")
    val distanceKm: Short?,

    @Json(name = "distanceWeight")
    val distanceWeight: Weight,

    @Json(name = "geoTypeId")
    val geoTypeId: GeoType,

    @Json(name = "distanceUnit")
    val distanceUnit: DistanceUnit,

    @Json(name = "heightUnit")
    val heightUnit: HeightUnit,

    @Json(name = "displayName")
    val displayName: String?,

    @Json(name = "cityName")
    val cityName: String?,

    @Json(name = "stateShortName")
    val stateShortName: String?,

    @Json(name = "stateName")
    val stateName: String?,

    @Json(name = "countryShortName")
    val countryShortName: String?,

    @Json(name = "countryName")
    val countryName: String?

)
