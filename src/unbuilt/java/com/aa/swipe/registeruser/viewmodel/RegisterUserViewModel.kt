package com.aa.swipe.registeruser.viewmodel

import account.CreateUserRepository
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.configuration.AppConfigManager
import com.aa.swipe.core.configuration.AppConfigProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.Prefs
import kotlinx.coroutines.launch
import logging.Logger
import onboarding.RegistrationContract.RegistrationInput
import registration.RegisterUserState

class RegisterUserViewModel(
    private val createUserRepo: CreateUserRepository,
    private val profileRepo: ProfileRepository,
    private val sessionManager: SessionManager,
    private val scopeManager: CoroutineScopeManager,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val affinityProfileRepo: ProfileRepository,
    private val prefs: Prefs,
    private val configManager: AppConfigManager,
) : MviViewModel<RegisterUserState>(RegisterUserState.Initial) {
    /**
     * Written by submitRegistration and read only after the account is created. A direct call to
     * registerAccount uses the last stored value, false by default.
     */
    private var hasLocationPermissions: Boolean = false

    fun submitRegistration(
        createUserRegistrationState: RegistrationInput,
        hasLocationPermissions: Boolean,
    ) {
        this.hasLocationPermissions = hasLocationPermissions
        // Loading is set before the launch, so observers see it before any network call starts.
        setState(RegisterUserState.Loading)
        registerAccount(createUserRegistrationState)
    }

    private suspend fun saveAboutMe(aboutMe: String?) {
        // A null essay skips the request. An empty string is still sent.
        if (aboutMe != null) {
            val dto =
                ProfileEditSelfEssayDTO(
                    38,
                    aboutMe,
                )
            val result = profileRepo.updateSelfEssay(dto)
            if (result.isSuccessful) {
                Logger.info("RegisterUserFragment", "EditProfile Essays successfully updated.")
            } else {
                Logger.error(
                    "RegisterUserFragment",
                    Exception("EditProfile Essays failed to update."),
                    result.error.toString(),
                )
            }
        }
    }

    private suspend fun saveProfileSettings(createUserRegistrationState: RegistrationInput) {
        val profileSettings = mutableListOf<ProfileSettingDTO>()
        // Setting 414 carries a single selection. The list-based settings below are left out
        // entirely when their list is empty.
        createUserRegistrationState.setting414Choice?.let { selectedAgeOnly ->
            profileSettings.add(
                ProfileSettingDTO(
                    id = 414,
                    selections = listOf(ProfileSettingSelectionDTO(selectedChoice = selectedAgeOnly.toInt())),
                ),
            )
        }
        if (createUserRegistrationState.setting412Choices
                .isNotEmpty()
        ) {
            val profileSettingSelection =
                createUserRegistrationState.setting412Choices.map {
                    ProfileSettingSelectionDTO(selectedChoice = it.toInt())
                }
            profileSettings.add(
                ProfileSettingDTO(
                    id = 412,
                    selections = profileSettingSelection,
                ),
            )
        }
        if (createUserRegistrationState
                .setting825Choices
                .isNotEmpty()
        ) {
            val profileSettingSelection =
                createUserRegistrationState.setting825Choices.map {
                    ProfileSettingSelectionDTO(selectedChoice = it.toInt())
                }
            profileSettings.add(
                ProfileSettingDTO(
                    id = 825,
                    selections = profileSettingSelection,
                ),
            )
        }

        if (createUserRegistrationState
                .setting256Choices
                .isNotEmpty()
        ) {
            val profileSettingSelection =
                createUserRegistrationState.setting256Choices.map {
                    ProfileSettingSelectionDTO(selectedChoice = it.toInt())
                }
            // Only setting 256 sends a required flag.
            profileSettings.add(
                ProfileSettingDTO(
                    id = 256,
                    required = createUserRegistrationState.isSetting256Required,
                    selections = profileSettingSelection,
                ),
            )
        }
        // No request is made when nothing was chosen.
        if (profileSettings.isEmpty()) return

        val result = profileRepo.saveProfileSettings(profileSettings)
        // A failure is logged but does not stop registration.
        if (result.isSuccessful) return
        Logger.info("RegisterUserViewModel", "Failed to update user profile attributes")
    }

    // Creates the account, then stores the session and uploads the data collected during registration.
    fun registerAccount(createUserRegistrationState: RegistrationInput) =
        viewModelScope
            .launch {
                val createAccountResult = createUserRepo.createAccount(createUserRegistrationState.accountRegistration)
                val response = createAccountResult.data
                val userToken = response?.userToken
                val refreshToken = response?.refreshToken
                // Nothing more can be done without both tokens.
                if (!createAccountResult.isSuccessful ||
                    userToken.isNullOrBlank() ||
                    refreshToken.isNullOrBlank()
                ) {
                    return@launch
                }
                sessionManager.saveSession(
                    accessToken = refreshToken,
                    userToken = userToken,
                )
                updateMarketingOptIn(createUserRegistrationState.marketingOptIn)
                saveAboutMe(createUserRegistrationState.aboutMe)
                saveProfileSettings(createUserRegistrationState)
                postLegalConsents()
                // The essay and settings saves above are awaited, so invalidating here keeps the
                // following fetch from being served from data cached before them.
                profileRepo.clearCachedSelfUser()
                fetchUserAndTrackCompliance()
            }

    /**
     * Launched in the application scope and not awaited, so the opt-in request outlives this view
     * model and runs alongside the remaining steps.
     */
    private fun updateMarketingOptIn(optIn: Boolean) {
        scopeManager
            .applicationScope
            .launch {
                createUserRepo.setMarketingOptIn(optIn)
            }
    }

    /**
     * No actions are handled here. Registration is driven through submitRegistration.
     */
    override suspend fun handleAction(action: MviAction) {
    }

    /**
     * Runs in its own coroutine and is not awaited, so the cache invalidation and user fetch can
     * finish before the consents are posted. A failure is only logged.
     */
    private fun postLegalConsents() {
        viewModelScope.launch {
            val result =
                affinityProfileRepo.submitLegalConsents(
                    LegalConsentsPostRequest(
                        termsVersion = configManager.config.legalSettings.termsVersion,
                        privacyPolicyVersion = AppConfigProvider.config.privacyPolicyVersion,
                    ),
                )
            if (result.isSuccessful) {
                Logger.info("RegisterUserFragment", "Successfully updated user's legal consents.")
            } else {
                val exception = Exception("Failed to post user's legal consents.")
                Logger.error(
                    "RegisterUserFragment",
                    exception,
                    exception.message ?: "",
                )
            }
        }
    }

    private suspend fun fetchUserAndTrackCompliance() {
        val result = profileRepo.fetchUser(displayProgressIndicator = true)
        val user = result.data

        // On a failed fetch or missing user, Success is never emitted.
        if (!result.isSuccessful || user == null) return

        // Compliance is only switched on, never off, and only when location permission was granted
        // at submit time.
        if (hasLocationPermissions) {
            trackingComplianceManager.updateCompliance(true)
        }
        setState(RegisterUserState.Success(user))
    }
}
