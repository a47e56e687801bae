/*
 * Fetches spotlight users through SpotlightApi, passing the request on unchanged and wrapping the
 * call in the base repository's execute.
 */
package com.aa.swipe.spotlight.repository

import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.aa.swipe.spotlight.main.model.SpotlightUsersRequest
import com.aa.swipe.spotlight.main.model.SpotlightUsersResponse
import com.squareup.moshi.Moshi
import javax.inject.Provider

/** The spotlight tab's members, fetched for the member's location. */
class SpotlightUserRepository(
    api: Provider<SpotlightApi>,
    moshi: Moshi,
) : BaseApiRepository<SpotlightApi>(api, moshi) {

    /**
     * The Retrofit Response goes to BaseApiRepository's execute, which turns it into the
     * ApiResponse returned here.
     */
    suspend fun getSpotlightUsers(request: SpotlightUsersRequest): ApiResponse<SpotlightUsersResponse> =
        execute { api.getSpotlightUsers(request) }
}
