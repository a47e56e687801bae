/*
 * Checks push-token registration against a local backend through the real notification data
 * source. Retrofit and OkHttp are built by hand here rather than by the app. A fake user id
 * provider holds the signed-in id in a state flow. FcmPrefs stores the token's expiration, which
 * decides whether registerToken sends anything. Each call builds a fresh view model over the same
 * prefs, so the prefs alone carry state between calls, and the backend's notification-settings
 * area records each accepted token by user id.
 */
package com.aa.swipe.firebase.fcm

import android.os.Looper
import app.data.notify.NotificationDataSource
import backend.Backend
import backend.NotificationSettingsEndpoints
import com.aa.swipe.network.domains.notify.service.NotifyRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.id.UserIdValue
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import notifications.api.NotificationSettingsApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Provider

/**
 * Token registration: the device's push token is registered with the backend once, and
 * again after the push service issues a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FcmRegistrationViewModelTest {
    private lateinit var backend: Backend
    private lateinit var userId: String
    private lateinit var token: String
    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection. The same instance
     * serves both Retrofit and the repository.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * Exactly one notification-settings area is expected, and single() fails otherwise. Each value
     * is a pair whose first element is the token.
     */
    private val tokens get() = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single().pushTokens

    private val userIdProvider = object : UserIdProvider {
        // Starts with an empty, invalid id, and clear restores that state.
        val current = MutableStateFlow(UserIdValue("", false))
        override fun getUserId() = current.value.userId
        override fun getCurrentUserId() = current
        override fun setUserId(userId: String) { current.value = UserIdValue(userId, true) }
        override fun clear() { current.value = UserIdValue("", false) }
    }

    @Before
    fun setUp() {
        backend = Backend().start()
        userId = backend.accounts.create(null).apply { registered = true }.userId
        // A bearer token the backend issued for this account, which the client built in viewModel
        // sends with every request.
        token = backend.accounts.issue(userId)
        userIdProvider.setUserId(userId)
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(prefs: FcmPrefs): FcmRegistrationViewModel {
        // Adds the Authorization header to every request, so each call is made as the test
        // account.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // Retrofit requires a base URL that ends with a slash, hence the appended "/".
        val api = Retrofit.Builder().baseUrl(backend.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(NotificationSettingsApi::class.java)
        return FcmRegistrationViewModel(NotificationDataSource(NotifyRepository(Provider { api }, moshi)), prefs)
    }

    /**
     * Polls for up to five seconds, idling the main looper each round so posted work runs. It then
     * asserts the condition, failing the test if time ran out.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(until())
    }

    @Test
    fun theTokenIsRegisteredOnceUntilItExpires() {
        val prefs = FcmPrefs(RuntimeEnvironment.getApplication(), userIdProvider)
        // A fresh prefs has no expiration set, which is what makes the first call register.
        assertEquals(FcmPrefs.DATE_NOT_INITIATED, prefs.tokenExpiration)
        val deviceToken = FirebaseMessaging.getInstance().token.result

        viewModel(prefs).registerToken()
        // Waits for both effects: the backend holding the token, and the prefs moving the
        // expiration past now.
        settle { tokens[userId] != null && prefs.tokenExpiration > System.currentTimeMillis() }
        assertEquals(deviceToken, tokens.getValue(userId).first)

        // Emptying the backend's record makes any resend visible.
        tokens.clear()
        viewModel(prefs).registerToken()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is expected to happen, so there is no condition to poll; the fixed pause gives a
        // wrongly sent request time to land.
        Thread.sleep(200)
        assertTrue("a registered token is not sent again", tokens.isEmpty())

        // Resetting the expiration is what makes the next call register again.
        prefs.tokenExpiration = FcmPrefs.DATE_NOT_INITIATED
        viewModel(prefs).registerToken()
        settle { tokens[userId] != null }
    }

    @Test
    fun aRejectedRegistrationIsTriedAgainNextTime() {
        val prefs = FcmPrefs(RuntimeEnvironment.getApplication(), userIdProvider)
        // Revoking the account's tokens makes the backend refuse the registration request.
        backend.accounts.revokeAll(userId)
        val vm = viewModel(prefs)
        vm.registerToken()
        val deadline = System.currentTimeMillis() + 2_000
        // The loop waits the full two seconds, because the expected outcome is that nothing
        // happens.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(tokens.isEmpty())
        // The expiration stays unset after the refusal, so the next call will try again.
        assertEquals(FcmPrefs.DATE_NOT_INITIATED, prefs.tokenExpiration)
    }
}
