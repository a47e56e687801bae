/*
 * Wraps a user-event payload as UserEventData, built from the chat context and the parsed JSON.
 */
package app.event

import app.chat.ChatContext
import app.chat2.UserEventData
import commands.CommandType

class UserEvent(context: ChatContext, payload: String) : BaseEvent(CommandType.USER_EVENT, payload) {
    val userEvent: UserEventData = UserEventData(context, payloadJson())

}
