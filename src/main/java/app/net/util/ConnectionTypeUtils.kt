/*
 * Reduces the device's current network to a single byte code, using the best source the granted
 * permissions allow. With ACCESS_NETWORK_STATE it reads the active network, through
 * NetworkCapabilities or the older NetworkInfo depending on SdkVersion. It may then replace a 0 or
 * 3 code with one taken from the telephony network type. With only READ_PHONE_STATE it uses the
 * telephony mapping alone, and with neither permission it returns 0.
 */
package app.net.util

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.PermissionChecker
import androidx.core.content.ContextCompat
import app.os.SdkVersion

fun Context.getConnectionType(): Byte {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PermissionChecker.PERMISSION_GRANTED) {
        // infer the connection type from the active network
        val inferredType = if (SdkVersion.isNetworkCapabilitiesSupported()) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (capabilities != null) {
                // Transports are tested in order, so Ethernet outranks Wi-Fi and Wi-Fi outranks
                // cellular. Cellular is split by downstream bandwidth: 800 kbps gives 3, 5000 kbps
                // gives 5, and 10000 kbps or more gives 6.
                val type = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        val bandwidth = capabilities.linkDownstreamBandwidthKbps
                        when {
                            bandwidth < 1000 -> 3
                            bandwidth < 10000 -> 5
                            else -> 6
                        }
                    }
                    else -> 0
                }

                type.toByte()
            } else {
                // When there are no capabilities for the active network, including when no network
                // is active, the type is null and becomes 0 below.
                null
            }
        } else {
            val connectionType = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

            if (connectionType != null) {
                // The legacy path has no bandwidth, so every mobile variant maps to 3 and is left
                // for the telephony step below.
                val type = when (connectionType.type) {
                    ConnectivityManager.TYPE_WIFI -> 2
                    ConnectivityManager.TYPE_MOBILE -> 3
                    ConnectivityManager.TYPE_MOBILE_DUN,
                    ConnectivityManager.TYPE_MOBILE_MMS,
                    ConnectivityManager.TYPE_MOBILE_SUPL -> 3
                    ConnectivityManager.TYPE_ETHERNET -> 1
                    ConnectivityManager.TYPE_WIMAX -> 6
                    ConnectivityManager.TYPE_BLUETOOTH -> 0
                    ConnectivityManager.TYPE_DUMMY -> 0
                    else -> 0
                }

                type.toByte()
            } else {
                null
            }
        }

        // A null from either branch becomes 0, so the refinement check and the final fallback
        // always work on a concrete byte.
        val connectivityType = inferredType ?: 0.toByte()

        // if the type is unknown or an unspecified cellular one and we have the read phone state permission,
        // read the cellular network type instead
        val subType = if (connectivityType in byteArrayOf(0, 3)
                &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkType = if (SdkVersion.isDataNetworkTypeSupported()) telephonyManager.dataNetworkType else telephonyManager.networkType

            // Example: a cellular network at 800 kbps first gives 3. If the telephony type is LTE,
            // the result becomes 6. An unlisted telephony type gives 3 again. IWLAN and NR give 2,
            // the same code as Wi-Fi.
            when (networkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_IDEN -> 4
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_GSM,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                TelephonyManager.NETWORK_TYPE_UMTS -> 5
                TelephonyManager.NETWORK_TYPE_LTE -> 6
                TelephonyManager.NETWORK_TYPE_IWLAN,
                TelephonyManager.NETWORK_TYPE_NR -> 2
                else -> 3
            }.toByte()
        } else {
            null
        }

        // A refinement, when made, wins over the active-network code. A 1 or 2 code is never
        // refined.
        return subType ?: connectivityType
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
        // read the network type in a minimum way when we don't have network state permission
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkType = if (SdkVersion.isDataNetworkTypeSupported()) telephonyManager.dataNetworkType else telephonyManager.networkType

        // This is the same mapping as above, applied without looking at the active network. A
        // device on Wi-Fi that lacks the network-state permission is therefore reported by its
        // cellular type.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> 4
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_UMTS -> 5
            TelephonyManager.NETWORK_TYPE_LTE -> 6
            TelephonyManager.NETWORK_TYPE_IWLAN,
            TelephonyManager.NETWORK_TYPE_NR -> 2
            else -> 3
        }.toByte()
    } else {
        // Neither permission is granted, so nothing can be read and 0 is returned.
        return 0
    }
}
