/*
 * Presents one native ad, held as AdAssets, inside a swipe card. The assisted factory supplies the
 * ad, context and ad unit for each ad, while the other dependencies are injected and passed to
 * BaseDfpAdWrapper. bind first refreshes the card's view model from the ad's template and content.
 * It then inflates a fresh NativeAdBinding, wires the media and AdChoices views, registers the ad
 * and swaps that view into the card's container. Clicks and impressions go to the ad with new
 * empty Bundles, and destroy releases the ad.
 */
package com.aa.swipe.ads

import app.swipe.cards.AdCardBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.databinding.NativeAdBinding
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.blur.BlurUtil
import com.google.android.gms.ads.nativead.AdChoicesView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import logging.Logger
import nativeads.AdAssets

class NativeAdPresenter @AssistedInject constructor(
    @Assisted private val ad: AdAssets,
    @Assisted context: Context,
    @Assisted adUnit: String,
    userIdProvider: UserIdProvider,
    trackingManager: AnalyticsEventDispatcher,
    trackingRepo: AdTrackingRepository,
    private val blurUtil: BlurUtil
) : BaseDfpAdWrapper(context, trackingManager, trackingRepo, userIdProvider, adUnit) {

    @AssistedFactory
    interface NativeAdPresenterFactory {
        fun create(
            ad: AdAssets,
            context: Context,
            adUnit: String
        ): NativeAdPresenter
    }

    override fun destroy() {
        ad.destroy()
    }

    override fun bind(adBindingWrapper: AdCardBinding) {
        updateAdWrapper(adBindingWrapper)
        val layoutInflater =
            adBindingWrapper.binding.root.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new binding is inflated on every bind, so no view state from an earlier bind carries
        // over.
        val adView = NativeAdBinding.inflate(layoutInflater)

        setupAdViews(adView, adBindingWrapper.adChoicesView)

        with(adBindingWrapper.binding) {
            // Clearing first keeps the container to a single ad view when a card is bound again.
            adContainer.removeAllViews()
            adContainer.addView(adView.root)
        }

        // The == true check treats missing media as false, so nothing is called on a null video
        // controller path.
        if (ad.media()?.a() == true) {
            ad.media()?.videoController?.f()
        }
    }

    override fun reportClick(wasSwipe: Boolean, asset: String) {
        val bundle = Bundle()
        // Each call builds a new empty Bundle; wasSwipe and asset are not passed to the ad.
        ad.performClick(bundle)
    }

    override fun recordImpression() {
        val bundle = Bundle()
        ad.recordImpression(bundle)
    }

    fun setupAdViews(adView: NativeAdBinding, adChoicesView: AdChoicesView?) {
        // Registered before setMediaContent below, so an ImageView that the media view adds for
        // image content is caught, resized to its bounds and blurred into the top and bottom
        // background images.
        adView.adMediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View) {
                if (child is ImageView) {
                    val image = child
                    image.adjustViewBounds = true
                    image.invalidate()
                    try {
                        blurUtil.blur(image.drawable, RADIUS, adView.topBackgroundBlurImage, adView.bottomBackgroundBlurImage)
                    } catch (e: RuntimeException) {
                        Logger.logException("SwipeApplication", e, e.message ?: "")
                    }
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })
        // The media and AdChoices views are assigned before setNativeAd so they are already in
        // place when the ad is registered with the view.
        adView.adNativeAdView.mediaView = adView.adMediaView
        adView.adNativeAdView.adChoicesView = adChoicesView
        ad.media()?.let { adView.adMediaView.setMediaContent(it) }
        adView.adNativeAdView.setNativeAd(ad)
    }

    companion object {
        /**
         * Blur radius passed to blurUtil.blur for both background images.
         */
        private const val RADIUS = 25
        private const val SCALE_DOWN_FACTOR = 2
    }

    fun updateAdWrapper(adWrapper: AdCardBinding) {
        // A null template leaves the view model untouched in both branches below.
        val template = ad.templateId()

        // Initialize or update viewModel
        if (adWrapper.viewModel == null) {
            // The first bind creates the view model; later binds update the same instance in
            // place, always with a null title.
            template?.let {
                adWrapper.viewModel =
                    GemMatchBinding(
                        templateId = it,
                        title = null,
                        ad = ad.content()
                    )
            }
        } else {
            template?.let {
                adWrapper.viewModel?.updateAdContent(
                    templateId = template,
                    title = null,
                    ad = ad.content()
                )
            }
        }
    }
}
