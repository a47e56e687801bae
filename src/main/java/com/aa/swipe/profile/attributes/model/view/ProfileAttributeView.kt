/*
 * Describes one profile attribute with its ordered responses and icons, read from JSON by Moshi
 * and passed as a Parcelable. id and text are required, and the other fields have defaults.
 */
package com.aa.swipe.profile.attributes.model.view

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileAttributeView(
    @Json(name = "id") val id: Int,
    @Json(name = "text") val text: String,
    @Json(name = "category") val category: Int = -1,
    @Json(name = "displayOrder") val displayOrder: Int = -1,
    @Json(name = "isPublicVisible") val isPublicVisible: Boolean? = null,
    @Json(name = "responses") val responses: List<ProfileAttributeSelectionView> = emptyList(),
    @Json(name = "icons") val icons: List<String> = emptyList(),
) : Parcelable {
    /**
     * This is false only when isPublicVisible is explicitly false, so null gives true. It is not
     * parceled and is recomputed each time an instance is constructed.
     */
    @IgnoredOnParcel
    @Transient
    val showOnProfile: Boolean = isPublicVisible == null || isPublicVisible
}
