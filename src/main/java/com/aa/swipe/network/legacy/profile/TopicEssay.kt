/*
 * Holds a topic essay parsed from JSON. Its fields are var, so callers may change it after
 * parsing.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import com.squareup.moshi.Json

data class TopicEssay(
    @Json(name = "attributeType") var attributeType: Int,
    @Json(name = "title") var title: String,
    @Json(name = "sampleAnswer") var sampleAnswer: String,
) : Serializable
