package com.aa.swipe.piertopier.repos.piertopier

import com.lorvobex.coe.profiletransfer.piertopier.GeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.ProvideTokenResponse
import com.lorvobex.coe.profiletransfer.piertopier.SensitiveFactors

/**
 * What PierToPierManager asks of the host for the transfer engine: the member's access token and the decision
 * factors, general and sensitive, given the member's consent and whether a subscription is active.
 */
interface PierToPierRepository2 {
    suspend fun getAccessToken(): ProvideTokenResponse
    suspend fun getGeneralFactors(isConsented: Boolean, isSubActive: Boolean): GeneralFactorsResult
    suspend fun getSensitiveFactors(isConsented: Boolean, isSubActive: Boolean): SensitiveFactorsResult
    fun onUserChanged()

    sealed class GeneralFactorsResult {
        data class Success(val data: GeneralFactors) : GeneralFactorsResult()
        object Fail : GeneralFactorsResult()
    }

    sealed class SensitiveFactorsResult {
        data class Success(val data: SensitiveFactors) : SensitiveFactorsResult()
        object Fail : SensitiveFactorsResult()
    }
}
