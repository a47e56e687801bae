/*
 * Checks that values set in the Backend's config and A/B test areas end up in the app's stores.
 * setUp starts the backend, builds a NetworkRig on it, creates a registered account and signs the
 * rig in as that user with a backend-issued token; tearDown closes the database and stops the
 * server. Each test edits a map in a backend area, runs the loader, updater, repository or service
 * the app uses, and reads the result back from the app configuration, the swiper table, the
 * settings or the A/B test store.
 */
package com.aa.swipe.network

import org.robolectric.RuntimeEnvironment
import app.abtest.ABTestStore
import auth.AuthToken
import backend.AbTestEndpoints
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.network.domains.config.api.UpdateConfigurationSettings
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import feed.ItemType
import kotlinx.coroutines.flow.first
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
import swiper.SwiperFieldType

/**
 * Configuration and A/B test variants set in the backend reach the app's stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        // The phone number only keys the account; the rig signs in with its user id.
        val account = backend.accounts.create("+15550001111").apply { registered = true }
        userId = account.userId
        // The stored id loads in the background at start; sign in after it has.
        rig.userIdProvider.getCurrentUserId().first { it.isValid }
        rig.userIdProvider.setUserId(userId)
        // The token comes straight from the backend, so no login requests run.
        rig.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    @Test
    fun featureConfigurationReachesTheAppConfiguration() = runBlocking {
        val features = backend.areas.filterIsInstance<ConfigEndpoints>().single().features
        val appConfiguration = rig.app.appConfiguration
        val loader = rig.app.appConfigLoader

        features["communitiesEnabled"] = true
        // load() must run again after each change, because appConfiguration holds the last loaded
        // value.
        loader.load()
        assertTrue(appConfiguration.isCommunitiesEnabled.value)
        // value() is untyped, so the result is read as a Number and compares the same whether it
        // parsed as an Int or a Double.
        assertEquals(20, (appConfiguration.value("search:Size") as Number).toInt())

        features["communitiesEnabled"] = false
        loader.load()
        assertFalse(appConfiguration.isCommunitiesEnabled.value)
    }

    @Test
    fun layoutSettingsReachTheSwiperConfigTable() = runBlocking {
        val settings = backend.areas.filterIsInstance<ConfigEndpoints>().single().settings
        settings["mainLayout"] = 2
        settings["swiperConfigList"] = listOf(
            mapOf(
                "layoutId" to 2,
                "config" to listOf(
                    mapOf("id" to 0, "name" to "ProfileHeader"),
                    mapOf("id" to 2, "name" to "Bio", "fields" to listOf("Essay", "Gender")),
                ),
            ),
        )
        // The config API is passed as a lambda, so it is fetched only when the updater runs. The
        // swiper rows go through swiperDao and the layout id through settingsManager.
        val update = UpdateConfigurationSettings({ rig.app.configApi }, rig.app.swipeDatabase.swiperDao, rig.settingsManager)

        update.update(force = true)

        // Rows are sorted by their order field, so the comparison follows layout order and not the
        // order the DAO returns them in.
        val items = rig.app.swipeDatabase.swiperDao.getAll().sortedBy { it.order }
        assertEquals(listOf(ItemType.ProfileHeader, ItemType.Bio), items.map { it.type })
        assertEquals(listOf(SwiperFieldType.Essay, SwiperFieldType.Gender), items[1].fields)
        // The layout id 2 is stored as the string "2" under MAIN_LAYOUT.
        assertEquals("2", rig.settingsManager.getSettingSuspend(UpdateConfigurationSettings.MAIN_LAYOUT)?.value)
    }

    @Test
    fun abTestVariantsReachTheTestStore() = runBlocking {
        backend.areas.filterIsInstance<AbTestEndpoints>().single().tests["newOnboarding"] = listOf("on")
        val store = rig.app.abTestStore

        // If the fetch gives null, nothing is stored and the checks below fail.
        rig.app.abTestRepository.fetchDalroMex()?.let { store.updateDalroMex(it) }

        // ABTestStore is read through static calls and keyed by user id and test name.
        assertEquals("on", ABTestStore.getDalroMex()[ABTestStore.buildKey(userId, "newOnboarding")])
        // swiperLayout is never set here, so the backend makes its own assignment, and the store
        // must hold that same value.
        val assigned = backend.areas.filterIsInstance<AbTestEndpoints>().single().assignments["$userId/swiperLayout"]
        assertEquals(assigned, ABTestStore.getDalroMex()[ABTestStore.buildKey(userId, "swiperLayout")])
    }

    @Test
    fun clientConfigurationComesFromTheBackend() = runBlocking {
        backend.areas.filterIsInstance<ConfigEndpoints>().single().clientConfiguration["googleAdUnitIDs"] = """{"swiper":"s-1"}"""

        val result = rig.service<ClientConfigurationService>().fetchClientConfiguration(listOf("googleAdUnitIDs"))

        // The configuration value is a JSON string and comes back as the same text, unparsed.
        assertEquals(listOf("googleAdUnitIDs" to """{"swiper":"s-1"}"""), result.data!!.configurations.map { it.key to it.value })
    }
}
