package com.lorvobex.coe.profiletransfer.piertopier

import java.util.Locale

/** What the host app gives the engine when it enables it: the transfer service, its brand, and the callbacks the engine asks. */
interface Config {
    val baseUrl: String
    val brand: Brand
    val locale: Locale

    suspend fun onEvent(event: Event)

    /** The engine has decided whether a transfer modal is available (see [Engine.transferModalAvailable]). */
    suspend fun onModalAvailabilityDetermined()

    suspend fun onProvideAccessToken(): ProvideTokenResponse

    suspend fun onProvideGeneralDecisionFactors(): ProvideGeneralFactorsResponse

    suspend fun onProvideSensitiveDecisionFactors(): ProvideSensitiveFactorsResponse
}
