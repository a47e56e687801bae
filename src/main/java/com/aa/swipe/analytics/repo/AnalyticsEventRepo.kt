package com.aa.swipe.analytics.repo

import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.service.AnalyticsService
import javax.inject.Provider
import action.AnalyticsActionType
import logging.Logger

/**
 * Both send methods report failure as false instead of throwing; logEvent is the exception and
 * lets errors reach its caller.
 */
class AnalyticsEventRepo(private val analyticsService: Provider<AnalyticsService>) {

    /**
     * Sends the analytics event batch to the server.
     *
     * @param request - list of [UserActivityEventsPostRequestItem] to be sent to the server
     * @return [Boolean] - whether or not the operation was successful in execution
     */
    suspend fun sendUserActivityEvents(request: List<UserActivityEventsPostRequestItem>): Boolean {
        // Any exception, such as a network failure, is logged and turned into false, the same
        // result as an unsuccessful response.
        return try {
            val apiResult = analyticsService.get().postUserActivityEvents(request)
            apiResult.isSuccessful
        } catch (e: Exception) {
            Logger.error("EventRepo", e, "Unable to send analytics batch")
            false
        }
    }

    /**
     * Track an event by logging it in analytics.
     *
     * @param type - The [AnalyticsActionType] of the event being logged
     * @param name - The name sent along with the type
     */
    suspend fun logEvent(type: AnalyticsActionType, name: String) {
        // Nothing is caught here, so a failure in sendEvent propagates to the caller.
        analyticsService.get().sendEvent(type, name)
    }

    /**
     * Sends the notification event to the server
     * @return [Boolean] - whether or not the operation was successful in execution
     */
    suspend fun sendNotificationEvents(
        request: NotificationEventsPostRequestItem
    ): Boolean {
        // Same contract as sendUserActivityEvents: exceptions are logged and reported as false,
        // never rethrown.
        return try {
            val apiResult = analyticsService.get().postNotificationEvents(request)
            apiResult.isSuccessful
        } catch (e: Exception) {
            Logger.error("EventRepo", e, "Unable to send analytics batch")
            false
        }
    }
}
