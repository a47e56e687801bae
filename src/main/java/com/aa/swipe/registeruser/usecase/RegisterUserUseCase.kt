package com.aa.swipe.registeruser.usecase

import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.analytics.util.UserPreferenceStore
import features.FeatureFlags
import app.onboarding.OnboardingRepository
import registration.AccountRegistrationType

class RegisterUserUseCase(
    private val prefs: UserPreferenceStore,
    private val createUserRepo: OnboardingRepository,
    private val sessionManager: SessionManager,
    private val appConfiguration: AppConfiguration
) {

    private var intentionId: Int? = null
    private var currentRegistrationDto: AccountRegistrationDto = AccountRegistrationDto()

    /**
     * Registers a user account using the current [AccountRegistrationDto].
     *
     * Validates profile completeness before calling the registration endpoint.
     * On success, this method switches the active session to the created user.
     *
     * @return Boolean True if registration succeeded and the user session was switched; otherwise false.
     */
    suspend operator fun invoke(): Boolean {
        // This check runs first, so no request is sent while a user is logged in or while a
        // required field is missing.
        if (!isProfileComplete()) return false
        // The flag and configuration are read again at submit time, so the payload matches their
        // current values and not those from the last field update.
        applyIntentionDefaults()

        val response = createUserRepo.registerAccount(currentRegistrationDto)
        val result = response.data
        val platformToken = result?.platformToken
        val userId = result?.userId
        // Both the token and the user id must be non-blank. A successful response that lacks
        // either one counts as failure and leaves the session unchanged.
        return if (response.isSuccessful && !platformToken.isNullOrBlank() && !userId.isNullOrBlank()) {
            sessionManager.switchUser(userId, platformToken)
            true
        } else {
            false
        }
    }

    /** Forgets the answers once the account holds them, so a later sign-up in this process starts afresh. */
    fun clear() {
        currentRegistrationDto = AccountRegistrationDto()
        intentionId = null
    }

    /**
     * Returns the current [AccountRegistrationDto].
     *
     * @return AccountRegistrationDto The current account registration payload.
     */
    fun getCurrentRegistrationDto(): AccountRegistrationDto {
        return currentRegistrationDto
    }

    /**
     * Returns the currently selected [AccountRegistrationType] id.
     *
     * @return Int? The selected registration type id, or null if not set.
     */
    fun getIntentionId(): Int? {
        return intentionId
    }

    /**
     * Applies required defaults for the selected registration intention.
     *
     * For [AccountRegistrationType.Social], this sets the seeking gender to [Gender.BOTH]
     * unless gender auto-selection is enabled.
     */
    fun applyIntentionDefaults() {
        // If no intention has been selected, the payload is left as it is.
        val currentIntentionId = intentionId ?: return
        val autoSelect = FeatureFlags.AutoSelectForGenderEnabled.isEnabled() &&
            appConfiguration.autoSelectForGender.value
        if (currentIntentionId == AccountRegistrationType.Social.id) {
            val gender = currentRegistrationDto.seekingGender
            // BOTH is forced only when auto-selection is off, meaning either the feature flag or
            // the configuration value is false.
            if (gender != Gender.BOTH && !autoSelect) {
                currentRegistrationDto = currentRegistrationDto.copy(seekingGender = Gender.BOTH)
            }
        }
    }

    /**
     * True when the user is Google-authenticated or an email has been entered.
     */
    fun hasValidEmail(): Boolean {
        // Google-authenticated users pass even when the payload holds no email.
        if (prefs.isGoogleAuthenticated) return true

        val email = currentRegistrationDto.email
        return !email.isNullOrBlank()
    }

    /**
     * Validates that no user is logged in and all required registration fields are present.
     *
     * Required fields:
     * name, email (unless Google-authenticated), birthdate, self gender, preferred gender,
     * phone number, and phone country code.
     *
     * @return Boolean True if the profile is complete; otherwise false.
     */
    fun isProfileComplete(): Boolean {
        val current = currentRegistrationDto
        // A logged-in session makes the profile incomplete whatever the field values are.
        if (sessionManager.isLoggedIn()) return false
        return !current.firstName.isNullOrBlank() &&
            hasValidEmail() &&
            !current.birthday.isNullOrBlank() &&
            current.selfGender != Gender.UNDEFINED &&
            current.seekingGender != Gender.UNDEFINED &&
            !current.phoneNumber.isNullOrBlank() &&
            current.phoneNumberCountryCode != null
    }

    /**
     * Updates one or more registration fields on the current [AccountRegistrationDto].
     *
     * Only non-null parameters are applied. Omitted fields keep their previous values.
     * The registration fields are left unchanged while a user is logged in.
     *
     * Afterwards the defaults of the selected intention are applied, see [applyIntentionDefaults].
     */
    fun updateRegistrationFields(
        firstName: String? = null,
        email: String? = null,
        birthday: String? = null,
        selfGender: Gender? = null,
        seekingGender: Gender? = null,
        phoneNumber: String? = null,
        phoneNumberCountryCode: Int? = null,
        intentionId: Int? = null
    ) {
        // The intention id is stored before the login check, so it changes even while a user is
        // logged in. Passing null keeps the previous id.
        this.intentionId = intentionId ?: this.intentionId

        if (sessionManager.isLoggedIn()) return
        val current = currentRegistrationDto

        // A null argument cannot clear a field. For example, calling with email = null keeps the
        // earlier email.
        currentRegistrationDto = current.copy(
            firstName = firstName ?: current.firstName,
            email = email ?: current.email,
            birthday = birthday ?: current.birthday,
            selfGender = selfGender ?: current.selfGender,
            seekingGender = seekingGender ?: current.seekingGender,
            phoneNumber = phoneNumber ?: current.phoneNumber,
            phoneNumberCountryCode = phoneNumberCountryCode ?: current.phoneNumberCountryCode
        )
        // This runs after the copy, so for the Social intention a passed seekingGender is
        // overridden to BOTH unless auto-selection is on.
        applyIntentionDefaults()
    }
}
