/*
 * Turns the domain profile factors and an optional set of sensitive factors into the request body
 * posted for a transfer decision. translate is the only public entry point. It builds the general
 * part through translateGeneralFactors, which calls translatePreferences for the nested
 * preferences, and it builds the sensitive part through translateSensitiveFactors. Most nullable
 * domain lists are replaced by empty lists, while nullable scalar fields pass through as null. The
 * class keeps no fields, so its methods share no state and can be called in any order.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision

import com.lorvobex.coe.profiletransfer.piertopier.data.web.BrandConfiguration
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebFloatRange
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebGeneralPreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebIntRange
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebLocation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebPhoto
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebPhotoMetadata
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebSensitivePreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralPreferences
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import java.text.SimpleDateFormat
import java.util.Date

internal class DomainToWebTransferDecisionRequestTranslatorImplementation : DomainToWebTransferDecisionRequestTranslator {

    /**
     * Copies the general factors field by field. Only two values do not come straight from
     * generalFactors: the locale, taken from the brand configuration as a BCP 47 language tag such
     * as en-US, and the preferences, built by translatePreferences. A null imprecise selected
     * location list and the other nullable lists become empty lists. highestEducation is sent
     * under the name educationLevel.
     */
    private fun translateGeneralFactors(generalFactors: DomainGeneralFactors, brandConfiguration: BrandConfiguration) =
        WebGeneralFactors(
            photos = generalFactors.photos.map {
                // A photo without a size gets null metadata rather than zero dimensions, and its
                // caption and url pass through unchanged.
                WebPhoto(
                    caption = it.caption,
                    url = it.url,
                    metadata = it.size?.let { size -> WebPhotoMetadata(width = size.width, height = size.height) }
                )
            },
            selectedLocation = generalFactors.impreciseSelectedLocation?.map { WebLocation(it.lat, it.long) }
                ?: listOf(),
            regDate = generalFactors.regDate?.let {
                // Each date is converted from an Instant with Date.from and formatted by a new
                // SimpleDateFormat built on every call. No time zone is set, so the default zone
                // decides the day. For example, an instant of 2000-01-01T23:30Z formats as
                // 2000-01-02 in a zone at UTC+1. regDate is optional, but birthDate is formatted
                // without a null check.
                SimpleDateFormat("yyyy-MM-dd").format(Date.from(it))
            },
            birthday = SimpleDateFormat("yyyy-MM-dd").format(Date.from(generalFactors.birthDate)),
            locale = brandConfiguration.locale.toLanguageTag(),
            platform = generalFactors.platform,
            device = generalFactors.device,
            deviceOSVersion = generalFactors.deviceOSVersion,
            hasActiveSubscription = generalFactors.hasActiveSubscription,
            popularityScore = generalFactors.popularityScore,
            preferences = translatePreferences(generalFactors.preferences),
            location = WebLocation(
                generalFactors.impreciseLocation.lat,
                generalFactors.impreciseLocation.long
            ),
            heightInCm = generalFactors.heightInCm,
            firstName = generalFactors.firstName,
            lastName = generalFactors.lastName,
            bio = generalFactors.bio,
            aboutMe = generalFactors.aboutMe,
            lookingFor = generalFactors.lookingFor,
            education = generalFactors.education,
            work = generalFactors.work,
            hasKids = generalFactors.hasKids,
            wantsKids = generalFactors.wantsKids,
            jobTitle = generalFactors.jobTitle,
            jobCompany = generalFactors.jobCompany,
            relationshipStatus = generalFactors.relationshipStatus,
            relationshipType = generalFactors.relationshipType ?: listOf(),
            astrologicalSign = generalFactors.astrologicalSign,
            educationLevel = generalFactors.highestEducation,
            bodyType = generalFactors.bodyType,
            exercise = generalFactors.exercise,
            genderReductive = generalFactors.genderReductive ?: listOf(),
            genderPresentation = generalFactors.genderPresentation ?: listOf(),
            intent = generalFactors.intent ?: listOf(),
            pets = generalFactors.pets ?: listOf(),
            languagesSpoken = generalFactors.languagesSpoken ?: listOf(),
            interests = generalFactors.interests ?: listOf(),
            thirdPartyConsent = generalFactors.thirdPartyConsent,
            sensitiveFactorsEnabled = generalFactors.sensitiveFactorsEnabled
        )

    /**
     * List preferences that are null become empty lists, while hasKids, wantKids and
     * distanceInKilometers keep null. The age and height ranges become WebIntRange and
     * WebFloatRange only when present, and are null otherwise. highestEducation is sent as
     * education.
     */
    private fun translatePreferences(preferences: DomainGeneralPreferences) = WebGeneralPreferences(
        hasKids = preferences.hasKids,
        wantKids = preferences.wantKids,
        pets = preferences.pets ?: listOf(),
        bodyType = preferences.bodyType ?: listOf(),
        education = preferences.highestEducation ?: listOf(),
        exercise = preferences.exercise ?: listOf(),
        relationshipStatus = preferences.relationshipStatus ?: listOf(),
        age = preferences.age?.let { WebIntRange(it.min, it.max) },
        heightInCm = preferences.heightInCm?.let { WebFloatRange(it.min, it.max) },
        distanceInKilometers = preferences.distanceInKilometers,
        genderSeeking = preferences.genderSeeking ?: listOf()
    )

    /**
     * Always produces a WebSensitiveFactors object, even when sensitiveFactors is null. In that
     * case the religion, ethnicity and sexualRole lists and every preference list become empty,
     * and politics, smoking, marijuana and drinking become null. Non-null factors with null
     * preferences give the same empty preference lists.
     */
    private fun translateSensitiveFactors(sensitiveFactors: DomainSensitiveFactors?) = WebSensitiveFactors(
        religion = sensitiveFactors?.religion ?: listOf(),
        ethnicity = sensitiveFactors?.ethnicity ?: listOf(),
        sexualRole = sensitiveFactors?.sexualRole ?: listOf(),
        politics = sensitiveFactors?.politics,
        smoking = sensitiveFactors?.smoking,
        marijuana = sensitiveFactors?.marijuana,
        drinking = sensitiveFactors?.drinking,
        preferences = WebSensitivePreferences(
            religion = sensitiveFactors?.preferences?.religion ?: listOf(),
            sexualRole = sensitiveFactors?.preferences?.sexualRole ?: listOf(),
            politics = sensitiveFactors?.preferences?.politics ?: listOf(),
            smoking = sensitiveFactors?.preferences?.smoking ?: listOf(),
            marijuana = sensitiveFactors?.preferences?.marijuana ?: listOf(),
            ethnicity = sensitiveFactors?.preferences?.ethnicity ?: listOf(),
            drinking = sensitiveFactors?.preferences?.drinking ?: listOf()
        )
    )

    /**
     * Combines the two translated halves into one request. The brand configuration is used only
     * for the locale inside the general factors.
     */
    override fun translate(
        generalFactors: DomainGeneralFactors,
        sensitiveFactors: DomainSensitiveFactors?,
        brandConfiguration: BrandConfiguration
    ) = WebTransferDecisionRequest(
        generalFactors = translateGeneralFactors(generalFactors, brandConfiguration),
        sensitiveFactors = translateSensitiveFactors(sensitiveFactors)
    )
}
