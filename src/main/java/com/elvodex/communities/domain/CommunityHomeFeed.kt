/*
 * Contract exposing community home items as an observable stream of lists.
 */
package com.elvodex.communities.domain

import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem
import kotlinx.coroutines.flow.Flow

interface CommunityHomeFeed {
    fun observeCommunityHome(): Flow<List<GroupSpaceHomeItem>>
}
