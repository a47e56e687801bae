/*
 * Builds the communities stack against a local Backend and the chat client's in-process server,
 * then signs a fresh account in. Kotlin runs the init block and property initializers in the order
 * they are written, so the network rig and the signed-in token exist before the service, the
 * facade and the user repository are built. The repository reads its current user from `userId`
 * and the mutable `affinityName`. `await` and `settle` run the main looper so posted chat work is
 * delivered. `close` shuts down the chat connection, the rig and the backend.
 */
package com.aa.swipe.communities

import android.content.Context
import android.os.Looper
import app.communities.di2.CommunitiesServiceModule
import app.community2.AffinityUser
import app.dispatchers.DispatcherProvider
import auth.AuthToken
import backend.Backend
import backend.CommunitiesEndpoints
import com.aa.swipe.communities.repositories.BlockingItemProvider
import com.aa.swipe.communities.repositories.CommunitiesUserRepositoryImpl
import com.aa.swipe.network.NetworkRig
import com.aa.swipe.network.di.MoshiModule
import com.app.swipe.communities.network.service.CommunitiesService
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import uikit.facade.UIKitFacadeImpl
import javax.inject.Provider

/**
 * The communities part joined as the app joins it: the stand-in backend and chat server, the
 * network layer, the communities service, the chat facade and the user repository.
 */
class CommunitiesRig(val context: android.app.Application, name: String = "Ana") {
    val backend: Backend
    val rig: NetworkRig
    val userId: String
    val endpoints: CommunitiesEndpoints

    init {
        // The chat client is disconnected and its server reset first, so the new backend starts
        // with no connection or messages left from an earlier rig.
        SendbirdChat.disconnect(null)
        SendbirdChat.server.reset()
        backend = Backend().start()
        // `single()` throws if the backend has no CommunitiesEndpoints area or has more than one.
        endpoints = backend.areas.filterIsInstance<CommunitiesEndpoints>().single()
        rig = NetworkRig(context, backend)
        // The new account is marked registered before its id is taken and a token is issued for
        // it.
        val account = backend.accounts.create(null).apply { registered = true }
        userId = account.userId
        // This blocks until the user id is stored and the token refreshed, so every property built
        // after init sees a signed-in rig.
        runBlocking {
            rig.userIdProvider.setUserId(userId)
            rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        }
    }

    /**
     * Each scope has its own SupervisorJob, so a failing child does not cancel the others in that
     * scope. Work on `main` runs only when the main looper is run.
     */
    val dispatchers = object : DispatcherProvider {
        override val computeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        override val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        override val main = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        override fun ioContext() = Dispatchers.IO
        override fun mainContext() = Dispatchers.Main
        override fun computeContext() = Dispatchers.Default
    }

    /**
     * `rig.retrofit` is read through the Provider when the service is created. The cast throws
     * here if `create()` returns another type.
     */
    val service: CommunitiesService = CommunitiesServiceModule()
        .createServiceProvider(Provider { MoshiModule.provideMoshi() }, Provider { rig.retrofit })
        .create() as CommunitiesService

    val facade = UIKitFacadeImpl()

    /**
     * Setting this to null makes the repository's current user null.
     */
    var affinityName: String? = name
    val userRepository = CommunitiesUserRepositoryImpl(service, facade, dispatchers, object : BlockingItemProvider {
        // This getter runs on every read, so a later change to `affinityName` is seen without
        // rebuilding the repository.
        override val currentValue: AffinityUser? get() = affinityName?.let { AffinityUser(userId, it) }
    })

    /** Runs [block] off the main thread and runs the main looper (where chat callbacks arrive) until it ends. */
    fun <T> await(timeoutMillis: Long = 10_000, block: suspend CoroutineScope.() -> T): T {
        // The block runs on Default, not on the test's main thread. That lets the loop below run
        // the main looper while the block waits on callbacks posted there.
        val job: Deferred<T> = CoroutineScope(Dispatchers.Default).async { block() }
        val end = System.currentTimeMillis() + timeoutMillis
        // Each pass runs due main-looper tasks, then checks the deadline, then sleeps 5 ms. With
        // the default 10000 ms, `check` throws "timed out" once that wall-clock time has passed
        // without the job completing.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
        // One last run delivers callbacks posted just as the job finished.
        shadowOf(Looper.getMainLooper()).idle()
        // The job is already complete here, so this returns its result at once or rethrows its
        // exception.
        return runBlocking { job.await() }
    }

    /** Runs the main looper for a moment so posted chat events arrive. */
    fun settle(millis: Long = 50) {
        // With the default 50 ms, this gives about ten looper runs, each followed by a 5 ms sleep.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The chat connection is closed first, then the network rig, and the backend is stopped last.
     */
    fun close() {
        SendbirdChat.disconnect(null)
        rig.close()
        backend.stop()
    }
}
