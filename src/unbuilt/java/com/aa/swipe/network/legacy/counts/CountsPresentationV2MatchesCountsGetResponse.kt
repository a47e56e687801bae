package com.aa.swipe.network.legacy.counts

import wx.g_2

/**
 * All 31 counts are non-nullable Ints with no defaults, so building one in code needs every value.
 * Equality is data-class equality over every field, so two responses differing in any single count
 * are unequal; compare the specific field when only one count matters. Declaration order fixes
 * componentN order, so inserting a field shifts later destructuring positions.
 */
data class CountsPresentationV2MatchesCountsGetResponse(
    @g_2(name = "receivedPending")
    val receivedPending: Int,
    @g_2(name = "likesReceivedHiddenMatchCount")
    val likesReceivedHiddenMatchCount: Int,
    @g_2(name = "messageReceivedHiddenMatchCount")
    val messageReceivedHiddenMatchCount: Int,
    @g_2(name = "likesReceivedTotalCount")
    val likesReceivedTotalCount: Int,
    @g_2(name = "messageReceivedTotalCount")
    val messageReceivedTotalCount: Int,
    @g_2(name = "matches")
    val matches: Int,
    @g_2(name = "unreadMatches")
    val unreadMatches: Int,
    @g_2(name = "matchesWithoutMessages")
    val matchesWithoutMessages: Int,
    @g_2(name = "newMatchesWithoutMessages")
    val newMatchesWithoutMessages: Int,
    @g_2(name = "matchesWithMessages")
    val matchesWithMessages: Int,
    @g_2(name = "newMatchesWithMessages")
    val newMatchesWithMessages: Int,
    @g_2(name = "freeMatches")
    val freeMatches: Int,
    @g_2(name = "unreadFreeMatches")
    val unreadFreeMatches: Int,
    @g_2(name = "freeMatchesWithoutMessages")
    val freeMatchesWithoutMessages: Int,
    @g_2(name = "newFreeMatchesWithoutMessages")
    val newFreeMatchesWithoutMessages: Int,
    @g_2(name = "freeMatchesWithMessages")
    val freeMatchesWithMessages: Int,
    @g_2(name = "newFreeMatchesWithMessages")
    val newFreeMatchesWithMessages: Int,
    @g_2(name = "newProfileViewsReceived")
    val newProfileViewsReceived: Int,
    @g_2(name = "profileViewsReceived")
    val profileViewsReceived: Int,
    @g_2(name = "matchesWithoutDates")
    val matchesWithoutDates: Int,
    @g_2(name = "newMatchesWithoutDates")
    val newMatchesWithoutDates: Int,
    @g_2(name = "freeMatchesWithoutDates")
    val freeMatchesWithoutDates: Int,
    @g_2(name = "newFreeMatchesWithoutDates")
    val newFreeMatchesWithoutDates: Int,
    @g_2(name = "dateMatches")
    val dateMatches: Int,
    @g_2(name = "newDateMatches")
    val newDateMatches: Int,
    @g_2(name = "freeDateMatches")
    val freeDateMatches: Int,
    @g_2(name = "newFreeDateMatches")
    val newFreeDateMatches: Int,
    @g_2(name = "activeMatches")
    val activeMatches: Int,
    @g_2(name = "inactiveMatches")
    val inactiveMatches: Int,
    @g_2(name = "freeActiveMatches")
    val freeActiveMatches: Int,
    @g_2(name = "freeInactiveMatches")
    val freeInactiveMatches: Int,
)
