/*
 * Holds one response option of a profile attribute. It is read from JSON by a generated Moshi
 * adapter and passed as a Parcelable. Every field has a default.
 */
package com.aa.swipe.profile.attributes.model.view

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileAttributeSelectionView(
    @Json(name = "name") val name: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "value") val value: Int? = null,
    @Json(name = "isMutual") val isMutual: Boolean = false,
    @Json(name = "icons") val icons: List<String> = emptyList(),
) : Parcelable
