/*
 * Fetches a rate card for a requested product type and reports the rates that were shown back to
 * the same service. fetchRateCardByType turns the type into its request value, gathers the
 * currency and area id, builds the request according to the local currency flag, and hands it to
 * fetchRateCard on the IO context. trackSingleRate and trackPackageRates differ only in how they
 * build the package list. Both delegate to launchTrackRates, which starts its own coroutine and
 * returns without waiting for the tracking call.
 */
package com.aa.swipe.ratecard.repositories

import com.aa.swipe.billing.repository.CurrencyRepository
import com.aa.swipe.main.MemberManager
import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRateCardPackageDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRatesRequestDto
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import app.dispatchers.DispatcherProvider
import features.FeatureFlags
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.premium.ratecard.RateCard
import app.premium.ratecard.RateCardPackage
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import ratecard.RateCardTypeDto
import java.util.Locale

class RateCardRepository(
    private val service: RateCardService,
    private val areaIdRepo: RateCardAreaIdRepository,
    private val memberManager: MemberManager,
    private val scope: DispatcherProvider,
    private val mapper: RateCardMapper,
    private val localCurrency: CurrencyRepository
) {
    /**
     * Returns the mapped RateCard, or null when fetchRateCard declines the request or the response
     * has no data.
     */
    suspend fun fetchRateCardByType(rateCardType: RateCardType, sourceEvent: SourceEvent, sourceOrigin: SourceOrigin) =
        withContext(scope.ioContext()) {
            // The when has no else branch, so adding a RateCardType case requires a mapping here.
            // Tier types carry their own request value instead of a fixed one.
            val type = when (rateCardType) {
                is RateCardType.TierType -> rateCardType.tierType.rateCardRequestType
                RateCardType.BoostType -> RateCardTypeDto.Boost
                RateCardType.SuperLikeType -> RateCardTypeDto.Super
                RateCardType.GoldType -> RateCardTypeDto.Gold
                RateCardType.NotesType -> RateCardTypeDto.Notes
                RateCardType.SwlyAlcType -> RateCardTypeDto.SwlyAlc
            }
            // Currency and area id are fetched even when the flag is off, although only the area
            // id is used in that branch.
            val currency = localCurrency.getCurrency()
            val areaId = areaIdRepo.getAreaId(sourceEvent, sourceOrigin)
            val rateCardRequestDto = if (FeatureFlags.LocalCurrency.isEnabled()) {
                RateCardRequestDto(
                    rateCardType = type,
                    isoCurrencyCode = currency.currencyCode,
                    sourceEvent = sourceEvent.value,
                    sourceOrigin = sourceOrigin.value,
                    countryCode = Locale.getDefault().country,
                    currencySymbol = currency.symbol,
                    areaId = areaId
                )
            } else {
                // With the flag off, the request has no country code or currency symbol.
                RateCardRequestDto(
                    rateCardType = type,
                    isoCurrencyCode = "840", // USD
                    sourceEvent = sourceEvent.value,
                    sourceOrigin = sourceOrigin.value,
                    areaId = areaId
                )
            }
            fetchRateCard(rateCardRequestDto, rateCardType.isConsumable)
        }

    private suspend fun fetchRateCard(request: RateCardRequestDto, isConsumable: Boolean): RateCard? {
        // This guard applies only to non-consumable types. A member with a subscription level not
        // paid through Google Play gets null before any network call; consumable types skip this
        // check.
        if (!isConsumable && memberManager.hasSubscriptionLevel() && !memberManager.isPaidViaGooglePlay) {
            Logger.log("SwipeApplication", "Paid membership is not from Google. Cannot receive rate card.")
            return null
        }

        val response = service.getDeepSearchRateCard(request)

        // A response without data yields null rather than an error.
        return response.data?.let { rateCard -> mapper.toRateCard(rateCard) }
    }

    fun trackSingleRate(
        event: SourceEvent,
        origin: SourceOrigin,
        isUpgrade: Boolean,
        key: Int,
        refId: String?,
        currency: String,
        vendorProductId: String,
        price: Float
    ) = launchTrackRates(event, origin, isUpgrade, key, refId) {
        listOf(
            TrackRateCardPackageDto(
                vendorProductId,
                currency,
                price.toString()
            )
        )
    }

    fun trackPackageRates(
        event: SourceEvent,
        origin: SourceOrigin,
        isUpgrade: Boolean,
        key: Int,
        refId: String?,
        currency: String,
        packages: List<RateCardPackage>
    ) = launchTrackRates(event, origin, isUpgrade, key, refId) {
        // Each package becomes one entry, and every entry shares the single currency passed in. An
        // empty list still sends a request with no packages.
        packages.map { pkg ->
            TrackRateCardPackageDto(
                packageId = pkg.vendorProductId,
                currencyCode = currency,
                amount = pkg.price.toString()
            )
        }
    }

    /**
     * The returned Job is the only handle on the tracking call. createRates runs inside the
     * coroutine, after the area id lookup, not on the caller's thread.
     */
    private fun launchTrackRates(
        event: SourceEvent,
        origin: SourceOrigin,
        isUpgrade: Boolean,
        key: Int,
        refId: String?,
        createRates: () -> List<TrackRateCardPackageDto>
    ) = scope.io.launch {
        val areaId = areaIdRepo.getAreaId(event, origin)
        val packages = createRates()
        val trackRatesRequest = TrackRatesRequestDto(
            transactionId = key,
            purchaseToken = refId,
            areaId = areaId,
            packages = packages,
            isUpgrade = if (isUpgrade) 1 else 0
        )
        service.trackRates(trackRatesRequest)
    }
}
