/*
 * Sends analytics events through AnalyticsEventsApi, wrapping each call in
 * BaseApiRepository.execute.
 */
package com.aa.swipe.network.domains.analytics.service

import action.AnalyticsActionType
import app.analytics.api.AnalyticsEventsApi
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventDto
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

/**
 * Sends analytics events to the backend.
 */
class AnalyticsService(api: Provider<AnalyticsEventsApi>, moshi: Moshi) :
    BaseApiRepository<AnalyticsEventsApi>(api, moshi) {

    /**
     * The whole batch goes out as one request. This call and postNotificationEvents pass
     * isNeedRetry = true; sendEvent leaves execute at its default.
     */
    suspend fun postUserActivityEvents(request: List<UserActivityEventsPostRequestItem>) =
        execute(isNeedRetry = true) { api.postUserActivityEvents(request) }

    /**
     * A single notification event goes to the API's application event call.
     */
    suspend fun postNotificationEvents(request: NotificationEventsPostRequestItem) =
        execute(isNeedRetry = true) { api.postApplicationEvent(request) }

    /**
     * type.name is sent as the DTO's actionType, beside the given name.
     */
    suspend fun sendEvent(type: AnalyticsActionType, name: String) =
        execute { api.postInterstitialEvent(InterstitialEventDto(type.name, name)) }
}
