// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): initializes
// the SDK's own adapter and reports its state to the listener on the main thread, as the SDK does.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private const val SDK_ADAPTER = "com.google.android.gms.ads.MobileAds"

    @Volatile
    private var status: InitializationStatus? = null

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        val result = status ?: InitializationStatus(
            mapOf(SDK_ADAPTER to AdapterStatus(AdapterStatus.State.READY, "Initialized")),
        ).also { status = it }
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(result) }
    }
}
