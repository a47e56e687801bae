/*
 * Container states: still loading, or showing the chat spaces list.
 */
package com.aa.swipe.communities.ui.container

import com.aa.swipe.mvi.vm.MviState

sealed class CommunitiesContainerState : MviState() {
    object Loading : CommunitiesContainerState()
    object DisplayChatSpacesList : CommunitiesContainerState()
}
