/*
 * Tests the upward slowdown intro and the people-you-missed view model against the fake backend.
 * setUp signs in a fresh account and loads its member info. The intro test inflates the real
 * layout, binds it to the view model, clicks the button and checks the stored flag and the dismiss
 * command. The swipe test seeds a like from Ann toward this user. It then dispatches a super like
 * and a like and reads each command back through nextCommand, which runs the main looper between
 * polls.
 */
package com.aa.swipe.upwardslowdown

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.network.config.NetworkConfig
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.upwardslowdown.intro.model.USDIntroCommand
import com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel
import com.elvodex.databinding.UsdIntroBinding
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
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

/**
 * The slowdown intro is marked seen and its button closes it; on the people-you-missed screen a
 * like is registered at the backend (a mutual like matches), while a super like without any in the
 * balance keeps the profile and opens the super like rate card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class UpwardSlowdownTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    /**
     * The signed-in account's id, used as the swiper's id in the backend's decisions.
     */
    private lateinit var userId: String

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // The base URL is set before any singleton makes a request, so all calls reach this test's
        // backend.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550007777").apply { registered = true }.userId
        // Waits until the provider has published a valid id, and only then replaces it with the
        // new account's id.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        // Loads the member info after the token is in place; the view model gets this
        // memberManager.
        app.memberManager.refreshMemberInfoSuspend()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Runs the main looper before each 50 ms poll, so work posted to the main thread can emit the
     * command; the whole wait throws after 10 s.
     */
    private fun nextCommand(viewModel: MviViewModel<*>): MviCommand = runBlocking {
        withTimeout(10_000) {
            var command: MviCommand? = null
            while (command == null) {
                shadowOf(Looper.getMainLooper()).idle()
                command = withTimeoutOrNull(50) { viewModel.commands.first() }
            }
            command
        }
    }

    @Test
    fun introIsMarkedSeenAndItsButtonClosesIt() {
        // Wraps the application in the app theme so the layout can be inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val viewModel = USDIntroViewModel(app.userPreferenceStore)
        val binding = UsdIntroBinding(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.activity_usd_intro, null, false))
        // The view model is bound and pending bindings run before the click, so the button's
        // handler is in place.
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // The flag must start false, so the true read afterwards comes from the click.
        assertFalse(app.userPreferenceStore.isUsdIntroShown)

        // start() is called before the click.
        viewModel.start()
        binding.continueBtn.performClick()

        assertTrue(app.userPreferenceStore.isUsdIntroShown)
        assertEquals(USDIntroCommand.Dismiss, nextCommand(viewModel))
    }

    @Test
    fun likeMatchesAtTheBackendAndSuperLikeWithoutBalanceOpensTheRateCard() {
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().first()
        val ann = backend.accounts.create("+15550007778").apply { registered = true }.userId
        val bea = backend.accounts.create("+15550007779").apply { registered = true }.userId
        // Records a like from Ann toward this user, so this user's like back on Ann is mutual and
        // matches.
        swipes.decisions.getOrPut(ann) { java.util.concurrent.ConcurrentHashMap() }[userId] = "like"
        val viewModel = PeopleYouMissedViewModel(app.interactionsRepository, app.appConfiguration, app.eventTrackingManager, app.memberManager)
        // Both users are loaded with an end time one minute ahead.
        viewModel.setUserProfiles(listOf(User(ann), User(bea)), Date(System.currentTimeMillis() + 60_000))

        // A super like dispatched with no super likes in the balance.
        viewModel.dispatch(PeopleMissedAction.UserProfileRemoved(bea, "SUPER"))
        assertEquals(PeopleMissedCommand.ShowSuperlikeRateCardCommand(User(bea)), nextCommand(viewModel))
        // The profile is kept, so both users are still listed.
        assertEquals(2, (viewModel.state.value as PeopleMissedState.ProfilesLoaded).users.size)
        // No decision is recorded at the backend for the super like.
        assertEquals(null, swipes.decisionOf(userId, bea))

        viewModel.dispatch(PeopleMissedAction.UserProfileRemoved(ann, "YES"))
        // The mutual like emits a matched command.
        assertTrue(nextCommand(viewModel) is PeopleMissedCommand.ShowUserMatchedCommand)
        assertEquals("like", swipes.decisionOf(userId, ann))
        // After the like, Ann's profile is removed and only Bea's is left.
        assertEquals(listOf(bea), (viewModel.state.value as PeopleMissedState.ProfilesLoaded).users.map { it.id })
    }
}
