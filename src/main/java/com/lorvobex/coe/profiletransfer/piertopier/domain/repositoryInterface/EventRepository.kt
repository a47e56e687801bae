/*
 * Declares one suspending call that uploads a whole batch of events under the user's access token.
 * The result is only Success or Fail, with no detail about which events failed.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent

/** Sends events to the transfer service. */
interface EventRepository {
    suspend fun send(accessToken: DomainAccessToken, events: List<DomainEvent>): Response

    sealed interface Response {
        object Success : Response
        object Fail : Response
    }
}
