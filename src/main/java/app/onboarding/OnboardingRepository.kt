package app.onboarding

import app.network.config.NetworkConfig
import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.aa.swipe.network.domains.onboarding.dto.EmailOptInDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateAgeDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateCredentialsDto
import com.aa.swipe.network.domains.onboarding.dto.ValidateFirstNameDto
import com.aa.swipe.network.domains.onboarding.model.AccountRegistrationResult
import com.aa.swipe.network.domains.onboarding.model.ValidateCredentialsResult
import com.aa.swipe.network.domains.onboarding.service.OnboardingService
import com.aa.swipe.network.retrofit.ApiResponse

/**
 * Thin wrapper over OnboardingService that fills request DTOs. It adds no validation of its own
 * and returns each ApiResponse unchanged.
 */
class OnboardingRepository(
    private val service: OnboardingService,
    private val networkConfig: NetworkConfig,
) {

    /**
     * Validate email
     *
     * @param email
     * @return ApiResponse with a [ValidateCredentialsResult] object
     */
    suspend fun validateCredentials(email: String): ApiResponse<ValidateCredentialsResult> {
        // This is an email-only check: type and phone are always sent as null, and os comes from
        // networkConfig.
        return service.validateCredentials(
            ValidateCredentialsDto(
                siteCode = networkConfig.clientId,
                email = email,
            ),
        )
    }

    /**
     * Validate user age
     *
     * @param countryCode
     * @param phoneNumber
     * @param email
     * @param birthdate
     * @return ApiResponse with a [Void] object
     */
    suspend fun validateAge(
        countryCode: String,
        phoneNumber: String,
        email: String,
        birthdate: String,
    ): ApiResponse<Void> {
        // All four values are forwarded as given. No format check on birthdate or phone happens
        // here.
        return service.validateAge(
            ValidateAgeDto(
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                email = email,
                birthdate = birthdate,
            ),
        )
    }

    /**
     * Validate first name
     *
     * @param firstName first name
     * @return ApiResponse with a [Void] object
     */
    suspend fun validateFirstName(firstName: String): ApiResponse<Void> {
        return service.validateFirstName(
            ValidateFirstNameDto(
                name = firstName,
                os = networkConfig.os,
            ),
        )
    }

    /**
     * The DTO is sent exactly as the caller built it, with no os added.
     */
    suspend fun registerAccount(accountDto: AccountRegistrationDto): ApiResponse<AccountRegistrationResult> {
        return service.registerAccount(accountDto)
    }

    /** Whether the new member agreed to marketing email. */
    suspend fun setMarketingOptIn(optIn: Boolean): ApiResponse<Void> = service.updateEmailOptIn(EmailOptInDto(optIn))
}
