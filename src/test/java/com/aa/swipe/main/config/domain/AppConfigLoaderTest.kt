/*
 * Checks AppConfigLoader.load() against a backend with no session set up. The app's configuration
 * is first pushed off its defaults, then load() runs, and the search size and communities values
 * must read as defaults again. The singletons come from the YuzuApplication's generated component,
 * so the configuration updated here is the one the loader works on.
 */
package com.aa.swipe.main.config.domain

import app.network.config.NetworkConfig
import backend.Backend
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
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

/**
 * The rule the start-up configuration rests on when the fetch fails: without a session the backend refuses the feature
 * configuration, and the app keeps (returns to) the defaults instead of failing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class AppConfigLoaderTest {
    private lateinit var backend: Backend

    private val singletons: AppSingletons
        get() = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent()
            as YuzuApplicationComponents.SingletonC).singletons()

    @Before
    fun setUp() {
        backend = Backend().start()
        // The base URL property points the app's network at this backend. It is cleared in
        // tearDown so later tests don't reach a stopped server.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun refusedFetchKeepsTheDefaults() = runBlocking {
        val configuration = singletons.appConfiguration
        // Non-default values go in first, so reading 0 and false after load() shows a reset rather
        // than values that were never set.
        configuration.update(mapOf("search:Size" to 40, "communitiesEnabled" to true))

        singletons.appConfigLoader.load()

        assertEquals(0, configuration.searchSize.value)
        assertFalse(configuration.isCommunitiesEnabled.value)
    }
}
