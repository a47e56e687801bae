/*
 * Turns a background WorkState into JSON with Moshi, holding its id, status text, data class name
 * and primitive data. Only a Token response gives primitive data, reduced to its jwt; any other
 * data gives null. Any exception other than cancellation yields a fixed error JSON string.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.shared

import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchAccessTokenUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.WorkState
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.BaseWorkTranslator
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory
import java.util.concurrent.CancellationException

class FetchTokenWorkTranslatorImplementation: BaseWorkTranslator<FetchAccessTokenUseCase.Response>(), FetchTokenWorkTranslator {
    internal data class TokenDetails(val jwt: String)

    override fun toPrimitiveOnly(payload: FetchAccessTokenUseCase.Response): Any? {
        return when(payload) {
            is FetchAccessTokenUseCase.Response.Token -> {
                TokenDetails(payload.token.jwt)
            }

            else -> null
        }
    }

    override fun translateToJson(status: WorkState): String {
        return try {
            // A safe cast, so data that is not a token response becomes null here.
            val data = status.data as? FetchAccessTokenUseCase.Response

            val primitiveData = when (data) {
                null -> null
                else -> toPrimitiveOnly(data)
            }

            val dto = Dto(
                status.id.toString(),
                status.status.toString(),
                status.data?.javaClass?.simpleName,
                primitiveData
            )

            val moshi = MoshiFactory.createMoshi()
            return moshi.adapter(Dto::class.java).toJson(dto)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            """{"error": {"reason":"translation error"}}"""
        }
    }
}
