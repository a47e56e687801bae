package com.aa.swipe.ratecard.repositories

import app.dispatchers.DispatcherProvider
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.service.RateCardService
import kotlinx.coroutines.withContext
import ratecard.RateCardTypeDto

/**
 * The plans' features shown on the account tab's premium carousel, for the given rate card types, from
 * the rate card service (the account's area id when one is stored).
 */
class RateCardConfigRepository(
    private val scope: DispatcherProvider,
    private val service: RateCardService,
    private val appConfiguration: AppConfiguration,
    private val rateCardAreaIdRepo: RateCardAreaIdRepository,
) {
    suspend fun getFeatures(types: List<RateCardTypeDto>): ApiResponse<SubscriptionFeaturesResponseDto> =
        withContext(scope.ioContext()) {
            service.getSubscriptionFeatures(
                catalog = 1,
                rateCardTypes = types.map { it.value },
                sourceEvent = SourceEvent.ACCOUNT_CTA.value,
                catalogType = 1,
                areaId = rateCardAreaIdRepo.getAreaId(SourceEvent.ACCOUNT_CTA, SourceOrigin.ACCOUNT) ?: 0,
            )
        }
}
