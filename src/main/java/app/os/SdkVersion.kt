package app.os

import android.os.Build

/** Which platform APIs the device's Android version offers. */
object SdkVersion {
    /** ConnectivityManager.getNetworkCapabilities of the active network (API 23). */
    fun isNetworkCapabilitiesSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** TelephonyManager.getDataNetworkType (API 24). */
    fun isDataNetworkTypeSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
