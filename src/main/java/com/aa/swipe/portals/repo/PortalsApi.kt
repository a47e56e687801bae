/*
 * Retrofit endpoints of portals, called through PortalProfilesRepository; paths resolve against
 * the Retrofit base url.
 */
package com.aa.swipe.portals.repo

import com.aa.swipe.model.User
import com.aa.swipe.portals.model.PortalsReactionRequest
import com.aa.swipe.portals.model.PortalsReactionResponse
import com.aa.swipe.portals.model.PortalsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PortalsApi {
    /** The current portal. */
    @GET("api/portals")
    suspend fun getCurrentPortal(): Response<PortalsResponse>

    /**
     * Retrofit fills {id} from the argument, URL-encoding it.
     */
    @GET("api/portals/{id}")
    suspend fun getPortal(@Path("id") id: String): Response<PortalsResponse>

    @POST("api/portals/{portalId}/reactions")
    suspend fun react(@Path("portalId") portalId: String, @Body body: PortalsReactionRequest): Response<PortalsReactionResponse>

    /**
     * A member's full profile, read from the affinity path with the member id as the userId query
     * parameter.
     */
    @GET("api/affinity/profile")
    suspend fun getProfile(@Query("userId") userId: String): Response<User>
}
