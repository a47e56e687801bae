package com.elvodex.communities.domain

import uikit.facade.UIKitFacade
import com.aa.swipe.communities.repositories.GroupSpaceRepository
import com.aa.swipe.communities.repositories.SessionRepository
import app.chat.connection.ChatConnectionManager
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import logging.Logger

class CommunitiesLogoutHandler(
    private val sendBirdAdapter: UIKitFacade,
    private val communitiesUserRepository: SessionRepository,
    private val groupSpaceRepository: GroupSpaceRepository,
    private val stateHandler: ChatConnectionManager,
    private val scope: DispatcherProvider,
) : EventCallback {

    override fun execute() {
        Logger.info("Communities", "Logging user out from communities...")
        // Returns at once, and the work continues on the compute scope.
        scope.computeScope.launch {
            supervisorScope {
                // Failures are swallowed so the logout flow never crashes the scope
                runCatching {
                    // The steps run in this order, each in its own runCatching. A failure in one step
                    // is logged, and the steps after it still run.
                    runCatching { sendBirdAdapter.observeConnectionState(stateHandler) }.onFailure { logFailure(it) }
                    runCatching { communitiesUserRepository.refreshSession() }.onFailure { logFailure(it) }
                    runCatching { groupSpaceRepository.refreshGroupSpaces() }.onFailure { logFailure(it) }
                }.onFailure { logFailure(it) }
            }
        }
    }

    private fun logFailure(error: Throwable) {
        Logger.info("Communities", "Logout step failed: ${error.message}")
    }
}
