package com.aa.swipe.portals.repo

import com.aa.swipe.model.User
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.aa.swipe.portals.model.PortalsReactionRequest
import com.aa.swipe.portals.model.PortalsReactionResponse
import com.aa.swipe.portals.model.PortalsResponse
import com.squareup.moshi.Moshi
import javax.inject.Provider

/** Portals: the portal's members, reactions to them, and a member's full profile. */
class PortalProfilesRepository(
    api: Provider<PortalsApi>,
    moshi: Moshi,
) : BaseApiRepository<PortalsApi>(api, moshi) {

    /** The portal [id], or the current one when [id] is null. */
    suspend fun loadPortal(id: String?): ApiResponse<PortalsResponse> =
        execute(true) { if (id == null) api.getCurrentPortal() else api.getPortal(id) }

    /** Fails without a request when no portal is loaded ([portalId] null). */
    suspend fun reactToPortal(
        portalId: String?,
        portalsReactionRequest: PortalsReactionRequest,
    ): ApiResponse<PortalsReactionResponse> =
        if (portalId == null) ApiResponse.error("No portal loaded")
        else execute { api.react(portalId, portalsReactionRequest) }

    suspend fun fetchSelectedUser(id: String): ApiResponse<User> = execute(true) { api.getProfile(id) }
}
