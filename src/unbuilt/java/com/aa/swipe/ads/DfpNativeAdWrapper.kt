/*
 * Adapts one native Ad to an ad card. bind chooses which text fields to show, pushes them into the
 * card's AdStateViewModel and places a lazily created NativeAdView2 into the card's ad container.
 * Ad values are read by key straight from the Ad, and impressions, teardown and clicks with no
 * usable web clickthrough are passed directly to it. Instances come from the assisted Factory,
 * which supplies the ad, context and ad unit while the other dependencies are injected.
 */
package com.aa.swipe.ads

import admedia.NativeAd
import admedia.VideoController
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.ads.view.NativeAdView2
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.network.id.UserIdProvider
import customad.Ad
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.swipe.cards.AdCardBinding

/**
 * Wraps a native ad and handles:
 * - Recording of impressions
 * - Performing of clicks
 */
class DfpNativeAdWrapper @AssistedInject constructor(
    @param:Assisted private val ad: Ad,
    @Assisted context: Context, @Assisted adUnit: String,
    userIdProvider: UserIdProvider,
    trackingManager: AnalyticsEventDispatcher,
    trackingRepo: AdTrackingRepository,
    private val imageLoader: BaseImageLoader
) : BaseDfpAdWrapper(
    context,
    trackingManager,
    trackingRepo,
    userIdProvider,
    adUnit
) {
    /**
     * Created on first getAdView and reused for later binds of this wrapper.
     */
    private var adView: NativeAdView2? = null
    override fun destroy() {
        ad.destroy()
    }

    override fun bind(adBindingWrapper: AdCardBinding) {
        // A missing style becomes empty, so it counts as non-portrait.
        val style: CharSequence = ad.getValue(AD_STYLE) ?: ""
        val nativeAd: NativeAd? = ad.nativeAd()
        val videoController: VideoController? = nativeAd?.videoController
        var title: String? = null
        var subtitle: String? = null
        var callToAction: String? = null
        // Video with a non-portrait style shows title, subtitle and call to action, while portrait
        // video shows only the call to action. Without video content, including when there is no
        // native ad, only the title is shown.
        if (videoController != null && videoController.hasVideoContent()) {
            if (style != AD_STYLE_PORTRAIT) {
                title = ad.getValue(TITLE_KEY)?.toString()
                subtitle = ad.getValue(SUBTITLE_KEY)?.toString()
            }
            callToAction = ad.getValue(CALL_TO_ACTION_KEY)?.toString()
        } else {
            title = ad.getValue(TITLE_KEY)?.toString()
        }

        // The first bind creates the view model with raw values. Later binds go through
        // updateAdContent, which turns empty strings into null.
        if (adBindingWrapper.viewModel == null) {
            adBindingWrapper.viewModel =
                AdStateViewModel(
                    title = title,
                    subtitle = subtitle,
                    callToAction = callToAction
                )
        } else {
            adBindingWrapper.viewModel
                ?.updateAdContent(
                    title = title,
                    subtitle = subtitle,
                    callToAction = callToAction
                )
        }

        val adContainer: AdContainer? =
            adBindingWrapper.root.findViewById<View>(R.id.ad_container) as? AdContainer
        val view: View = getAdView()
        (view.parent as? ViewGroup)?.removeView(view)
        // Without an AdContainer under R.id.ad_container, the view stays detached.
        adContainer?.addView(view)
    }

    public override fun reportClick(wasSwipe: Boolean, asset: String) {
        ad.click(asset)
    }

    public override fun getAdValue(key: String): String? {
        return ad.getValue(key)?.toString()
    }

    public override fun recordImpression() {
        ad.recordImpression()
    }

    /**
     * The ad is bound to the view on every call, not only when the view is created.
     */
    fun getAdView(): View {
        var nativeAdView: NativeAdView2? = adView
        if (nativeAdView == null) {
            nativeAdView = NativeAdView2(context2)
            adView = nativeAdView
        }

        nativeAdView.bindAd(ad, imageLoader)
        return nativeAdView
    }

    @AssistedFactory
    interface Factory {
        fun create(ad: Ad, context: Context, adUnit: String): DfpNativeAdWrapper
    }
}
