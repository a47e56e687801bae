/*
 * Tests two ways a session ends. The first builds a bare BaseSwipeActivity subclass while signed
 * in, calls logout, then polls the main looper for up to 10 seconds until the screen starts
 * another activity, and checks where it goes and that the session is over. The second builds an
 * RtnManager over a fake WebSocketService whose connect returns one shared flow. It checks that an
 * event passes through while the app state is Foreground, and that Logout leaves the flow with no
 * subscriber. setUp creates the account and sets the user id, token and session first, because
 * both tests begin signed in.
 */
package com.aa.swipe.core

import android.content.Intent
import android.os.Looper
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import actions.RtnAction
import appstate.AppState
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.rtn.RtnEvent
import com.aa.swipe.rtn.RtnManager
import com.aa.swipe.rtn.ToastSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import services.WebSocketService
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The session rule: a signed-in screen (any BaseSwipeActivity) sends the user to sign-in when the
 * session ends, clearing the task and wiping the stored consent choices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SessionExpiryTest {
    /** A signed-in screen with nothing of its own. */
    class SignedInScreen : BaseSwipeActivity() {
        override val TAG: String = "SignedInScreen"
    }

    private lateinit var backend: Backend

    /**
     * Read through the running application's generated component on every access, so each use
     * reaches the singletons of the application that Robolectric currently runs.
     */
    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val account = backend.accounts.create("+15550003333").apply { registered = true }
        // Suspends until the provider emits a valid id, so setUserId below runs only after the
        // provider has produced its first value.
        singletons.userIdProvider.currentUserId.first { it.isValid }
        singletons.userIdProvider.setUserId(account.userId)
        singletons.tokenManager.refreshToken(AuthToken(backend.accounts.issue(account.userId)))
        // Runs after both the id and the token are set, so the session is logged in when the test
        // body starts, as the first assertion checks.
        singletons.sessionManager.updateSession()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun loggingOutSendsTheUserToSignIn() {
        val screen = Robolectric.buildActivity(SignedInScreen::class.java).setup().get()
        // Runs the work the activity posted to the main looper during setup before the first
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(singletons.sessionManager.isLoggedIn())
        // No activity has been started before logout, so any intent found afterwards comes from
        // the logout.
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.logout()

        // The navigation after logout is not immediate. The loop idles the looper and checks every
        // 20 ms. If nothing starts within 10 seconds, next stays null and the assertNotNull below
        // fails with its message.
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(screen).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        assertNotNull("the screen stayed after logout", next)
        assertEquals(SignInActivity::class.java.name, next!!.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK removes the signed-in screens from the task, so back cannot
        // return to them.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.isFinishing)
        assertFalse(singletons.sessionManager.isLoggedIn())
    }

    @Test
    fun realTimeNotificationsFlowInTheForegroundAndCloseOnLogout(): Unit = runBlocking {
        val incoming = MutableSharedFlow<RtnEvent>()
        // Every connect call gets the same flow, so its subscriptionCount shows whether the
        // manager is listening.
        val service = object : WebSocketService {
            override fun connect() = incoming
        }
        // Only ToastSource.Default is mapped to the fake service.
        val rtn = RtnManager(singletons.dispatcherProvider, singletons.sessionManager, mapOf(ToastSource.Default to service))
        val like = RtnEvent.LikedYouNotification(RtnEvent.LikedYouPayload("u2", isMatched = false))

        rtn.setAppState(AppState.Foreground)
        // A MutableSharedFlow with no replay drops values emitted while nobody collects. Waiting
        // for one subscriber makes sure the emit below is received.
        withTimeout(5_000) { incoming.subscriptionCount.first { it == 1 } }
        // Starts collecting the manager's events before the emit. yield lets this coroutine run on
        // runBlocking's single thread until it suspends in first().
        val received = async { rtn.events.first() }
        yield()
        incoming.emit(like)
        assertEquals(like, withTimeout(5_000) { received.await() })

        // After Logout the count falls back to 0, which shows that the manager's collector was
        // cancelled.
        rtn.dispatchAction(RtnAction.Logout)
        // The connection is closed: nothing listens any more.
        withTimeout(5_000) { incoming.subscriptionCount.first { it == 0 } }
    }
}
