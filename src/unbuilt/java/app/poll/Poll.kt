/*
 * Poll holds a poll's id, title and optional details, and merges incoming updates into a stored
 * copy. isNewerThan compares the latest poll or option timestamp, and applyUpdate uses it to
 * choose between keeping this poll and taking the update. toJson writes the fields into a
 * JsonObject, which the companion serializer turns into bytes. fromBytes reads them back through
 * the SDK's model factory and tries a fallback when the first deserialize gives null.
 */
package app.poll

import app.chat.ChatContext
import chat.main.ChatSdk
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import json.JsonTypeAdapter
import logging.Logger

data class Poll(
    val context: ChatContext,
    val id: Long,
    val title: String,
    val details: PollDetails?
) {
    /**
     * Returns null when either poll lacks details or the other poll is null. Otherwise it
     * compares, for each side, the later of updatedAt and the newest option updatedAt. Example:
     * this has updatedAt 100 and an option at 150, the other has 120 and no options, so 150 > 120
     * gives true.
     */
    fun isNewerThan(other: Poll?): Boolean? {
        val thisUpdatedAt = details?.updatedAt ?: return null
        val otherUpdatedAt = other?.details?.updatedAt ?: return null
        
        val thisLastOptionUpdatedAt = details.options.maxByOrNull { it.updatedAt }
        val otherLastOptionUpdatedAt = other?.details?.options?.maxByOrNull { it.updatedAt }
        
        return maxOf(thisUpdatedAt, thisLastOptionUpdatedAt?.updatedAt ?: -1L) > maxOf(otherUpdatedAt, otherLastOptionUpdatedAt?.updatedAt ?: -1L)
    }

    // Takes the update unless this poll is newer; option data and voted ids missing
    // in the update are filled in from this poll.
    fun applyUpdate(pollToApply: Poll): Poll {
        // An update for a different poll id is ignored and this poll is returned unchanged.
        if (id != pollToApply.id) return this
        // A null result counts as not newer, so the update is taken.
        if (isNewerThan(pollToApply) == true) return this
        return copy(
            title = pollToApply.title,
            details = when {
                details == null -> pollToApply.details
                pollToApply.details == null -> details
                else -> {
                    Logger.e("pollToApply: $pollToApply\nbasePoll: $this")
                    pollToApply.details.copy(
                        options = pollToApply.details.options.map { option ->
                            val base = details.options.find { it.id == option.id } ?: option
                            when {
                                // A null closer in the update takes the stored closer. An empty
                                // closer does too, but only when the stored one is non-null.
                                option.closer == null -> option.copy(closer = base.closer)
                                option.closer.isEmpty() && base.closer != null -> option.copy(closer = base.closer)
                                else -> option
                            }
                        },
                        votedOptionIds = when {
                            // A null or empty voted list in the update keeps the stored ids.
                            pollToApply.details.votedOptionIds.isNullOrEmpty().not() -> pollToApply.details.votedOptionIds
                            else -> details.votedOptionIds
                        }
                    )
                }
            }
        )
    }

    /**
     * Only the status changes, and a poll without details stays without details.
     */
    fun markRemoved(): Poll = copy(
        details = details?.copy(status = PollStatus.REMOVED)
    )

    fun toBytes() : ByteArray = serializer.serialize(this)

    fun toJson() : JsonObject {
        val executed = JsonObject()
        executed.addProperty("id", id)
        executed.addProperty("title", title)
        // Without details, the output holds only id and title.
        if (details != null) {
            executed.add("data", details.data?.toJson())
            executed.addProperty("voter_count", details.voterCount)
            val n = JsonArray()
            for (option in details.options) n.add(option.toJson())
            executed.add("options", n)
            executed.addProperty("created_by", details.createdBy)
            executed.addProperty("is_anonymous", details.anonymous)
            executed.addProperty("allow_user_suggestion", details.allowUserSuggestion)
            executed.addProperty("allow_multiple_votes", details.allowMultipleVotes)
            executed.addProperty("created_at", details.createdAt)
            executed.addProperty("updated_at", details.updatedAt)
            executed.addProperty("close_at", details.closeAt)
            executed.addProperty("status", details.status.key)
            // The voted_option_ids key is written only when the list is non-null.
            if (details.votedOptionIds != null) {
                val thisResumeId = JsonArray()
                for (votedOptionId in details.votedOptionIds) {
                    thisResumeId.add(votedOptionId)
                }

                executed.add("voted_option_ids", thisResumeId)
            }
        }
        return executed
    }

    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray?): Poll? {
            // The fallback path runs only when the first deserialize returns null.
            return serializer.deserialize(bytes)
                ?: serializer.fallbackDeserialize(bytes, false)
        }

        private val serializer: JsonTypeAdapter<Poll> = object: JsonTypeAdapter<Poll>() {
            override fun fromJsonObject(jsonObject: JsonObject): Poll {
                return ChatSdk.getMainInstanceLogging(false).modelFactory().createPoll(jsonObject, false)
            }

            override fun toJsonObject(instance: Poll): JsonObject {
                return instance.toJson()
            }

        }
    }
}
