/*
 * Builds the app's user-agent header from the app name, installed version, mapped Android version,
 * device name and screen size, and cleans header values down to printable ASCII. buildUserAgent is
 * the entry point; it formats the parts and passes the result through sanitizeHeaderValue, so
 * device or version text holding other characters never reaches the header unchanged.
 * combineAuthToken is a separate helper that appends extra header data to an auth token.
 */
package app.useragent

import okio.Buffer
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.device.AndroidVersionMapper
import java.util.Locale

object UserAgentBuilder {

    // Function to build user agent string with dynamic values
    fun buildUserAgent(context: Context, appName: String, additionalUserAgentInformation: String): String {
        return formatUserAgent(context, appName, additionalUserAgentInformation)
    }

    // Formatter for user agent string
    private fun formatUserAgent(context: Context, appName: String, additionalUserAgentInformation: String): String {
        // Example result: MyApp/1.2 Android/<mapped version> (Google Pixel 7; resolution
        // 1080x2400) followed directly by the extra text, with no separator; a null app version is
        // printed as null by String.format.
        return sanitizeHeaderValue(
            String.format(
                "%s/%s Android/%s (%s; resolution %s)%s",
                appName,
                getAppVersion(context),
                AndroidVersionMapper.mapReleaseToVersion(),
                getDeviceName(), getScreenResolution(context), additionalUserAgentInformation
            )
        )
    }

    // Helper function to get device name
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val upperCaseManufacturer = manufacturer.uppercase(Locale.getDefault())

        // The check is case-sensitive against the uppercased maker: maker "Google" with model
        // "Pixel 7" gives "Google Pixel 7", while maker "samsung" with model "SAMSUNG X" gives
        // just "SAMSUNG X".
        return if (model.startsWith(upperCaseManufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    // Helper function to get screen resolution
    private fun getScreenResolution(context: Context): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Screen resolution
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        return "$screenWidth" + "x" + "$screenHeight"
    }

    // Helper function to capitalize first letter
    private fun capitalize(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }

        val first = str[0]
        // A first letter that is already uppercase leaves the string as is; otherwise only that
        // letter changes, so "google" becomes "Google".
        if (Character.isUpperCase(first)) {
            return str
        }
        return Character.toUpperCase(first) + str.substring(1)
    }

    // Helper function to get app version
    private fun getAppVersion(context: Context): String? {
        val pInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return pInfo?.versionName
    }

    // Helper function to combine auth tokens
    fun combineAuthToken(authToken: String, authHeaderInfo: String): String {
        // Only a token without a comma gets authHeaderInfo appended: "abc" with ";v=1" gives
        // "abc;v=1", while "a,b" comes back unchanged.
        return if (!authToken.contains(",")) {
            authToken + authHeaderInfo
        } else {
            authToken
        }
    }

    // Helper function to sanitize and validate the header value
    fun sanitizeHeaderValue(value: String): String {
        val sanitized = value.filter {
            it.code in 32..126 // Keep only printable ASCII characters (space to ~)
        }
        // The replacement pass walks code points, not chars, so "héllo" becomes "h?llo" and an
        // emoji made of two chars becomes a single question mark.
        if (sanitized != value) {
            // Replace unprintable characters with a question mark
            val result = Buffer()
            result.writeUtf8(value, 0, 0)
            var index = 0
            while (index < value.length) {
                val codePoint = value.codePointAt(index)
                val replaceWith = if (codePoint in 32..126) {
                    codePoint
                } else {
                    '?'.code
                }
                result.writeUtf8CodePoint(replaceWith)
                index += Character.charCount(codePoint)
            }
            return result.readUtf8()
        }
        return value
    }
}
