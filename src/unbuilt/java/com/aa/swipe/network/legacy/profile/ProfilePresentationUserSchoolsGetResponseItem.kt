package com.aa.swipe.network.legacy.profile

import json.JsonName
import enums.EducationLevel

/**
 * id is a Long while schoolId is an Int, so the two don't share a type.
 */
data class ProfilePresentationUserSchoolsGetResponseItem(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "schoolId") val schoolId: Int,
    @JsonName(name = "schoolName") val schoolName: String?,
    @JsonName(name = "educationLevel") val educationLevel: EducationLevel
)
