/*
 * Tests boost activation at the service level. An AffinityProfileService is built directly on the
 * rig's Retrofit ProfileApi, and the boost balance is set on the backend's member record. With a
 * balance, fetchTopSpotStatus activates a 30-minute boost and spends one boost for each call, with
 * or without a count. With no balance, both calls are refused with 409 and nothing is spent.
 */
package com.aa.swipe.boost

import auth.AuthToken
import backend.Backend
import backend.PremiumEndpoints
import com.aa.swipe.network.NetworkRig
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profileapi.ProfileApi

/**
 * Server side: a boost is activated from the boost balance the backend holds for the
 * user; without a balance the activation is refused and nothing changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoostActivationTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        userId = backend.accounts.create("+15550003333").apply { registered = true }.userId
        rig.userIdProvider.setUserId(userId)
        rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    private fun member() = backend.areas.filterIsInstance<PremiumEndpoints>().first().member(userId)

    private fun profiles() =
        AffinityProfileService(Provider { rig.retrofit.create(ProfileApi::class.java) }, rig.app.moshi, rig.userIdProvider)

    @Test
    fun boostIsActivatedFromTheBackendBalance() = runBlocking {
        // The balance lives on the backend, so setting it here is what the activation spends.
        member().boosts = 2

        val response = profiles().fetchTopSpotStatus(1)

        assertTrue(response.message, response.isSuccessful)
        val activation = response.data!!.mostRecentActivation
        assertTrue(activation.isActive)
        // The activation window is 30 × 60 × 1000 = 1,800,000 ms, half an hour between activation
        // and expiry.
        assertEquals(30 * 60 * 1000L, activation.expiresAt!!.time - activation.activatedAt!!.time)
        // One boost of the two was spent.
        assertEquals(1, member().boosts)

        // Without a count (the plain boost, MemberManager.startBoost) one more is spent.
        assertTrue(profiles().fetchTopSpotStatus(null).data!!.mostRecentActivation.isActive)
        assertEquals(0, member().boosts)
    }

    @Test
    fun boostWithoutBalanceIsRefused() = runBlocking {
        val response = profiles().fetchTopSpotStatus(1)

        assertFalse(response.isSuccessful)
        assertEquals(409, response.code)
        // The refused activation leaves the balance at zero rather than going negative.
        assertEquals(0, member().boosts)
        assertEquals(409, profiles().fetchTopSpotStatus(null).code)
    }
}
