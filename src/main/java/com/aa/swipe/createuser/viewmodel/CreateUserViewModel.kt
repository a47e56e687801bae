/*
 * Runs a step-by-step account creation and onboarding wizard as an MVI view model.
 * startOnboardingFlow fills a queue of pending steps from the app behavior's create-user flow and
 * decides whether the user is new. loadNextStep then polls steps and passes each through
 * resolveStep, which returns the state to show or null to skip it. Shown steps that allow reverse
 * flow are pushed onto a history stack, so going back pops them and puts the current step back at
 * the front of the queue. When the queue runs out, completeOnboarding finishes registration,
 * stores the sign-up date and sends the End command, while UI actions arrive through handleAction.
 */
package com.aa.swipe.createuser.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import auth.AuthType
import app.auth.network.AuthRepository
import registration.AccountRegistrationType
import visibility.ProfileVisibility
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.util.CreateUserStepChecker
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import com.aa.swipe.model.User
import com.aa.swipe.model.hasAppUseIntentAttribute
import com.aa.swipe.model.isSocialAndDating
import com.aa.swipe.model.isSocialOnly
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.analytics.util.GenderMapper
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.network.moshi.UTCDateAdapter
import features.FeatureFlags
import kotlinx.coroutines.launch
import logging.Logger
import navigation.Direction
import search.SearchMode
import app.auth.Credentials
import settings.SettingType
import tracking.AnalyticsEventType
import java.util.Date
import java.util.LinkedList
import java.util.Stack

/**
 * Holds the wizard's navigation state in plain fields that are not synchronized, so the queue,
 * history and counters are only consistent if actions and launched coroutines do not change them
 * at the same time.
 */
class CreateUserViewModel(
    private val context: Application,
    private val userIdProvider: UserIdProvider,
    private val profileRepo: ProfileRepository,
    private val appConfiguration: AppConfiguration,
    private val userSettingsRepo: UserSettingsRepository,
    private val notifyClient: NotificationClient,
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val prefs: UserPreferenceStore,
    private val existingUserValidator: CreateUserStepChecker,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val userSettingsManager: UserSettingsManager,
    private val updateRegXYUseCase: LocationUpdateUseCase,
    private val configManager: ConfigManager,
    private val authRepo: AuthRepository,
    private val sessionManager: SessionManager,
    private val loadAppConfig: AppConfigLoader,
    private val resetAppConfig: AppConfigLoader,
) : MviViewModel<CreateUserState>(CreateUserState.PendingState()) {
    /**
     * Pending steps, with the head being the next step to try. Backward navigation inserts the
     * current step at index 0, so moving forward again shows it once more.
     */
    private val createUserStates: LinkedList<CreateUserState> = LinkedList()
    /**
     * History of shown steps, where the top is the step loadPreviousStep returns to. loadNextStep
     * pushes only steps with allowReverseFlow, and resolveStep may insert an EmailState here
     * before showing email verification.
     */
    private val completedUserStates: Stack<CreateUserState> = Stack()
    /**
     * Counts only non-authentication screens. finishRegistration sends
     * UPDATE_REGISTRATION_COMPLETED for an existing user only when this is above zero.
     */
    private var screensDisplayedToUser = 0
    private var currentUser: User? = null
    /**
     * Starts as true until updateIsNewUser or SmsAuthFinished sets it. It gates most branches of
     * resolveStep and chooses which path finishRegistration takes.
     */
    private var isNewUser = true
    /**
     * Filled by checkTwoFactorEmail with the email method's value, or an empty string when that
     * value is null, and then passed into TwoFactorAuthState.
     */
    private var compositeAccessToken = ""

    private fun trackEvent(analyticsEventType: AnalyticsEventType) {
        // Every event carries the source origin. PublicUserId is added only once currentUser has
        // been loaded or set by UserRegistered, so early events have no user id.
        val params =
            mutableMapOf<String, String>().apply {
                put("sourceOrigin", "CreateUserActivity")
                currentUser?.id?.let { userId ->
                    put("PublicUserId", userId)
                }
            }
        eventTrackingManager.dispatchEvent(
            eventData =
                AnalyticsEventBuilder()
                    .setEventType(analyticsEventType.name)
                    .setEventData(params)
                    .build(),
        )
    }

    /**
     * Inside the launched coroutine the steps run in order. The End command is sent only after
     * finishRegistration and syncAccountCreationDate have returned, so the screen closes after the
     * setup calls and the stored sign-up date are done.
     */
    fun completeOnboarding() {
        viewModelScope.launch {
            prefs.isNewUserOnBoarding = false
            userSettingsManager.saveValue(SettingType.IsNewUserFromCompleteOnboarding, true)
            finishRegistration()
            syncAccountCreationDate()
            sendCommand(CreateUserCommand.End)
        }
    }

    private suspend fun updateIsNewUser() {
        // With a blank user id no profile is fetched and currentUser keeps its earlier value,
        // which is null at start, so the user counts as new. A non-blank id whose profile load
        // returns no data also counts as new.
        if (userIdProvider.currentUserId.value.userId.isNotBlank()) {
            loadCurrentUser()
        }
        isNewUser = currentUser == null
    }

    private suspend fun loadCurrentUser() {
        // forceRefetch asks for a fresh profile rather than a cached one. A missing response body
        // leaves currentUser null.
        val response = profileRepo.loadSelfUser(forceRefetch = true)
        currentUser = response.data
    }

    /**
     * Fetches the user's account creation date from the backend and persists it locally,
     * falling back to the time of the request.
     */
    private suspend fun syncAccountCreationDate() {
        val requestTime = Date().time
        val response = profileRepo.fetchUserAccountInfo()

        // The request time is used when the call fails, when there is no first account or
        // createdDate, or when the adapter cannot parse the date. A parsed date is stored as epoch
        // milliseconds.
        val accountDate =
            if (response.isSuccessful && response.data != null) {
                val createdDate =
                    response.data
                        ?.accounts
                        ?.firstOrNull()
                        ?.createdDate
                if (createdDate != null) {
                    UTCDateAdapter(null).fromJsonValue(createdDate)?.time ?: requestTime
                } else {
                    requestTime
                }
            } else {
                requestTime
            }

        prefs.userSignUpDate = accountDate
    }

    /**
     * The state is reset to Pending before the coroutine starts, and the queue is cleared, so
     * calling this again restarts the flow. For example, steps A without flowStates and B with
     * flowStates [B1, B2] queue up as A, B1, B2, and B itself is never queued.
     */
    fun startOnboardingFlow() {
        setState(CreateUserState.PendingState())
        viewModelScope.launch {
            createUserStates.clear()
            val onboardingFlows =
                AppBehaviorProvider
                    .getAppBehavior()
                    .getCreateUserFlow()
                    .steps
            onboardingFlows.forEach { step ->
                val states = step.flowStates.ifEmpty { listOf(step) }
                createUserStates.addAll(states)
            }
            // This must finish before loadNextStep, because resolveStep reads isNewUser for almost
            // every step.
            updateIsNewUser()
            loadNextStep()
        }
    }

    /**
     * Jumps back to any earlier step whose class matches previousStep, and returns silently when
     * none matches. The stack is rebuilt in its original bottom-to-top order without entries equal
     * to previousStep. Steps shown between that step and the current one stay in the history. The
     * current state goes back to the front of the queue, and the passed instance, not the one
     * found, becomes the state with Reverse direction.
     */
    fun loadAnyPreviousStep(previousStep: CreateUserState) {
        if (completedUserStates.isEmpty()) {
            Logger.log(getTag(), "Unable to load previous onboarding step")
            return
        }

        val lastState =
            completedUserStates.toMutableList().firstOrNull {
                it.javaClass == previousStep.javaClass
            }

        if (lastState == null) return

        val newCompletedUserStates = completedUserStates.filter { it != previousStep }.filterNotNull()

        completedUserStates.clear()
        newCompletedUserStates.forEach { completedUserStates.push(it) }

        createUserStates.add(0, stateFlow().value)

        previousStep.direction = Direction.Reverse
        setState(previousStep)
    }

    @SuppressLint("MissingPermission")
    private suspend fun finishRegistration() {
        // For a new user, location is refreshed and config reloaded, and profile visibility is
        // patched to Visible through the "/profileVisibility" path if it is not already. Config is
        // then loaded again, after the settings change, and the cached self user is dropped so the
        // next read fetches it fresh.
        if (isNewUser) {
            updateRegXYUseCase.refreshLocation(context)
            resetAppConfig.load()
            val profileVisibility = appConfiguration.profileVisibility.value

            if (profileVisibility != ProfileVisibility.Visible) {
                val request =
                    UserSettingsUpdateDto(
                        path = "/profileVisibility",
                        value = ProfileVisibility.Visible.value,
                    )
                userSettingsRepo.updateSettings(listOf(request))
                userSettingsRepo.refresh()
            }

            loadAppConfig.load()

            profileRepo.clearCachedSelfUser()
        } else {
            // For an existing user only profile setup and the completion event happen here. The
            // event is skipped when the user saw no counted screens.
            ensureProfileSetup()
            if (screensDisplayedToUser > 0) {
                trackEvent(AnalyticsEventType.UPDATE_REGISTRATION_COMPLETED)
            }
        }
    }

    private suspend fun loadNextStep() {
        // An empty queue ends the flow. completeOnboarding launches its own coroutine, so this
        // returns before onboarding finishes.
        if (createUserStates.isEmpty()) {
            completeOnboarding()
            return
        }

        // The state on screen is recorded in the history before the next step is chosen, so
        // loadPreviousStep can return to it.
        val currentStep = stateFlow().value

        // Only steps that allow going back are kept in the history
        if (currentStep.allowReverseFlow) completedUserStates.push(currentStep)

        val nextStep =
            when {
                // A new user with a complete profile gets RegisterUserState without polling. For
                // example, with queue [Name, Birthday] and a complete profile, the registration
                // step is built and the queue keeps both entries.
                isNewUser && accountRegistrationUseCase.isProfileComplete() -> CreateUserState.RegisterUserState()
                else -> createUserStates.poll()
            }

        nextStep ?: return

        nextStep.direction = Direction.Forward

        // A null result means the step does not apply. The recursion below tries the next queued
        // step, one level per skipped step, until a step is shown or the queue empties.
        val state = resolveStep(nextStep)

        if (state != null) {
            trackScreenDisplayed(state)
            setState(state)
        } else {
            // The step does not apply, move on to the next one
            loadNextStep()
        }
    }

    private suspend fun loadPreviousStep() {
        // Going back from the first shown step, when the history is empty, signs the user out.
        if (completedUserStates.isEmpty()) {
            sendCommand(CreateUserCommand.Logout)
            return
        }

        val previousState = completedUserStates.pop()

        // Add the current step to the front of the pending queue
        createUserStates.add(0, stateFlow().value)

        previousState.direction = Direction.Reverse
        setState(previousState) // Set state to previous step
    }

    /**
     * Makes sure at most one start event is sent per view model instance.
     */
    private var hasSentStartEvent = false

    private fun trackScreenDisplayed(state: CreateUserState) {
        // Authentication steps are neither counted nor trigger the start event. The first counted
        // screen sends NEW_ or UPDATE_REGISTRATION_STARTED according to isNewUser at that moment.
        if (!state.authenticationStep) {
            screensDisplayedToUser++
            if (screensDisplayedToUser > 0 && !hasSentStartEvent) {
                hasSentStartEvent = true

                trackEvent(
                    if (isNewUser) {
                        AnalyticsEventType.NEW_REGISTRATION_STARTED
                    } else {
                        AnalyticsEventType.UPDATE_REGISTRATION_STARTED
                    },
                )
            }
        }
    }

    private suspend fun ensureProfileSetup() {
        // Runs only when the step checker reports that social repositioning applies. A user
        // without the app-use intent attribute gets profile setting 414 saved with the
        // SocialAndDating selection, followed by a cache clear. The interstitial flag is set in
        // both cases.
        if (existingUserValidator.isSocialRepositioningApplicable()) {
            if (!hasAppUseIntentAttribute(currentUser)) {
                profileRepo.saveProfileSettings(
                    listOf(
                        ProfileSettingDTO(
                            id = 414,
                            selections =
                                listOf(
                                    ProfileSettingSelectionDTO(
                                        value = AccountRegistrationType.SocialAndDating.id,
                                    ),
                                ),
                        ),
                    ),
                )
                profileRepo.clearCachedSelfUser()
            }
            prefs.shouldDisplaySocialEducationInterstitial = true
        }
    }

    private suspend fun checkTwoFactorEmail(requiresTwoFactorAuth: Boolean): Boolean {
        // Returns false without any network call when two-factor auth is not required. Otherwise
        // the session state must be Credentials, or the cast throws ClassCastException.
        if (!requiresTwoFactorAuth) return false
        val accessToken = (sessionManager.state.value as Credentials).accessToken
        val twoFactorMethodsResponse = authRepo.getTwoFactorMethods(accessToken)
        val twoFactorMethods = twoFactorMethodsResponse.data

        // Returns true only for a successful response whose methods include an EMAIL entry.
        // compositeAccessToken is updated only in that case.
        if (twoFactorMethodsResponse.isSuccessful && twoFactorMethods != null) {
            val emailMethod =
                twoFactorMethods.methods?.find { it.type == AuthType.EMAIL }

            if (emailMethod != null) {
                compositeAccessToken =
                    emailMethod
                        .value
                        .orEmpty()

                return true
            }
        }
        return false
    }

    /**
     * Maps each queued step to the state to show, or to null to skip it. Most steps apply only to
     * new users. Step types not listed here are decided by existingUserValidator.
     */
    private suspend fun resolveStep(nextStep: CreateUserState): CreateUserState? =
        when (nextStep) {
            is CreateUserState.SmsCaptureState -> if (isNewUser) nextStep else null
            is CreateUserState.SmsCodeValidationState -> if (isNewUser) nextStep else null

            is CreateUserState.TwoFactorAuthState -> {
                val requiresTwoFactorAuth = prefs.isTwoFactorAuthenticationRequired
                // When a two-factor email method exists, a new instance carrying the token is
                // shown instead of the queued one.
                if (checkTwoFactorEmail(requiresTwoFactorAuth)) {
                    CreateUserState.TwoFactorAuthState(
                        compositeAccessToken = compositeAccessToken,
                    )
                } else {
                    null
                }
            }

            is CreateUserState.NameState -> if (isNewUser) nextStep else null

            is CreateUserState.EmailState -> if (isNewUser && !prefs.isGoogleAuthenticated) nextStep else null
            is CreateUserState.BirthdayState -> if (isNewUser) nextStep else null
            is CreateUserState.GenderState -> if (isNewUser) nextStep else null
            is CreateUserState.ShowMyProfileState ->
                if (isNewUser &&
                    accountRegistrationUseCase.getCurrentRegistrationDto().selfGender == Gender.UNDEFINED
                ) {
                    // The profile-visibility step is shown only to new users whose registration
                    // gender is still UNDEFINED.
                    nextStep
                } else {
                    null
                }
            is CreateUserState.SeekingState -> {
                // alreadySet becomes true only when the setting's stored text converts to Boolean
                // true. Only the valueType 0 branch yields a Boolean, so other types leave it
                // false.
                val setting = userSettingsManager.findSetting(SettingType.AlreadyAnswerOnboardingSeekGender)
                var alreadySet = false
                if (setting != null) {
                    // The stored text is converted according to the setting's value type
                    val storedValue: Any? =
                        when (setting.valueType) {
                            0 -> setting.value.toBoolean()
                            1 -> setting.value.toLongOrNull()
                            2 -> setting.value.toIntOrNull()
                            4 -> setting.value.toDoubleOrNull()
                            5 -> setting.value.toFloatOrNull()
                            else -> setting.value
                        }
                    (storedValue as? Boolean)?.let { alreadySet = it }
                }
                // Seeking needs capture-seeking to be enabled, an intention other than Social, and
                // a user who is not social-only. A null currentUser passes that last check.
                if (configManager.config.getAppConfiguration().getAppBehavior().showCaptureSeeking()) {
                    val intention = accountRegistrationUseCase.getIntentionId()
                    val socialIntention = AccountRegistrationType.Social.id
                    if (intention != socialIntention &&
                        (currentUser == null || !isSocialOnly(currentUser!!))
                    ) {
                        // Either branch builds a new SeekingState mapped from the registration
                        // gender. The first branch applies while onboarding with repositioning on
                        // and the question not yet answered. The second applies when the user has
                        // no search gender or it is UNDEFINED.
                        if (prefs.isNewUserOnBoarding && FeatureFlags.SocialRepositioningEnabled.value && !alreadySet) {
                            CreateUserState.SeekingState(
                                seekGender = GenderMapper.mapToSeekingGender(accountRegistrationUseCase.getCurrentRegistrationDto().selfGender),
                            )
                        } else if (prefs.isNewUserOnBoarding &&
                            (
                                currentUser?.searchCriteria?.gender == null ||
                                    currentUser?.searchCriteria?.gender == Gender.UNDEFINED
                            )
                        ) {
                            CreateUserState.SeekingState(
                                seekGender = GenderMapper.mapToSeekingGender(accountRegistrationUseCase.getCurrentRegistrationDto().selfGender),
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            is CreateUserState.DatingState -> {
                // Always show for social and dating users
                if (prefs.isNewUserOnBoarding) {
                    // Outside onboarding, Dating is shown only when search modes lack Social.
                    if (isSocialAndDating(currentUser)) {
                        nextStep
                    } else if (accountRegistrationUseCase.getIntentionId() ==
                        AccountRegistrationType.SocialAndDating.id
                    ) {
                        nextStep
                    } else if (prefs.isNewUserOnBoarding && !appConfiguration.searchModes.value.contains(SearchMode.Social)) {
                        // Show if Social is disabled
                        nextStep
                    } else {
                        null
                    }
                } else if (prefs.isNewUserOnBoarding && !appConfiguration.searchModes.value.contains(SearchMode.Social)) {
                    // Show if social is disabled
                    nextStep
                } else {
                    null
                }
            }
            is CreateUserState.RegisterUserState -> if (isNewUser) nextStep else null
            is CreateUserState.NotificationState -> {
                // Shown to new and existing users alike whenever the app cannot currently post
                // notifications.
                if (!notifyClient.canPostNotifications(context = context)) nextStep else null
            }
            is CreateUserState.BrandSurveyState -> if (isNewUser) nextStep else null
            is CreateUserState.OccupationState -> if (isNewUser) nextStep else null
            is CreateUserState.RelationshipState ->
                if (
                    isNewUser &&
                    (
                        if (configManager.config.getAppConfiguration().getAppBehavior().isRelationshipStepDisabled()) {
                            // Because && binds tighter than ||, the step shows when the user is
                            // new and either the step is enabled or the intention is Social.
                            // Otherwise it shows when the validator says it is needed. For
                            // example, an existing user sees it only by the validator's decision.
                            accountRegistrationUseCase.getIntentionId() == AccountRegistrationType.Social.id
                        } else {
                            true
                        }
                    ) ||
                    existingUserValidator.isRelationshipStepNeeded(
                        currentUser,
                        prefs.isNewUserOnBoarding,
                    )
                ) {
                    nextStep
                } else {
                    null
                }
            is CreateUserState.EmailVerificationState -> {
                val shouldShow =
                    existingUserValidator.shouldCheckEmailVerification(
                        isNewUser,
                        prefs.isNewUserOnBoarding,
                    )

                if (shouldShow) {
                    // Inserts an EmailState at the top of the history when none is there, so going
                    // back from verification lands on an email step.
                    if (completedUserStates.none { it is CreateUserState.EmailState }) {
                        completedUserStates.add(CreateUserState.EmailState(false))
                    }
                    // Builds a fresh state with the current new-user flag and the skippable flag,
                    // rather than reusing the queued instance.
                    CreateUserState.EmailVerificationState(isNewUser, prefs.isEmailVerificationSkippable)
                } else {
                    null
                }
            }
            else ->
                existingUserValidator.resolveCreateUserState(
                    isNewUser,
                    currentUser,
                    nextStep,
                    prefs.isNewUserOnBoarding,
                )
        }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CreateUserAction.SmsAuthFinished -> {
                // The auth result overrides isNewUser. An existing user's profile is loaded before
                // the next step so resolveStep can read it, and a new user is flagged as
                // onboarding.
                isNewUser = action.isNewUser
                prefs.isSearchDistanceTimeStampActive = action.isNewUser
                if (!action.isNewUser) {
                    loadCurrentUser()
                } else {
                    prefs.isNewUserOnBoarding = true
                }
                loadNextStep()
            }
            is CreateUserAction.UserRegistered -> {
                // Only stores the user and does not navigate. Later analytics events include this
                // user's id.
                currentUser = action.user
            }
            CreateUserAction.LoadNextStep -> loadNextStep()
            CreateUserAction.LoadPreviousStep -> loadPreviousStep()
            is CreateUserAction.LoadAnyPreviousStep -> loadAnyPreviousStep(action.previousStep)
            CreateUserAction.LoadNewUserConfigBeforeNextStep -> {
                // Registration setup and the next step run in a new coroutine, so handleAction
                // returns before either finishes.
                viewModelScope.launch {
                    finishRegistration()
                    loadNextStep()
                }
            }
        }
    }

    companion object {
        const val SHOW_EMAIL_VERIFICATION_AMOUNT = 2
    }
}
