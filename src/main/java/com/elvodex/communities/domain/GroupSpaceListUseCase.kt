/*
 * Builds the spaces home feed as a flow that reloads on a timer and whenever the channel handler
 * reports a changed channel. Both triggers feed one small shared flow, so signals that pile up
 * during a running load collapse into a single pending reload. Each load merges live member
 * counters into the spaces, then emits a title, the followed spaces, another title and every
 * space. The whole flow runs on the compute context.
 */
package com.elvodex.communities.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.repositories.SpaceRepository
import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import uikit.facade.UIKitFacade

/**
 * The spaces home feed: the user's followed spaces under [groupSpaceTitle], then every space under
 * [defaultTitle], with member counts. Reloaded every [groupSpacesDuration] ms and when a space's
 * channel changes.
 */
class GroupSpaceListUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val groupSpaceListRepository: GroupSpaceRepository,
    private val activeCounterRepository: SpaceRepository,
    private val defaultTitle: String,
    private val groupSpaceTitle: String,
    private val emptyMembersAppendText: String,
    private val groupSpacesDuration: Long,
    private val communitiesGroupChannelHandler: CommunitiesGroupChannelHandler,
    private val sendBirdAdapter: UIKitFacade,
) : CommunityHomeFeed {

    override fun observeCommunityHome(): Flow<List<GroupSpaceHomeItem>> = channelFlow {
        // Replay 1 with DROP_OLDEST means tryEmit never fails, a newer signal replaces a waiting
        // one, and a signal sent before collect subscribes is still delivered.
        val reload = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)
        launch {
            communitiesGroupChannelHandler.eventFlow.filterNotNull().collect {
                if (it is GroupChannelEvent.ChannelChanged) reload.tryEmit(Unit)
            }
        }
        launch {
            // Stops only when the channelFlow scope is cancelled, which ends this delay.
            while (true) {
                reload.tryEmit(Unit)
                delay(groupSpacesDuration)
            }
        }
        // Loads run one at a time here, and an exception from load ends the whole flow.
        reload.collect { send(load()) }
    }.flowOn(dispatcherProvider.computeContext())

    private suspend fun load(): List<GroupSpaceHomeItem> {
        // With duplicate spaceIds, associateBy keeps the last counter; spaces without a counter
        // keep their own counts.
        val counters = activeCounterRepository.getSpaces().associateBy { it.spaceId }
        val spaces = groupSpaceListRepository.getAllGroupSpaces().onEach { space ->
            counters[space.id]?.let { space.updateCounters(it) }
        }
        fun item(space: app.community2.CommunitiesGroupSpace, order: Int) = GroupSpaceHomeItem.GroupSpaceItem(
            id = space.id,
            title = space.name,
            coverUrl = space.profileUrl,
            userCount = space.userCount,
            followerCount = space.followerCount,
            order = order,
            activityIndicator = space.userCount > 0,
        )
        // For example, followed spaces with mySpacesOrder 2 and 0 come out as 0, then 2.
        val followed = spaces.filter { it.following }.sortedBy { it.mySpacesOrder }
        val yourTitle = if (followed.isEmpty()) "$groupSpaceTitle $emptyMembersAppendText" else groupSpaceTitle
        // A followed space appears twice: in the yourSpaces list and again among all spaces, each
        // time with its own order.
        return listOf(
            GroupSpaceHomeItem.TitleItem("yourSpacesTitle", yourTitle),
            GroupSpaceHomeItem.SpaceListItem("yourSpaces", followed.map { item(it, it.mySpacesOrder) }),
            GroupSpaceHomeItem.TitleItem("allSpacesTitle", defaultTitle),
        ) + spaces.sortedBy { it.allSpacesOrder }.map { item(it, it.allSpacesOrder) }
    }
}
