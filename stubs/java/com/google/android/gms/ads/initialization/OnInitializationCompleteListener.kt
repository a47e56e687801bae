// Stand-in for Google Mobile Ads (not served): called once the SDK has initialized.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
