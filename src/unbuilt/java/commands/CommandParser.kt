/*
 * Turns a raw payload into a typed event. The four-character prefix is matched against CommandType
 * codes, and the rest of the payload goes to that event's constructor. Only the login, plain read,
 * system, threads and user events also receive the shared ChatContext. Unknown prefixes are logged
 * and yield null, as does any Exception thrown while building an event. When a built event exposes
 * a sending status, that status is dispatched through eventDispatcher before the event is
 * returned.
 */
package commands

import logging.Logger
import app.chat.ChatContext
import app.event.AdminMessageEvent
import app.event.BaseEvent
import app.event.BroadcastMessageEvent
import app.event.ConnectionEvent
import app.event.DeleteMessageEvent
import app.event.DeliveryEvent
import app.event.EnterChannelEvent
import app.event.ErrorEvent
import app.event.ExitChannelEvent
import app.event.FileSendResult
import app.event.MemberCountEvent
import app.event.ReactionEvent
import app.event.ReadEvent
import app.event.ReadReceiptEvent
import app.event.SessionExpiredEvent
import app.event.SystemEvent
import app.event.ThreadsEvent
import app.event.UpdateAdminMessageEvent
import app.event.UpdateFileMessageEvent
import app.event.UpdatePollEvent
import app.event.UpdateUserMessageEvent
import app.event.UserEvent
import app.event.UserSendResult
import app.event.VotePollEvent
import app.events.EventDispatcher
import commands.CommandType.*

internal class CommandParser(
    private val context: ChatContext,
    val eventDispatcher: EventDispatcher
) : PayloadParser {

    override fun parse(payload: String): BaseEvent? {
        // The first four characters name the command, the rest is its body.
        val command = payload.take(4)
        // A payload shorter than four characters yields an empty body here.
        // For "LOGI{...}", body is "{...}".
        val body = payload.drop(4)
        // Stays null unless a branch below completes, so a failed or unmatched payload returns
        // null.
        var event: BaseEvent? = null
        try {
            // Codes are compared as exact, case-sensitive strings, and a payload shorter than four
            // characters can never match, so it falls to the discard branch.
            when (command) {
                LOGIN.command -> {
                    // Login is the only kind built through a factory call instead of a
                    // constructor.
                    event = ConnectionEvent.create(context, body)
                }

                READ.command -> {
                    // Payloads carrying a req_id are handled apart from plain read events.
                    event = if (isReqIdPresent(body)) {
                        // Read payloads that carry a req_id are built from the body alone, without
                        // the ChatContext.
                        ReadReceiptEvent(body)
                    } else {
                        ReadEvent(context, body)
                    }
                }

                SYSTEM_EVENT.command -> {
                    event = SystemEvent(context, body)
                }

                DELIVERY.command -> {
                    event = DeliveryEvent(body)
                }

                SESSION_EXPIRED.command -> {
                    event = SessionExpiredEvent(body)
                }

                USER_MESSAGE.command -> {
                    event = UserSendResult(body)
                }

                FILE_MESSAGE.command -> {
                    event = FileSendResult(body)
                }

                BROADCAST_MESSAGE.command -> {
                    event = BroadcastMessageEvent(body)
                }
                ADMIN_MESSAGE.command -> {
                    event = AdminMessageEvent(body)
                }
                UPDATE_USER_MESSAGE.command -> {
                    event = UpdateUserMessageEvent(body)
                }

                UPDATE_FILE_MESSAGE.command -> {
                    event = UpdateFileMessageEvent(body)
                }
                UPDATE_ADMIN_MESSAGE.command -> {
                    event = UpdateAdminMessageEvent(body)
                }

                REACTION.command -> {
                    event = ReactionEvent(body)
                }

                DELETE_MESSAGE.command -> {
                    event = DeleteMessageEvent(body)
                }

                THREADS.command -> {
                    event = ThreadsEvent(context, body)
                }

                ERROR.command -> {
                    event = ErrorEvent(body)
                }

                USER_EVENT.command -> {
                    event = UserEvent(context, body)
                }

                ENTER_CHANNEL.command -> {
                    event = EnterChannelEvent(body)
                }

                EXIT_CHANNEL.command -> {
                    event = ExitChannelEvent(body)
                }

                MEMBER_COUNT.command -> {
                    event = MemberCountEvent(body)
                }

                UPDATE_POLL.command -> {
                    event = UpdatePollEvent(body)
                }

                VOTE_POLL.command -> {
                    event = VotePollEvent(body)
                }

                else -> {
                    // Known kinds with no branch here, such as PING, PONG, MESSAGE_ACK, the two
                    // typing codes and UNRD, are discarded the same way as unknown ones.
                    Logger.debug("Discard a command: $command")
                    // The debug line carries only the code, while the info line carries the full
                    // payload.
                    Logger.info("Discard a command: $payload")
                }
            }
        } catch (e: Exception) {
            // Only Exception subclasses are caught here, and the failure is logged and swallowed,
            // so callers see just a null result.
            Logger.error(e)
        }

        // Dispatch happens only when both the event and its sendingStatus are non-null, and the
        // event itself is returned either way.
        event?.sendingStatus?.let {
            eventDispatcher.dispatch(it)
        }
        return event
    }

}
