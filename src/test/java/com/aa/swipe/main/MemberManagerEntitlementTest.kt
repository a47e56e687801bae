/*
 * Builds a MemberManager outside the app's dependency graph and checks what it reports after a
 * member-info refresh. The manager is wired to a ProfileRepository whose profile, config and
 * account services all call a locally started Backend through a NetworkRig. Setup creates a
 * registered account, sets its id on the rig and installs a token the backend issued for it, so
 * the refresh reaches the backend as that member. A test may first change the backend's feature
 * status. It then refreshes and reads the manager's plan, tier, boost and feature answers.
 */
package com.aa.swipe.main

import app.swipe.EmptyLiveStreamUserRepository
import auth.AuthToken
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.NetworkRig
import com.aa.swipe.network.domains.config.api.ConfigApi
import com.aa.swipe.network.domains.config.service.ConfigService
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.domains.profile.service.ProfileService
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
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
import profileapi.AccountApi
import profileapi.ProfileApi

/**
 * MemberManager's entitlements come from the backend's features status (ProfileRepository.fetchMemberInfo):
 * with billing unpaid the user has no plan, no tier and no gated feature; a feature the backend grants is entitled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberManagerEntitlementTest {
    /**
     * Started fresh in each setUp and stopped in tearDown. Tests reach into its config area to
     * change what the features status returns.
     */
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var members: MemberManager

    @Before
    fun setUp() = runBlocking {
        // ConfigManager is fetched through getInstance() rather than passed in, so it is given the
        // default configuration and nav option registry before the rig and services are built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        // A registered account gives the backend a member to answer for. Its id and a token the
        // backend issued for it are set on the rig so the services' requests go out as that
        // member.
        val userId = backend.accounts.create("+15550004444").apply { registered = true }.userId
        rig.userIdProvider.setUserId(userId)
        rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        val app = rig.app
        // The repository gets the manager through a Provider that reads the members field lazily.
        // members is assigned only on the next statement, so that Provider must not be invoked
        // before then. This lets repository and manager refer to each other.
        val repo = ProfileRepository(
            Provider { members },
            app.dispatcherProvider,
            AffinityProfileService(Provider { rig.retrofit.create(ProfileApi::class.java) }, app.moshi, rig.userIdProvider),
            ConfigService(Provider { rig.retrofit.create(ConfigApi::class.java) }, app.moshi),
            app.appConfiguration,
            EmptyLiveStreamUserRepository(),
            ProfileService(Provider { rig.retrofit.create(AccountApi::class.java) }, app.moshi),
        )
        members = MemberManager(
            Provider { repo }, app.dispatcherProvider, app.userSettingsManager, app.eventTrackingManager,
            app.appConfiguration, app.userPreferenceStore,
        )
    }

    @After
    fun tearDown() {
        // The rig is closed and the backend stopped after each test, so the next setUp starts from
        // new ones.
        rig.close()
        backend.stop()
    }

    /**
     * The first ConfigEndpoints area among the backend's areas. Its featureStatus map is what the
     * tests edit to change which features the backend grants.
     */
    private fun features() = backend.areas.filterIsInstance<ConfigEndpoints>().first().featureStatus

    @Test
    fun unpaidUserStaysGated() = runBlocking {
        // Nothing is written to the feature status here, so the refresh reads the backend's
        // untouched features status.
        members.refreshMemberInfoSuspend()

        assertFalse(members.hasSubscriptionLevel())
        assertFalse(members.isOnBasicPlan())
        assertFalse(members.isOnGoldPlan())
        assertFalse(members.isOnTierThreePlan())
        assertFalse(members.isAnyTierEntitled())
        assertFalse(members.isFeatureEnabled(MemberFeature.InterestReceived))
        assertFalse(members.isFeatureEnabled(MemberFeature.AdvancedFilters))
        assertFalse(members.isBoostActive())
        assertEquals(0, members.memberInfo.boost)
    }

    @Test
    fun onlyFeaturesTheBackendGrantsAreEntitled() = runBlocking {
        // One feature granted and one listed as false, so the assertions below tell a grant apart
        // from a name that is merely present.
        features()["featureFlags"] = mapOf("InterestReceived" to true, "AdvancedFilters" to false)

        members.refreshMemberInfoSuspend()
        // The balances reach their flow asynchronously (emitAsync), as the screens that observe it see them.
        withTimeout(10_000) { members.balancesFlow.first { it.enabledFeatureNames.isNotEmpty() } }

        assertTrue(members.isFeatureEnabled(MemberFeature.InterestReceived))
        assertFalse(members.isFeatureEnabled(MemberFeature.AdvancedFilters))
        // A granted feature on its own gives no subscription level.
        assertFalse(members.hasSubscriptionLevel())
    }
}
