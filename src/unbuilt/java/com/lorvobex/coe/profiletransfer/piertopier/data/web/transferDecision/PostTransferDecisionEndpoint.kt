package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision

import Oj.d_2
import Qj.a_2
import Qj.i_2
import Qj.o_2
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionRequest
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionResponse
import com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto.WebTransferDecisionResponseV2

/**
 * All three versions take the same headers and request body and differ only in the path string.
 * The v2 and v3 paths share the response type WebTransferDecisionResponseV2.
 */
interface PostTransferDecisionEndpoint {
    /**
     * requireBrand fills the X-Mock-Transfer-Decision header and is the only nullable header.
     */
    @o_2("v1/pier_to_pier/transfer_decision")
    fun makeTransferDecision(
        @i_2("Authorization") authorizationHeader: String,
        @i_2("P2P-Semantic-Version") p2pSemVer: String,
        @i_2("P2P-Platform") p2pPlatform: String,
        @i_2("P2P-Brand") p2pBrand: String,
        @i_2("X-Mock-Transfer-Decision") requireBrand: String?,
        @a_2 body: WebTransferDecisionRequest
    ): d_2<WebTransferDecisionResponse>

    @o_2("v2/pier_to_pier/transfer_decision")
    fun makeTransferDecisionV2(
        @i_2("Authorization") authorizationHeader: String,
        @i_2("P2P-Semantic-Version") p2pSemVer: String,
        @i_2("P2P-Platform") p2pPlatform: String,
        @i_2("P2P-Brand") p2pBrand: String,
        @i_2("X-Mock-Transfer-Decision") requireBrand: String?,
        @a_2 body: WebTransferDecisionRequest
    ): d_2<WebTransferDecisionResponseV2>

    @o_2("v3/pier_to_pier/transfer_decision")
    fun makeTransferDecisionV3(
        @i_2("Authorization") authorizationHeader: String,
        @i_2("P2P-Semantic-Version") p2pSemVer: String,
        @i_2("P2P-Platform") p2pPlatform: String,
        @i_2("P2P-Brand") p2pBrand: String,
        @i_2("X-Mock-Transfer-Decision") requireBrand: String?,
        @a_2 body: WebTransferDecisionRequest
    ): d_2<WebTransferDecisionResponseV2>
}
