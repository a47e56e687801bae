/*
 * Sends a batch of domain events to the transfer service. It first needs the configured brand and
 * a known encryption mode, then maps each event to its web form and reports Success only when the
 * web service accepts the batch.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.events

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.EventRepository

/** Like the other transfer requests: no configured brand or no known encryption mode gives Fail without a request. */
internal class EventRepositoryImplementation(
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val webService: EventsWebService,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : EventRepository {
    override suspend fun send(accessToken: DomainAccessToken, events: List<DomainEvent>): EventRepository.Response {
        // Any response other than Configured counts as having no config.
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config
        // Asked even when the config is missing; Unknown means the service key is not known yet.
        val mode = encryptionModeFactory.current()
        // In either case the method returns Fail without making a request, so the caller still
        // holds the events.
        if (config == null || mode !is BodyEncryptionMode.KnownMode) return EventRepository.Response.Fail
        // Each domain event maps one-to-one to a WebEvent; an empty list still sends a request,
        // with no events in it.
        val body = EventsWebService.WebEventsRequest(events.map { EventsWebService.WebEvent(it.id, it.name, it.properties, it.createdAt, it.contextId) })
        // The base URL and brand id both come from the same configuration snapshot read above.
        return if (webService.sendEvents(config.baseUrl, config.brand.apiId, accessToken, mode, body)) EventRepository.Response.Success
        else EventRepository.Response.Fail
    }
}
