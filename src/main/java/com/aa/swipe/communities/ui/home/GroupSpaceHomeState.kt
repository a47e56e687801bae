/*
 * Home screen state holding an optional flow of list items, null by default.
 */
package com.aa.swipe.communities.ui.home

import com.aa.swipe.mvi.vm.MviState
import kotlinx.coroutines.flow.Flow

data class GroupSpaceHomeState(
    val groupSpacesFlow: Flow<List<GroupSpaceHomeItem>>? = null,
) : MviState()
