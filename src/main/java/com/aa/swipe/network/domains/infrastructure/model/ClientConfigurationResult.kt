/*
 * Groups every client configuration entry received in one response.
 */
package com.aa.swipe.network.domains.infrastructure.model

data class ClientConfigurationResult(val configurations: List<ClientConfiguration>)
