/*
 * Request model for fetching notification settings, in which every filter is nullable:
 * communication type, delivery type and a maximum result count.
 */
package com.aa.swipe.network.legacy.config.notification

import nd.CommunicationType
import nd.DeliveryType
import com.squareup.moshi.Json

data class UserNotificationSettingsGetRequest(
    @param:Json(name = "communicationType") val communicationType: CommunicationType?,
    @param:Json(name = "deliveryType") val deliveryType: DeliveryType?,
    @param:Json(name = "maxResults") val maxResults: Int?
)
