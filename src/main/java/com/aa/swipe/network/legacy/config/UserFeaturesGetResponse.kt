/*
 * Holds the user's feature flags as thirteen Boolean fields that Moshi maps from a JSON object.
 * Each @Json key matches its property name one to one.
 */
package com.aa.swipe.network.legacy.config

import com.squareup.moshi.Json

/**
 * No field is nullable or has a default, so every flag must be supplied to construct an instance.
 */
data class UserFeaturesGetResponse (

    @param:Json(name="subscriber")
    val subscriber: Boolean,

    @param:Json(name="profileHighlighting")
    val profileHighlighting: Boolean,

    @param:Json(name="emailReadNotification")
    val emailReadNotification: Boolean,

    @param:Json(name="matchTalk")
    val matchTalk: Boolean,

    @param:Json(name="replyForFree")
    val replyForFree: Boolean,

    @param:Json(name="privateMode")
    val privateMode: Boolean,

    @param:Json(name="searchBlock")
    val searchBlock: Boolean,

    @param:Json(name="sendMessage")
    val sendMessage: Boolean,

    @param:Json(name="interestReceived")
    val interestReceived: Boolean,

    @param:Json(name="matches")
    val matches: Boolean,

    @param:Json(name="paidMemberIndicator")
    val paidMemberIndicator: Boolean,

    @param:Json(name="expertPicks")
    val expertPicks: Boolean,

    @param:Json(name="whoViewedMe")
    val whoViewedMe: Boolean
)
