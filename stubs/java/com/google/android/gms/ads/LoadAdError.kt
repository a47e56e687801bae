// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): why an ad did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    companion object {
        /** The SDK's code for a request that no ad network filled. */
        const val ERROR_CODE_NO_FILL = 3
    }
}
