package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

import com.lorvobex.coe.profiletransfer.piertopier.FloatRange
import com.lorvobex.coe.profiletransfer.piertopier.IntRange

/** What the user looks for, as the decision and the transfer take it; unset lists stay null. */
data class DomainGeneralPreferences(
    val hasKids: List<String>? = null,
    val wantKids: List<String>? = null,
    val pets: List<String>? = null,
    val bodyType: List<String>? = null,
    val highestEducation: List<String>? = null,
    val exercise: List<String>? = null,
    val relationshipStatus: List<String>? = null,
    val age: IntRange? = null,
    val heightInCm: FloatRange? = null,
    val distanceInKilometers: Int? = null,
    val genderSeeking: List<String>? = null,
)
