package com.aa.swipe.network

import org.robolectric.RuntimeEnvironment
import auth.AuthToken
import backend.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings, the API token and the user id survive a restart: a second database opened on the same
 * file reads what the first wrote.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsPersistenceTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend().start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun settingsSurviveARestart() = runBlocking {
        val first = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        first.settingsManager.updateSettingSuspend("lastTab", 3)
        first.tokenManager.refreshToken(AuthToken("token-1"))
        first.userIdProvider.setUserId("user-1")
        // setUserId stores in the background; wait until the row is there before closing.
        withTimeout(10_000) {
            while (first.settingsManager.getSettingSuspend("ENCRYPTED_USER_ID") == null) delay(10)
        }
        first.close()

        val second = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        assertEquals("3", second.settingsManager.getSettingSuspend("lastTab")?.value)
        assertEquals(2, second.settingsManager.getSettingSuspend("lastTab")?.valueType)
        assertEquals("token-1", second.tokenManager.getApiKey())
        assertEquals("user-1", withTimeout(10_000) { second.userIdProvider.getCurrentUserId().first { it.isValid } }.userId)
        second.close()
    }
}
