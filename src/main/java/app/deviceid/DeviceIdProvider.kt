/*
 * Supplies a device identifier for a Context, or null if unavailable.
 */
package app.deviceid

import android.content.Context

interface DeviceIdProvider {
    fun getDeviceId(context: Context): String?
}
