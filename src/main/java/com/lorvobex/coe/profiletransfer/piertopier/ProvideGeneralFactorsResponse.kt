/*
 * The host's answers to the engine's factor requests: Success wraps the general or sensitive
 * factors, and Fail carries nothing.
 */
package com.lorvobex.coe.profiletransfer.piertopier

sealed class ProvideGeneralFactorsResponse {
    data class Success(val data: GeneralFactors) : ProvideGeneralFactorsResponse()
    object Fail : ProvideGeneralFactorsResponse()
}

sealed class ProvideSensitiveFactorsResponse {
    data class Success(val data: SensitiveFactors) : ProvideSensitiveFactorsResponse()
    object Fail : ProvideSensitiveFactorsResponse()
}
