package com.aa.swipe.session.manager

import app.auth.Credentials
import auth.AuthToken
import auth.token.TokenManager
import com.aa.swipe.appSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.id.UserIdValue
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Sign-out clears the user id, then the token; each of the session's two collectors reads the other value. Here the
 * user id collector reads the token just before it is cleared and is held up (as a loaded device may be) while the
 * token collector reports NoCredentials: the session must still end signed out, not as a token-only session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SessionManagerSignOutTest {
    private val currentId = MutableStateFlow(UserIdValue("u1", true))
    private val currentToken = MutableStateFlow<AuthToken?>(AuthToken("t1"))
    private val tokenRead = CountDownLatch(1)
    @Volatile private var holdNextTokenRead = false

    /** The token as the session reads it; the first read after the user id was cleared (with [holdNextTokenRead] set) takes 300 ms to return. */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private val slowTokens = object : StateFlow<AuthToken?> by currentToken {
        override val value: AuthToken?
            get() = currentToken.value.also { if (holdNextTokenRead && currentId.value.userId.isEmpty()) { holdNextTokenRead = false; tokenRead.countDown(); Thread.sleep(300) } }
    }

    private val ids = object : UserIdProvider {
        override fun getUserId() = currentId.value.userId
        override fun getCurrentUserId(): StateFlow<UserIdValue> = currentId
        override fun setUserId(id: String) { currentId.value = UserIdValue(id, true) }
        override fun clear() { currentId.value = UserIdValue("", true) }
    }

    private val tokens = object : TokenManager {
        override fun getApiKey() = currentToken.value?.token.orEmpty()
        override fun tokens(): StateFlow<AuthToken?> = slowTokens
        override fun registerToken(token: AuthToken) { currentToken.value = token }
        override suspend fun refreshToken(token: AuthToken) { currentToken.value = token }
        override suspend fun clear() { currentToken.value = null }
    }

    @Test
    fun signOutEndsWithoutCredentials_whenTheUserIdCollectorReadTheTokenJustBeforeItWasCleared() = runBlocking {
        val app = appSingletons
        val session = SessionManager(app.userPreferenceStore, ids, tokens, app.dispatcherProvider, { error("unused") }, { error("unused") }, { error("unused") }, app.eventTrackingManager)
        withTimeout(5_000) { session.state.first { it is Credentials.UserCredentials } }
        Thread.sleep(300) // both collectors have taken the signed-in values

        holdNextTokenRead = true
        ids.clear()
        check(tokenRead.await(5, TimeUnit.SECONDS)) { "the user id collector never read the token" }
        tokens.clear()

        Thread.sleep(600)
        val signedOut = withTimeoutOrNull(5_000) { session.state.first { it is Credentials.NoCredentials } }
        assertNotNull("the session stayed ${session.state.value}", signedOut)
    }
}
