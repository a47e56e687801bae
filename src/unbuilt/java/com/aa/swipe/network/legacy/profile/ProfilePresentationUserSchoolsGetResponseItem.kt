/*
 * Moshi decodes one school entry, in which the Long id and the Int schoolId are separate numeric
 * fields.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import enums.EducationLevel

data class ProfilePresentationUserSchoolsGetResponseItem(
    @Json(name = "id") val id: Long,
    @Json(name = "userId") val userId: String?,
    @Json(name = "schoolId") val schoolId: Int,
    @Json(name = "schoolName") val schoolName: String?,
    @Json(name = "educationLevel") val educationLevel: EducationLevel
)
