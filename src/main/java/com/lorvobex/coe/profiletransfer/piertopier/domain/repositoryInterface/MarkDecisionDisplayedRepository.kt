/*
 * One suspending call carries the user's access token and the decision id along with the
 * presentation source. The result is only Success or Fail, with no detail about why a report
 * failed.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import java.util.UUID

/** Tells the transfer service a decision's modal was shown, and where. */
interface MarkDecisionDisplayedRepository {
    suspend fun markDisplayed(accessToken: DomainAccessToken, decisionId: UUID, presentationSource: PresentationSource): Response

    sealed interface Response {
        object Success : Response
        object Fail : Response
    }
}
