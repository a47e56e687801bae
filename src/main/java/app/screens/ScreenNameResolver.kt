/*
 * Maps the input to a screen name: only the exact string CaptureDenominationsFragment returns that
 * name, and anything else, including an empty string, returns EditUserActivity.
 */
package app.screens

import android.text.TextUtils

object ScreenNameResolver {
    fun resolveScreenName(denominationsTheme: String): String =
        if (TextUtils.isEmpty(denominationsTheme) || denominationsTheme != "CaptureDenominationsFragment") {
            "EditUserActivity"
        } else {
            "CaptureDenominationsFragment"
        }
}
