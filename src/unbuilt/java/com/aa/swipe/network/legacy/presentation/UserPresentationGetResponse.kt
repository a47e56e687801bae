package com.aa.swipe.network.legacy.presentation

import com.aa.swipe.network.domains.profile.model.Gender
import json.JsonName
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
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "handle") val handle: String?,
    @JsonName(name = "cityCode") val cityCode: Int?,
    @JsonName(name = "stateCode") val stateCode: Int?,
    @JsonName(name = "postalCode") val postalCode: String?,
    @JsonName(name = "countryCode") val countryCode: Int?,
    @JsonName(name = "profileStatus") val profileStatus: BaseMviActivity?,
    @JsonName(name = "age") val age: Int,
    @JsonName(name = "lAge") val lAge: Int,
    @JsonName(name = "uAge") val uAge: Int,
    @JsonName(name = "gender") val gender: Gender?,
    @JsonName(name = "seekingGender") val seekingGender: SeekingGender?,
    @JsonName(name = "isSubscriber") val isSubscriber: Boolean,
    @JsonName(name = "lastLoginDt") val lastLoginDt: String?,
    @JsonName(name = "primaryPhotoId") val primaryPhotoId: String?,
    @JsonName(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @JsonName(name = "primaryPhotoUriType") val primaryPhotoUriType: PrimaryPhotoUriType?,
    @JsonName(name = "siteCode") val siteCode: Int,
    @JsonName(name = "urlCode") val urlCode: Int,
    @JsonName(name = "dalromex") val dalromex: List<UserPresentationDalroMexGetResponseItem>,
    @JsonName(name = "userAppLinks") val userAppLinks: UserPresentationUserAppLinksGetResponse,
    @JsonName(name = "signUpDate") val signUpDate: String?
)
