/*
 * Tests the app's migration repository against a local Backend. setUp starts the backend, points a
 * NetworkRig at it and maps one partner token to a partner user; tearDown closes the rig's
 * database before stopping the server. The test signs in anonymously to get a session token,
 * exchanges the known token three times through two repository calls, and tries one unknown token.
 */
package com.aa.swipe.network

import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.MigrationEndpoints
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A partner app's token is exchanged for an account here; the same partner user always
 * gets the same account, an unknown token gets none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig

    @Before
    fun setUp() {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        // single() throws unless exactly one MigrationEndpoints area exists.
        backend.areas.filterIsInstance<MigrationEndpoints>().single().partnerTokens["partner-token"] = "partner-user-7"
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    @Test
    fun partnerTokenIsExchangedForAnAccount() = runBlocking {
        // The access token from the anonymous login is the session that the migration calls carry.
        val session = rig.authService.loginAnonymously("", AnonymousLoginDto()).data!!.accessToken!!
        val repository = rig.app.migrationRepository

        val first = repository.fetchMigrationResult(session, "partner-token")
        val again = repository.fetchMigrationResult(session, "partner-token")
        val second = repository.fetchMigrationResultAlt(session, "partner-token")
        val unknown = repository.fetchMigrationResult(session, "forged")

        assertTrue(first.isSuccessful)
        // The returned access token must be one the backend issued to the same user id.
        assertEquals(first.data!!.userId, backend.accounts.byToken(first.data!!.accessToken)?.userId)
        assertEquals(first.data!!.userId, again.data!!.userId)
        assertTrue(second.data!!.userId.isNotEmpty())
        assertFalse(unknown.isSuccessful)
        // An unknown token comes back as a 400 response with INVALID_TOKEN, not as an exception.
        assertEquals(400, unknown.code)
        assertEquals("INVALID_TOKEN", unknown.error?.errorCode)
    }
}
