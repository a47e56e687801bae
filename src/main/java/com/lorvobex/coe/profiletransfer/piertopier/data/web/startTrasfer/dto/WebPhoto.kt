/*
 * A photo URL with an optional caption; its optional dimensions are sent under metadata.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

import com.squareup.moshi.Json

data class WebPhoto(
    val caption: String?,
    val url: String,
    @Json(name = "metadata") val webPhotoMetaData: WebPhotoMetaData?,
)
