/*
 * Wraps the counts call in execute, which yields the ApiResponse whose data CountsProviderImpl
 * reads.
 */
package com.aa.swipe.network.domains.counts.service

import app.countsapi.CountsApi
import com.aa.swipe.network.domains.counts.model.Counts
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

class CountsService(
    api: Provider<CountsApi>,
    moshi: Moshi,
) : BaseApiRepository<CountsApi>(api, moshi) {
    suspend fun fetchCounts(): ApiResponse<Counts> = execute { api.fetchCounts() }
}
