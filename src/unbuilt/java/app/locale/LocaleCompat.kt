/*
 * Wraps a PlatformLocale and identifies it by its language tag: equality, hashing and toString all
 * use that tag, so two wrappers around different locale objects with the same tag compare equal.
 */
package app.locale

class LocaleCompat(val platformLocale: PlatformLocale) {

    constructor(languageTag: String) : this(
        LocaleProviders.current().forLanguageTag(languageTag)
    )

    val languageTag: String
        get() = platformLocale.languageTag

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleCompat) return false
        if (this === other) return true

        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object
}
