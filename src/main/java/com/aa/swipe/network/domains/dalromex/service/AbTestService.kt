/*
 * Fetches the user's A/B test assignments through execute, as a list of ABTestResponseItem.
 */
package com.aa.swipe.network.domains.dalromex.service

import com.aa.swipe.network.domains.dalromex.model.ABTestResponseItem
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import dalromex.ABTestApi
import javax.inject.Provider

class AbTestService(
    api: Provider<ABTestApi>,
    moshi: Moshi,
) : BaseApiRepository<ABTestApi>(api, moshi) {
    /**
     * Returns the list as sent, with no filtering on isInTest or log.
     */
    suspend fun fetchDalroMex(): ApiResponse<List<ABTestResponseItem>> = execute { api.fetchDalroMex() }
}
