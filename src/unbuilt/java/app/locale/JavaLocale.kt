/*
 * Adapts a java.util.Locale to PlatformLocale, reporting its BCP 47 language tag.
 */
package app.locale

import java.util.Locale

@Suppress("AndroidJdkLibsChecker")
class JavaLocale(val javaLocale: Locale) : PlatformLocale {
    override val languageTag: String
        get() = javaLocale.toLanguageTag()
}
