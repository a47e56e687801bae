/*
 * Exercises the push settings page through its own parts, all sharing one NotificationDataSource.
 * Its API authenticates with a token issued in setUp. The first test loads settings through the
 * page view model, takes the Messages setting and binds it into an inflated list row together with
 * a NotificationToggleViewModel. It then clicks the row's switch twice and, after each click,
 * polls until the toggle view model is Loaded and the backend holds the expected value. The second
 * test revokes the account's tokens before loading, so the load fails and the failure is reported
 * only through the page's command.
 */
package com.aa.swipe.settings.notifications.push

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.data.notify.NotificationDataSource
import backend.Backend
import backend.NotificationSettingsEndpoints
import com.aa.swipe.R
import com.aa.swipe.network.domains.notify.service.NotifyRepository
import com.aa.swipe.settings.notifications.NotificationToggleViewModel
import com.elvodex.databinding.ItemNotificationToggleBindingImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import consent.ConsentType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Provider

/**
 * Through the push settings page's own pieces: the page's view model loads the settings from
 * the backend, a row of the list shows one, and switching the row off and on is stored by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushNotificationSettingsPageTest {
    private lateinit var backend: Backend
    private lateinit var userId: String
    /**
     * Shared by the page view model and the row's toggle view model, so both use the same
     * authenticated API.
     */
    private lateinit var source: NotificationDataSource

    /**
     * Searches the backend's areas again on each access; single() fails the test unless exactly
     * one notification-settings area exists.
     */
    private val stored get() = backend.areas.filterIsInstance<NotificationSettingsEndpoints>().single()

    @Before
    fun setUp() {
        backend = Backend().start()
        val me = backend.accounts.create(null).apply { registered = true }
        userId = me.userId
        val token = backend.accounts.issue(me.userId)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The "/" is appended because Retrofit requires a base URL that ends in a slash.
        val api = Retrofit.Builder().baseUrl(backend.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(NotificationSettingsApi::class.java)
        source = NotificationDataSource(NotifyRepository(Provider { api }, moshi))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Checks done every 10 ms for up to 10 seconds, idling the main looper between checks. The
     * final assertTrue evaluates done once more, so a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun aPushSettingSwitchedOffAndOnInItsRowIsStoredByTheBackend() {
        val page = PushNotificationSettingsViewModel(source)
        page.loadNotificationSettings()
        waitFor { page.command.value is NotificationCommand.SettingsLoadedCommand }
        // first throws if no setting of type Messages came back from the backend.
        val messages = (page.command.value as NotificationCommand.SettingsLoadedCommand).settings.first { it.type == "Messages" }

        // A themed context, so the row layout's theme attributes resolve when it is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = ItemNotificationToggleBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_notification_toggle, null, false))
        // Initialized for push consent before the row is bound to it.
        val toggles = NotificationToggleViewModel(source).apply { initialize(ConsentType.PUSH) }
        row.setViewModel(toggles)
        row.setNotification(messages)
        // Applies the bound values now rather than on a later frame, so the title and switch can
        // be read straight away.
        row.executePendingBindings()
        assertEquals(messages.title, row.tvTitle.text.toString())
        // Messages starts enabled for a new account, so the first click turns it off.
        assertTrue(row.toggle.isChecked)

        row.toggle.performClick()
        // Waiting on the stored value as well as Loaded stops the second click from running before
        // the first change has reached the backend.
        waitFor { toggles.state.value == NotificationState.Loaded && !stored.isEnabled(userId, "PushNotification", "Messages") }
        row.toggle.performClick()
        waitFor { toggles.state.value == NotificationState.Loaded && stored.isEnabled(userId, "PushNotification", "Messages") }
    }

    @Test
    fun aFailedLoadTellsThePageToShowTheError() {
        // Revoking before the load makes the settings request unauthorised.
        backend.accounts.revokeAll(userId)
        val page = PushNotificationSettingsViewModel(source)
        page.loadNotificationSettings()
        waitFor { page.command.value is NotificationCommand.LoadFailedCommand }
        // Even on failure the state is NotificationsLoaded; only the command carries the failure.
        assertEquals(NotificationState.NotificationsLoaded, page.state.value)
        page.resetCommand()
        // resetCommand clears the failure command, so a page that reads it would not show the
        // error twice.
        assertFalse(page.command.value is NotificationCommand.LoadFailedCommand)
    }
}
