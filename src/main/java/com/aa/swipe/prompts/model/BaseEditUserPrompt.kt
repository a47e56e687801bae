/*
 * Holds the nullable fields of one user prompt edit; each field is open so subclasses can override
 * it.
 */
package com.aa.swipe.prompts.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseEditUserPrompt {
    open var promptResponse: String? = null
    open var promptDisplayOrderId: Int? = null
    open var promptTitle: String? = null
    open var userProfileGuid: String? = null
    open var editUserPromptId: Int? = null
}
