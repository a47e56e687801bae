package com.aa.swipe.network.domains.auth.retrofit

import org.robolectric.RuntimeEnvironment
import auth.AuthToken
import auth.CodeDeliveryType
import backend.Backend
import com.aa.swipe.database.settings.manager.SettingsRepositoryImpl
import com.aa.swipe.main.abtest.repo.AbTestRepository
import com.aa.swipe.network.NetworkRig
import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.dalromex.service.AbTestService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user signed in by SMS code keeps working when the token expires (one refresh, then the
 * request is retried), and is signed out when the session can no longer be refreshed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        backend.accounts.create("+15551234567").registered = true
        val auth = rig.authService
        val session = auth.loginAnonymously("", AnonymousLoginDto()).data!!.accessToken!!
        val verification = auth.requestSmsCode(session, RequestSmsCodeDto("5551234567", "1", null, CodeDeliveryType.SMS, null))
        val code = backend.accounts.smsCodeFor("+15551234567")!!
        val result = auth.validateSmsCode(verification.data!!.token!!, ValidateSmsCodeDto("5551234567", "1", code)).data!!
        userId = result.userId!!
        // The stored id loads in the background at start; sign in after it has.
        rig.userIdProvider.getCurrentUserId().first { it.isValid }
        rig.userIdProvider.setUserId(userId)
        rig.tokenManager.refreshToken(AuthToken(result.accessToken!!))
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRetried() = runBlocking {
        val oldToken = rig.tokenManager.getApiKey()
        backend.accounts.expire(oldToken)

        val variants = AbTestRepository(rig.networkClient).fetchDalroMex()

        assertNotNull(variants)
        val newToken = rig.tokenManager.getApiKey()
        assertNotEquals(oldToken, newToken)
        assertEquals(userId, backend.accounts.byToken(newToken)?.userId)
        // The new token is what the settings table now holds.
        assertEquals(newToken, rig.settingsManager.getSettingSuspend(SettingsRepositoryImpl.AUTH_TOKEN)?.value)
        // Exactly one refresh: the old token was replaced once and cannot be refreshed again.
        assertNull(backend.accounts.refresh(oldToken))
        assertEquals(userId, rig.userIdProvider.getUserId())
    }

    @Test
    fun failedRefreshSignsTheUserOut() = runBlocking {
        val session = rig.app.sessionManager
        withTimeout(5000) { while (!session.isLoggedIn()) delay(10) }
        backend.accounts.revokeAll(userId)

        val response = rig.service<AbTestService>().fetchDalroMex()

        assertFalse(response.isSuccessful)
        assertEquals(401, response.code)
        assertEquals("", rig.userIdProvider.getUserId())
        assertTrue(rig.userIdProvider.getCurrentUserId().value.userId.isEmpty())
        // The session follows the cleared user id: no longer signed in, so the app returns to sign-in.
        withTimeout(5000) { while (session.isLoggedIn()) delay(10) }
        assertFalse(session.isLoggedIn())
    }

    @Test
    fun authRequestsAreNeverRefreshed() = runBlocking {
        val response = rig.authService.validateSmsCode("unknown", ValidateSmsCodeDto("5551234567", "1", "000000"))
        assertFalse(response.isSuccessful)
        assertEquals(userId, rig.userIdProvider.getUserId())
    }
}
