/*
 * Mutable Moshi model of one attribute's answer ids. Every field starts null or 0 until JSON fills
 * it.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

class SelfAttributeItem {
    @Json(name = "userId")
    private var userId: String? = null

    @Json(name = "id")
    private var id: String? = null

    /**
     * This stays 0 when the JSON has no attributeType.
     */
    @Json(name = "attributeType")
    private var attributeType = 0

    @Json(name = "answerIds")
    private var answerIds: List<Int>? = null
}
