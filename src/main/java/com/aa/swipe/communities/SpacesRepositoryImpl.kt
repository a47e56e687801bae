/*
 * Stores community spaces in a local DAO and rebuilds them as models when they are read back.
 * viewedDetailPage is never written to the entity; each read recomputes it from a settings key
 * built from the current user id and the space id, so it follows whoever is signed in. saveSpaces
 * replaces the stored set and clearSpaces empties it.
 */
package com.aa.swipe.communities

import app.community2.CommunitiesGroupSpace
import com.aa.swipe.communities.repositories.SpaceCacheRepository
import com.aa.swipe.communities.repository.CommunitiesSpaceEntity
import com.aa.swipe.communities.repository.SpaceRepository
import com.aa.swipe.communities.utils.CommunitiesConstants
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.id.UserIdProvider

class SpacesRepositoryImpl(
    private val communitiesSpaceDao: SpaceRepository,
    private val settingsManager: SettingsManager,
    private val userIdProvider: UserIdProvider
) : SpaceCacheRepository {

    override suspend fun saveSpaces(list: List<CommunitiesGroupSpace>) {
        val spaces = list.map {
            it.toEntity()
        }
        // The whole mapped list goes to replaceAll in one call, so an empty input is passed
        // through as an empty list.
        communitiesSpaceDao.replaceAll(spaces)
    }

    override suspend fun clearSpaces() {
        communitiesSpaceDao.clear()
    }

    override suspend fun getSpaceById(id: String): CommunitiesGroupSpace? {
        return communitiesSpaceDao.getById(id)?.toModel()
    }

    override suspend fun getAllSpaces(): List<CommunitiesGroupSpace> {
        val spaces = mutableListOf<CommunitiesGroupSpace>()
        // A null result from getAll yields an empty list, and each row costs one settings lookup
        // through isChannelEnabled.
        communitiesSpaceDao.getAll()?.forEach {
            spaces.add(
                CommunitiesGroupSpace(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    profileUrl = it.profileUrl,
                    following = it.following,
                    mySpacesOrder = it.mySpacesOrder,
                    allSpacesOrder = it.allSpacesOrder,
                    viewedDetailPage = isChannelEnabled(it.id)
                )
            )
        }
        return spaces
    }

    /**
     * Returns true only when a setting exists under this user's key for the channel, has type 0,
     * and its string parses as true. For example, type 0 with "true" gives true, while type 1 with
     * "1" becomes a Long, fails the Boolean cast and gives false, as does a missing setting.
     */
    fun isChannelEnabled(channelId: String): Boolean {
        val userId = userIdProvider.getUserId()
        val groupSpaceKey = CommunitiesConstants.getGroupSpaceDetailReadKey(userId, channelId)
        val setting = settingsManager.getSetting(groupSpaceKey)
        if (setting != null) {
            // Settings keep their value as a string tagged with its type
            val value: Any? = when (setting.valueType) {
                0 -> setting.value.toBoolean()
                1 -> setting.value.toLong()
                2 -> setting.value.toInt()
                else -> setting.value
            }
            val enabled = value as? Boolean
            if (enabled != null) {
                return enabled
            }
        }
        return false
    }

    fun CommunitiesGroupSpace.toEntity(): CommunitiesSpaceEntity {
        // viewedDetailPage has no field here and is dropped; the second argument is always 0.
        return CommunitiesSpaceEntity(
            id = id,
            0,
            name = name,
            description = description,
            profileUrl = profileUrl,
            following = following,
            mySpacesOrder = mySpacesOrder,
            allSpacesOrder = allSpacesOrder
        )
    }

    fun CommunitiesSpaceEntity.toModel(): CommunitiesGroupSpace {
        return CommunitiesGroupSpace(
            id = id,
            name = name,
            description = description,
            profileUrl = profileUrl,
            following = following,
            mySpacesOrder = mySpacesOrder,
            allSpacesOrder = allSpacesOrder,
            viewedDetailPage = isChannelEnabled(id)
        )
    }
}
