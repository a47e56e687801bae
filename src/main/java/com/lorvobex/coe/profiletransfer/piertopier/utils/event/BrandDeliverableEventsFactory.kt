package com.lorvobex.coe.profiletransfer.piertopier.utils.event

/** The events the host app is told of (its onEvent callback): what happens with the transfer modal. */
class BrandDeliverableEventsFactory {
    fun create(): Set<String> = setOf("modal_displayed", "modal_closed", "transfer_started", "transfer_confirmed", "modal_event")
}
