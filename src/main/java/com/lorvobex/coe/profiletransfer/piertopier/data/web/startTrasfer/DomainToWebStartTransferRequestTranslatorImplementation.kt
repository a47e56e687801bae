/*
 * Builds the start-transfer request body from domain data. translate takes the transfer decision,
 * the general and sensitive profile factors and the presentation source, and returns a
 * WebStartTransferRequest whose profile mixes fields from both factor sets. The private helpers
 * convert nested optional pieces (age range, height range, photos) and are called only from
 * translate. Many nullable lists and strings become empty through orEmpty, while the optional
 * ranges, photo sizes and several scalar fields can stay null. No state is kept between calls.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebFloatRange
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebIntRange
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebLocation
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebMetaData
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebPhoto
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebPhotoMetaData
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebPreferences
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebProfile
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferRequest
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainPhoto
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * The class has no fields, so one instance can be shared, and each translate call builds a fresh
 * request.
 */
internal class DomainToWebStartTransferRequestTranslatorImplementation :
    DomainToWebStartTransferRequestTranslator {

    /**
     * Returns null when no age preference is set, so the request carries a null age range rather
     * than a default. Otherwise min and max are copied unchanged, so 25..35 stays 25..35.
     */
    private fun createAgeRange(generalFactors: DomainGeneralFactors): WebIntRange? {
        return generalFactors.preferences.age?.let {
            WebIntRange(
                it.min,
                it.max
            )
        }
    }

    /**
     * Works like createAgeRange but yields a float range from heightInCm; no rounding happens
     * here, unlike the profile's own heightInCm.
     */
    private fun createHeightRange(generalFactors: DomainGeneralFactors): WebFloatRange? {
        return generalFactors.preferences.heightInCm?.let {
            WebFloatRange(
                it.min,
                it.max
            )
        }
    }

    /**
     * Caption and url pass through unchanged. WebPhotoMetaData is built only when size is present,
     * so a photo with no size gets null metadata instead of zero dimensions.
     */
    private fun createPhotoDto(src: DomainPhoto): WebPhoto {
        return WebPhoto(
            caption = src.caption,
            url = src.url,
            webPhotoMetaData = src.size?.let { WebPhotoMetaData(width = it.width, height = it.height) },
        )
    }

    /**
     * Builds one request per call. decisionId comes from decision, presentationSource is passed
     * through unchanged, and the metadata's platform and locale are fixed literals, not values
     * read from the device.
     */
    override fun translate(
        decision: DomainTransferDecision,
        generalFactors: DomainGeneralFactors,
        sensitiveFactors: DomainSensitiveFactors,
        presentationSource: PresentationSource
    ): WebStartTransferRequest {
        // dob is the birthDate instant formatted as yyyy-MM-dd in the JVM default time zone, so
        // the same instant can give different days on devices in different zones. When
        // sensitiveFactors.preferences is null, each sensitive preference (religion, ethnicity,
        // smoking, marijuana, sexualRole, politics, drinking) becomes empty. heightInCm is rounded
        // with roundToInt, so 172.5 becomes 173 and 172.4 becomes 172, and a NaN height throws. A
        // null preciseSelectedLocation becomes an empty list. Fields such as politics, drinking
        // and bodyType are passed as they are, without orEmpty.
        return WebStartTransferRequest(
            decisionId = decision.decisionId,
            metaData = WebMetaData(
                platform = "android",
                locale = "en-US"
            ),
            profile =
                WebProfile(
                    dob = SimpleDateFormat("yyyy-MM-dd").format(Date.from(generalFactors.birthDate)),
                    photos = generalFactors.photos.map(::createPhotoDto),
                    preferences = WebPreferences(
                        hasKids = generalFactors.preferences.hasKids,
                        wantKids = generalFactors.preferences.wantKids,
                        genderSeeking = generalFactors.preferences.genderSeeking.orEmpty(),
                        religion = sensitiveFactors.preferences?.religion.orEmpty(),
                        ethnicity = sensitiveFactors.preferences?.ethnicity.orEmpty(),
                        smoking = sensitiveFactors.preferences?.smoking.orEmpty(),
                        marijuana = sensitiveFactors.preferences?.marijuana.orEmpty(),
                        pets = generalFactors.preferences.pets.orEmpty(),
                        bodyType = generalFactors.preferences.bodyType.orEmpty(),
                        sexualRole = sensitiveFactors.preferences?.sexualRole.orEmpty(),
                        politics = sensitiveFactors.preferences?.politics.orEmpty(),
                        highestEducation = generalFactors.preferences.highestEducation.orEmpty(),
                        exercise = generalFactors.preferences.exercise.orEmpty(),
                        drinking = sensitiveFactors.preferences?.drinking.orEmpty(),
                        relationshipStatus = generalFactors.preferences.relationshipStatus.orEmpty(),
                        age = createAgeRange(generalFactors),
                        height = createHeightRange(generalFactors),
                        distanceInKilometers = generalFactors.preferences.distanceInKilometers,
                        generalFactors.preferences.highestEducation.orEmpty(),
                    ),
                    preciseLocation = WebLocation(
                        sensitiveFactors.preciseLocation.lat,
                        sensitiveFactors.preciseLocation.long
                    ),
                    preciseSelectedLocation = sensitiveFactors.preciseSelectedLocation?.map {
                        // Each selected location becomes one WebLocation in list order, with lat
                        // and long copied without conversion.
                        WebLocation(
                            it.lat,
                            it.long
                        )
                    }.orEmpty(),
                    firstName = generalFactors.firstName,
                    lastName = generalFactors.lastName,
                    bio = generalFactors.bio,
                    heightInCm = generalFactors.heightInCm?.roundToInt(),
                    genderPresentation = generalFactors.genderPresentation.orEmpty(),
                    genderReductive = generalFactors.genderReductive.orEmpty(),
                    ethnicity = sensitiveFactors.ethnicity.orEmpty(),
                    interests = generalFactors.interests.orEmpty(),
                    religion = sensitiveFactors.religion.orEmpty(),
                    politics = sensitiveFactors.politics,
                    aboutMe = generalFactors.aboutMe,
                    lookingFor = generalFactors.lookingFor,
                    education = generalFactors.education,
                    work = generalFactors.work,
                    hasKids = generalFactors.hasKids,
                    wantsKids = generalFactors.wantsKids,
                    jobTitle = generalFactors.jobTitle,
                    jobCompany = generalFactors.jobCompany,
                    relationshipStatus = generalFactors.relationshipStatus,
                    relationshipType = generalFactors.relationshipType.orEmpty(),
                    sexualRole = sensitiveFactors.sexualRole.orEmpty(),
                    astrologicalSign = generalFactors.astrologicalSign,
                    highestEducation = generalFactors.highestEducation,
                    drinking = sensitiveFactors.drinking,
                    intent = generalFactors.intent.orEmpty(),
                    smoking = sensitiveFactors.smoking,
                    marijuana = sensitiveFactors.marijuana,
                    bodyType = generalFactors.bodyType,
                    exercise = generalFactors.exercise,
                    pets = generalFactors.pets.orEmpty(),
                    languagesSpoken = generalFactors.languagesSpoken.orEmpty(),
                    popularityScore = generalFactors.popularityScore,
                    hasActiveSubscription = generalFactors.hasActiveSubscription,
                    thirdPartyConsent = generalFactors.thirdPartyConsent,
                ),
            presentationSource = presentationSource
        )
    }
}
