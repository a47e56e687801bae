/*
 * Builds DomainGeneralFactors from the host's GeneralFactors. It adds the current device info, the
 * fixed platform android, and whether the sensitive-enable repository reports Enabled. Only a
 * birth date that cannot be parsed makes it return null.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation

import com.lorvobex.coe.profiletransfer.piertopier.GeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralPreferences
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainLocation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainPhoto
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.SensitiveEnabledState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.SensitiveEnableStateRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.DeviceInfoFactory
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** The host's general factors as the decision takes them, with the device and whether sensitive factors are on. */
class EngineToDomainGeneralFactorsTranslator(
    private val deviceInfoFactory: DeviceInfoFactory,
    private val sensitiveEnableStateRepository: SensitiveEnableStateRepository,
) {
    /** Null when the birth date is no yyyy-MM-dd date. */
    fun translate(factors: GeneralFactors): DomainGeneralFactors? {
        // Checked first, so a bad birth date returns null before the device or the sensitive state
        // is read.
        val birthDate = birthDateOf(factors.birthDate) ?: return null
        // Read on every translation, so the result describes the device at the time of each fetch.
        val device = deviceInfoFactory.current()
        // Mostly a field-by-field copy, with some renames to note: relationshipGoals becomes
        // relationshipStatus, genders becomes genderSeeking and relationshipGoal becomes
        // lookingFor. A single optional gender or selected location is wrapped in a one-element
        // list, and null stays null. sensitiveFactorsEnabled is true only for the Enabled state;
        // every other state counts as off.
        return DomainGeneralFactors(
            birthDate = birthDate,
            platform = "android",
            device = device.device,
            deviceOSVersion = device.osVersion,
            sensitiveFactorsEnabled = sensitiveEnableStateRepository.getState() == SensitiveEnabledState.Enabled,
            preferences = DomainGeneralPreferences(
                bodyType = factors.preferences.bodyTypes,
                relationshipStatus = factors.preferences.relationshipGoals,
                age = factors.preferences.ageRange,
                heightInCm = factors.preferences.heightRange,
                distanceInKilometers = factors.preferences.distance,
                genderSeeking = factors.preferences.genders,
            ),
            photos = factors.photos.map { DomainPhoto(it.caption, it.url) },
            impreciseLocation = DomainLocation(factors.location.lat, factors.location.long),
            impreciseSelectedLocation = factors.selectedLocation?.let { listOf(DomainLocation(it.lat, it.long)) },
            heightInCm = factors.heightInCm,
            hasActiveSubscription = factors.hasActiveSubscription,
            popularityScore = factors.popularityScore,
            thirdPartyConsent = factors.thirdPartyConsent,
            firstName = factors.firstName,
            lastName = factors.lastName,
            bio = factors.bio,
            aboutMe = factors.aboutMe,
            lookingFor = factors.relationshipGoal,
            education = factors.education,
            work = factors.work,
            hasKids = factors.hasKids,
            wantsKids = factors.wantsKids,
            astrologicalSign = factors.astrologicalSign,
            bodyType = factors.bodyType,
            exercise = factors.exercise,
            genderReductive = factors.gender?.let { listOf(it) },
            genderPresentation = factors.genderPresentation,
            pets = factors.pets,
            languagesSpoken = factors.languagesSpoken,
            interests = factors.interests,
        )
    }

    /**
     * Only the first 10 characters are parsed, so a timestamp such as 1990-05-17T08:30:00Z still
     * gives 1990-05-17 at midnight UTC. Malformed text such as 17/05/1990 or 1990-5-17 throws
     * inside runCatching and gives null.
     */
    private fun birthDateOf(text: String): Instant? =
        runCatching { LocalDate.parse(text.take(10)).atStartOfDay().toInstant(ZoneOffset.UTC) }.getOrNull()
}
