/*
 * Fetches client configuration entries by name, passing the name list and an optional result cap
 * to the injected API and returning the outcome through the base repository's execute wrapper as
 * an ApiResponse.
 */
package com.aa.swipe.network.domains.infrastructure.service

import javax.inject.Provider
import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import remote.ClientConfigurationApi

class ClientConfigurationService(
    api: Provider<ClientConfigurationApi>,
    moshi: Moshi,
) : BaseApiRepository<ClientConfigurationApi>(api, moshi) {
    suspend fun fetchClientConfiguration(
        names: List<String>,
        maxResults: Int? = null,
    ): ApiResponse<ClientConfigurationResult> =
        execute {
            api.fetchClientConfiguration(names, maxResults)
        }
}
