/*
 * Holds one voice prompt answer, readable from JSON and passable between Android components as a
 * Parcelable. The @Json names map the server keys onto the shared prompt properties. Its class is
 * what SelectPromptViewModel checks to route a selection to voice recording.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.aa.swipe.prompts.model.BaseEditUserPrompt

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VoicePrompt(
    @Json(name = "promptResponse")
    override var promptResponse: String?,
    @Json(name = "displayOrder")
    override var promptDisplayOrderId: Int?,
    @Json(name = "prompt")
    override var promptTitle: String?,
    @Json(name = "userProfileAttributeGUID")
    override var userProfileGuid: String?,
    @Json(name = "promptId")
    override var editUserPromptId: Int?,
    @Json(name = "metadata")
    val metadata: VoicePromptMetadata?,
) : BaseEditUserPrompt(), Parcelable
