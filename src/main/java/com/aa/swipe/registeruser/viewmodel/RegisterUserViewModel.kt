/*
 * Drives account registration: submitRegistration stores the location-permission flag, sets the
 * state to Registering and starts registerAccount on the view model scope. A failed account call,
 * or one missing a user id or token, returns the state to Default. Otherwise the session switches
 * to the new user, and the marketing opt-in, self essay, profile settings and legal consents are
 * sent. The opt-in and consents run in their own coroutines that are not awaited. The cached self
 * user is then cleared and reloaded, and only a successful reload sets Success.
 */
package com.aa.swipe.registeruser.viewmodel

import app.onboarding.OnboardingRepository
import app.dispatchers.DispatcherProvider
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import kotlinx.coroutines.launch
import logging.Logger
import onboarding.RegistrationContract.RegistrationInput
import com.aa.swipe.registeruser.model.RegisterUserState

class RegisterUserViewModel(
    private val createUserRepo: OnboardingRepository,
    private val profileRepo: ProfileRepository,
    private val sessionManager: SessionManager,
    private val scopeManager: DispatcherProvider,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val affinityProfileRepo: ProfileRepository,
    private val prefs: UserPreferenceStore,
    private val configManager: ConfigManager,
) : MviViewModel<RegisterUserState>(RegisterUserState.Default) {
    /**
     * Written by submitRegistration before the launch and read at the end of
     * fetchUserAndTrackCompliance. A direct call to the public registerAccount keeps whatever
     * value was stored last, false at first.
     */
    private var hasLocationPermissions: Boolean = false

    fun submitRegistration(
        createUserRegistrationState: RegistrationInput,
        hasLocationPermissions: Boolean,
    ) {
        this.hasLocationPermissions = hasLocationPermissions
        // Set before the coroutine starts, so observers see Registering while the account call is
        // in flight.
        setState(RegisterUserState.Registering)
        registerAccount(createUserRegistrationState)
    }

    /**
     * A null essay sends nothing. Either outcome is only logged and never changes the screen
     * state.
     */
    private suspend fun saveAboutMe(aboutMe: String?) {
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

    /**
     * Builds at most four setting DTOs, one per setting that has a choice, and sends them in a
     * single call. For example, two choices for 412 and none elsewhere produce one DTO with id 412
     * and two selections. Each choice is converted with toInt before sending.
     */
    private suspend fun saveProfileSettings(createUserRegistrationState: RegistrationInput) {
        val profileSettings = mutableListOf<ProfileSettingDTO>()
        // The single 414 choice is wrapped in a one-element selection list.
        createUserRegistrationState.setting414Choice?.let { selectedAgeOnly ->
            profileSettings.add(
                ProfileSettingDTO(
                    id = 414,
                    selections = listOf(ProfileSettingSelectionDTO(value = selectedAgeOnly.toInt())),
                ),
            )
        }
        if (createUserRegistrationState.setting412Choices
                .isNotEmpty()
        ) {
            val profileSettingSelection =
                createUserRegistrationState.setting412Choices.map {
                    ProfileSettingSelectionDTO(value = it.toInt())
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
                    ProfileSettingSelectionDTO(value = it.toInt())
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
                    ProfileSettingSelectionDTO(value = it.toInt())
                }
            // Only this setting carries the required flag from the input.
            profileSettings.add(
                ProfileSettingDTO(
                    id = 256,
                    required = createUserRegistrationState.isSetting256Required,
                    selections = profileSettingSelection,
                ),
            )
        }
        // With no choices at all, no request is made.
        if (profileSettings.isEmpty()) return

        val result = profileRepo.saveProfileSettings(profileSettings)
        if (result.isSuccessful) return
        // A failure is logged at info level and registration still continues.
        Logger.info("RegisterUserViewModel", "Failed to update user profile attributes")
    }

    // Creates the account, then stores the session and uploads the data collected during registration.
    fun registerAccount(createUserRegistrationState: RegistrationInput) =
        viewModelScope
            .launch {
                val createAccountResult = createUserRepo.registerAccount(createUserRegistrationState.accountRegistration)
                val response = createAccountResult.data
                val userToken = response?.platformToken
                val userId = response?.userId
                // Nothing more can be done without both tokens.
                if (!createAccountResult.isSuccessful ||
                    userToken.isNullOrBlank() ||
                    userId.isNullOrBlank()
                ) {
                    setState(RegisterUserState.Default)
                    return@launch
                }
                // Runs before any upload below, so every later call in this coroutine happens
                // after the session holds the new user's id and token.
                sessionManager.switchUser(
                    userId = userId,
                    accessToken = userToken,
                )
                // Each of the next calls runs in order, but this one and postLegalConsents only
                // launch their own coroutines and return at once.
                updateMarketingOptIn(createUserRegistrationState.marketingOptIn)
                saveAboutMe(createUserRegistrationState.aboutMe)
                saveProfileSettings(createUserRegistrationState)
                postLegalConsents()
                // The cache is cleared so the forced reload in the next step fetches the user
                // created by this registration.
                profileRepo.clearCachedSelfUser()
                fetchUserAndTrackCompliance()
            }

    /**
     * Fire-and-forget on the io scope. The result is not checked or logged.
     */
    private fun updateMarketingOptIn(optIn: Boolean) {
        scopeManager
            .io
            .launch {
                createUserRepo.setMarketingOptIn(optIn)
            }
    }

    /**
     * No actions are handled, so state changes come only from the registration flow.
     */
    override suspend fun handleAction(action: MviAction) {
    }

    /**
     * Document type and version both come from the current app behavior. The outcome is only
     * logged, and this may finish after Success has been set.
     */
    private fun postLegalConsents() {
        viewModelScope.launch {
            val result =
                affinityProfileRepo.submitLegalConsents(
                    LegalConsentsPostRequest(
                        documentType = AppBehaviorProvider.getAppBehavior().getAppConsentDocumentType(),
                        version = AppBehaviorProvider.getAppBehavior().getAppLegalVersion(),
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

    /**
     * Loads the user with a forced refetch and publishes it as the final result of registration.
     */
    private suspend fun fetchUserAndTrackCompliance() {
        val result = profileRepo.loadSelfUser(forceRefetch = true)
        val user = result.data

        // On a failed or empty load the method returns early, so the state stays Registering.
        if (!result.isSuccessful || user == null) return

        // Tracking is only switched on here and never off. It happens only when location
        // permission was granted at submission.
        if (hasLocationPermissions) {
            trackingComplianceManager.setTrackingAllowed(true)
        }
        setState(RegisterUserState.Success(user))
    }
}
