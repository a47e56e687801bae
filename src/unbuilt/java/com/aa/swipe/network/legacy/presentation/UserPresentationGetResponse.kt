package com.aa.swipe.network.legacy.presentation

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json
import types.BaseMviActivity
import types.PrimaryPhotoUriType
import types.SeekingGender

/**
 * Fields typed without ? (the ages, isSubscriber, siteCode, urlCode, dalromex, userAppLinks) cannot
 * hold null and can be read directly. Every other field may be null and needs a check before use.
 * Each JsonName key repeats its property name, so renaming a property must leave its key
 * unchanged.
 */
data class UserPresentationGetResponse(
    @Json(name = "userId") val userId: String?,
    @Json(name = "handle") val handle: String?,
    @Json(name = "cityCode") val cityCode: Int?,
    @Json(name = "stateCode") val stateCode: Int?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "countryCode") val countryCode: Int?,
    @Json(name = "profileStatus") val profileStatus: BaseMviActivity?,
    @Json(name = "age") val age: Int,
    @Json(name = "lAge") val lAge: Int,
    @Json(name = "uAge") val uAge: Int,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "seekingGender") val seekingGender: SeekingGender?,
    @Json(name = "isSubscriber") val isSubscriber: Boolean,
    @Json(name = "lastLoginDt") val lastLoginDt: String?,
    @Json(name = "primaryPhotoId") val primaryPhotoId: String?,
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType") val primaryPhotoUriType: PrimaryPhotoUriType?,
    @Json(name = "siteCode") val siteCode: Int,
    @Json(name = "urlCode") val urlCode: Int,
    @Json(name = "dalromex") val dalromex: List<UserPresentationDalroMexGetResponseItem>,
    @Json(name = "userAppLinks") val userAppLinks: UserPresentationUserAppLinksGetResponse,
    @Json(name = "signUpDate") val signUpDate: String?
)
