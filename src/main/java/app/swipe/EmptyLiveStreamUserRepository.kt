/*
 * Stub repository that returns an empty map for any id list.
 */
package app.swipe

class EmptyLiveStreamUserRepository : LiveStreamUserRepository {

    override suspend fun fetchLiveStreamUsers(userIds: List<String>): Map<String, LiveStreamUser> {
        return mapOf()
    }
}
