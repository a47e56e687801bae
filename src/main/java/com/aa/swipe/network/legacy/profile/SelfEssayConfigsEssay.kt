/*
 * Moshi maps one essay JSON object into this class; attributeType and accessibility are
 * non-nullable, while title and sampleAnswer may be null.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfEssayConfigsEssay(
    @Json(name = "attributeType")
    val attributeType: Int,
    @Json(name = "title")
    val title: String?,
    @Json(name = "sampleAnswer")
    val sampleAnswer: String?,
    @Json(name = "accessibility")
    val accessibility: SelfEssayConfigsEssayAccessibility
)
