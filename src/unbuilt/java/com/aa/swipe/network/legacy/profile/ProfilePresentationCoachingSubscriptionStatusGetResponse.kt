/*
 * Describes a coaching subscription as Moshi reads it, with state and plan typed as CoachingState
 * and CoachingPlanType. It also carries the coach's details, renewal and cancel dates as strings,
 * booked appointments, and unused sessions grouped by expiration date.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

import coaching.CoachingPlanType
import coaching.CoachingState

/**
 * Nullable properties accept missing or null values. Appointments, unusedSessions,
 * totalUnusedSessions and the three Boolean flags are non-null, so with Moshi's Kotlin adapters a
 * response lacking any of them fails to parse.
 */
data class ProfilePresentationCoachingSubscriptionStatusGetResponse(
    @Json(name = "coachingState")
    val coachingState:CoachingState?,
    @Json(name="name")
    val name:String?,
    @Json(name="phoneNumber")
    val phoneNumber:String?,
    @Json(name = "planType")
    val planType: CoachingPlanType?,
    @Json(name = "planSessionsPerMonth")
    val planSessionsPerMonth: Int?,
    @Json(name = "renewalDate")
    val renewalDate:String?,
    @Json(name = "appointments")
    val appointments:List<ProfilePresentationCoachingAppointment>,
    @Json(name="coachName")
    val coachName:String?,
    @Json(name="coachBio")
    val coachBio:String?,
    @Json(name="coachPhotoUri")
    val coachPhotoUri:String?,
    @Json(name="totalUnusedSessions")
    val totalUnusedSessions:Int,
    @Json(name = "unusedSessions")
    val unusedSessions:List<ProfilePresentationCoachingSessionGroup>,
    @Json(name = "cancelDate")
    val cancelDate:String?,
    @Json(name="canCancel")
    val canCancel:Boolean,
    @Json(name="canPurchaseAdditionalSessions")
    val canPurchaseAdditionalSessions:Boolean,
    @Json(name="hasDeletedCoachingInboxMessage")
    val hasDeletedCoachingInboxMessage:Boolean
)
