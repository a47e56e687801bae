/*
 * Turns the device's Build.VERSION.RELEASE into a version string: a few letter release names,
 * matched case-insensitively, map to fixed strings, and any other release string is returned
 * unchanged.
 */
package app.device

import android.os.Build

object AndroidVersionMapper {

    fun mapReleaseToVersion(): String {
        return when {
            Build.VERSION.RELEASE.equals("L", ignoreCase = true) -> "4.5.0"
            Build.VERSION.RELEASE.equals("M", ignoreCase = true) -> "5.2.0"
            Build.VERSION.RELEASE.equals("N", ignoreCase = true) -> "6.2.0"
            Build.VERSION.RELEASE.equals("O", ignoreCase = true) -> "8.1.0"
            // Both "P" and "9" yield "9.0.0".
            Build.VERSION.RELEASE.equals("P", ignoreCase = true) ||
                    Build.VERSION.RELEASE.equals("9", ignoreCase = true) -> "9.0.0"

            Build.VERSION.RELEASE.equals("Q", ignoreCase = true) -> "10.0.0"
            else ->
                // in case of unknown version release string return release string
                Build.VERSION.RELEASE
        }
    }
}
