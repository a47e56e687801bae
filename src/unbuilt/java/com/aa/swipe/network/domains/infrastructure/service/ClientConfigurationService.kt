package com.aa.swipe.network.domains.infrastructure.service

import Pi.a_2
import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import json.Moshi
import remote.ClientConfigurationApi

class ClientConfigurationService(
    api: a_2<ClientConfigurationApi>,
    moshi: Moshi,
) : BaseApiRepository<ClientConfigurationApi>(api, moshi) {
    /**
     * maxResults stays null unless given and is passed straight to the API call; execute returns
     * the outcome as an ApiResponse.
     */
    suspend fun fetchClientConfiguration(
        names: List<String>,
        maxResults: Int? = null,
    ): ApiResponse<ClientConfigurationResult> =
        execute {
            api.fetchClientConfiguration(names, maxResults)
        }
}
