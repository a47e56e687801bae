/*
 * Receives the outcome of a Nimbus ad load and turns it into one AdLoadResult for the listener. On
 * a response, the result is mapped through the given ad mapping and processed by the ad manager.
 * On an error, a Google ad is requested and its result is passed to the listener instead.
 */
package com.aa.swipe.ads

import admapping.AdMapping
import admapping.NimbusAdMapper
import admodel.AdLoadResult
import app.net.util.NimbusAdLoader
import app.net.util.NimbusResponse
import com.adsbynimbus.NimbusError
import logging.Logger

class AdRequestCallback(
    private val adRequestListener: (AdLoadResult) -> Unit,
    private val adManager: AdManager,
    private val mapping: AdMapping,
    private val requestType: AdManager.AdRequestType,
) : NimbusAdLoader.NimbusAdLoadListener {
    /**
     * Runs on both success and error, so the interstitial count counts finished requests, not
     * filled ones.
     */
    fun incrementInterstitialCount() {
        if (requestType == AdManager.AdRequestType.Interstitial) {
            adManager.interstitialCount += 1
        }
    }

    override fun onAdResponse(nimbusResponse: NimbusResponse) {
        Logger.d(AdManager.TAG, "Nimbus Ad load success")
        incrementInterstitialCount()
        adManager.processAdResult(
            result = NimbusAdMapper.map(AdLoadResult.Builder(), nimbusResponse, mapping),
        ).apply {
            adRequestListener(this)
        }
    }

    override fun onError(error: NimbusError) {
        Logger.e(AdManager.TAG, error, "Nimbus ad failed, calling for Google Ad")
        incrementInterstitialCount()
        adManager.requestGoogleAd().apply {
            adRequestListener(this)
        }
    }
}
