/*
 * Decides which steps of the create-user flow still apply to a user, returning a state to show or
 * null to skip it. resolveCreateUserState is the entry point: each state branch mixes user profile
 * data, app configuration, feature flags and stored preferences, and some branches make repository
 * calls. hasNoRemainingStates runs every configured step through that resolver for an existing
 * user. isEmailVerificationRequired also writes the skippable flag into the preference store, so
 * calling it has a side effect beyond its result.
 */
package com.aa.swipe.createuser.util

import com.aa.swipe.consent.repo.ConsentSettingsRepository
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.model.CreateUserState.AboutMeState
import com.aa.swipe.createuser.model.CreateUserState.DatingState
import com.aa.swipe.createuser.model.CreateUserState.DenominationState
import com.aa.swipe.createuser.model.CreateUserState.EducationState
import com.aa.swipe.createuser.model.CreateUserState.EmailVerificationState
import com.aa.swipe.createuser.model.CreateUserState.IntentionState
import com.aa.swipe.createuser.model.CreateUserState.PhotoState
import com.aa.swipe.createuser.model.CreateUserState.PronounsState
import com.aa.swipe.createuser.model.CreateUserState.RelationshipState
import com.aa.swipe.createuser.model.CreateUserState.RootsState
import com.aa.swipe.createuser.model.CreateUserState.ShowCmpState
import com.aa.swipe.createuser.model.CreateUserState.TermsUpdateState
import com.aa.swipe.createuser.model.CreateUserState.WelcomeState
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.model.User
import com.aa.swipe.model.getDenominations
import com.aa.swipe.model.isSocialAndDating
import com.aa.swipe.model.isSocialOnly
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsHelper
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.analytics.util.UserPreferenceStore
import emailverification.EmailVerificationRepository
import features.FeatureFlags
import search.SearchMode
import verification.EmailVerificationRequirement

class CreateUserStepChecker (
    private val profileRepo: ProfileRepository,
    private val privacyRepo: ConsentSettingsRepository,
    private val emailVerificationRepo: EmailVerificationRepository,
    private val configManager: ConfigManager,
    private val appConfiguration: AppConfiguration,
    private val prefs: UserPreferenceStore
) {
    // Simple utility: always returns true. Used as a default condition in some checks.
    private fun alwaysTrue(): Boolean {
        return true
    }

    // Helpers
    private fun isAppConfigFlagEnabled(): Boolean {
        return AppBehaviorProvider.getAppBehavior().isCmpEnabled()
    }

    // Checks if user has provided privacy consent
    suspend fun hasPrivacyConsent(): Boolean {
        val response = privacyRepo.fetchConsentSettings()
        return response.isSuccessful &&
                response.data?.accepted == true
    }
    // Function to check if a user's profile attribute is valid for specific states.

    fun hasProfileAttributeSelection(
        user: User,
        attributeId: Int,
        condition: () -> Boolean
    ): Boolean {
        // A false condition counts as already satisfied, so callers treat the attribute as present
        // and skip the step.
        if (!condition()) {
            return true
        }
        // Returns false when the user has no attribute list, lacks the attribute, or has null or
        // empty responses.
        return user.userProfileAttributes?.firstOrNull { it.id == attributeId }
            ?.responses?.isNotEmpty() ?: false
    }

    // Determines whether attribute 156 is relevant.
    fun needsProfileAttribute156(
        isNewUser: Boolean, user: User?
    ): Boolean {
        if (!appConfiguration.isProfileAttributesEnabled.value) return false
        val dtiEnabled = AppBehaviorProvider.getAppBehavior().isProfileAttribute156Enabled()
        // With the app behavior flag off, only new users need the attribute; with it on, the
        // stored responses decide.
        if (!dtiEnabled) return isNewUser
        // True when user, attribute list, attribute or responses are null, or when responses are
        // empty; false only for a non-empty answer.
        return user?.userProfileAttributes
            ?.firstOrNull { it.id == 156 }
            ?.responses?.isEmpty() ?: true
    }

    // Confirms if email verification should be performed.
    suspend fun shouldCheckEmailVerification(
        isNewUser: Boolean, isNewUserOnBoarding: Boolean
    ): Boolean {
        // Cheap local checks come first so the network request in isEmailVerificationRequired runs
        // only when none of them rule verification out.
        if (!FeatureFlags.EmailVerification.isEnabled()) return false
        if (prefs.isEmailVerificationCompleted) return false

        // The count must be below 2 to continue: a stored count of 1 proceeds, while 2 or more
        // stops here.
        val isUserVerificationLimitCrossed = prefs.emailVerificationCount >= 2
        if (isUserVerificationLimitCrossed) return false
        return isEmailVerificationRequired(isNewUser, isNewUserOnBoarding)
    }

    // Confirms if all CreateUserStates is being resolved.
    suspend fun hasNoRemainingStates(user: User?): Boolean {
        if (user == null) return false

        // Each step is resolved as an existing user with a null fallback, so state types without a
        // branch resolve to null and never count as remaining. Resolving may trigger consent,
        // legal-consent and email-status requests.
        val remainingSteps = AppBehaviorProvider.getAppBehavior()
            .getCreateUserFlow()
            .steps
            .mapNotNull {
                resolveCreateUserState(
                    isNewUser = false,
                    user = user,
                    state = it,
                    isNewUserOnBoarding = prefs.isNewUserOnBoarding,
                    updatedState = null
                )
            }
        return remainingSteps.isEmpty()
    }

    fun isAttributeMissingForUser(
        user: User?,
        attributeId: Int,
        condition: () -> Boolean = { alwaysTrue() }
    ): Boolean = user != null && !hasProfileAttributeSelection(user, attributeId, condition)

    /**
     * Every condition must hold. For example, with the CMP behavior flag off, attribute 413 counts
     * as present, so the step is not needed even if Social is enabled.
     */
    fun isRelationshipStepNeeded(
        user: User?, isNewUserOnBoarding: Boolean
    ): Boolean = SearchMode.Social in appConfiguration.searchModes.value && isNewUserOnBoarding &&
            isAttributeMissingForUser(user, 413, condition = { isAppConfigFlagEnabled() }) &&
            !appConfiguration.isSocialHidden.value && (appConfiguration.isSocialRelationshipEnabled.value || isSocialOnly(user))

    suspend fun shouldShowCmp(
        isNewUser: Boolean
    ): Boolean {
        // A null result, a version other than "10.8.0", a new user or an accepted result all
        // return the live privacy consent. Only an existing user with a matching, unaccepted
        // stored result gets false without a request.
        val siteSettings = privacyRepo.fetchConsentResult(false)

        return when {
            siteSettings == null -> hasPrivacyConsent()
            siteSettings.version != "10.8.0" -> hasPrivacyConsent()
            isNewUser -> hasPrivacyConsent()
            siteSettings.accepted -> hasPrivacyConsent()
            else -> false
        }
    }

    suspend fun isEmailVerificationRequired(
        isNewUser: Boolean, isNewUserOnboarding: Boolean
    ): Boolean {
        // New users always reach the status request. Existing users reach it only during
        // onboarding and only when not authenticated through Google.
        if (!isNewUser && (!isNewUserOnboarding || prefs.isGoogleAuthenticated)) return false

        val response = emailVerificationRepo.getEmailVerificationStatus()
        val emailVerificationStatus = response.data

        if (response.isSuccessful && emailVerificationStatus != null) {

            // Extract the the first email details from the API response.
            val firstEmail = emailVerificationStatus.items?.firstOrNull() ?: return false
            val requirement = firstEmail.requirement

            // Stored as true only for OPTIONAL, so a REQUIRED status resets it to false.
            prefs.isEmailVerificationSkippable = requirement == EmailVerificationRequirement.OPTIONAL
            return requirement == EmailVerificationRequirement.OPTIONAL ||
                    requirement == EmailVerificationRequirement.REQUIRED
        }
        // A failed request or missing data returns false without touching the skippable
        // preference.
        return false
    }

    suspend fun isTermsUpdateRequired(): Boolean {
        val documentType = AppBehaviorProvider.getAppBehavior().getAppConsentDocumentType()
        val response = profileRepo.fetchLegalConsents(type = documentType)

        // Falls back to 0 when the response failed, has no documents, or holds no document of this
        // type.
        val cmpVersion = if (response.isSuccessful && response.data != null) {
            response.data?.documents
                ?.let { LegalConsentsHelper.findDocument(it, documentType)?.version } ?: 0
        } else 0
        // For example, an app legal version of 3 against a stored document version of 2 requires
        // an update. A missing document gives 0, which any positive version exceeds. A failed
        // request always returns false.
        return response.isSuccessful &&
                AppBehaviorProvider.getAppBehavior().getAppLegalVersion() > cmpVersion
    }

    // Determines whether social repositioning is applicable for the user.
    fun isSocialRepositioningApplicable(): Boolean =
        !prefs.isNewUserOnBoarding && SearchMode.Social in appConfiguration.searchModes.value &&
                FeatureFlags.SocialRepositioningEnabled.isEnabled() && !prefs.isIntentAnsweredFromOnboarding
                && !prefs.isSocialDisplayed

    /**
     * Returns the state when the step should be shown and null when it should be skipped. New
     * users always get Roots, Denomination, AboutMe and Photo. States without a branch return
     * updatedState, which defaults to the state itself.
     */
    suspend fun resolveCreateUserState(
        isNewUser: Boolean, user: User?, state: CreateUserState, isNewUserOnBoarding: Boolean,
        updatedState: CreateUserState? = state
    ): CreateUserState? = when (state) {
        is RootsState -> {
            if (!isNewUser) {
                val appBehavior = AppBehaviorProvider.getAppBehavior()
                val shouldSkipRoot = when {
                    appBehavior.isRootsDisabled() -> true
                    !appBehavior.isRootsRequired() -> true
                    user == null -> true
                    // Skip if roots are unknown or already exist
                    user.roots?.isEmpty() != true -> true
                    else -> false
                }
                if (shouldSkipRoot) null else state
            } else state
        }

        is DenominationState -> {
            if (!isNewUser) {
                val shouldSkipDen = when {
                    !AppBehaviorProvider.getAppBehavior().isDenominationsEnabled() -> true
                    user == null -> true
                    // As with roots, only a non-null empty denomination result shows the step; a
                    // null result skips it.
                    getDenominations(
                        user, AppBehaviorProvider.getAppBehavior().getDenominationAttributeId()
                    )?.isEmpty() != true -> true

                    else -> false
                }
                if (shouldSkipDen) null else state
            } else state
        }

        is AboutMeState -> {
            if (!isNewUser) {
                val shouldSkip = when {
                    !appConfiguration.aboutMeEnabled.value -> true
                    // A null user makes aboutMe null, which isNullOrBlank treats as blank, so the
                    // step is shown when the feature is enabled.
                    !user?.aboutMe.isNullOrBlank() -> true
                    else -> false
                }
                if (shouldSkip) null else state
            } else state
        }

        is RelationshipState -> if (isRelationshipStepNeeded(user, isNewUserOnBoarding)) state else null
        // Determine if the 'Intent' step should be shown based on new user status and configuration.
        is IntentionState -> {
            // Existing users need this step only during onboarding while attribute 414 has no
            // answer, and it requires the Social search mode.
            val isIntentStepNeeded =
                (isNewUser || (isNewUserOnBoarding && isAttributeMissingForUser(
                    user, 414
                ))) && (SearchMode.Social in appConfiguration.searchModes.value)
            if (isIntentStepNeeded) state else null
        }

        // Show the Education step only for new users.
        is EducationState -> if (isNewUser) state else null

        // Show the Photo step for new users, and for existing users if conditions are met.
        is PhotoState -> {
            if (!isNewUser) {
                val photos = user?.photos
                val maxPhotos = appConfiguration.maxPhotos.value
                // A null user or photo list skips the step; for example, with a maximum of 6 and 4
                // photos it is shown again.
                if (photos != null && photos.size < maxPhotos) state else null
            } else state
        }

        // Show the CMP step when the consent check requires it.
        is ShowCmpState -> if (shouldShowCmp(isNewUser = isNewUser)) state else null

        // Show the Dating step if the user is relevant and the new attribute ID is missing.
        // If this new attribute (156) has a value, the step is skipped.
        is DatingState -> {
            // When Social is a search mode, the step also requires isSocialAndDating for the user;
            // without Social, the attribute check alone decides.
            if ((isNewUser || isNewUserOnBoarding) && needsProfileAttribute156(
                    isNewUser, user
                ) && (((SearchMode.Social !in appConfiguration.searchModes.value) || isSocialAndDating(
                    user
                )))
            ) state else null
        }

        // Show Terms Update screen only for existing users if terms are outdated.
        is TermsUpdateState -> if (!isNewUser && isTermsUpdateRequired()) state else null

        is PronounsState -> {
            // Shown only to new users, and only when the app behavior enables pronouns.
            if (!isNewUser || !AppBehaviorProvider.getAppBehavior()
                    .isPronounsEnabled()
            ) null else state
        }

        // Show Welcome screen for new user and Existing user who did onboarding but hasn't accepted welcome rules
        is WelcomeState -> if (isNewUser || (isNewUserOnBoarding && !prefs.isWelcomeRulesAccepted)) state else null

        is EmailVerificationState -> if (shouldCheckEmailVerification(
                isNewUser, isNewUserOnBoarding
            )
        ) state else null

        // Any other state resolves to the supplied fallback.
        else -> updatedState
    }
}
