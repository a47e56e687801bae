/*
 * Decides what the communities container shows, driven only by checkJoinStatus because
 * handleAction ignores every action. checkJoinStatus loads app config, clears the channel status
 * repository, then reads a flag: if true the state becomes DisplayChatSpacesList; otherwise it
 * shows Loading, refreshes the flag, and either shows the list or sends a NavigateToSwiper
 * command.
 */
package com.aa.swipe.communities.ui.container

import androidx.lifecycle.viewModelScope
import com.elvodex.communities.domain.SyncFlagStore
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.launch

class CommunitiesContainerViewModel(
    private val joinCommunitiesUseCase: SyncFlagStore,
    private val communitiesConfigRepository: MutableChannelStatus,
    private val appConfigLoader: AppConfigLoader,
) : MviViewModel<CommunitiesContainerState>(CommunitiesContainerState.Loading) {
    override suspend fun handleAction(action: MviAction) {

    }

    fun checkJoinStatus() {
        viewModelScope.launch {
            // runCatching swallows a config load failure, so the join check still runs.
            runCatching { appConfigLoader.load() }
            communitiesConfigRepository.clear()
            val isJoined = joinCommunitiesUseCase.fetchFlag()
            if (isJoined) {
                // State is set only when it differs, so repeated checks do not re-emit the same
                // state.
                if (state.value != CommunitiesContainerState.DisplayChatSpacesList) setState(CommunitiesContainerState.DisplayChatSpacesList)
            } else {
                if (state.value != CommunitiesContainerState.Loading) setState(CommunitiesContainerState.Loading)
                val isIntroSeen = joinCommunitiesUseCase.refreshFlag()
                // Comparing with true makes a null result act like false, which leads to
                // navigation rather than the list.
                if (isIntroSeen == true) {
                    setState(CommunitiesContainerState.DisplayChatSpacesList)
                } else {
                    sendCommand(CommunitiesContainerCommand.NavigateToSwiper)
                }
            }
        }
    }
}
