/*
 * Starts a local Backend, points the app's network configuration at its URL through a system
 * property, signs a registered account in through the app's singletons, and enables the
 * popular-user modal. The test binds the super likes modal layout to a new view model, dispatches
 * a like on a popular user, clicks send, and reads the view model's commands one at a time with
 * `nextCommand`, in the order they arrive. It then checks that the member still has no super like.
 * tearDown stops the backend and clears the property so the next test does not reach this one's
 * server.
 */
package com.aa.swipe.superlikes

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.network.config.NetworkConfig
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.swipe.SwipeDecision
import auth.AuthToken
import backend.Backend
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.superlikes.modal.model.SuperLikesModalAction
import com.aa.swipe.superlikes.modal.model.SuperLikesModalCommand
import com.aa.swipe.superlikes.modal.model.SuperLikesModalState
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel
import com.elvodex.databinding.SuperLikesModalBinding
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
 * Liking a popular user brings up the super likes modal; with no super like in the balance
 * (backend), sending one undoes the swipe and opens the super like rate card instead, nothing spent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SuperLikesModalTest {
    private lateinit var backend: Backend
    private lateinit var app: AppSingletons

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        val userId = backend.accounts.create("+15550008888").apply { registered = true }.userId
        // Suspends until the provider emits a valid id, then replaces it with the backend
        // account's id; there is no timeout, so a provider that never emits a valid id leaves
        // setUp waiting.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(userId)
        // The token is issued by the backend for this user, and the member info is refreshed after
        // it, so the member manager holds this account, which has no super likes.
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(userId)))
        app.memberManager.refreshMemberInfoSuspend()
        // Without this configuration key set to true, the like below would not be expected to
        // bring up the modal.
        app.appConfiguration.update(mapOf("monetization:PopularUserModal:Enabled" to true))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Each pass idles the main looper, then waits up to 50 ms for the flow's next item, and
     * repeats until one arrives; after 10 seconds in all, `withTimeout` throws and fails the test.
     */
    private fun nextCommand(viewModel: SuperLikesModalViewModel): MviCommand = runBlocking {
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
    fun superLikeWithoutBalanceOpensTheRateCard() {
        // The layout is inflated through a context carrying the app theme, so the attributes it
        // refers to resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val viewModel = SuperLikesModalViewModel(app.appConfiguration, app.eventTrackingManager, app.userPreferenceStore, app.swipeCountManager, app.memberManager)
        val binding = SuperLikesModalBinding(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.fragment_swiper_super_likes, null, false))
        binding.setViewModel(viewModel)
        // Applies the binding at once, so the send button reflects the view model's initial state:
        // disabled.
        binding.executePendingBindings()
        assertFalse(binding.superLikesSendButton.isEnabled)
        val popular = User("u-popular", isPopular = true)

        // `isPopular = true` on the swiped user makes this like raise the modal instead of going
        // straight through.
        viewModel.dispatch(SuperLikesModalAction.SwiperDecisionAttempted(
            SwiperAction.SwipeCompleted(SwipeDecision.YES, SourceEvent.BUTTON_CLICK, popular, null, null)))
        assertEquals(SuperLikesModalCommand.ShowSuperLikeModal, nextCommand(viewModel))
        assertTrue(viewModel.state.value is SuperLikesModalState.SwiperPresentPopularUser)
        // The binding does not rebind by itself here; invalidating and executing re-reads the new
        // `SwiperPresentPopularUser` state, which enables send.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertTrue(binding.superLikesSendButton.isEnabled)

        // The account's super-like balance is empty at this point.
        binding.superLikesSendButton.performClick()

        // The expected order is: undo the swipe on the same user, open the super-like rate card,
        // then dismiss the modal and return its state to `Default`.
        assertEquals(SwiperCommand.ResetSwipe(popular), nextCommand(viewModel))
        val rateCard = nextCommand(viewModel) as SwiperCommand.ShowRateCard
        assertEquals(RateCardType.SuperLikeType, rateCard.rateCardType)
        assertEquals(SuperLikesModalCommand.Dismiss, nextCommand(viewModel))
        assertEquals(SuperLikesModalState.Default, viewModel.state.value)
        // Still false, so the failed send spent nothing.
        assertFalse(app.memberManager.hasSuperLike())
    }
}
