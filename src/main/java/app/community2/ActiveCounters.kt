/*
 * Pairs a space id with its user and follower counts; empty has an empty id and zero counts.
 */
package app.community2

data class ActiveCounters(
    val spaceId: String,
    val userCount: Int,
    val followerCount: Int,
) {
    companion object {
        val empty = ActiveCounters(
            spaceId = "",
            userCount = 0,
            followerCount = 0
        )
    }
}
