/*
 * Exercises the app's rtn manager against the backend's real-time endpoint, which tracks connected
 * members and counts refused sign-ins. signIn waits for a valid user id, sets the member's id and
 * refreshes the token with the given string. The first test moves the connection through app
 * start, background, start again and logout. The second signs in with a token the backend never
 * issued and checks that no retry follows.
 */
package com.aa.swipe.rtn

import appstate.AppState
import auth.AuthToken
import backend.Backend
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The real-time connection's rules: open only in the foreground for a signed-in member; a refused sign-in is not retried. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class RtnManagerTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    private fun signIn(userId: String, token: String) = runBlocking {
        appSingletons.userIdProvider.currentUserId.first { it.isValid }
        appSingletons.userIdProvider.setUserId(userId)
        appSingletons.tokenManager.refreshToken(AuthToken(token))
    }

    @Test
    fun connectedInTheForeground_closedInTheBackground_andAtSignOut() {
        val sam = backend.accounts.create("+15550007777").apply { registered = true }.userId
        signIn(sam, backend.accounts.issue(sam))
        val rtn = appSingletons.rtnManager
        // onAppStart opens the connection; setAppState(Background) and logout are each expected to
        // close it.
        rtn.onAppStart(RuntimeEnvironment.getApplication())
        await("the connection") { backend.rtn.connected(sam) }
        rtn.setAppState(AppState.Background)
        await("closed in the background") { !backend.rtn.connected(sam) }
        rtn.onAppStart(RuntimeEnvironment.getApplication())
        await("open again") { backend.rtn.connected(sam) }
        appSingletons.sessionManager.logout()
        await("closed at sign-out") { !backend.rtn.connected(sam) }
    }

    @Test
    fun aRefusedSignIn_opensNoConnection_andIsNotRetried() {
        val sam = backend.accounts.create("+15550006666").apply { registered = true }.userId
        // This token string was never issued by the backend, so the connection's sign-in is
        // refused.
        signIn(sam, "not-a-token")
        appSingletons.rtnManager.onAppStart(RuntimeEnvironment.getApplication())
        await("the refusal") { backend.rtn.refused.get() == 1 }
        // Sleeps 3 s, longer than the retry pause, after which the refusal count must still be
        // exactly 1.
        Thread.sleep(3_000) // longer than the pause before a retry
        assertEquals(1, backend.rtn.refused.get())
        assertFalse(backend.rtn.connected(sam))
    }
}
