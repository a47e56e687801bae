/*
 * Holds six match flags for age, height and gender on the self and seek sides, plus three arrays
 * of answer ids, read by Moshi and marked Serializable. Kotlin data classes compare arrays by
 * reference, so equals and hashCode are written out by hand. With these overrides, two instances
 * with equal flags and equal array contents count as the same value.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import com.squareup.moshi.Json

data class SimilaritiesG4(
    @Json(name = "selfAge") val selfAge: Boolean,
    @Json(name = "selfHeight") val selfHeight: Boolean,
    @Json(name = "selfGender") val selfGender: Boolean,
    @Json(name = "seekAge") val seekAge: Boolean,
    @Json(name = "seekHeight") val seekHeight: Boolean,
    @Json(name = "seekGender") val seekGender: Boolean,
    @Json(name = "selfToSeekAnswerIds") val selfToSeekAnswerIds: Array<Int>,
    @Json(name = "seekToSelfAnswerIds") val seekToSelfAnswerIds: Array<Int>,
    @Json(name = "selfToSelfAnswerIds") val selfToSelfAnswerIds: Array<Int>,
) : Serializable {

    // Answer id arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, its javaClass is null, so the check fails here before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds.
        other as SimilaritiesG4

        if (selfAge != other.selfAge) return false
        if (selfHeight != other.selfHeight) return false
        if (selfGender != other.selfGender) return false
        if (seekAge != other.seekAge) return false
        if (seekHeight != other.seekHeight) return false
        if (seekGender != other.seekGender) return false
        // Array order matters, so [1,2] and [2,1] are not equal.
        if (!selfToSeekAnswerIds.contentEquals(other.selfToSeekAnswerIds)) return false
        if (!seekToSelfAnswerIds.contentEquals(other.seekToSelfAnswerIds)) return false
        if (!selfToSelfAnswerIds.contentEquals(other.selfToSelfAnswerIds)) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same fields as equals, so equal objects get equal hashes. For example,
        // two instances that each hold a fresh [1,2] get the same contentHashCode, where identity
        // hashes would differ.
        var result = selfAge.hashCode()
        result = 31 * result + selfHeight.hashCode()
        result = 31 * result + selfGender.hashCode()
        result = 31 * result + seekAge.hashCode()
        result = 31 * result + seekHeight.hashCode()
        result = 31 * result + seekGender.hashCode()
        result = 31 * result + selfToSeekAnswerIds.contentHashCode()
        result = 31 * result + seekToSelfAnswerIds.contentHashCode()
        result = 31 * result + selfToSelfAnswerIds.contentHashCode()
        return result
    }
}
