package com.aa.swipe.swlyalc.swiperinterstitial.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.premium.ratecard.RateCard
import cards.CardController
import cards.CardType
import com.aa.swipe.R
import com.aa.swipe.analytics.util.setDebouncedClickListener
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel
import com.elvodex.databinding.SwiperInterstitialBinding

/**
 * The who-liked-you offer as a card of the swiper's stack: the offer's rate card (its default package) on the
 * interstitial card; its yes buys the offer, its no dismisses it (both through [viewModel]).
 */
class SwlyAlcInterstitialCard(
    private val parent: ViewGroup,
    private val activity: Activity,
    private val viewModel: SwlyALCInterstitialViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val rateCard: RateCard,
) : CardController {
    override val type = CardType.Interstitial

    /** Draws the card in [parent] and shows the offer. */
    fun draw() {
        val binding = DataBindingUtil.inflate<SwiperInterstitialBinding>(LayoutInflater.from(parent.context), R.layout.swly_alc_swiper_interstitial, parent, true)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
        binding.ctaYes.setDebouncedClickListener { viewModel.dispatch(SwlyALCInterstitialAction.PurchaseClicked(activity)) }
        val offer = rateCard.packages.firstOrNull { it.isDefault } ?: rateCard.packages.firstOrNull()
        viewModel.loadModel(
            SwlyAlcModel(
                rateCard.header.title, rateCard.header.subTitle, offer?.ctaText, rateCard.bannerUrl, rateCard.id.appRateCardKey,
                rateCard.id.refId, offer?.vendorProductId, rateCard.currencyCode, offer?.price,
            ),
            isShowFan = false,
            offerEndsAt = rateCard.offerEndsAt,
        )
    }
}
