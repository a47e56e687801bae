package com.elvodex.communities.domain

import app.chat.connection.ChatConnection
import app.chat.connection.ConnectionResult
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.network.id.UserIdProvider
import events.AnalyticsEventBuilder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import java.time.Duration

/**
 * Implementation of [SyncFlagStore] that joins the user to Communities.
 *
 * [refreshFlag] returns early if the user is already connected. Otherwise it runs the
 * initialization use case and, once that succeeds, runs the login use case whenever the
 * init state reports [ConnectionResult.SUCCESS] while the user is not yet connected, and
 * waits until the user connection state becomes true. The whole join is bounded by
 * [joiningCommunitiesTimeout].
 *
 * @property initializeCommunitiesUseCase Initializes the communities module.
 * @property loginCommunitiesUseCase Logs the user in to communities.
 * @property connectionState Provides reactive state of the chat connection.
 * @property scopeManager Provides the coroutine context the join runs on.
 * @property joiningCommunitiesTimeout Duration before the join is given up.
 * @property userIdProvider Lookup for the current user id.
 * @property eventTrackingManager Analytics sink for SENDBIRD_INIT events.
 */
class ConnectionUseCaseImpl
    constructor(
        private val initializeCommunitiesUseCase: SessionResetter,
        private val loginCommunitiesUseCase: CommunitiesCleanupTask,
        private val connectionState: ChatConnection,
        private val scopeManager: DispatcherProvider,
        private val joiningCommunitiesTimeout: Duration,
        private val userIdProvider: UserIdProvider,
        private val eventTrackingManager: AnalyticsEventDispatcher,
    ) : SyncFlagStore {
        override suspend fun fetchFlag(): Boolean = connectionState.userConnectionState.value

        override fun isEnabled(): Boolean = connectionState.userConnectionState.value

        override suspend fun refreshFlag(): Boolean {
            // Already connected: returns without switching context, starting the timeout or
            // sending the init event.
            if (fetchFlag()) {
                Logger.log("Communities", "SendBirdJoiningCommunitiesUseCase: User already logged in.")
                return true
            }
            return withContext(scopeManager.computeContext()) {
                // On timeout this yields null, which maps to false, and cancels everything
                // launched inside, including both collectors.
                withTimeoutOrNull(joiningCommunitiesTimeout.toMillis()) {
                    supervisorScope {
                        Logger.log("Communities", "SendBirdJoiningCommunitiesUseCase: Initializing communities...")

                        // runCatching also swallows a CancellationException from resetSession, so
                        // the isActive check below is what stops a cancelled join from going on to
                        // log in.
                        val initResult = runCatching { initializeCommunitiesUseCase.resetSession() }

                        if (initResult.isSuccess && isActive) {
                            Logger.log(
                                "Communities",
                                "SendBirdJoiningCommunitiesUseCase: Initialization completed. Logging user in...",
                            )

                            val job =
                                launch {
                                    connectionState.initState.collect {
                                        currentCoroutineContext().ensureActive()
                                        if (it == ConnectionResult.SUCCESS && !connectionState.userConnectionState.value) {
                                            // Login failures are swallowed; another login is tried
                                            // on the next SUCCESS emission while the user is still
                                            // not connected.
                                            runCatching { loginCommunitiesUseCase.clearStore() }
                                        }
                                    }
                                }

                            // If cancelled after launching the login collector, stop it before
                            // returning false.
                            if (!isActive) {
                                job.cancel()
                                return@supervisorScope false
                            }

                            val userJob =
                                launch {
                                    connectionState.userConnectionState.collect {
                                        currentCoroutineContext().ensureActive()
                                        if (it) {
                                            Logger.log("Communities", "SendBirdJoiningCommunitiesUseCase: User has joined communities!")
                                            // This cancels only this collector's own coroutine,
                                            // which ends the collection so that join() below
                                            // returns.
                                            this.cancel()
                                        }
                                    }
                                }

                            userJob.join()
                            // supervisorScope does not return until all its children finish, so
                            // the login collector has to be cancelled here.
                            job.cancel()
                            // The event is sent only after a join completes here, never on the
                            // already-connected path, a failed init or a timeout.
                            trackInitEvent()
                            return@supervisorScope true
                        } else {
                            return@supervisorScope false
                        }
                    }
                } ?: false
            }
        }

        fun trackInitEvent() {
            val attributes =
                mutableMapOf<String, String>().apply {
                    put("PublicUserId", userIdProvider.getUserId())
                    put("sourceOrigin", "Communities")
                }
            val event =
                AnalyticsEventBuilder()
                    .setEventType("SENDBIRD_INIT")
                    .setEventData(attributes)
                    .build()
            eventTrackingManager.dispatchEvent(event)
        }
    }
