/*
 * Joins string resources into one string, adding a slash and a language code unless the
 * default-string token matches one of two listed values; getLocalizedString picks the form and
 * buildLocalizedString assembles the language one.
 */
package com.aa.swipe.analytics.util

import android.content.Context
import android.content.res.Resources

import com.aa.swipe.R

class LocalizedStrings {
    companion object {
        fun getLocalizedString(context: Context, resId: Int): String {
            // These two brands use the path without a language segment
            return if (context.getString(R.string.token_default_string) == "Yuzu" || context.getString(
                    R.string.token_default_string
                ) == "Salams"
            ) {
                context.getString(R.string.token_localized_string_value) + context.getString(R.string.token_sub_string_value) + context.getString(R.string.token_string_value) + context.getString(
                    resId
                )
            } else {
                // Reads the system-wide configuration, so the language follows the device setting
                // rather than this context's resources.
                val resourcesLanguageCode = Resources.getSystem().configuration.locale.language
                buildLocalizedString(context, resId, resourcesLanguageCode)
            }
        }

        fun buildLocalizedString(context: Context, stringId: Int, languageCode: String): String {
            // For language code "fr" the result is the localized value, the sub value, "/fr", then
            // the stringId text with no separator before it.
            return context.getString(R.string.token_localized_string_value) +
                    context.getString(R.string.token_sub_string_value) + '/' + languageCode +
                    context.getString(stringId)
        }
    }
}
