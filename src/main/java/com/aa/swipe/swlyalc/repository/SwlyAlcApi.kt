package com.aa.swipe.swlyalc.repository

import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyAlcRequest
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyAlcResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SwlyAlcApi {
    /** Reveals up to [SwlyAlcRequest.count] of the likes waiting for the member, as many as were bought. */
    @POST("api/likes/consumable")
    suspend fun getSwlyAlcUsers(@Body request: SwlyAlcRequest): Response<SwlyAlcResponse>
}
