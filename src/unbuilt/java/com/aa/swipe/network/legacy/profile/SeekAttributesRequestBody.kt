/*
 * Deprecated seek attribute body that adds a weight field, left null, to AttributeAnswersBody's
 * attribute type and answers.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import zd.AttributeAnswersBody

@Deprecated("")
class SeekAttributesRequestBody(attributeType: Int, answerIds: List<Int>?) :
    AttributeAnswersBody(attributeType, answerIds) {
    @Json(name = "weight")
    private var weight: Int? = null
}
