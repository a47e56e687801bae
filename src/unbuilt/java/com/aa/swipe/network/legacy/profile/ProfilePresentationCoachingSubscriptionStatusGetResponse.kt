package com.aa.swipe.network.legacy.profile

import json.JsonName

import coaching.CoachingPlanType
import coaching.CoachingState

/**
 * Only appointments, unusedSessions, totalUnusedSessions and the three boolean flags are non-null.
 * Every name, date, plan and coach field may be null, so callers must handle missing values.
 * totalUnusedSessions is a separate field and is not derived here from unusedSessions.
 */
data class ProfilePresentationCoachingSubscriptionStatusGetResponse(
    @JsonName(name = "coachingState")
    val coachingState:CoachingState?,
    @JsonName(name="name")
    val name:String?,
    @JsonName(name="phoneNumber")
    val phoneNumber:String?,
    @JsonName(name = "planType")
    val planType: CoachingPlanType?,
    @JsonName(name = "planSessionsPerMonth")
    val planSessionsPerMonth: Int?,
    @JsonName(name = "renewalDate")
    val renewalDate:String?,
    @JsonName(name = "appointments")
    val appointments:List<ProfilePresentationCoachingAppointment>,
    @JsonName(name="coachName")
    val coachName:String?,
    @JsonName(name="coachBio")
    val coachBio:String?,
    @JsonName(name="coachPhotoUri")
    val coachPhotoUri:String?,
    @JsonName(name="totalUnusedSessions")
    val totalUnusedSessions:Int,
    @JsonName(name = "unusedSessions")
    val unusedSessions:List<ProfilePresentationCoachingSessionGroup>,
    @JsonName(name = "cancelDate")
    val cancelDate:String?,
    @JsonName(name="canCancel")
    val canCancel:Boolean,
    @JsonName(name="canPurchaseAdditionalSessions")
    val canPurchaseAdditionalSessions:Boolean,
    @JsonName(name="hasDeletedCoachingInboxMessage")
    val hasDeletedCoachingInboxMessage:Boolean
)
