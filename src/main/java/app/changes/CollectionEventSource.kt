/*
 * Names where a collection change came from: API fetches, pushed events, or local message state
 * changes. Each constant carries isFromEvent, which is true for every EVENT_ entry and false for
 * the API and LOCAL_ entries, so a change can be split by origin without matching on individual
 * constants.
 */
package app.changes

/**
 * isFromEvent is fixed per constant and is the only data each one carries.
 */
enum class CollectionEventSource(val isFromEvent: Boolean) {
    // ---- Apis ----
    MESSAGE_CHANGELOG(false),
    MESSAGE_FILL(false),
    CHANNEL_CHANGELOG(false),

    // ---- Events ----
    EVENT_MESSAGE_SENT(isFromEvent = true),
    EVENT_MESSAGE_RECEIVED(isFromEvent = true),
    EVENT_MESSAGE_UPDATED(isFromEvent = true),
    EVENT_MESSAGE_DELETED(isFromEvent = true),

    /**
     * Local message state changes carry false like the API entries, even though they are listed
     * among the event constants.
     */
    LOCAL_MESSAGE_PENDING_CREATED(false),
    LOCAL_MESSAGE_FAILED(false),
    LOCAL_MESSAGE_CANCELED(false),
    LOCAL_MESSAGE_RESEND_STARTED(false),

    EVENT_REACTION_UPDATED(isFromEvent = true),

    EVENT_THREAD_INFO_UPDATED(isFromEvent = true),

    EVENT_POLL_UPDATED(isFromEvent = true),
    EVENT_POLL_VOTED(isFromEvent = true),


    EVENT_MENTION(isFromEvent = true),

    EVENT_CHANNEL_CHANGED(isFromEvent = true),
    EVENT_CHANNEL_MEMBER_COUNT_CHANGED(isFromEvent = true),
    EVENT_CHANNEL_FROZEN(isFromEvent = true),
    EVENT_CHANNEL_UNFROZEN(isFromEvent = true),
    EVENT_CHANNEL_HIDDEN(isFromEvent = true),
    EVENT_CHANNEL_DELETED(isFromEvent = true),

    EVENT_CHANNEL_METADATA_CREATED(isFromEvent = true),
    EVENT_CHANNEL_METADATA_UPDATED(isFromEvent = true),
    EVENT_CHANNEL_METADATA_DELETED(isFromEvent = true),

    EVENT_CHANNEL_METACOUNTER_CREATED(isFromEvent = true),
    EVENT_CHANNEL_METACOUNTER_UPDATED(isFromEvent = true),
    EVENT_CHANNEL_METACOUNTER_DELETED(isFromEvent = true),

    EVENT_OPERATOR_UPDATED(isFromEvent = true),

    EVENT_TYPING_STATUS_UPDATED(isFromEvent = true),
    EVENT_DELIVERY_STATUS_UPDATED(isFromEvent = true),
    EVENT_READ_STATUS_UPDATED(isFromEvent = true),

    EVENT_USER_RECEIVED_INVITATION(isFromEvent = true),
    EVENT_USER_DECLINED_INVITATION(isFromEvent = true),
    EVENT_USER_JOINED(isFromEvent = true),
    EVENT_USER_MUTED(isFromEvent = true),
    EVENT_USER_UNMUTED(isFromEvent = true),
    EVENT_USER_LEFT(isFromEvent = true),
    EVENT_USER_BANNED(isFromEvent = true),
    EVENT_USER_UNBANNED(isFromEvent = true),
    /**
     * The semicolon ends the constant list; new constants must go above it.
     */
    ; // ---- End of Events ----
}
