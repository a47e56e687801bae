/*
 * Drives the swiper screen's layout and generated binding directly, with no fragment around them.
 * Each test inflates fragment_swiper in a host activity and wires the binding by hand. Where a
 * view model takes part, its commands are collected into a shared list, and awaitCommand takes
 * them out in order. setUp starts the backend, points the app's network at it, creates the
 * signed-in member and two others, and installs the member's id and token before any test builds a
 * view model. tearDown undoes the process-wide state the tests change.
 */
package com.aa.swipe.swiper

import com.aa.swipe.giveDeviceALocation
import android.Manifest
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.config.NetworkConfig
import app.premium.ratecard.RateCardType
import app.swipe.SwipeDecision
import auth.AuthToken
import backend.Backend
import boost.PowerBoostCardModel
import com.aa.swipe.ComposeNodes
import com.aa.swipe.PremiumHostActivity
import com.aa.swipe.R
import com.aa.swipe.core.AppSingletons
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.superlikes.tooltip.view.SuperLikesTooltipBindings
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.FragmentSwiperBindingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.util.Collections

/**
 * On the swiper screen's own layout and binding (FragmentSwiperBindingImpl with its pager, buttons and tooltips),
 * over the app's swiper view model and the stand-in backend: the stack's top card is the first other user; the
 * super-like button with none left offers the rate card; the like and pass buttons ask for those decisions on the top
 * card; the notes container asks for a note to it; the power boost card's buttons reach the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class SwiperScreenTest {
    private lateinit var backend: Backend
    /**
     * The app's singletons come from the application's generated component. Both setUp and the
     * tests use them to reach the user id provider, the token manager, the preference store and
     * the configuration.
     */
    private lateinit var app: AppSingletons
    /**
     * Commands are collected on Dispatchers.Default so collection keeps running while the test
     * thread sleeps inside waitUntil. Cancelling this scope in tearDown stops every collector a
     * test launched.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * This list is synchronized because the collector adds to it from Default threads while the
     * test thread searches it and removes from it.
     */
    private val commands = Collections.synchronizedList(mutableListOf<MviCommand>())

    @Before
    fun setUp() = runBlocking {
        backend = Backend().start()
        // This property points the app's network configuration at this backend's URL. tearDown
        // clears it again so that later test classes do not inherit it.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, backend.url)
        val application = RuntimeEnvironment.getApplication() as YuzuApplication
        app = (application.generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()
        val photo = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
        // The signed-in member is created before Alice and Bob. The tests then expect Alice, the
        // first other user, as the top card.
        val me = backend.accounts.create(null).apply { registered = true; data["firstName"] = "Sam"; data["photos"] = photo }.userId
        for (name in listOf("Alice", "Bob")) {
            backend.accounts.create(null).apply { registered = true; data["firstName"] = name; data["photos"] = photo }
        }
        // This line suspends until the provider reports a valid id. Only after that is the
        // member's own id set, and the member's token handed to the token manager.
        app.userIdProvider.currentUserId.first { it.isValid }
        app.userIdProvider.setUserId(me)
        app.tokenManager.refreshToken(AuthToken(backend.accounts.issue(me)))
        // The location permission is granted before the device is given a location.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        giveDeviceALocation()
    }

    @After
    fun tearDown() {
        // The choreographer's paused flag is global to the process.
        // thePowerBoostCardsButtonsActivateAndDismissIt sets it, so it is reset here for every
        // test that follows.
        ShadowChoreographer.setPaused(false)
        scope.cancel()
        backend.stop()
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to ten seconds, running the main looper's queued work and sleeping 20 ms
     * between checks so background threads can progress. On timeout it returns silently, so a wait
     * that never succeeds shows up as the next assertion failing.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The type parameter is reified so that the is-T checks work at run time. The oldest matching
     * command is removed, so two awaits for AttemptDecision return the first and then the second
     * decision, not the same one twice. If none arrives in time, first throws
     * NoSuchElementException.
     */
    private inline fun <reified T : MviCommand> awaitCommand(): T {
        waitUntil { commands.any { it is T } }
        val command = commands.first { it is T } as T
        commands.remove(command)
        return command
    }

    @Test
    fun buttonsActOnTheTopCard() {
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        // The view model comes from the app's own provider map, filled with an empty
        // SavedStateHandle, rather than being constructed by the test.
        app.putViewModelProviders(providers, SavedStateHandle())
        val viewModel = providers.getValue(SwiperViewModel::class.java).get() as SwiperViewModel
        // Collection starts before any call that can emit a command.
        scope.launch { viewModel.commands.collect { commands.add(it) } }

        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val root = LayoutInflater.from(screen).inflate(R.layout.fragment_swiper, null, false)
        // The generated binding is built over the inflated root with no data binding component.
        // The activity only supplies the context and the lifecycle owner.
        val binding = FragmentSwiperBindingImpl(null, root)
        binding.lifecycleOwner = screen
        binding.viewModel = viewModel
        // This marks the top card as a member's card. The test then expects the like button to be
        // enabled once the cards load.
        binding.setIsUserCard(true)
        binding.executePendingBindings()

        // What the swiper screen does with the loaded page: the pager takes the cards.
        viewModel.loadUsers(null, null, false, null, null, null, true)
        binding.swiperPager.addItems(awaitCommand<SwiperCommand.LoadUsersIntoSwiper>().swiperItems)
        // The test waits for both the loaded state and the hidden spinner before asserting on the
        // pager.
        waitUntil { viewModel.state.value is SwiperState.SwiperItemsLoaded && binding.loading.visibility == View.GONE }
        assertEquals("Alice", binding.swiperPager.primaryUser.value?.name)
        assertEquals(View.GONE, binding.loading.visibility)
        assertEquals(View.GONE, binding.noResults.visibility)
        assertTrue(binding.fabYesNew.isEnabled)

        // The mistake: the super-like button with no super likes left offers their rate card and decides nothing.
        binding.fabSuperLikeNew.performClick()
        // Sam's account is new, and the test expects it to have no super likes, so the button
        // yields ShowRateCard for the super-like type.
        assertEquals(RateCardType.SuperLikeType, awaitCommand<SwiperCommand.ShowRateCard>().rateCardType)
        // This is checked right after the rate card command arrives: the tap must not also have
        // produced a decision.
        assertTrue(commands.none { it is SwiperCommand.AttemptDecision })

        Thread.sleep(600) // the decision buttons take one tap per half second
        binding.fabYesNew.performClick()
        assertEquals(SwipeDecision.YES, awaitCommand<SwiperCommand.AttemptDecision>().decision)
        Thread.sleep(600)
        binding.fabNoNew.performClick()
        assertEquals(SwipeDecision.NO, awaitCommand<SwiperCommand.AttemptDecision>().decision)
    }

    @Test
    fun theNotesContainerAsksForANoteToTheTopCard() {
        val providers = mutableMapOf<Class<*>, javax.inject.Provider<ViewModel>>()
        app.putViewModelProviders(providers, SavedStateHandle())
        val viewModel = providers.getValue(SwiperViewModel::class.java).get() as SwiperViewModel
        scope.launch { viewModel.commands.collect { commands.add(it) } }

        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val binding = FragmentSwiperBindingImpl(null, LayoutInflater.from(screen).inflate(R.layout.fragment_swiper, null, false))
        binding.lifecycleOwner = screen
        binding.viewModel = viewModel
        binding.setContextualMenusNotesYuzuEnabled(true)
        binding.executePendingBindings()

        viewModel.loadUsers(null, null, false, null, null, null, true)
        binding.swiperPager.addItems(awaitCommand<SwiperCommand.LoadUsersIntoSwiper>().swiperItems)
        waitUntil { viewModel.state.value is SwiperState.SwiperItemsLoaded && binding.loading.visibility == View.GONE }
        // As the view model leaves it on a member's card that may be sent a note.
        viewModel.state.value.notesButtonYuzuEnabled = true
        binding.invalidateAll()
        binding.executePendingBindings()
        assertTrue(binding.fabYuzuNotesContextualContainer.isEnabled)

        binding.fabYuzuNotesContextualContainer.performClick()
        // The note is aimed at the top card, so the intro command must carry Alice.
        assertEquals("Alice", awaitCommand<SwiperCommand.ShowNotesIntro>().user.name)
        assertTrue(commands.none { it is SwiperCommand.AttemptDecision })
    }

    @Test
    fun superLikeTooltipShowsOnlyWhereAllowed_andCountsEachShowing() {
        // The super-like feature is switched on in the configuration before the tooltip is shown.
        app.appConfiguration.update(mapOf("monetization:SuperLike:Enabled" to true))
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val binding = FragmentSwiperBindingImpl(null, LayoutInflater.from(screen).inflate(R.layout.fragment_swiper, null, false))
        // The counter lives in the preference store, so the assertions are relative to its value
        // at the start, not absolute.
        val before = app.userPreferenceStore.superLikesTooltipCount

        SuperLikesTooltipBindings.showTooltip(binding.superLikeTooltipLayout, true)
        assertEquals(View.VISIBLE, binding.superLikeTooltipLayout.visibility)
        assertEquals(before + 1, app.userPreferenceStore.superLikesTooltipCount)

        // Once the dating-toggle card is in the stack the tooltip may not show.
        binding.superLikeTooltipLayout.isAllowedToDisplay = false
        SuperLikesTooltipBindings.showTooltip(binding.superLikeTooltipLayout, true)
        assertEquals(View.GONE, binding.superLikeTooltipLayout.visibility)
        assertEquals(before + 1, app.userPreferenceStore.superLikesTooltipCount)
    }

    @Test
    fun thePowerBoostCardsButtonsActivateAndDismissIt() {
        val screen = Robolectric.buildActivity(PremiumHostActivity::class.java).setup().get()
        val binding = FragmentSwiperBindingImpl(null, LayoutInflater.from(screen).inflate(R.layout.fragment_swiper, null, false))
        // The binding's root is made the activity's content view so the pager's composed card is
        // attached and its nodes can be found.
        screen.setContentView(binding.root)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(true) // the card's endless animation would ask for frames without end
        val tapped = mutableListOf<String>()
        // The callbacks record the order of taps, so the final assertion expects activate first
        // and dismiss second.
        binding.swiperPager.showPowerBoostCard(true, PowerBoostCardModel.ManyBoost, { tapped += "activate" }, { tapped += "dismiss" })

        val activate = screen.getString(R.string.cta_activate_many_boost)
        // The test waits until the composed card shows the activate text before clicking it.
        ComposeNodes.waitFor({ binding.swiperPager }, activate)
        ComposeNodes.click(binding.swiperPager, activate)
        ComposeNodes.click(binding.swiperPager, screen.getString(R.string.dismiss))
        assertEquals(listOf("activate", "dismiss"), tapped)
    }
}
