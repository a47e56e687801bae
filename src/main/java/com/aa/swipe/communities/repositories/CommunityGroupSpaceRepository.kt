/*
 * Fetches community group spaces from the network service, maps the DTOs into
 * CommunitiesGroupSpace values and caches them in two tiers: the full list in spaceDataSource,
 * stamped by groupSpacesGracePeriod, and one space fetched by id in targetGroupSpace, with its own
 * stamp. A tier counts as fresh while the current time minus its stamp is at most
 * cacheDurationMilli. The per-space viewed-detail flag is stored in settingsManager under a key
 * built from the user id and the space id; removeGroupSpace writes it and mapGroupSpaces reads it.
 * Follow-state calls send their request through fetchGroupSpaceWithCallback, which updates either
 * the list tier or the target tier.
 */
package com.aa.swipe.communities.repositories

import com.aa.swipe.communities.network.dto.GroupSpacesDto
import com.app.swipe.communities.network.service.CommunitiesService
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.ApiResponse
import app.community2.CommunitiesGroupSpace
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.Logger

class CommunityGroupSpaceRepository(
    private val service: CommunitiesService,
    private val spaceDataSource: SpaceCacheRepository,
    private val activeCounterRepository: SpaceRepository,
    private val scope: DispatcherProvider,
    private val cacheDurationMilli: Long,
    private val settingsManager: SettingsManager,
    private val userIdProvider: UserIdProvider,
) : GroupSpaceRepository {

    /**
     * Time in milliseconds of the last list save; 0 means the grace check fails unless
     * cacheDurationMilli reaches the current epoch time.
     */
    private var groupSpacesGracePeriod: Long = 0L
    /**
     * Set and cleared together with targetGroupSpaceGracePeriod; clearTargetGroupSpace resets
     * both.
     */
    private var targetGroupSpace: CommunitiesGroupSpace? = null
    private var targetGroupSpaceGracePeriod: Long = 0L

    /**
     * Returns true only when the setting exists, its type tag is 0 and its string parses as true
     * (toBoolean ignores case); for tags 1 and 2 the parsed number fails the Boolean cast, so the
     * result is false.
     */
    fun isChannelFlagged(channelId: String): Boolean {
        val key = CommunitiesConstants.getGroupSpaceDetailReadKey(userIdProvider.getUserId(), channelId)
        val setting = settingsManager.getSetting(key) ?: return false
        // Stored values are strings, parsed according to the setting's type tag.
        val value: Any = when (setting.valueType) {
            0 -> setting.value.toBoolean()
            1 -> setting.value.toLong()
            2 -> setting.value.toInt()
            else -> setting.value
        }
        return value as? Boolean ?: false
    }

    /**
     * A null groupSpaces list yields an empty result. Each DTO costs one settings lookup for its
     * flag, and missing fields default to empty strings, false or 0.
     */
    fun mapGroupSpaces(groupSpacesDto: GroupSpacesDto): List<CommunitiesGroupSpace> {
        val groupSpaces = mutableListOf<CommunitiesGroupSpace>()

        groupSpacesDto.groupSpaces?.forEach { groupSpaceDto ->
            val flagKey = groupSpaceDto.id
            val isFlagged = isChannelFlagged(flagKey.orEmpty())

            groupSpaces.add(
                CommunitiesGroupSpace(
                    id = groupSpaceDto.id ?: "",
                    name = groupSpaceDto.name ?: "",
                    description = groupSpaceDto.description ?: "",
                    profileUrl = groupSpaceDto.imageUrl ?: "",
                    following = groupSpaceDto.isFollowing ?: false,
                    mySpacesOrder = groupSpaceDto.mySpacesOrder ?: 0,
                    allSpacesOrder = groupSpaceDto.allSpacesOrder ?: 0,
                    viewedDetailPage = isFlagged
                )
            )
        }

        return groupSpaces
    }

    /**
     * Only a non-empty mapped result replaces the saved list and restamps it. Example: the
     * response maps to [a, b] and the input has id b, so the mapped b with its current flag is
     * returned; with no id match, the input comes back unchanged.
     */
    suspend fun handleGroupSpacesResponse(
        communitiesGroupSpace: CommunitiesGroupSpace,
        response: ApiResponse<out GroupSpacesDto?>
    ): CommunitiesGroupSpace {
        val groups = response.data?.let { mapGroupSpaces(it) } ?: emptyList()

        if (groups.isNotEmpty()) {
            spaceDataSource.saveSpaces(groups)
            groupSpacesGracePeriod = System.currentTimeMillis()
            return groups.firstOrNull {
                it.id == communitiesGroupSpace.id
            } ?: communitiesGroupSpace
        }

        return communitiesGroupSpace
    }

    /**
     * Lookup order is the list cache, then the target tier, then the network. A list hit also
     * clears the target. Example: with cacheDurationMilli 60000 and a target stamped at 1000, a
     * request at 50000 gives 49000, which is within the limit, so the target is served; at 62000
     * it is fetched again.
     */
    override suspend fun getGroupSpace(id: String): CommunitiesGroupSpace? {
        return withContext(scope.ioContext()) {
            val cached = spaceDataSource.getSpaceById(id)
            if (cached != null) {
                clearTargetGroupSpace()
                return@withContext cached
            }
            val grace = targetGroupSpace?.id == id && System.currentTimeMillis() - targetGroupSpaceGracePeriod <= cacheDurationMilli

            if (grace) {
                return@withContext targetGroupSpace
            }

            clearTargetGroupSpace()

            // On failure the target stays cleared and null is returned.
            val response = service.fetchGroupSpaceList(id)
            if (!response.isSuccessful) {
                return@withContext null
            }

            val groups = response.data?.let { mapGroupSpaces(it) } ?: emptyList()

            if (groups.isNotEmpty()) {
                // The first mapped entry becomes the target without an id match, and only the
                // target tier is updated, not the saved list.
                targetGroupSpace = groups.firstOrNull()
                targetGroupSpaceGracePeriod = System.currentTimeMillis()
                return@withContext targetGroupSpace
            }

            null
        }
    }

    /**
     * Every call clears the target tier. A stale stamp or an empty saved list falls through to the
     * network.
     */
    override suspend fun getAllGroupSpaces(): List<CommunitiesGroupSpace> {
        return withContext(scope.ioContext()) {
            clearTargetGroupSpace()
            val validGrace = System.currentTimeMillis() - groupSpacesGracePeriod <= cacheDurationMilli

            if (validGrace) {
                // Use cached spaces while the grace period holds, unless the cache is empty.
                val cached = spaceDataSource.getAllSpaces()
                if (cached.isNotEmpty()) {
                    return@withContext cached
                }
            }

            val response = service.fetchAllGroupSpaces()
            // A failed response returns an empty list and leaves the saved list and its stamp as
            // they were.
            if (!response.isSuccessful) {
                return@withContext emptyList()
            }

            val mapped = response.data?.let { mapGroupSpaces(it) } ?: emptyList()
            // Unlike handleGroupSpacesResponse, this saves and restamps even when the mapped list
            // is empty, so the next call within the duration refetches because the saved list is
            // empty.
            spaceDataSource.saveSpaces(mapped)
            groupSpacesGracePeriod = System.currentTimeMillis()
            mapped
        }
    }

    /**
     * A blank id is ignored. Otherwise it stores true under the key that isChannelFlagged reads,
     * so later mappings mark that space as viewed.
     */
    override suspend fun removeGroupSpace(channelId: String) {
        withContext(scope.ioContext()) {
            if (channelId.isNotBlank()) {
                val key = CommunitiesConstants.getGroupSpaceDetailReadKey(userIdProvider.getUserId(), channelId)
                settingsManager.setSetting(key, true)
            }
        }
    }

    /**
     * After a successful fetch, activeCounterRepository.syncSpaces runs only when the server's
     * entry for this id has a follow state that differs from the caller's copy.
     */
    override suspend fun createGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace): CommunitiesGroupSpace {
        return withContext(scope.ioContext()) {
            Logger.log("Communities", "Unfollowing User.")
            fetchGroupSpaceWithCallback(communitiesGroupSpace) {
                val response = service.fetchGroupSpaces(communitiesGroupSpace.id)

                if (response.isSuccessful) {
                    val payload = response.data
                    val foundChannel = payload?.groupSpaces?.firstOrNull { it.id == communitiesGroupSpace.id }

                    if (foundChannel != null && foundChannel.isFollowing != communitiesGroupSpace.following) {
                        activeCounterRepository.syncSpaces()
                    }
                }

                response
            }
        }
    }

    /**
     * Zeroing the stamp and clearing the saved list make the next getAllGroupSpaces call go to the
     * network.
     */
    override suspend fun refreshGroupSpaces() {
        withContext(scope.ioContext()) {
            spaceDataSource.clearSpaces()
            groupSpacesGracePeriod = 0L
            clearTargetGroupSpace()
        }
    }

    /**
     * Same shape as createGroupSpace but with fetchGroupSpacesById, and a follow-state mismatch
     * calls activeCounterRepository.clearSpaces.
     */
    override suspend fun updateGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace): CommunitiesGroupSpace {
        return withContext(scope.ioContext()) {
            Logger.log("Communities", "Following User.")
            fetchGroupSpaceWithCallback(communitiesGroupSpace) {
                val response = service.fetchGroupSpacesById(communitiesGroupSpace.id)

                if (response.isSuccessful) {
                    val payload = response.data
                    val foundChannel = payload?.groupSpaces?.firstOrNull { it.id == communitiesGroupSpace.id }

                    if (foundChannel != null && foundChannel.isFollowing != communitiesGroupSpace.following) {
                        activeCounterRepository.clearSpaces()
                    }
                }

                response
            }
        }
    }

    /**
     * Runs in the caller's context with no IO switch. A failed or empty response leaves the target
     * untouched and returns the input. Otherwise the target becomes the id match, or the input
     * when nothing matches, with a new stamp.
     */
    suspend fun refreshTargetGroupSpace(communitiesGroupSpace: CommunitiesGroupSpace): CommunitiesGroupSpace {
        val response = service.fetchGroupSpaceList(communitiesGroupSpace.id)
        if (!response.isSuccessful) {
            return communitiesGroupSpace
        }

        val groups = response.data?.let { mapGroupSpaces(it) } ?: emptyList()

        if (groups.isNotEmpty()) {
            targetGroupSpaceGracePeriod = System.currentTimeMillis()
            val found = groups.firstOrNull {
                it.id == communitiesGroupSpace.id
            } ?: communitiesGroupSpace
            targetGroupSpace = found
            return found
        }

        return communitiesGroupSpace
    }

    fun clearTargetGroupSpace() {
        targetGroupSpace = null
        targetGroupSpaceGracePeriod = 0L
    }

    /**
     * The callback runs before the route is chosen, and a failed response returns the input
     * unchanged. A null target or a target with another id goes to the list path; a matching
     * target goes to the target refresh.
     */
    suspend fun fetchGroupSpaceWithCallback(
        communitiesGroupSpace: CommunitiesGroupSpace,
        callback: suspend () -> ApiResponse<out GroupSpacesDto?>
    ): CommunitiesGroupSpace {
        val response = callback()

        if (!response.isSuccessful) {
            return communitiesGroupSpace
        }

        return if (targetGroupSpace?.id != communitiesGroupSpace.id) {
            // Return the updated group space object if not requesting a target space.
            handleGroupSpacesResponse(
                communitiesGroupSpace,
                response
            )
        } else {
            // Return refreshed target group space
            refreshTargetGroupSpace(
                communitiesGroupSpace
            )
        }
    }
}
