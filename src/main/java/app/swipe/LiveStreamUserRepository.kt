/*
 * Declares a suspending batch lookup that returns LiveStreamUser values in a string-keyed map.
 */
package app.swipe

interface LiveStreamUserRepository {
    suspend fun fetchLiveStreamUsers(userIds: List<String>): Map<String, LiveStreamUser>
}
