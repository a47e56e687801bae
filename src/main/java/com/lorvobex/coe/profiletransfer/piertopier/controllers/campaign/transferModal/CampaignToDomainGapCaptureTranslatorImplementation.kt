/*
 * Parses a JSON string into a DomainGapCapture with a freshly built Moshi adapter and wraps the
 * outcome in a Response: Success when parsing yields an object, and Fail when it yields null or
 * throws an ordinary exception.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGapCapture
import com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters.MoshiFactory

import java.util.concurrent.CancellationException

class CampaignToDomainGapCaptureTranslatorImplementation : CampaignToDomainGapCaptureTranslator {

    override fun translate(json: String): CampaignToDomainGapCaptureTranslator.Response =
        runCatching {
            // A JSON literal null makes fromJson return null, which falls through to Fail.
            MoshiFactory.createMoshi().adapter(DomainGapCapture::class.java).fromJson(json)
                ?.let { CampaignToDomainGapCaptureTranslator.Response.Success(it) }
                ?: CampaignToDomainGapCaptureTranslator.Response.Fail
        }.getOrElse { e ->
            // Only ordinary exceptions map to Fail; cancellation and errors propagate.
            if (e is CancellationException || e !is Exception) throw e
            CampaignToDomainGapCaptureTranslator.Response.Fail
        }
}
