/*
 * publish builds the event synchronously, then in the background scope writes it to local storage
 * before emitting it, so a subscriber only sees events that have already been stored.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.event

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainEvent
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalEventRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.background.BackgroundCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Where the engine's parts publish events: each is stored on the device, then passed to the subscribers. */
class EventBus(
    private val backgroundScope: BackgroundCoroutineScope,
    private val eventFactory: EventFactory,
    private val localEventRepository: LocalEventRepository,
) {
    /**
     * With no subscriber an emitted event is dropped, since there is no replay; with slow
     * subscribers up to 64 events are buffered before emit suspends.
     */
    private val published = MutableSharedFlow<DomainEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<DomainEvent> = published

    /**
     * Returns at once; storing and emitting happen later, in the background scope.
     */
    fun publish(eventName: String, eventProperties: Map<String, String> = emptyMap()) {
        val event = eventFactory.create(eventName, eventProperties)
        backgroundScope.launch {
            localEventRepository.writeEvent(event)
            published.emit(event)
        }
    }
}
