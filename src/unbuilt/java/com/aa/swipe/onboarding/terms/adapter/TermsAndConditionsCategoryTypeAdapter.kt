/*
 * Moshi adapter that reads a category string by matching it against each apiName without regard to
 * case, falling back to Unknown. Writing emits apiName unchanged.
 */
package com.aa.swipe.onboarding.terms.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import terms.TermsAndConditionsCategory

class TermsAndConditionsCategoryTypeAdapter {
    @FromJson
    fun fromJson(value: String): TermsAndConditionsCategory {
        val apiName = value.lowercase()
        return TermsAndConditionsCategory.values().firstOrNull { it.apiName.lowercase() == apiName }
            ?: TermsAndConditionsCategory.Unknown
    }

    @ToJson
    fun toJson(termsAndConditionsCategory: TermsAndConditionsCategory): String = termsAndConditionsCategory.apiName
}
