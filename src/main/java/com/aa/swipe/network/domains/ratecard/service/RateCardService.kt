package com.aa.swipe.network.domains.ratecard.service

import javax.inject.Provider
import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.network.domains.ratecard.dto.TrackRatesRequestDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import ratecardapi.RateCardApi

/**
 * Service for rate card API calls.
 */
class RateCardService(
    api: Provider<RateCardApi>,
    moshi: Moshi
) : BaseApiRepository<RateCardApi>(api, moshi) {

    /**
     * Get rate card for the given request.
     *
     * @param request The rate card request DTO
     */
    suspend fun getDeepSearchRateCard(
        request: RateCardRequestDto
    ): ApiResponse<RateCardResponseDto> = execute {
        api.postRateCardDeepSearch(request)
    }

    /**
     * Get rate card subscription tagline.
     *
     * @param catalog Catalog identifier
     * @param rateCardTypes List of rate card type IDs
     * @param sourceEvent Source event identifier
     * @param catalogType Catalog type
     * @param areaId Area ID
     */
    suspend fun getSubscriptionTagline(
        catalog: Int,
        rateCardTypes: List<Int>,
        sourceEvent: String,
        catalogType: Int,
        areaId: Int
    ): ApiResponse<SubscriptionTaglineResponseDto> = execute {
        // Named arguments keep the three Int parameters from being silently swapped if the order
        // in RateCardApi changes.
        api.getSubscriptionTagline(
            catalog = catalog,
            rateCardTypes = rateCardTypes,
            sourceEvent = sourceEvent,
            catalogType = catalogType,
            areaId = areaId
        )
    }

    /**
     * Get subscription features.
     */
    suspend fun getSubscriptionFeatures(
        catalog: Int,
        rateCardTypes: List<Int>,
        sourceEvent: String,
        catalogType: Int,
        areaId: Int
    ): ApiResponse<SubscriptionFeaturesResponseDto> = execute {
        // Takes the same five values as getSubscriptionTagline; keep both signatures in step when
        // the query changes.
        api.getSubscriptionFeatures(
            catalog = catalog,
            rateCardTypes = rateCardTypes,
            sourceEvent = sourceEvent,
            catalogType = catalogType,
            areaId = areaId
        )
    }

    /**
     * Track rate card events.
     * Uses callMutationApi for this POST request.
     *
     * @param request The tracking request DTO
     */
    suspend fun trackRates(request: TrackRatesRequestDto): ApiResponse<Void?> = execute(isNeedRetry = true) {
        // The Void? type means only success or failure matters to callers; no response body is
        // read.
        api.postTrackRates(request)
    }
}
