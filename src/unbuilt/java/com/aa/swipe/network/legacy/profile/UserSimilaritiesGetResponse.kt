package com.aa.swipe.network.legacy.profile

import json.JsonName

data class UserSimilaritiesGetResponse(
    @JsonName(name = "selfAge")
    val selfAge: Boolean,
    @JsonName(name = "selfHeight")
    val selfHeight: Boolean,
    @JsonName(name = "selfGender")
    val selfGender: Boolean,
    @JsonName(name = "selfHometownCityCode")
    val selfHometownCityCode: Boolean,
    @JsonName(name = "seekAge")
    val seekAge: Boolean,
    @JsonName(name = "seekHeight")
    val seekHeight: Boolean,
    @JsonName(name = "seekGender")
    val seekGender: Boolean,
    @JsonName(name = "selfToSeekAnswerIds")
    val selfToSeekAnswerIds: List<Int>,
    @JsonName(name = "seekToSelfAnswerIds")
    val seekToSelfAnswerIds: List<Int>,
    @JsonName(name = "selfToSelfAnswerIds")
    val selfToSelfAnswerIds: List<Int>
)
