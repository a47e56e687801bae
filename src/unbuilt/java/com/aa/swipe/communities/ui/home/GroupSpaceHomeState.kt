package com.aa.swipe.communities.ui.home

import com.aa.swipe.mvi.vm.MviState
import datasource.Flow2

/**
 * Stays null until a flow of home items is supplied.
 */
data class GroupSpaceHomeState(
    val groupSpacesFlow: Flow2<List<GroupSpaceHomeItem>>? = null,
) : MviState()
