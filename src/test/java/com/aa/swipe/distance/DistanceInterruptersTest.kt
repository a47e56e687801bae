/*
 * Checks the interstitials reached from browsing, in two ways. The first test starts the whole app
 * signed in against a backend seeded with four profiles at different longitudes. It passes on
 * cards by tapping the swiper's pass button and watches for DistanceInterrupterDialogFragment in
 * the swiper's child fragment manager. The other two tests drive the distance and filter
 * interstitial view models directly, getting them from a lazily built BlockedActivity. The config
 * shadow and the instrumented gms security package apply to every test in the class.
 */
package com.aa.swipe.distance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.distance.model.DistanceInterstitialState
import app.distance.viewmodel.DistanceInterstitialViewModel
import app.filter.viewmodel.FilterInterstitialViewModel
import com.aa.swipe.await
import com.aa.swipe.currentTab
import com.aa.swipe.giveDeviceALocation
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.swiper.view.SwiperFragment
import com.aa.swipe.blocked.BlockedActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.distance.interrupter.view.DistanceInterrupterDialogFragment
import com.aa.swipe.distance.interrupter.view.DistanceToastView
import com.aa.swipe.splash.ShadowProviderInstaller
import com.elvodex.databinding.SwiperFragmentBinding
import command.FilterInterstitialCommand
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Interstitials shown from browsing: the distance interrupter opens from the swiper once, on a card
 * outside the search distance, and its button closes it for the main screen's toast; the distance and filter
 * interstitials answer their buttons (their view models from the app's own view-model wiring).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class DistanceInterruptersTest {
    /**
     * Lazy, so only the view-model tests build BlockedActivity; the interrupter test never does.
     */
    private val activity by lazy {
        Robolectric.buildActivity(BlockedActivity::class.java, BlockedActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
    }

    /** A view and the views inside it. */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun pass(screen: SwiperFragmentBinding) {
        // The decision buttons take one tap per half second (wall clock).
        Thread.sleep(600)
        screen.fabNoNew.performClick()
    }

    /**
     * From the app's start: passing on Alice reaches Bob, within the member's search distance (50 miles by default):
     * no interrupter; passing on him reaches Carol, far away, whose card opens the interrupter; its button closes it and
     * the main screen's distance toast follows; Dave, also far away, opens it no more.
     */
    @Test
    fun aCardOutsideTheSearchDistance_opensTheInterrupterOnce_itsButtonClosesItForTheToast() {
        // The finally block tears the app and backend down even when an assertion fails.
        val backend = mainTestSetUp()
        try {
            // Every profile is at latitude 40.7, where one degree of longitude is about 52 miles.
            // Bob is 0.1° (about 5 miles) from Alice, and Carol is 16° (about 840 miles) west of
            // her.
            for ((name, longitude) in listOf("Alice" to -74.0, "Bob" to -74.1, "Carol" to -90.0, "Dave" to -100.0)) {
                // Accounts created with no phone, registered and given a name, one photo served by
                // the backend, and a location.
                backend.accounts.create(null).apply {
                    registered = true
                    data["firstName"] = name
                    data["photos"] = listOf(mapOf("id" to "p1", "url" to "${backend.url}/photos/p1.jpg", "isPrimary" to true))
                    data["location"] = mapOf("latitude" to 40.7, "longitude" to longitude)
                }
            }
            // The device gets a location before the main screen starts.
            giveDeviceALocation()
            val main = startMainSignedIn(backend, "+15550006161")
            val fragment = main.currentTab() as SwiperFragment
            // Reads the swiper's private binding field by reflection.
            val screen = SwiperFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as SwiperFragmentBinding
            // Returns null whenever no fragment with the interrupter's tag is attached.
            fun interrupter() = fragment.childFragmentManager.findFragmentByTag(DistanceInterrupterDialogFragment.getTag()) as DialogFragment?
            fun passOn(name: String) {
                await("$name's card") { screen.swiperPager.primaryUser.value?.name == name }
                pass(screen)
            }
            passOn("Alice")
            await("Bob's card") { screen.swiperPager.primaryUser.value?.name == "Bob" }
            // Lets a second of looper time pass, so an interrupter due on Bob's card would already
            // have been added before the null check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNull(interrupter())

            passOn("Bob")
            // The interrupter has to be showing while Carol's card is the primary card.
            await("the interrupter on Carol's card") { interrupter()?.dialog?.isShowing == true }
            assertEquals("Carol", screen.swiperPager.primaryUser.value?.name)
            // single() requires exactly one button inside the dialog.
            val button = views(interrupter()!!.requireView()).filterIsInstance<Button>().single()
            assertTrue(button.isShown && button.text.isNotEmpty())
            // Sleeps as before the pass taps, so this tap also comes more than half a second after
            // the last one.
            Thread.sleep(600)
            button.performClick()
            // The dialog stops showing as soon as the button is tapped, and the toast is already
            // on the main screen at that point.
            assertFalse(interrupter()!!.dialog?.isShowing == true)
            assertTrue(views(main.window.decorView).filterIsInstance<DistanceToastView>().single().isShown)
            // Removing the fragment finishes later than closing the dialog, so the test waits for
            // it.
            await("the interrupter gone") { interrupter() == null }

            passOn("Carol")
            await("Dave's card") { screen.swiperPager.primaryUser.value?.name == "Dave" }
            // Gives Dave's card a second of looper time too; the interrupter must not come back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNull(interrupter())
        } finally {
            mainTestTearDown(backend)
        }
    }

    @Test
    fun distanceInterstitial_updateLocksTheButton_dismissDoesNot() {
        // Each BlockedActivity instance gets its own view model from the app's view-model wiring.
        val vm = ViewModelProvider(activity)[DistanceInterstitialViewModel::class.java]
        vm.dismissDistanceInterstitial(sendAnalytics = false)
        // After a dismiss without analytics, the button stays enabled.
        assertEquals(true, vm.distanceInterstitialState.value!!.isButtonEnabled)

        vm.openDistanceSettings(sendAnalytics = true)
        // Opening the settings moves to SETTINGS_STARTED, and that state reports a disabled
        // button.
        assertEquals(DistanceInterstitialState.SETTINGS_STARTED, vm.distanceInterstitialState.value)
        assertEquals(false, vm.distanceInterstitialState.value!!.isButtonEnabled)
    }

    @Test
    fun filterInterstitial_updateAndDismissSendTheirCommands() {
        val vm = ViewModelProvider(activity)[FilterInterstitialViewModel::class.java]
        // Before any tap, the command is InitialCommand; each click then replaces it.
        assertEquals(FilterInterstitialCommand.InitialCommand, vm.command.value)
        vm.onDismissClicked()
        assertEquals(FilterInterstitialCommand.DismissCommand, vm.command.value)
        vm.onUpdateClicked()
        assertEquals(FilterInterstitialCommand.UpdateCommand, vm.command.value)
    }
}
