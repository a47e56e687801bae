/*
 * Moshi model of one school entry for a user, with its school name and education level. It is
 * Serializable, so it can be passed as a Java-serialized object.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json

data class School(
    @Json(name = "id")
    private val id: Int,
    @Json(name = "userId")
    private val userId: String,
    @Json(name = "schoolId")
    private val schoolId: Int,
    @Json(name = "schoolName")
    private val schoolName: String,
    @Json(name = "educationLevel")
    private val educationLevel: Int,
) : Serializable
