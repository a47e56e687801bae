/*
 * Sets up the chat UI kit session, but only when the connection manager reports that no
 * initialization has happened yet or that the last one failed. Setup first initializes the
 * manager. It then installs a session provider and a session listener built from the injected
 * repositories, and finally sets the fragment factory, turns on the channel list and sets the
 * mention limit. The injected mutex serializes calls, so each caller sees the state the previous
 * one left.
 */
package com.elvodex.communities.domain

import android.content.Context
import uikit.facade.UIKitFacade
import com.aa.swipe.communities.repositories.MutableChannelStatus
import com.aa.swipe.communities.repositories.SessionRepository
import app.chat.connection.ChatConnectionManager
import app.chat.connection.ConnectionResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uikit.UiKitFragmentFactory

class CommunitiesSendBirdInitializer(
    private val context: Context,
    private val mutex: Mutex,
    private val communitiesConfigRepository: MutableChannelStatus,
    private val communitiesUserRepository: SessionRepository,
    private val connectionStateHandler: ChatConnectionManager,
    private val sendBirdAdapter: UIKitFacade,
    private val uiKitFragmentFactory: UiKitFragmentFactory,
) : SessionResetter {
    override suspend fun resetSession() =
        mutex.withLock {
            // Only NONE and FAILED start setup, so a failed attempt can be retried, while any
            // other state leaves everything unchanged.
            when (connectionStateHandler.initState.value) {
                ConnectionResult.NONE, ConnectionResult.FAILED -> {
                    // STARTED is set before the SDK starts: its init result is posted to the main
                    // thread and may arrive before setupAdapter returns; STARTED set after it would
                    // hide that result and the join would wait for its timeout.
                    connectionStateHandler.initialize()
                    // This step runs with the mutex held, so a second caller waits here and then
                    // finds the state that initialize() set instead of starting setup again.
                    sendBirdAdapter.setupAdapter(
                        adapter =
                            CommunitiesSessionProvider(
                                communitiesConfigRepository,
                                communitiesUserRepository,
                                connectionStateHandler,
                            ),
                        context = context,
                    )

                    sendBirdAdapter.addSessionHandler(CommunitiesSessionListener(communitiesUserRepository))

                    sendBirdAdapter.setFragmentFactory(uiKitFragmentFactory)
                    sendBirdAdapter.setChannelListEnabled(true)
                    sendBirdAdapter.setMaxMentionCount(maxMentionCount)
                }

                else -> {
                    // Returning Unit gives both branches the same type as resetSession's result.
                    Unit
                }
            }
        }

    companion object {
        private const val maxMentionCount = 10
    }
}
