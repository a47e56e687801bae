package com.aa.swipe.spotlight.repository

import com.aa.swipe.spotlight.main.model.SpotlightUsersRequest
import com.aa.swipe.spotlight.main.model.SpotlightUsersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SpotlightApi {
    /** The members in the spotlight around the given location. */
    @POST("api/spotlight/users")
    suspend fun getSpotlightUsers(@Body request: SpotlightUsersRequest): Response<SpotlightUsersResponse>
}
