package com.aa.swipe.network.legacy.config

import json.JsonName

/**
 * Per-user feature flags, one Boolean per JSON key of the same name. Every field is non-null with
 * no default, so each flag must be given a value when constructing this class.
 */
data class UserFeaturesGetResponse (

    @param:JsonName(name="subscriber")
    val subscriber: Boolean,

    @param:JsonName(name="profileHighlighting")
    val profileHighlighting: Boolean,

    @param:JsonName(name="emailReadNotification")
    val emailReadNotification: Boolean,

    @param:JsonName(name="matchTalk")
    val matchTalk: Boolean,

    @param:JsonName(name="replyForFree")
    val replyForFree: Boolean,

    @param:JsonName(name="privateMode")
    val privateMode: Boolean,

    @param:JsonName(name="searchBlock")
    val searchBlock: Boolean,

    @param:JsonName(name="sendMessage")
    val sendMessage: Boolean,

    @param:JsonName(name="interestReceived")
    val interestReceived: Boolean,

    @param:JsonName(name="matches")
    val matches: Boolean,

    @param:JsonName(name="paidMemberIndicator")
    val paidMemberIndicator: Boolean,

    @param:JsonName(name="expertPicks")
    val expertPicks: Boolean,

    @param:JsonName(name="whoViewedMe")
    val whoViewedMe: Boolean
)
