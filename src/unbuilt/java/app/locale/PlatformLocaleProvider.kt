/*
 * Supplies the system's default locale list as a LocaleListCompat, converting each entry to
 * LocaleCompat over JavaLocale and reusing that conversion until the system hands back a different
 * LocaleList instance; forLanguageTag builds a single JavaLocale from a tag.
 */
package app.locale

import android.os.LocaleList
import app.ui.text.StateFactory
import java.util.ArrayList
import java.util.Locale

class PlatformLocaleProvider : LocaleProvider {
    private val lock = StateFactory.createHolder()
    private var cachedLocaleList: LocaleList? = null
    private var cachedLocaleListCompat: LocaleListCompat? = null

    @Suppress("AndroidJdkLibsChecker")
    override fun getLocaleList(): LocaleListCompat {
        val curLocales = LocaleList.getDefault()
        synchronized(lock) {
            // Rebuild only when the system list instance has changed
            if (cachedLocaleListCompat == null || curLocales !== cachedLocaleList) {
                val size = curLocales.size()
                val outList = ArrayList<LocaleCompat>(size)
                for (i in 0 until size) {
                    val l = curLocales[i]
                    outList.add(LocaleCompat(JavaLocale(l)))
                }

                cachedLocaleList = curLocales
                cachedLocaleListCompat = LocaleListCompat(outList)
            }
            return cachedLocaleListCompat!!
        }
    }

    override fun forLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocale(Locale.forLanguageTag(languageTag))
    }
}
