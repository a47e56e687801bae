/*
 * Serializes a successful common presentation state with Moshi into a JSON object of brand name,
 * locale, base URL and platform. Any other response, and any exception except cancellation, yields
 * a fixed error JSON string.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCommonPresentationStateUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory
import com.squareup.moshi.Json
import java.util.concurrent.CancellationException

class CommonStateTranslatorImplementation: CommonStateTranslator {
    private val error = """{"error": {"reason":"not configured"}}"""

    internal data class Pto(
        val brandName: String,
        @Json(name = "cultureInfo")
        val locale: String,
        val baseUrl: String,
        val platform: String
    )

    override fun toJson(commonPresentationState: FetchCommonPresentationStateUseCase.Response): String {
        try {
            // A non-success response has no brand or locale to read, so the error text is
            // returned.
            if (commonPresentationState !is FetchCommonPresentationStateUseCase.Response.Success) {
                return error
            }

            val moshi = MoshiFactory.createMoshi()

            val pto = Pto(
                commonPresentationState.brand.description,
                commonPresentationState.locale.toLanguageTag(),
                commonPresentationState.baseUrl.toString(),
                commonPresentationState.platform
            )

            return moshi.adapter(Pto::class.java).toJson(pto)
        } catch (ce: CancellationException) {
            // Rethrown so cancellation propagates instead of turning into the error string.
            throw ce
        } catch (ex: Exception) {
            return error
        }
    }
}
