/*
 * Converts the host's SensitiveFactors field by field into the domain model, including the precise
 * location and the sensitive preferences.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.engine.translation

import com.lorvobex.coe.profiletransfer.piertopier.SensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainLocation
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitivePreferences

/** The host's sensitive factors as the decision and the transfer take them. */
class EngineToDomainSensitiveFactorsTranslator {
    /**
     * This conversion never fails. Plural preference names map to singular domain names: religions
     * to religion, sexualRoles to sexualRole and ethnicities to ethnicity. An optional selected
     * location becomes a one-element list or stays null.
     */
    fun translate(factors: SensitiveFactors): DomainSensitiveFactors = DomainSensitiveFactors(
        religion = factors.religion,
        ethnicity = factors.ethnicity,
        sexualRole = factors.sexualRole,
        politics = factors.politics,
        preciseLocation = DomainLocation(factors.location.lat, factors.location.long),
        preciseSelectedLocation = factors.selectedLocation?.let { listOf(DomainLocation(it.lat, it.long)) },
        preferences = DomainSensitivePreferences(
            politics = factors.preferences.politics,
            religion = factors.preferences.religions,
            sexualRole = factors.preferences.sexualRoles,
            ethnicity = factors.preferences.ethnicities,
        ),
    )
}
