package com.aa.swipe.distance

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.distance.model.DistanceInterstitialState
import app.distance.viewmodel.DistanceInterstitialViewModel
import app.filter.viewmodel.FilterInterstitialViewModel
import com.aa.swipe.R
import com.aa.swipe.blocked.BlockedActivity
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel
import com.aa.swipe.splash.ShadowProviderInstaller
import com.elvodex.databinding.DistanceInterrupterBinding2
import command.FilterInterstitialCommand
import distance.DistanceInterrupterAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job C6 (interstitials shown from browsing): the distance interrupter's button closes its dialog and
 * the main screen's toast follows; the distance and filter interstitials answer their buttons. The view
 * models come from the app's own view-model wiring (a signed-in screen's factory).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class DistanceInterruptersTest {
    private val activity by lazy {
        Robolectric.buildActivity(BlockedActivity::class.java, BlockedActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
    }

    @Test
    fun interrupterButton_closesTheDialog_thenTheToastShowsOnce() {
        val vm = ViewModelProvider(activity)[DistanceInterrupterViewModel::class.java]
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_distance_interrupter, null, false)
        val binding = DistanceInterrupterBinding2(null, root)
        binding.setViewModel(vm)
        binding.executePendingBindings()

        binding.distanceInterrupterButton.performClick()
        assertEquals(DistanceInterrupterAction.DISMISS_DIALOG, vm.distanceInterrupterDialogCommand.value)

        vm.onDialogClosed()
        assertEquals(DistanceInterrupterAction.START_TOAST, vm.distanceInterrupterDialogCommand.value)
        vm.onToastHandled()
        assertEquals(DistanceInterrupterAction.NONE, vm.distanceInterrupterDialogCommand.value)
    }

    @Test
    fun distanceInterstitial_updateLocksTheButton_dismissDoesNot() {
        val vm = ViewModelProvider(activity)[DistanceInterstitialViewModel::class.java]
        vm.dismissDistanceInterstitial(sendAnalytics = false)
        assertEquals(true, vm.distanceInterstitialState.value!!.isButtonEnabled)

        vm.openDistanceSettings(sendAnalytics = true)
        assertEquals(DistanceInterstitialState.SETTINGS_STARTED, vm.distanceInterstitialState.value)
        assertEquals(false, vm.distanceInterstitialState.value!!.isButtonEnabled)
    }

    @Test
    fun filterInterstitial_updateAndDismissSendTheirCommands() {
        val vm = ViewModelProvider(activity)[FilterInterstitialViewModel::class.java]
        assertEquals(FilterInterstitialCommand.InitialCommand, vm.command.value)
        vm.onDismissClicked()
        assertEquals(FilterInterstitialCommand.DismissCommand, vm.command.value)
        vm.onUpdateClicked()
        assertEquals(FilterInterstitialCommand.UpdateCommand, vm.command.value)
    }
}
