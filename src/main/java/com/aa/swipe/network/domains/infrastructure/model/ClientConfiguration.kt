package com.aa.swipe.network.domains.infrastructure.model

/** One client configuration entry; structured values come as JSON text. */
data class ClientConfiguration(val key: String, val value: String)
