/*
 * Drives a gender-capture screen as an MVI view model. It builds male and female options, may
 * fetch a detailed gender-identity setting from the profile repository, and reports progress as
 * CaptureGenderState values. User actions arrive through handleAction and change private selection
 * fields: one chosen common gender, or a list of chosen identities plus a "show my profile to"
 * gender. saveGender reads those fields to set the self gender in the session store and use cases,
 * submits identities as a profile setting, and may set a seeking gender. initGenders must run
 * first, because the option lists and profileSetting start empty.
 */
package com.aa.swipe.capturegender.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderCommand
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.registeruser.usecase.UpdateUserGenderUseCase
import com.aa.swipe.analytics.util.setValueOnMain
import features.FeatureFlags
import kotlinx.coroutines.launch
import logging.Logger
import app.profile.settings2.setOptionIndices
import registration.AccountRegistrationType
import livedata.MutableState

class CaptureGenderViewModel(
    private val profileRepo: ProfileRepository,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val registerProfileAttributesUseCase: RegisterProfileAttributesUseCase,
    private val updateUserGenderUseCase: UpdateUserGenderUseCase,
    private val appConfiguration: AppConfiguration,
) : MviViewModel<CaptureGenderState>(
    CaptureGenderState.Loading(),
) {
    /**
     * Holds only the male and female options, filled once by loadGenders; while it is empty,
     * loadGenders still treats the view model as unloaded.
     */
    private var commonGenderIdentities: List<ProfileSettingOption> = emptyList()
    /**
     * Stays empty when the identity feature is off or the fetch yields no setting, and
     * formatGenderIdentityNames then matches nothing.
     */
    private var allGenderIdentities: List<ProfileSettingOption> = emptyList()
    /**
     * While this is null, submitBeMoreSpecific sends no command.
     */
    private var profileSetting: ProfileSetting? = null

    /**
     * onGenderIdentitiesSelected reselects this common gender when the user ends up with no
     * identities.
     */
    private var lastChosenGenderId: Int? = null
    private var chosenGender: ProfileSettingOption? = null
    /**
     * formatGenderIdentityNames appends to this list without clearing it, so callers that mean a
     * fresh selection clear it first.
     */
    private val chosenGenderIdentities: MutableList<ProfileSettingOption> = mutableListOf()
    /**
     * Baseline that onCommonGenderChecked compares with chosenGender, by equality, to set
     * hasUserUpdatedGender.
     */
    private var initialSelectedGender: ProfileSettingOption? = null
    /**
     * onCommonGenderChecked and onShowMyProfileGenderChecked each overwrite it, so it reflects
     * only the most recent of the two comparisons.
     */
    var hasUserUpdatedGender: Boolean = false
        private set
    /**
     * saveGender uses this as the self gender when no common gender is chosen, as in identity
     * mode.
     */
    private var showMyProfileToGender: Gender? = null
    /**
     * Written into isPublic of the submitted identity setting.
     */
    val showOnProfile = MutableState(false)
    private var initialShowMyProfileGender: Gender? = null
    private var isSocialOnly: Boolean = false

    /**
     * Sets id and value to the same gender.value, so lookups by either field match, and picks the
     * localized name through getGenderStringResId.
     */
    fun createGenderOption(
        gender: Gender,
        resources: Resources,
    ): ProfileSettingOption =
        ProfileSettingOption(
            id = gender.value,
            name = resources.getString(getGenderStringResId(gender)),
            value = gender.value,
        )

    fun loadGenders(
        resources: Resources,
        existingGender: Int?,
        existingGenderIdentities: List<Int>?,
        showOnMyProfileToggle: Boolean,
    ) {
        // The list is assigned before the coroutine starts, so any later call returns at once,
        // even with different existing values.
        if (commonGenderIdentities.isEmpty()) {
            commonGenderIdentities =
                listOf(
                    Gender.MALE,
                    Gender.FEMALE,
                ).map { createGenderOption(it, resources) }
            viewModelScope.launch {
                setState(CaptureGenderState.Loading())

                // With the identity feature off, the empty list leaves profileSetting and
                // allGenderIdentities untouched.
                val profileSettingCategories =
                    if (AppBehaviorProvider.getAppBehavior().isGenderIdentityEnabled) {
                        // 256 is the gender identity profile setting
                        val profileSettingResult = profileRepo.fetchProfileSettingsByIds(listOf(256))
                        profileSettingResult.data?.profileSettingCategories ?: listOf()
                    } else {
                        listOf()
                    }
                // Only the first setting of the first category is used.
                val profileSettings = profileSettingCategories.getOrNull(0)?.settings
                profileSettings?.getOrNull(0)?.let { setting ->
                    setting.setOptionIndices()
                    profileSetting = setting
                    allGenderIdentities = setting.options
                }
                // There are three cases. Saved identities restore identity mode, with the saved
                // gender as the show-my-profile choice. A saved gender alone preselects it.
                // Otherwise a default may apply.
                if (existingGenderIdentities != null && existingGenderIdentities.isNotEmpty()) {
                    showOnProfile.setValueOnMain(showOnMyProfileToggle)
                    // Any existingGender other than male or female finds no option, so the lookup
                    // passes null to Gender.fromValue.
                    val selfGenderIdResult = commonGenderIdentities.firstOrNull { it.value == existingGender }?.value
                    initialShowMyProfileGender = Gender.fromValue(selfGenderIdResult)
                    showMyProfileToGender = initialShowMyProfileGender
                    // formatGenderIdentityNames also fills chosenGenderIdentities, so a save
                    // without further input resubmits the saved identities.
                    setState(
                        CaptureGenderState.GendersLoaded(
                            commonGenderIdentities,
                            allGenderIdentities,
                            initialChoice = null,
                            formatGenderIdentityNames(existingGenderIdentities),
                            showMyProfileToGenderInitialChoice = existingGender,
                        ),
                    )
                } else if (existingGender != null) {
                    // Setting chosenGender here lets saveGender proceed without any user input.
                    initialSelectedGender = commonGenderIdentities.firstOrNull { it.value == existingGender }
                    chosenGender = commonGenderIdentities.firstOrNull { it.value == existingGender }
                    setState(
                        CaptureGenderState.GendersLoaded(
                            commonGenderIdentities,
                            allGenderIdentities,
                            initialChoice = existingGender,
                            null,
                        ),
                    )
                } else {
                    // The default applies only with the identity feature off. With it on, nothing
                    // is preselected, and saveGender returns early until the user picks something.
                    if (!AppBehaviorProvider.getAppBehavior().isGenderIdentityEnabled) {
                        // If getDefaultGenderCapture returns null, there is no initial choice.
                        initialSelectedGender =
                            AppBehaviorProvider.getAppBehavior()
                                .getDefaultGenderCapture()?.let { gender ->
                                    createGenderOption(gender, resources)
                                }
                        chosenGender = initialSelectedGender
                    }
                    setState(
                        CaptureGenderState.GendersLoaded(
                            commonGenderIdentities,
                            allGenderIdentities,
                            initialChoice = initialSelectedGender?.id,
                            null,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Unknown values are skipped, and names are null-filtered then sorted. For example, values [3,
     * 5] on options 3 "Beta" and 5 "Alpha" give "Alpha, Beta" and add both options to
     * chosenGenderIdentities. With no matches, the result is also "".
     */
    fun formatGenderIdentityNames(genderIdentityValues: List<Int>): String {
        val identities = allGenderIdentities.filter { it.value in genderIdentityValues }
        chosenGenderIdentities.addAll(identities)
        return if (genderIdentityValues.isNotEmpty()) identities.mapNotNull { it.name }.sorted().joinToString(", ") else ""
    }

    /**
     * The defaults let a caller with no saved profile data pass only resources.
     */
    fun initGenders(
        resources: Resources,
        existingGender: Int? = null,
        existingGenderIdentity: List<Int>? = null,
        showOnMyProfileToggle: Boolean = false,
    ) {
        loadGenders(resources, existingGender, existingGenderIdentity, showOnMyProfileToggle)
    }

    /**
     * UNDEFINED and any other constant share the "other" string.
     */
    fun getGenderStringResId(gender: Gender) =
        when (gender) {
            Gender.MALE -> R.string.reg_gender_male
            Gender.FEMALE -> R.string.reg_gender_female
            Gender.BOTH -> R.string.reg_gender_both
            Gender.UNDEFINED -> R.string.reg_gender_other
            else -> R.string.reg_gender_other
        }

    /**
     * Clearing the common choice makes a later save take the self gender from
     * showMyProfileToGender.
     */
    suspend fun submitBeMoreSpecific() {
        chosenGender = null
        profileSetting?.let { sendCommand(CaptureGenderCommand.BeMoreSpecific(it, chosenGenderIdentities)) }
    }

    suspend fun saveGender(screenFinishing: Boolean) {
        // Nothing is saved while no gender and no identity is chosen.
        if (chosenGender == null && chosenGenderIdentities.isEmpty()) return

        setState(CaptureGenderState.Loading())

        Logger.info("SwipeApplication", "Updated user")
        // For example, with identities chosen and FEMALE as the show-to gender, the self gender is
        // FEMALE. If neither field is set, or fromValue returns null, UNDEFINED is used.
        val selfGenderId =
            if (chosenGender == null || chosenGender?.value == null) showMyProfileToGender?.value else chosenGender?.value
        val selfGender = Gender.fromValue(selfGenderId) ?: Gender.UNDEFINED
        // The session store is updated before the use case calls, whatever their results.
        AppSessionStore.gender = selfGender
        accountRegistrationUseCase.updateRegistrationFields(selfGender = selfGender)
        val genderSuccess = updateUserGenderUseCase.updateGender(selfGender)
        // Identities are sent only when present, so false here also covers the case where nothing
        // was sent.
        val genderIdSuccess =
            if (chosenGenderIdentities.isNotEmpty()) {
                registerProfileAttributesUseCase.submitValue(
                    ProfileSettingDTO(
                        id = 256,
                        isPublic = showOnProfile.value,
                        selections =
                            chosenGenderIdentities.mapNotNull { it.value }.map {
                                ProfileSettingSelectionDTO(value = it)
                            },
                    ),
                )
            } else {
                false
            }

        // Both blocks may run, and autoSelectForGender runs second, so its seeking gender is the
        // last one passed.
        if (FeatureFlags.SocialRepositioningEnabled.isEnabled()) {
            applySocialGender(selfGender)
        }

        // Recomputed on each save from the registration intention.
        isSocialOnly = accountRegistrationUseCase.getIntentionId() == AccountRegistrationType.Social.id
        if (FeatureFlags.AutoSelectForGenderEnabled.isEnabled() && appConfiguration.autoSelectForGender.value && isSocialOnly) {
            autoSelectForGender(selfGender)
        }

        // Each result is reported separately, and a failed gender update does not stop the
        // identity submission.
        setState(
            CaptureGenderState.GenderSaved(
                genderUpdated = genderSuccess,
                identitiesUpdated = genderIdSuccess,
                screenFinishing = screenFinishing,
            ),
        )
    }

    fun onGenderIdentitiesSelected(genderIdentityValues: List<Int>) {
        // Clearing first makes the list match exactly the new selection.
        chosenGenderIdentities.clear()
        val genderIdentitiesSelected = formatGenderIdentityNames(genderIdentityValues)
        if (!genderIdentitiesSelected.isEmpty()) {
            setState(
                CaptureGenderState.GenderIdentitiesReturned(
                    genderIdentitiesSelected,
                    showMyProfileToGender,
                ),
            )
        } else {
            // An empty result, from no values or no matches, re-runs the last common gender check.
            // That clears identities and showMyProfileToGender and sends GenderSelected.
            if (lastChosenGenderId != null) {
                onCommonGenderChecked(lastChosenGenderId!!)
            } else {
                setState(CaptureGenderState.NoGenderIdentitiesSelected())
            }
        }
    }

    fun onCommonGenderChecked(checkedId: Int) {
        // -224 only clears the chosen gender
        if (checkedId == -224) {
            chosenGender = null
            return
        }
        // clear any selected identities
        chosenGenderIdentities.clear()
        showMyProfileToGender = null
        // An unknown id leaves chosenGender null. In that case no state is sent and the toggle is
        // not reset, although identities are already cleared.
        chosenGender = commonGenderIdentities.firstOrNull { it.value == checkedId }
        // For example, with FEMALE as the baseline, checking MALE gives true and checking FEMALE
        // again gives false.
        hasUserUpdatedGender = chosenGender != initialSelectedGender
        chosenGender?.let {
            // Because id equals value for these options, this stored id also works as a value
            // lookup in onGenderIdentitiesSelected.
            lastChosenGenderId = it.id
        }
        chosenGender?.also {
            // Choosing a common gender turns off showOnProfile.
            showOnProfile.setValueOnMain(false)
            setState(CaptureGenderState.GenderSelected(checkedId))
        }
    }

    /**
     * MALE maps to FEMALE, FEMALE keeps the MALE default, and any other value maps to BOTH.
     */
    private fun autoSelectForGender(selfGender: Gender) {
        var recommendedGender = Gender.MALE
        if (selfGender.value == Gender.MALE.value) {
            recommendedGender = Gender.FEMALE
        } else if (selfGender.value != Gender.FEMALE.value) {
            recommendedGender = Gender.BOTH
        }

        accountRegistrationUseCase.updateRegistrationFields(seekingGender = recommendedGender)
    }

    private fun applySocialGender(selfGender: Gender) {
        // When the app allows both genders, a male or female self gender seeks BOTH; otherwise the
        // opposite gender. Any other self gender always seeks BOTH.
        val socialGender =
            when {
                selfGender.value == Gender.MALE.value -> {
                    if (AppBehaviorProvider.getAppBehavior().allowsBothGenders()) Gender.BOTH else Gender.FEMALE
                }

                selfGender.value == Gender.FEMALE.value -> {
                    if (AppBehaviorProvider.getAppBehavior().allowsBothGenders()) Gender.BOTH else Gender.MALE
                }

                else -> {
                    Gender.BOTH
                }
            }

        accountRegistrationUseCase.updateRegistrationFields(seekingGender = socialGender)
    }

    fun onShowMyProfileGenderChecked(value: Int) {
        // A value outside male and female finds no option, so null is passed to Gender.fromValue.
        val selfGenderIdResult = commonGenderIdentities.firstOrNull { it.value == value }?.value
        showMyProfileToGender = Gender.fromValue(selfGenderIdResult)
        hasUserUpdatedGender = showMyProfileToGender != initialShowMyProfileGender
    }

    override suspend fun handleAction(action: MviAction) {
        // The when has no else, so any other action is ignored.
        when (action) {
            is CaptureGenderAction.SaveGender -> saveGender(action.screenFinishing)
            is CaptureGenderAction.OnBeMoreSpecificTapped -> submitBeMoreSpecific()
            is CaptureGenderAction.OnGenderIdentityOptionChecked -> onCommonGenderChecked(action.value)
            is CaptureGenderAction.SpecificGenderIdentityOptionsSelected -> onGenderIdentitiesSelected(action.genderIdentityValues)
            is CaptureGenderAction.OnShowMyProfileToGenderOptionChecked -> onShowMyProfileGenderChecked(action.value)
        }
    }

    companion object {
        const val FEMALE = 2
    }
}
