/*
 * Moshi model of a coaching subscription status reply, holding plan and coach details, booked
 * appointments, unused session groups and cancel or purchase permissions. Most scalar fields are
 * nullable, but the two lists, totalUnusedSessions and the three Booleans are non-null, so a
 * Kotlin-aware adapter fails when those keys are missing or null.
 */
package com.aa.swipe.network.legacy.matches

import coaching.CoachingState
import coaching.PlanType

import com.squareup.moshi.Json

/**
 * totalUnusedSessions is a separate field from unusedSessions, and nothing here ties it to the
 * groups' counts; all dates stay unparsed strings.
 */
data class MatchesPresentationCoachingSubscriptionStatusGetResponse(
    @Json(name = "coachingState")
    private val coachingState: CoachingState?,
    @Json(name = "name")
    private val name: String?,
    @Json(name = "phoneNumber")
    private val phoneNumber: String?,
    @Json(name = "planType")
    private val planType: PlanType?,
    @Json(name = "planSessionsPerMonth")
    private val planSessionsPerMonth: Int?,
    @Json(name = "renewalDate")
    private val renewalDate: String?,
    @Json(name = "appointments")
    private val appointments: List<MatchesPresentationCoachingAppointment>,
    @Json(name = "coachName")
    private val coachName: String?,
    @Json(name = "coachBio")
    private val coachBio: String?,
    @Json(name = "coachPhotoUri")
    private val coachPhotoUri: String?,
    @Json(name = "totalUnusedSessions")
    private val totalUnusedSessions: Int,
    @Json(name = "unusedSessions")
    private val unusedSessions: List<MatchesPresentationCoachingSessionGroup>,
    @Json(name = "cancelDate")
    private val cancelDate: String?,
    @Json(name = "canCancel")
    private val canCancel: Boolean,
    @Json(name = "canPurchaseAdditionalSessions")
    private val canPurchaseAdditionalSessions: Boolean,
    @Json(name = "hasDeletedCoachingInboxMessage")
    private val hasDeletedCoachingInboxMessage: Boolean,
)
