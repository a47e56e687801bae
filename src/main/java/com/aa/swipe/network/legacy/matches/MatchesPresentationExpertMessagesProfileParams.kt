/*
 * Profile fields Moshi reads for an expert message: nullable ids, first name, photo URI and header
 * text, plus age as a non-null Int with no default.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationExpertMessagesProfileParams(
    @param:Json(name = "pickedUserId")
    val pickedUserId: String?,
    @param:Json(name = "firstName")
    val firstName: String?,
    @param:Json(name = "age")
    val age: Int,
    @param:Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,
    @param:Json(name = "trackingId")
    val trackingId: String?,
    @param:Json(name = "headerText")
    val headerText: String?,
)
