/*
 * Every call reads fresh from its sources: the token manager's current token, ProfileRepository
 * for the birth date and the self user, and LocationClient's current location state. The collected
 * values go into a DTO, which the matching mapper turns into the engine's factors. onUserChanged
 * clears the profile repository's cached self user so the next calls read the new member's
 * profile.
 */
package com.aa.swipe.piertopier.repos.piertopier

import auth.token.TokenManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.aa.swipe.piertopier.network.dtos.LocationDto
import com.aa.swipe.piertopier.network.dtos.PhotoDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2.GeneralFactorsResult
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2.SensitiveFactorsResult
import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse
import profile.mapping.GeneralFactorsMapper
import profile.mapping.SensitiveFactorsMapper

/**
 * The host side of the transfer: the signed-in member's token, and factors read from the member's own profile
 * (birth date, name, photos, gender, about me) and the device location, mapped by the factor mappers. Without a
 * birth date there are no general factors; without a location no sensitive ones (the general ones then carry 0,0).
 */
class PierToPierRepositoryImpl(
    private val profileRepository: ProfileRepository,
    private val tokenManager: TokenManager,
    private val locationClient: LocationClient,
    private val generalTranslator: GeneralFactorsMapper,
    private val sensitiveTranslator: SensitiveFactorsMapper,
) : PierToPierRepository2 {

    /**
     * Takes the current token value without waiting; a null holder, a null token or a blank one
     * all give Fail.
     */
    override suspend fun getAccessToken(): ProvideTokenResponse =
        tokenManager.tokens().value?.token?.takeIf { it.isNotBlank() }?.let { ProvideTokenResponse.Success(it) } ?: ProvideTokenResponse.Fail

    override suspend fun getGeneralFactors(isConsented: Boolean, isSubActive: Boolean): GeneralFactorsResult {
        // The birth date is checked first, so a missing or blank one fails before the profile is
        // loaded.
        val birthdate = profileRepository.fetchBirthdate().data?.birthdate?.takeIf { it.isNotBlank() } ?: return GeneralFactorsResult.Fail
        val user = profileRepository.loadSelfUser().data ?: return GeneralFactorsResult.Fail
        // Only these fields are set; interests, preferences, languages and the rest stay null.
        val general = GeneralDto(
            birthdate = birthdate,
            photos = user.photos.map { PhotoDto(it.id, it.url) },
            firstName = user.name,
            displayName = user.name,
            aboutMe = user.aboutMe,
            genders = genderLabel(user.gender)?.let { listOf(it) },
            location = location() ?: LocationDto(0.0, 0.0),
            education = user.education,
            occupation = user.occupation,
        )
        // The consent and subscription flags are not checked here; they are handed to the mapper.
        return GeneralFactorsResult.Success(generalTranslator.toGeneralFactors(general, isConsented, isSubActive))
    }

    override suspend fun getSensitiveFactors(isConsented: Boolean, isSubActive: Boolean): SensitiveFactorsResult {
        // Without consent nothing is read, not even the location.
        if (!isConsented) return SensitiveFactorsResult.Fail
        // Unlike the general factors, a missing location fails here.
        val location = location() ?: return SensitiveFactorsResult.Fail
        val user = profileRepository.loadSelfUser().data ?: return SensitiveFactorsResult.Fail
        // Only the gender identity is sent; every other sensitive field stays null.
        val sensitive = SensitiveDto(genderIdentities = genderLabel(user.gender)?.let { listOf(it) })
        return SensitiveFactorsResult.Success(sensitiveTranslator.toSensitiveFactors(sensitive, location))
    }

    /** The next factors are read for the new member. */
    override fun onUserChanged() = profileRepository.clearCachedSelfUser()

    /**
     * Uses only the location state's current value; a null publicLocation gives null.
     */
    private fun location(): LocationDto? =
        locationClient.locationState.value.publicLocation?.let { LocationDto(it.latitude, it.longitude) }

    /**
     * UNDEFINED gives null, MALE gives "man", FEMALE gives "woman", and any other Gender value
     * gives "nonbinary".
     */
    private fun genderLabel(gender: Gender): String? = when (gender) {
        Gender.UNDEFINED -> null
        Gender.MALE -> "man"
        Gender.FEMALE -> "woman"
        else -> "nonbinary"
    }
}
