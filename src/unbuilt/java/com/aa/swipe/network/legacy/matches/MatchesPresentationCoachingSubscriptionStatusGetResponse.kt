package com.aa.swipe.network.legacy.matches

import coaching.CoachingState
import coaching.PlanType

import wx.g_2

/**
 * Both lists, totalUnusedSessions and the three flags are non-null; every other field is nullable.
 * totalUnusedSessions is its own field, and nothing here checks it against the sum of count across
 * unusedSessions. Equality covers all sixteen fields.
 */
data class MatchesPresentationCoachingSubscriptionStatusGetResponse(
    @g_2(name = "coachingState")
    private val coachingState: CoachingState?,
    @g_2(name = "name")
    private val name: String?,
    @g_2(name = "phoneNumber")
    private val phoneNumber: String?,
    @g_2(name = "planType")
    private val planType: PlanType?,
    @g_2(name = "planSessionsPerMonth")
    private val planSessionsPerMonth: Int?,
    @g_2(name = "renewalDate")
    private val renewalDate: String?,
    @g_2(name = "appointments")
    private val appointments: List<MatchesPresentationCoachingAppointment>,
    @g_2(name = "coachName")
    private val coachName: String?,
    @g_2(name = "coachBio")
    private val coachBio: String?,
    @g_2(name = "coachPhotoUri")
    private val coachPhotoUri: String?,
    @g_2(name = "totalUnusedSessions")
    private val totalUnusedSessions: Int,
    @g_2(name = "unusedSessions")
    private val unusedSessions: List<MatchesPresentationCoachingSessionGroup>,
    @g_2(name = "cancelDate")
    private val cancelDate: String?,
    @g_2(name = "canCancel")
    private val canCancel: Boolean,
    @g_2(name = "canPurchaseAdditionalSessions")
    private val canPurchaseAdditionalSessions: Boolean,
    @g_2(name = "hasDeletedCoachingInboxMessage")
    private val hasDeletedCoachingInboxMessage: Boolean,
)
