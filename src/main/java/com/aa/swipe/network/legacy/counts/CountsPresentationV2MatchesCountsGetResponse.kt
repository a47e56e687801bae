/*
 * Holds a flat set of match, message, profile-view and date tallies that Moshi decodes from a JSON
 * body, one Int property per key. Each @Json name repeats its property name exactly, so renaming
 * the Kotlin property leaves the wire key unchanged, while a key renamed on the server needs only
 * its annotation edited. The class has no logic beyond what a data class generates.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

/**
 * Every property is a non-nullable Int with no default, so a Kotlin-aware Moshi adapter rejects a
 * payload that omits any of these keys or sends null for one, rather than filling in zero. Adding
 * a property therefore makes its key mandatory unless it gets a default or a nullable type.
 */
data class CountsPresentationV2MatchesCountsGetResponse(
    @Json(name = "receivedPending")
    val receivedPending: Int,
    @Json(name = "likesReceivedHiddenMatchCount")
    val likesReceivedHiddenMatchCount: Int,
    @Json(name = "messageReceivedHiddenMatchCount")
    val messageReceivedHiddenMatchCount: Int,
    @Json(name = "likesReceivedTotalCount")
    val likesReceivedTotalCount: Int,
    @Json(name = "messageReceivedTotalCount")
    val messageReceivedTotalCount: Int,
    @Json(name = "matches")
    val matches: Int,
    @Json(name = "unreadMatches")
    val unreadMatches: Int,
    @Json(name = "matchesWithoutMessages")
    val matchesWithoutMessages: Int,
    @Json(name = "newMatchesWithoutMessages")
    val newMatchesWithoutMessages: Int,
    @Json(name = "matchesWithMessages")
    val matchesWithMessages: Int,
    @Json(name = "newMatchesWithMessages")
    val newMatchesWithMessages: Int,
    @Json(name = "freeMatches")
    val freeMatches: Int,
    @Json(name = "unreadFreeMatches")
    val unreadFreeMatches: Int,
    @Json(name = "freeMatchesWithoutMessages")
    val freeMatchesWithoutMessages: Int,
    @Json(name = "newFreeMatchesWithoutMessages")
    val newFreeMatchesWithoutMessages: Int,
    @Json(name = "freeMatchesWithMessages")
    val freeMatchesWithMessages: Int,
    @Json(name = "newFreeMatchesWithMessages")
    val newFreeMatchesWithMessages: Int,
    @Json(name = "newProfileViewsReceived")
    val newProfileViewsReceived: Int,
    @Json(name = "profileViewsReceived")
    val profileViewsReceived: Int,
    @Json(name = "matchesWithoutDates")
    val matchesWithoutDates: Int,
    @Json(name = "newMatchesWithoutDates")
    val newMatchesWithoutDates: Int,
    @Json(name = "freeMatchesWithoutDates")
    val freeMatchesWithoutDates: Int,
    @Json(name = "newFreeMatchesWithoutDates")
    val newFreeMatchesWithoutDates: Int,
    @Json(name = "dateMatches")
    val dateMatches: Int,
    @Json(name = "newDateMatches")
    val newDateMatches: Int,
    @Json(name = "freeDateMatches")
    val freeDateMatches: Int,
    @Json(name = "newFreeDateMatches")
    val newFreeDateMatches: Int,
    @Json(name = "activeMatches")
    val activeMatches: Int,
    @Json(name = "inactiveMatches")
    val inactiveMatches: Int,
    @Json(name = "freeActiveMatches")
    val freeActiveMatches: Int,
    @Json(name = "freeInactiveMatches")
    val freeInactiveMatches: Int,
)
