/*
 * Holds one poll's details as an immutable value, with a companion set naming each of its twelve
 * fields in serialized snake_case form.
 */
package app.poll

/**
 * Equality and copy() cover all twelve fields; only data, createdBy and votedOptionIds may be
 * null.
 */
public data class PollDetails(
    val data: PollData?,
    val voterCount: Long,
    val options: List<PollOption>,
    val createdBy: String?,
    val anonymous: Boolean,
    val allowUserSuggestion: Boolean,
    val allowMultipleVotes: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val closeAt: Long,
    val status: PollStatus,
    val votedOptionIds: List<Long>?,
) {
    /**
     * The property anonymous appears under the key is_anonymous rather than a plain snake_case
     * form.
     */
    public companion object {
        /**
         * Field names that this type reads from its serialized form.
         * */
        internal val knownKeys = setOf(
            "data",
            "voter_count",
            "options",
            "created_by",
            "is_anonymous",
            "allow_user_suggestion",
            "allow_multiple_votes",
            "created_at",
            "updated_at",
            "close_at",
            "status",
            "voted_option_ids",
        )
    }
}
