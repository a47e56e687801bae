/*
 * Checks how CurrencyRepository picks the rate card's currency, using a NetworkRig with a user id
 * set. A stored LastKnownUserCurrency setting is returned as-is. Without one, the store lookup
 * cannot succeed under Robolectric and the device locale's currency is returned. Timeouts bound
 * each call so a hang fails the test instead of blocking it.
 */
package com.aa.swipe.billing

import backend.Backend
import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.network.NetworkRig
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import settings.SettingType

/**
 * The rate card's currency: the stored currency when there is one; otherwise the store's,
 * which can't be reached under Robolectric, so the device locale's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyTest {
    private lateinit var backend: Backend
    private lateinit var rig: NetworkRig
    private lateinit var settings: UserSettingsManager
    private lateinit var currencies: CurrencyRepository

    @Before
    fun setUp() {
        backend = Backend().start()
        rig = NetworkRig(RuntimeEnvironment.getApplication(), backend)
        // A user id is set before the settings manager and repository are read from the rig's
        // singletons.
        rig.userIdProvider.setUserId("user-1")
        settings = rig.app.userSettingsManager
        currencies = rig.app.currencyRepository
    }

    @After
    fun tearDown() {
        rig.close()
        backend.stop()
    }

    @Test
    fun storedCurrencyWins() = runBlocking {
        settings.putSetting(SettingType.LastKnownUserCurrency, "EUR")
        // The shorter timeout suits this path, which answers from the stored setting.
        assertEquals(Currency.getInstance("EUR"), withTimeout(10_000) { currencies.getCurrency() })
    }

    @Test
    fun withoutStoreTheLocaleCurrencyIsUsed() = runBlocking {
        // A longer timeout, since the store path has to give up before the locale is used.
        assertEquals(Currency.getInstance(Locale.getDefault()), withTimeout(20_000) { currencies.getCurrency() })
        // The locale fallback also leaves the RecentlyUpdatedLatLong setting stored as "false".
        assertEquals("false", settings.fetchSetting(SettingType.RecentlyUpdatedLatLong)?.value)
    }
}
