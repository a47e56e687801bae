/*
 * Builds the filters view model from the rig's repository and services and loads one category
 * holding a used filter and an unused one. It then drives the view model through real row
 * bindings. The limit passed to loadProfileFilters is 1 and one filter is already used, so the
 * member starts at the limit. Each check reads the latest value of the view model's events.
 */
package com.aa.swipe.profile.filters.viewmodel

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.profile.settings2.EditMode
import app.profile.settings2.InputType
import bindings.AppBindingComponent
import com.aa.swipe.R
import com.aa.swipe.account.SignedInRig
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.elvodex.databinding.ProfileFilterItemBinding
import filterevents.ProfileFilterEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The settings screen's profile filters: tapping a filter row opens its editor, unless the member
 * already uses as many filters as allowed and the tapped one is not among them; removing clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileFiltersLimitTest {
    private lateinit var rig: SignedInRig
    private lateinit var vm: ShowProfileFiltersViewModel

    private fun filter(id: Int, chosen: Boolean) = ProfileSetting(
        id = id, editMode = EditMode.Important, inputType = InputType.Undefined, text = "Filter $id", category = 1,
        displayOrder = id, options = emptyList(),
    ).apply { if (chosen) selections = listOf(ProfileSettingSelectionDTO(value = 1)) }

    /**
     * These are rebuilt for each test because JUnit makes a new instance per test, so clearing
     * selections in one test does not reach the other.
     */
    private val used = filter(1, chosen = true)
    private val unused = filter(2, chosen = false)

    @Before
    fun setUp() {
        rig = SignedInRig()
        val app = rig.app
        vm = ShowProfileFiltersViewModel(app.profileRepository, app.userIdProvider, EventTrackingManager(app.eventTrackingManager), app.dispatcherProvider)
        val categories = listOf(ProfileSettingCategory(1, "Filters", listOf(used, unused)))
        // The last argument, 1, is the limit that the first test expects back as maxAllowed.
        vm.loadProfileFilters(categories, categories, 1)
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Binds one filter row to the view model and setting, runs the bindings so the click handler
     * is in place, then clicks the row.
     */
    private fun tap(setting: ProfileSetting) {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = ProfileFilterItemBinding(AppBindingComponent(rig.app.appConfiguration, context),
            LayoutInflater.from(context).inflate(R.layout.view_profile_filter, null, false))
        row.setShowProfileFiltersViewModel(vm)
        row.setProfileFilter(setting)
        row.executePendingBindings()
        row.root.performClick()
    }

    @Test
    fun atTheLimit_anUnusedFilterIsRefused_aUsedOneOpensItsEditor() {
        tap(unused)
        // The casts fail the test if the event is of any other type.
        assertEquals(1, (vm.events.value as ProfileFilterEvent.MaxFiltersReached).maxAllowed)

        tap(used)
        assertEquals(used, (vm.events.value as ProfileFilterEvent.EditProfileSetting).profileSetting)
    }

    @Test
    fun removingAFilter_clearsItsSelections() {
        vm.onProfileFilterRemoved(used)
        assertTrue((vm.events.value as ProfileFilterEvent.UpdateProfileFilterValues).changesWereMade)
        // Removal empties the selections on the very object that was passed in.
        assertTrue(used.selections.isEmpty())
    }
}
