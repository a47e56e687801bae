/*
 * Passes the fallback line spacing flag straight to a StaticLayout builder's setter.
 */
package app.text.layout

import android.text.StaticLayout

object FallbackSpacingHelper {

    @JvmStatic
    fun applyFallbackLineSpacing(builder: StaticLayout.Builder, useFallbackLineSpacing: Boolean) {
        builder.setUseLineSpacingFromFallbacks(useFallbackLineSpacing)
    }
}
