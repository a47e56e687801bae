package telmevan

import android.os.Build
import android.os.ext.SdkExtensions

/**
 * Reports the AdServices extension version, keeping every SdkExtensions call behind an API 30
 * check.
 */
object SdkExtensionVersion {

    /**
     * @return the AdServices SDK extension version, or 0 below Android 11 (API 30)
     */
    fun getAdServicesVersion(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // SdkExtensions exists only from API 30, so this call must stay behind the R check.
        AdServicesExtension.getVersion()
    } else {
        0
    }

    /**
     * Keeps the SdkExtensions reference in its own object, which is only reached on API 30+.
     */
    private object AdServicesExtension {

        /**
         * @return current AdServices SDK extension version.
         */
        fun getVersion(): Int = SdkExtensions.getExtensionVersion(
            SdkExtensions.AD_SERVICES,
        )
    }
}
