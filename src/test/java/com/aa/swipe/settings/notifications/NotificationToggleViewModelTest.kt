/*
 * Checks what the backend stores after push-setting changes made through the notification toggle
 * view model. Each test starts its own backend, creates a registered account and issues it a
 * token. viewModel() then builds the chain Retrofit API -> NotifyRepository ->
 * NotificationDataSource -> view model, with every request carrying that token. toggle sends one
 * update and pumps the main looper until the view model reports Loaded, so the backend assertions
 * that follow only run after the request has finished.
 */
package com.aa.swipe.settings.notifications

import android.os.Looper
import app.data.notify.NotificationDataSource
import backend.Accounts
import backend.Backend
import backend.NotificationSettingsEndpoints
import com.aa.swipe.network.domains.notify.service.NotifyRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import consent.ConsentType
import notifications.NotifyType
import notifications.api.NotificationSettingsApi
import notificationsettings.NotificationCommand
import notificationsettings.NotificationState
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Provider

/**
 * A push notification setting turned off and back on is stored by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationToggleViewModelTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so stored settings never carry over from one
     * test to the next.
     */
    private lateinit var backend: Backend
    private lateinit var me: Accounts.Account
    /**
     * Read by the interceptor on every request. In the rejection test this same value is still
     * sent after revokeAll, so the backend refuses it.
     */
    private lateinit var token: String
    /**
     * One Moshi instance with reflection-based Kotlin adapters, shared by the Retrofit converter
     * and the repository.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Searches the backend's areas again on each access; single() fails the test if there is not
     * exactly one notification-settings area.
     */
    private val settings get() = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single()

    @Before
    fun setUp() {
        backend = Backend().start()
        me = backend.accounts.create(null).apply { registered = true }
        token = backend.accounts.issue(me.userId)
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): NotificationToggleViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The "/" is appended because Retrofit rejects a base URL that does not end in a slash.
        val api = Retrofit.Builder().baseUrl(backend.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(NotificationSettingsApi::class.java)
        // The Provider returns the same api instance on every call.
        return NotificationToggleViewModel(NotificationDataSource(NotifyRepository(Provider { api }, moshi)))
    }

    /**
     * Waits up to 10 seconds, idling the main looper and sleeping 10 ms per pass, so it makes
     * roughly a thousand passes at most. The assertion after the loop fails the test if the
     * deadline ran out before Loaded was reached.
     */
    private fun NotificationToggleViewModel.toggle(type: NotifyType, isOn: Boolean) {
        updateNotificationSetting(ConsentType.PUSH, type, isOn)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            // Runs whatever the view model has posted to the main thread, so its state can
            // advance.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (state.value != NotificationState.Loaded && System.currentTimeMillis() < deadline)
        assertEquals(NotificationState.Loaded, state.value)
    }

    @Test
    fun pushSettingOffThenOnIsStoredByTheBackend() {
        val vm = viewModel()
        vm.toggle(NotifyType.Messages, false)
        assertFalse(settings.isEnabled(me.userId, "PushNotification", "Messages"))
        // Likes is still on, which shows the update changed only the type it named.
        assertTrue(settings.isEnabled(me.userId, "PushNotification", "Likes"))

        vm.toggle(NotifyType.Messages, true)
        assertTrue(settings.isEnabled(me.userId, "PushNotification", "Messages"))
        // After a successful change the command ends up as Clear.
        assertTrue(vm.command.value is NotificationCommand.Clear)
    }

    @Test
    fun likesAndSuperLikesAreSwitchedTogether() {
        viewModel().toggle(NotifyType.Likes, false)
        assertFalse(settings.isEnabled(me.userId, "PushNotification", "Likes"))
        // Turning Likes off also turns SuperLikes off at the backend, while Messages stays on.
        assertFalse(settings.isEnabled(me.userId, "PushNotification", "SuperLikes"))
        assertTrue(settings.isEnabled(me.userId, "PushNotification", "Messages"))
    }

    @Test
    fun aRejectedUpdateShowsTheErrorAndKeepsTheSetting() {
        // Revoking before the view model exists makes its requests unauthorised. toggle still
        // reaches Loaded, but the command is Error and the stored value is unchanged.
        backend.accounts.revokeAll(me.userId)
        val vm = viewModel()
        vm.toggle(NotifyType.Messages, false)
        assertTrue(vm.command.value is NotificationCommand.Error)
        assertTrue(settings.isEnabled(me.userId, "PushNotification", "Messages"))
    }

    @Test
    fun aToggleWithoutASettingSendsNothing() {
        val vm = viewModel()
        // With a null type, the state is still Loading once the looper is idle, and nothing at the
        // backend is switched off.
        vm.updateNotificationSetting(ConsentType.PUSH, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotificationState.Loading, vm.state.value)
        assertTrue(settings.isEnabled(me.userId, "PushNotification", "Messages"))
    }
}
