/*
 * Adds message text and translation target languages to the shared scheduled fields; message is
 * lateinit, so toString throws until it is assigned.
 */
package app.message.params

import nh.SerializedName

/**
 * Represents parameters for scheduled user message creation.
 */
public class ScheduledUserMessageCreateParams : ScheduledBaseMessageCreateParams() {

    @get:JvmName("getMessage")
    @SerializedName("message")
    public lateinit var message: String

    @get:JvmName("getTranslationTargetLanguages")
    @SerializedName("translationTargetLanguages")
    public var translationTargetLanguages: List<String>? = null

    override fun toString(): String {
        return "ScheduledUserMessageCreateParams(message='$message', translationTargetLanguages=$translationTargetLanguages) ${super.toString()}"
    }
}
