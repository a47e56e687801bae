/*
 * Shows an already loaded Nimbus ad view on a swipe card and relies on the base DFP wrapper for
 * tracking and the user id. The assisted factory supplies the ad, context and ad unit, and the
 * rest is injected. bind moves the ad view into a newly inflated container and puts that container
 * into the card. Click, impression and destroy calls go straight to the ad.
 */
package com.aa.swipe.ads

import admodel.NimbusAd
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.swipe.cards.AdCardBinding
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.elvodex.databinding.AdViewContainerBinding
import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository
import com.aa.swipe.network.id.UserIdProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class NimbusAdPresenter @AssistedInject constructor(
    @Assisted private val ad: NimbusAd,
    @Assisted context: Context,
    @Assisted adUnit: String,
    userIdProvider: UserIdProvider,
    trackingManager: AnalyticsEventDispatcher,
    trackingRepo: AdTrackingRepository,
) : BaseDfpAdWrapper(
    context = context,
    trackingManager = trackingManager,
    trackingRepo = trackingRepo,
    userIdProvider = userIdProvider,
    requestedAdUnit = adUnit,
) {

    @AssistedFactory
    interface NimbusAdPresenterFactory {
        fun create(ad: NimbusAd, context: Context, adUnit: String): NimbusAdPresenter
    }

    override fun destroy() {
        ad.destroy()
    }

    override fun bind(adBindingWrapper: AdCardBinding) {
        adBindingWrapper.binding.adContainer.run {
            removeAllViews()

            val inflater =
                adBindingWrapper.binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val adViewBinding: AdViewContainerBinding =
                AdViewContainerBinding.inflate(inflater)

            // The ad view is first removed from any earlier parent, because Android will not add a
            // view that already has one. This lets the same ad be bound again to a new card.
            val container = adViewBinding.adViewContainer
            (ad.parent as? ViewGroup)?.removeView(ad)
            container.addView(ad)

            removeAllViews()
            addView(adViewBinding.root)
        }
    }

    /**
     * Both arguments are ignored; this only simulates a click on the ad view.
     */
    override fun reportClick(wasSwipe: Boolean, asset: String) {
        ad.performClick()
    }

    override fun recordImpression() {
        ad.recordImpression()
        // pause a playing video
        if (ad.videoController.isPlaying()) {
            ad.videoController.pause()
        }
    }
}
