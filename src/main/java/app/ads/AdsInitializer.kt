/*
 * Starts Google Mobile Ads initialization as soon as the object is built and exposes the result as
 * a read-only StateFlow of AdStatus. The status goes from NotReady to Loading inside init. It
 * becomes Ready or Error later, when the SDK calls the completion callback. Callers collect
 * getAdsInitialized() to wait for that outcome, and the callback also logs every adapter's state.
 */
package app.ads

import com.google.android.gms.ads.initialization.AdapterStatus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import app.adstatus.AdStatus
import logging.Logger
import com.google.android.gms.ads.MobileAds

class AdsInitializer(context: Context) {
    companion object {
        private const val ADMOB_KEY = "com.google.android.gms.ads.MobileAds"
    }

    /**
     * NotReady is replaced by Loading before the constructor returns, so anyone holding this
     * object sees Loading first.
     */
    private val _adsInitialized = MutableStateFlow<AdStatus>(AdStatus.NotReady)
    private val adsInitalized = _adsInitialized.asStateFlow()

    init {
        _adsInitialized.value = AdStatus.Loading

        MobileAds.initialize(
          context
        ) { initStatus ->
            // Ready only when the MobileAds adapter itself reports READY.
            _adsInitialized.value =
              initStatus.adapterStatusMap[ADMOB_KEY]?.run {
                  // Example: if the key is present but its state is NOT_READY, the result is
                  // Error. If the key is absent, the elvis operator gives Error too.
                  if (initializationState == AdapterStatus.State.READY)
                      AdStatus.Ready
                  else
                      AdStatus.Error
              } ?: AdStatus.Error

            // This loop runs over every adapter in the map, not only the MobileAds entry, and is
            // used just for its logging.
            initStatus.adapterStatusMap.map {
                Logger.debug("Ads", "DblClick AdInitialization Status [${it.key}][${it.value.initializationState.name}]")
            }
        }
    }

    fun getAdsInitialized(): StateFlow<AdStatus> = adsInitalized
}
