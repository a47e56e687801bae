/*
 * Drives the rate-limit card's view model directly and through its inflated data-binding layout
 * under Robolectric, taking the event-tracking manager from the app's singleton graph. The first
 * test reaches the limit with a reset time ahead of now. It checks the state and which containers
 * the binding shows, then clicks the community container and polls the view model's command flow
 * for the command that click produces. The second test checks two things: refresh before any limit
 * leaves the card loading, and refresh after a limit whose reset time has passed removes the
 * slowdown.
 */
package com.aa.swipe.upwardslowdown.ratelimitcard

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardCommand
import com.aa.swipe.upwardslowdown.ratelimitcard.model.RateLimitCardState
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel
import com.aa.swipe.waitFor
import com.elvodex.databinding.ViewRateLimitCard2BindingImpl
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The slowdown's rate-limit card on the swiper: reaching the limit shows the card with its
 * count-down (no second look without a review); the community button leads to communities; a limit that
 * has reset is lifted on return to the swiper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class RateLimitCardTest {
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Test
    fun limitShowsTheCountdownAndTheCommunityButtonLeadsToCommunities() {
        // A context themed with AppTheme, so the layout's theme attributes resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val viewModel = RateLimitCardViewModel(app.eventTrackingManager)
        val binding = ViewRateLimitCard2BindingImpl(AppBindingComponent(app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.rate_limit_card, null, false))
        binding.setViewModel(viewModel)

        // 3_600_000 ms is one hour, so the reset time lies in the future and the limit is still in
        // force when the card is shown.
        viewModel.onRateLimitReached(DatingDetails(0, Date(System.currentTimeMillis() + 3_600_000)))
        // Flushes the bound values into the views at once instead of on a later frame, so the
        // visibility checks below see them.
        binding.executePendingBindings()

        assertTrue(viewModel.state.value is RateLimitCardState.SlowdownReached)
        assertEquals(View.VISIBLE, binding.rateLimitCardCountdownContainer.visibility)
        assertEquals(View.GONE, binding.pymContainer.visibility)
        binding.communityContainer.performClick()
        var command: Any? = null
        // Each try waits at most 50 ms for the first command, and waitFor repeats the try until
        // one arrives, because the click's command is not emitted synchronously.
        waitFor("the command") { command = runBlocking { withTimeoutOrNull(50) { viewModel.commands.first() } }; command != null }
        assertEquals(RateLimitCardCommand.GoToCommunitiesExperience, command)
    }

    @Test
    fun aLimitThatHasResetIsLiftedOnReturn() {
        val viewModel = RateLimitCardViewModel(app.eventTrackingManager)
        viewModel.refresh()
        assertEquals(RateLimitCardState.Loading, viewModel.state.value)

        // The reset time lies one second in the past, so the following refresh finds the limit
        // already over.
        viewModel.onRateLimitReached(DatingDetails(0, Date(System.currentTimeMillis() - 1_000)))
        viewModel.refresh()

        assertEquals(RateLimitCardState.SlowdatingRemoved, viewModel.state.value)
    }
}
