/*
 * Tests the who-liked-you pieces below screen level against a Backend started per test. These are
 * the filters view model as the app's factory makes it, plus two data-binding layouts driven by
 * hand. setUp signs the singletons in as a new registered account and refreshes member info before
 * any test reads it. A test reads a view model's output with nextCommand, which idles the main
 * looper between short attempts to take the next command.
 */
package com.aa.swipe.swly

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.network.config.NetworkConfig
import app.renmevio.popup.SwlyPopupViewModel
import auth.AuthToken
import backend.Backend
import backend.SwipeEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swly.categories.model.SwlyFiltersCommand
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel
import com.aa.swipe.swly.popup.model.SwlyPopupCommand
import com.elvodex.databinding.FragmentSwlyPopupBindingImpl
import com.elvodex.databinding.GlobalFilterBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/**
 * Who liked you lists the members whose like waits for the user's decision (from the backend),
 * and for a member who has not paid its global filter and its popup lead to the upsell (gated).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class WhoLikedYouTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons
    private lateinit var userId: String
    /**
     * Wraps the application in AppTheme so inflated layouts can resolve theme attributes. A new
     * wrapper is made on each read.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        userId = backend.accounts.create("+15550006666").apply { registered = true }.userId
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        app.memberManager.refreshMemberInfoSuspend()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /** The who-liked-you filters as the app's screens get them (the app's view model factory). */
    private fun filtersViewModel(): SwlyFiltersViewModel =
        ViewModelProvider(Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get())[SwlyFiltersViewModel::class.java]

    /**
     * Alternates idling the main looper with waiting up to 50 ms for the first value of commands,
     * and stops once one arrives. The outer withTimeout fails the test after 10 s. Idling between
     * attempts lets work posted to the main thread, such as a click's handler, run before the next
     * wait.
     */
    private fun nextCommand(viewModel: MviViewModel<*>): MviCommand = runBlocking {
        withTimeout(10_000) {
            var command: MviCommand? = null
            while (command == null) {
                shadowOf(Looper.getMainLooper()).idle()
                command = kotlinx.coroutines.withTimeoutOrNull(50) { viewModel.commands.first() }
            }
            command
        }
    }

    @Test
    fun likesWaitingForTheUsersDecisionAreListed() {
        val swipes = backend.areas.filterIsInstance<SwipeEndpoints>().first()
        val liker = backend.accounts.create("+15550006667").apply { registered = true; data["firstName"] = "Ann" }.userId
        val decided = backend.accounts.create("+15550006668").apply { registered = true }.userId
        // decisions maps decider to (target to decision). Here liker and decided both liked
        // userId.
        swipes.decisions.getOrPut(liker) { java.util.concurrent.ConcurrentHashMap() }[userId] = "like"
        swipes.decisions.getOrPut(decided) { java.util.concurrent.ConcurrentHashMap() }[userId] = "like"
        // userId's pass on decided means decided's like is no longer waiting, so only liker should
        // be listed.
        swipes.decisions.getOrPut(userId) { java.util.concurrent.ConcurrentHashMap() }[decided] = "pass"
        // The InterestReceived feature goes on the member's plan before the view model fetches.
        backend.areas.filterIsInstance<backend.PremiumEndpoints>().single().member(userId).features += "InterestReceived"
        val viewModel = filtersViewModel()

        viewModel.fetchConnections(refresh = true)
        // The cast fails the test if the first command is of any other kind.
        val shown = nextCommand(viewModel) as SwlyFiltersCommand.ShowUsersAndCategories

        assertEquals(listOf(liker), shown.users.map { it.userId })
        // likesInCategory counts only liker's waiting like, giving 1, not 2 as it would if
        // decided's were included.
        assertEquals(1, shown.likesInCategory)
        assertEquals(false, viewModel.state.value.isLoading)
    }

    @Test
    fun globalFilterOfAnUnpaidMemberOpensTheUpsell() {
        val viewModel = filtersViewModel()
        // The binding is given an AppBindingComponent built from the app configuration and the
        // themed context.
        val binding = GlobalFilterBinding(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.item_swly_filters_global, null, false))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        binding.globalFilter.performClick()

        // Clicking the global filter through the binding reaches the view model, and the command
        // it emits is NavigateToEliteCard.
        assertEquals(SwlyFiltersCommand.NavigateToEliteCard, nextCommand(viewModel))
    }

    @Test
    fun popupButtonLeadsToTheUpsellAndCloseDismisses() {
        // Built by hand from the singletons rather than through the app's factory.
        val viewModel = SwlyPopupViewModel(app.eventTrackingManager, app.memberManager, app.userIdProvider)
        val binding = FragmentSwlyPopupBindingImpl(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.fragment_swly_popup, null, false))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        binding.fennoLiaBtn.performClick()
        assertEquals(SwlyPopupCommand.NavigateToEliteCard, nextCommand(viewModel))
        // Each click is followed by its own nextCommand, so each command is matched to the button
        // that produced it.
        binding.closePopup.performClick()
        assertEquals(SwlyPopupCommand.Dismiss, nextCommand(viewModel))
        // After both clicks the member still has no subscription level.
        assertTrue(!app.memberManager.hasSubscriptionLevel())
    }
}
