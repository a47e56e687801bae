/*
 * Wraps a system-event payload as SystemEventData built with the chat context. The channel counts
 * as active unless the event type is CHANNEL_DELETED.
 */
package app.event

import app.chat.ChatContext
import app.chat3.SystemEventData
import app.chat3.SystemEventType
import commands.CommandType

class SystemEvent(context: ChatContext, payload: String) : BaseEvent(CommandType.SYSTEM_EVENT, payload) {

    val systemEvent: SystemEventData = SystemEventData(context, payloadJson())

    override fun isChannelActive(): Boolean {
        return systemEvent.getType() != SystemEventType.CHANNEL_DELETED
    }

}
