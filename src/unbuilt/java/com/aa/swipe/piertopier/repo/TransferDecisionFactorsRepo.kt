/*
 * Gathers a user's profile, answered profile settings, preference settings, birthdate and
 * location, and packs them into a TransferDecisionFactorsResponseDto split into general and
 * sensitive parts. loadTransferDecisionFactors fetches the profile first and stops with null if it
 * is missing, then flattens both settings responses into plain lists. buildGeneralDto and
 * buildSensitiveDto read those lists through getOptionValues, keyed by the attribute id constants
 * in the companion object, so one id can feed both the user's own answer and the matching filter.
 * findLocation supplies coordinates from the location client's public location, or from a geocoder
 * lookup that is bridged into the coroutine through AddressGeocodeListener.
 */
package com.aa.swipe.piertopier.repo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.location.SwipeLocationResult
import com.aa.swipe.location.LocationClient
import com.aa.swipe.network.domains.profile.dto.ProfileRequestDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.profile.Profile
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.piertopier.network.dtos.GeneralDto
import com.aa.swipe.piertopier.network.dtos.GeneralPreferencesDto
import com.aa.swipe.piertopier.network.dtos.LocationDto
import com.aa.swipe.piertopier.network.dtos.PhotoDto
import com.aa.swipe.piertopier.network.dtos.SensitiveDto
import com.aa.swipe.piertopier.network.dtos.SensitivePreferencesDto
import com.aa.swipe.piertopier.network.dtos.TransferDecisionFactorsResponseDto
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale

/**
 * Holds no mutable state apart from the shared date formatter, so each call fetches everything
 * again from the injected repositories.
 */
class TransferDecisionFactorsRepo(
    private val context: Context,
    private val locationClient: LocationClient,
    private val affinityRepo: ProfileRepository,
    private val userSettingsRepo: UserSettingsRepository,
    private val userIdProvider: UserIdProvider,
) : PierToPierRepository {
    /**
     * Returns null only when fetchProfile yields null; a missing extended-settings or preference
     * response does not stop the build, it just leaves every field drawn from that list null.
     */
    override suspend fun loadTransferDecisionFactors(): TransferDecisionFactorsResponseDto? {
        val usersSettingsRequest = ProfileRequestDto(userIdProvider.getUserId())

        // Checked first, so no settings, birthdate or location work is done for a user without a
        // profile.
        val pierUserSettings = userSettingsRepo.fetchProfile(usersSettingsRequest) ?: return null
        val profileSettingExtendedResponse = affinityRepo.fetchProfileSettingsExtended()
        // Flattens every category's settings into one list, so lookups by attribute id ignore
        // which category a setting came from; two categories holding settings 4 and 9 become one
        // list holding both.
        val answeredProfileSettings =
            profileSettingExtendedResponse?.profileSettingCategories?.let { settingCategories ->
                arrayListOf<ProfileSetting>().apply {
                    for (settingCategory in settingCategories) {
                        addAll(settingCategory.settings)
                    }
                }
            }

        // Unlike the extended call, this one returns a response wrapper, so the settings are read
        // from its body, which may be null.
        val preferenceSettingsResponse = affinityRepo.fetchProfileSettings()
        val preferencesSettings =
            preferenceSettingsResponse.body?.profileSettingCategories?.let { settingCategories ->
                arrayListOf<ProfileSetting>().apply {
                    for (settingCategory in settingCategories) {
                        addAll(settingCategory.settings)
                    }
                }
            }

        val general =
            buildGeneralDto(
                profile = pierUserSettings,
                targetSettings = answeredProfileSettings,
                preferencesSettings = preferencesSettings,
            )
        val sensitive =
            buildSensitiveDto(
                targetSettings = answeredProfileSettings,
                preferencesSettings = preferencesSettings,
            )

        return TransferDecisionFactorsResponseDto(general = general, sensitive = sensitive)
    }

    /**
     * Parses text such as 1990-05-17 as midnight in the device's default time zone; the same
     * instance is reused by every buildGeneralDto call.
     */
    private val birthDateDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Suspends for the birthdate fetch and for findLocation; targetSettings holds the user's own
     * answers and preferencesSettings the filters, both looked up by attribute id.
     */
    suspend fun buildGeneralDto(
        profile: Profile,
        targetSettings: List<ProfileSetting>?,
        preferencesSettings: List<ProfileSetting>?,
    ): GeneralDto {
        // Falls back to the current instant when the response has no body or birthdate, or when
        // the text does not parse, so birthDate is never null.
        val birthDate =
            affinityRepo.fetchBirthdate().body?.birthdate?.let {
                try {
                    birthDateDateFormat.parse(it)?.toInstant()
                } catch (_: ParseException) {
                    null
                }
                    ?: Instant.now()
            } ?: Instant.now()

        val photos = profile.photos.map { PhotoDto(it.id, it.url) }
        // Null and UNDEFINED both leave preferredGenders and gender null; any other value becomes
        // a one-element list, so FEMALE gives listOf("woman").
        val gender = profile.fullProfile?.selfProfile?.gender

        return GeneralDto(
            birthDate = birthDate,
            bio = profile.fullProfile?.bio,
            preferredGenders = if (gender != null && gender != Gender.UNDEFINED) listOf(genderLabel(gender)) else null,
            gender = if (gender != null && gender != Gender.UNDEFINED) listOf(genderLabel(gender)) else null,
            pierEducation = getOptionValues(highestEducationAttId, targetSettings)?.firstOrNull(),
            pierLanguages = getOptionValues(languagesSpokenAttId, targetSettings),
            location = findLocation(profile) ?: LocationDto(0.0, 0.0),
            pierPet = getOptionValues(petsAttId, targetSettings),
            photos = photos,
            filters =
                GeneralPreferencesDto(
                    lookingForBodyType = getOptionValues(bodyTypeAttId, preferencesSettings),
                    lookingForEducationLevel = getOptionValues(highestEducationAttId, preferencesSettings),
                    lookingForExercise = getOptionValues(exerciseAttId, preferencesSettings),
                    lookingForPet = getOptionValues(petsAttId, preferencesSettings),
                    lookingForRelationshipGoal = getOptionValues(relationshipStatusAttId, preferencesSettings),
                    lookingForChildren = getOptionValues(wantKidsAttId, preferencesSettings)?.firstOrNull(),
                    pierLookingForChildren = getOptionValues(wantKidsAttId, preferencesSettings)?.firstOrNull(),
                    lookingForHeightMin =
                        getOptionValues(heightAttId, preferencesSettings)?.mapNotNull(String::toFloatOrNull),
                    lookingForGender = getOptionValues(seekingGenderAttId, preferencesSettings),
                    lookingForAge = getOptionValues(ageAttId, preferencesSettings)?.mapNotNull(String::toIntOrNull),
                ),
            pierBirthDate = profile.userSummary?.profileCreateDt?.let { Instant.parse(it) },
            pierRelationshipIntent = getOptionValues(relationshipIntentAttId, targetSettings),
            pierRelationshipGoal = getOptionValues(relationshipStatusAttId, targetSettings)?.firstOrNull(),
            pierChildren = getOptionValues(wantKidsAttId, targetSettings)?.firstOrNull(),
            pierChildrenPreference = getOptionValues(wantKidsAttId, targetSettings)?.firstOrNull(),
            pierAstrologicalSign = getOptionValues(astrologicalSignAttId, targetSettings)?.firstOrNull(),
            pierHeight = getOptionValues(heightAttId, targetSettings)?.firstOrNull()?.toFloatOrNull(),
            pierBodyType = getOptionValues(bodyTypeAttId, targetSettings)?.firstOrNull(),
            pierExercise = getOptionValues(exerciseAttId, targetSettings)?.firstOrNull(),
            aboutMe = profile.fullProfile?.essays?.find { it.attributeId == aboutMeEssayAttId }?.text,
            work = profile.fullProfile?.essays?.find { it.attributeId == workEssayAttId }?.text,
        )
    }

    /**
     * Ids compared against ProfileSetting.id in getOptionValues, except the two essay ids, which
     * are compared against an essay's attributeId in buildGeneralDto.
     */
    companion object {
        private const val heightAttId = -1000
        private const val ageAttId = -1001
        private const val seekingGenderAttId = -1003
        private const val astrologicalSignAttId = 1
        private const val bodyTypeAttId = 4
        private const val highestEducationAttId = 9
        private const val exerciseAttId = 11
        private const val languagesSpokenAttId = 20
        private const val workEssayAttId = 204
        private const val petsAttId = 67
        private const val aboutMeEssayAttId = 38
        private const val religionAttId = 30
        private const val smokingAttId = 31
        private const val marijuanaAttId = 230
        private const val drinkingAttId = 8
        private const val politicsAttId = 29
        private const val ethnicityAttId = 10
        private const val relationshipStatusAttId = 413
        private const val wantKidsAttId = 28
        private const val relationshipIntentAttId = 156
    }

    /**
     * Builds the sensitive part from the same two lists; it does not suspend, so it makes no
     * network calls of its own.
     */
    fun buildSensitiveDto(
        targetSettings: List<ProfileSetting>?,
        preferencesSettings: List<ProfileSetting>?,
    ): SensitiveDto =
        SensitiveDto(
            pierEthnicity = getOptionValues(ethnicityAttId, targetSettings),
            pierPolitics = getOptionValues(politicsAttId, targetSettings)?.firstOrNull(),
            preferenceFilters =
                SensitivePreferencesDto(
                    lookingForReligionType = getOptionValues(religionAttId, preferencesSettings),
                    lookingForCigarettes = getOptionValues(smokingAttId, preferencesSettings),
                    lookingForMarijuana = getOptionValues(marijuanaAttId, preferencesSettings),
                    lookingForDrinkingFrequency = getOptionValues(drinkingAttId, preferencesSettings),
                    lookingForPoliticsType = getOptionValues(politicsAttId, preferencesSettings),
                ),
            pierReligionType = getOptionValues(religionAttId, targetSettings),
            pierMarijuana = getOptionValues(marijuanaAttId, targetSettings)?.firstOrNull(),
            pierDrinkingFrequency = getOptionValues(drinkingAttId, targetSettings)?.firstOrNull(),
            pierCigarettes = getOptionValues(smokingAttId, targetSettings)?.firstOrNull(),
        )

    /**
     * Returns null when the list is null or has no setting with that id, otherwise the lowercased
     * option names with null and blank names removed; options named "Dog", null and " " give
     * listOf("dog"), and a setting with only blank options gives an empty list.
     */
    fun getOptionValues(
        attributeId: Int,
        targetSettings: List<ProfileSetting>?,
    ): List<String>? =
        targetSettings
            ?.find { it.id == attributeId }
            ?.options
            ?.map { it.name?.lowercase() ?: "" }
            ?.filter { it.isNotBlank() }

    /**
     * Suspends until the geocoder answers; returns null when neither the location client nor the
     * geocoder gives a usable position.
     */
    suspend fun findLocation(profile: Profile): LocationDto? {
        // Prefer the device location; otherwise geocode the profile's location name.
        val location = (locationClient.locationState.value as SwipeLocationResult).publicLocation
        if (location != null) {
            return LocationDto(location.latitude, location.longitude)
        }

        val result =
            suspendCancellableCoroutine<List<Address>?> { continuation ->
                val locationName = profile.fullProfile?.selfProfile?.name ?: ""
                // On API 33 and later the listener overload is used and AddressGeocodeListener
                // resumes the continuation; older versions call the blocking overload and resume
                // directly; both ask for at most one result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        Geocoder(context)
                            .getFromLocationName(
                                locationName,
                                1,
                                AddressGeocodeListener(continuation),
                            )
                    } catch (_: IllegalArgumentException) {
                        // The listener is never reached when the call throws, so the continuation
                        // is resumed here so that it does not stay suspended.
                        continuation.resume(null) { }
                    }
                } else {
                    val geoCodeResult =
                        try {
                            // Runs on whichever thread executes this coroutine; I/O failures
                            // surface as IOException and become null like a bad argument.
                            Geocoder(context).getFromLocationName(locationName, 1)
                        } catch (_: IllegalArgumentException) {
                            null
                        } catch (_: IOException) {
                            null
                        }
                    // The empty onCancellation lambda means a result arriving after cancellation
                    // is simply dropped.
                    continuation.resume(geoCodeResult) { }
                }
            }
        // Example: latitude 40.7589 gives 4075.89, toInt 4075, so 40.75; longitude -73.9851 gives
        // -73.98, because toInt rounds toward zero.
        if (!result.isNullOrEmpty()) {
            // Geocoded coordinates are truncated to two decimal places.
            return LocationDto(
                latitude = (result[0].latitude * 100).toInt() / 100.0,
                longitude = (result[0].longitude * 100).toInt() / 100.0,
            )
        }

        return null
    }

    /**
     * The when has no else branch, so it must cover every Gender value; UNDEFINED maps to
     * nonbinary here although buildGeneralDto filters it out before calling.
     */
    fun genderLabel(gender: Gender): String =
        when (gender) {
            Gender.MALE -> "man"
            Gender.FEMALE -> "woman"
            Gender.TRANS,
            Gender.FLUID,
            Gender.GENDER_QUEER,
            Gender.NON_BINARY,
            Gender.UNDEFINED,
            -> "nonbinary"
        }
}
