/*
 * Derives a device identifier by reading the secure Android ID, hashing it with MD5 and
 * reformatting the 32 hex digits as a UUID string. getDeviceId fetches the ID and passes it to
 * md5ToUuid, which reuses one lazily created digest and one lazily compiled regex across calls. A
 * missing ID or any caught failure yields null rather than an exception.
 */
package app.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import logging.Logger

class AndroidDeviceIdProvider : DeviceIdProvider {

    private val TAG = "SwipeApplication"

    private val digest by lazy {
        MessageDigest.getInstance("MD5")
    }

    private val regex by lazy {
        val regExString = "(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})"
        Regex(regExString)
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceId(context: Context): String? =
        try {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            androidId?.let { md5ToUuid(it) }
        } catch (e: Exception) {
            Logger.error(TAG, e, "Unable to retrieve Settings.Secure.ANDROID_ID from ContentResolver")
            null
        }

    private fun md5ToUuid(toUuid: String?): String? {
        if (toUuid.isNullOrBlank()) {
            return null
        }
        return try {
            // Clears leftover input so each call hashes only its own string, since the digest
            // object is shared between calls.
            digest.reset()
            // add padding to the head of String
            val digestBuffer = digest.digest(toUuid.toByteArray()).fold(StringBuffer()) { sb, byte ->
                // Return a String representation of the integer argument as an unsigned integer base
                // 16 with padding fix for less doubles/uuid than 32
                sb.append(Integer.toHexString((byte.toInt() and 0xFF) or 0x100).substring(1, 3))
            }
            // MD5 gives 16 bytes, so 32 hex digits, which the regex splits 8-4-4-4-12 and joins
            // with hyphens into the form UUID.fromString accepts.
            UUID.fromString(regex.replace(digestBuffer.toString(), REGEX_REPLACE)).toString()
        } catch (e: NoSuchAlgorithmException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private const val REGEX_REPLACE = "$1-$2-$3-$4-$5"
    }
}
