package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import wx.JsonName

@Keep
data class SearchHighlightsPresentationGetResponseItem (
    @JsonName(name = "resultState")
    val resultState: Int,

    @JsonName(name = "userId")
    val userId: String?,

    @JsonName(name = "trackingId")
    val trackingId: String?,

    @JsonName(name = "firstName")
    val firstName: String?,

    @JsonName(name = "age")
    val age: Int?,

    @JsonName(name = "locationDisplayName")
    val locationDisplayName: String?,

    @JsonName(name = "job")
    val job: String?,

    @JsonName(name = "schoolDisplayName")
    val schoolDisplayName: String?,

    @JsonName(name = "expiresAt")
    val expiresAt: String?,

    @JsonName(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @JsonName(name = "photos")
    val photos: List<SearchHighlightsPresentationPhoto>,

    @JsonName(name = "essays")
    val essays: List<SearchHighlightsPresentationEssay>?,

    @JsonName(name = "commonInterests")
    val commonInterests: List<Int>?,

    @JsonName(name = "similarities")
    val similarities: List<SearchHighlightsSimilarity>?
)
