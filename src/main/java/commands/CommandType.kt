/*
 * Maps each command kind to the four-character code that opens a payload, and marks which kinds
 * need an acknowledgement.
 */
package commands

enum class CommandType(val command: String) {
    LOGIN("LOGI"),
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE"),
    ADMIN_MESSAGE("ADMM"),
    BROADCAST_MESSAGE("BRDM"),
    MEMBER_COUNT("MCNT"),
    UPDATE_USER_MESSAGE("MEDI"),
    UPDATE_FILE_MESSAGE("FEDI"),
    UPDATE_ADMIN_MESSAGE("AEDI"),
    DELETE_MESSAGE("DELM"),
    UPDATE_POLL("PEDI"),
    VOTE_POLL("VOTE"),
    DELIVERY("DLVR"),
    READ("READ"),
    REACTION("MRCT"),
    THREADS("MTHD"),
    USER_EVENT("USEV"),
    SYSTEM_EVENT("SYEV"),
    ERROR("EROR"),
    ENTER_CHANNEL("ENTR"),
    EXIT_CHANNEL("EXIT"),
    MESSAGE_ACK("MACK"),
    TYPING_START("TPST"),
    TYPING_END("TPEN"),
    PING("PING"),
    PONG("PONG"),
    SESSION_EXPIRED("EXPR"),
    UNRD("UNRD");

    /**
     * True for exactly eight kinds: user and file messages, their updates, channel enter and exit,
     * read and login. Every other kind is false, including admin message updates.
     */
    val isAckRequired: Boolean
        get() = when (this) {
            USER_MESSAGE, FILE_MESSAGE, UPDATE_USER_MESSAGE, UPDATE_FILE_MESSAGE, ENTER_CHANNEL, EXIT_CHANNEL,
            READ, LOGIN -> true
            else -> false
        }
}
