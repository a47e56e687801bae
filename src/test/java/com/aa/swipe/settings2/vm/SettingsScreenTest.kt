/*
 * Builds SettingsViewModel by hand from the app singletons of a signed-in rig, passing null for
 * one argument. The global ConfigManager is initialized before the rig is created. The "show me"
 * test inflates the visibility row, binds the view model, finds the row's first Switch and clicks
 * it. It then polls until the rig's account has a stored profileVisibility of 0. The deletion
 * tests first ask for eligibility. An eligible account is deleted and ends up disabled; an account
 * given a Premium subscription level is neither eligible nor disabled.
 */
package com.aa.swipe.settings2.vm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.view.ContextThemeWrapper
import app.version.VersionInfoProvider
import backend.PremiumEndpoints
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.waitFor
import com.elvodex.advancedfilters.domain.AvailableUseCase
import com.elvodex.databinding.ShowMeToggleBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings through the settings screen's view model and its "show me" row: switching the
 * profile off is stored by the backend; deleting the account asks the backend whether it may, then
 * deletes it (which ends the session); a member with a plan may not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreenTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: SettingsViewModel

    @Before
    fun setUp() {
        // Initialized in every setUp, before the rig and the view model that reads the app
        // configuration are built.
        ConfigManager.getInstance().initialize(DefaultAppConfiguration(), DefaultNavOptionRegistry())
        rig = SignedInRig("Robin")
        val app = rig.app
        vm = SettingsViewModel(
            VersionInfoProvider { app.networkConfigHolder.getNetworkConfig() }, app.dispatcherProvider, app.profileRepository,
            app.userSettingsManager, app.userSettingsRepository, app.billingRepository, app.appConfigLoader, null,
            app.appConfiguration, app.userIdProvider, app.userPreferenceStore, app.memberManager,
            AvailableUseCase(app.appConfiguration, app.memberManager),
        )
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Depth-first search: the view itself if it is a Switch, otherwise the first Switch found
     * among its children in order, or null if there is none.
     */
    private fun View.firstSwitch(): Switch? =
        this as? Switch ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstSwitch() } }

    @Test
    fun showMeSwitchedOff_isStoredByTheBackend() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = ShowMeToggleBinding(
            AppBindingComponent(rig.app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.settings_visibility_item, null, false),
        )
        row.setViewModel(vm)
        row.executePendingBindings()
        val switch = row.root.firstSwitch()!!
        // The switch starts checked for a freshly signed-in account.
        assertTrue(switch.isChecked)

        switch.performClick()
        // The switch flips locally at once; the backend write is polled separately below.
        assertFalse(switch.isChecked)
        // profileVisibility is read from the account's "settings" map and compared through toInt,
        // so an integer or a floating 0 both pass.
        waitFor("the stored visibility") { ((rig.account.data["settings"] as? Map<*, *>)?.get("profileVisibility") as? Number)?.toInt() == 0 }
    }

    @Test
    fun deleteAccount_eligibleMember_deletesItOnTheBackend() {
        // runBlocking waits for the suspend call, and the flag is then polled.
        runBlocking { vm.fetchDeleteAccountEligibility() }
        waitFor("the eligibility") { vm.isUserEligibleToDeleteAccount.value }

        runBlocking { vm.deleteAccount() }
        waitFor("the deletion") { vm.accountDeletedSuccessfully.value }
        // A completed deletion shows up at the backend as a disabled account.
        assertTrue(rig.account.disabled)
    }

    @Test
    fun deleteAccount_memberWithAPlan_isNotEligible() {
        // A Premium subscription level is set at the backend before eligibility is fetched.
        rig.area<PremiumEndpoints>().member(rig.account.userId).subscriptionLevel = "Premium"
        runBlocking { vm.fetchDeleteAccountEligibility() }
        // Checked right after the suspend call returns, with no polling.
        assertFalse(vm.isUserEligibleToDeleteAccount.value)
        assertFalse(rig.account.disabled)
    }
}
